package unnamed;

/**
 * Puts a number between two texts, e.g. surround(3, "ERROR_CODE_NO_FILL[", "]") gives
 * "ERROR_CODE_NO_FILL[3]".
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String surround(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
