package unnamed;

/**
 * Finishes an error text with the throwable's message, e.g. "Failed to init ADN, internal error: "
 * followed by the message.
 */
public final class ExceptionMessageBuilder {
    private ExceptionMessageBuilder() {
    }

    public static String appendThrowable(StringBuilder sb, Throwable th) {
        sb.append(th.getMessage());
        return sb.toString();
    }
}
