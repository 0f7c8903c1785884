package unnamed;

/**
 * String building for generated toString and error texts: appends the last value and the closing
 * character of a toString, or starts a message from its first five parts.
 */
public final class MessageJoiner {
    private MessageJoiner() {
    }

    public static String appendLast(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
