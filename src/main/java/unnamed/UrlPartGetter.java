/*
 * Computes, on each invoke, one substring of ParsedUrl.urlString chosen by kind: 0 is the text
 * after '#', 1 the password, 2 the path, 3 the path with its query, 4 the query, and any other
 * value the user name. Delimiters are found with TextSearch starting after the scheme and "://",
 * which is the protocol name length plus 3. The text is returned as it appears in the string. Only
 * kinds 1 and the default return null, when the parsed component is absent. The others return an
 * empty string when the delimiter is missing.
 */
package unnamed;

// Lazily extracts one encoded part of the URL string, selected by kind.
public final class UrlPartGetter extends LambdaBase implements ThunkFunction0 {
    /**
     * Selects which part of the URL invoke extracts.
     */
    public final int kind;
    public final ParsedUrl url;

    public UrlPartGetter(ParsedUrl parsedUrl, int kind) {
        super(0);
        this.kind = kind;
        this.url = parsedUrl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ParsedUrl parsedUrl = this.url;
                return TextSearch.indexOf(parsedUrl.urlString, '#', 0, 6) + 1 == 0 ? "" : parsedUrl.urlString.substring(TextSearch.indexOf(parsedUrl.urlString, '#', 0, 6) + 1);
            }
            case 1: {
                ParsedUrl parsedUrl = this.url;
                // A null password means the URL had none, so null is returned; an empty one
                // returns "" without scanning.
                if (parsedUrl.password == null) {
                    return null;
                }
                String str = parsedUrl.password;
                if (str.length() == 0) {
                    return "";
                }
                int start = parsedUrl.protocol.name.length() + 3;
                String urlString = parsedUrl.urlString;
                return urlString.substring(TextSearch.indexOf(urlString, ':', start, 4) + 1, TextSearch.indexOf(urlString, '@', 0, 6));
            }
            case 2: {
                ParsedUrl parsedUrl = this.url;
                // No path segments gives "" without scanning the string.
                if (parsedUrl.pathSegments.isEmpty()) {
                    return "";
                }
                int length = parsedUrl.protocol.name.length() + 3;
                String urlString = parsedUrl.urlString;
                int pathStart = TextSearch.indexOf(urlString, '/', length, 4);
                if (pathStart == -1) {
                    return "";
                }
                int pathEnd = TextSearch.indexOfAny(urlString, new char[]{'?', '#'}, pathStart, false);
                if (pathEnd == -1) {
                    return urlString.substring(pathStart);
                }
                return urlString.substring(pathStart, pathEnd);
            }
            case 3: {
                ParsedUrl parsedUrl = this.url;
                int pathStart = TextSearch.indexOf(parsedUrl.urlString, '/', parsedUrl.protocol.name.length() + 3, 4);
                if (pathStart == -1) {
                    return "";
                }
                String urlString = parsedUrl.urlString;
                int fragmentStart = TextSearch.indexOf(urlString, '#', pathStart, 4);
                if (fragmentStart != -1) {
                    return urlString.substring(pathStart, fragmentStart);
                }
                return urlString.substring(pathStart);
            }
            case 4: {
                ParsedUrl parsedUrl = this.url;
                int queryStart = TextSearch.indexOf(parsedUrl.urlString, '?', 0, 6) + 1;
                if (queryStart == 0) {
                    return "";
                }
                String urlString = parsedUrl.urlString;
                int fragmentStart = TextSearch.indexOf(urlString, '#', queryStart, 4);
                if (fragmentStart == -1) {
                    return urlString.substring(queryStart);
                }
                return urlString.substring(queryStart, fragmentStart);
            }
            default: {
                ParsedUrl parsedUrl = this.url;
                if (parsedUrl.user == null) {
                    return null;
                }
                String str2 = parsedUrl.user;
                if (str2.length() == 0) {
                    return "";
                }
                int length3 = parsedUrl.protocol.name.length() + 3;
                String urlString = parsedUrl.urlString;
                return urlString.substring(length3, TextSearch.indexOfAny(urlString, new char[]{':', '@'}, length3, false));
            }
        }
    }
}
