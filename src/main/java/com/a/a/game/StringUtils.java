package com.a.a.game;

/**
 * Static string helpers: joining values, building tags and keys, and reading the saved names of
 * the int-coded game enums (1..3; a null name throws NullPointerException).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object... parts) {
        return builder(parts).toString();
    }

    public static String concatAll(Object... parts) {
        return concat(parts);
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static StringBuilder builder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** The number followed by the suffix, e.g. "12FRAGMENT". */
    public static String buildTag(int number, String suffix) {
        return number + suffix;
    }

    public static String concatInt(int number, String suffix) {
        return number + suffix;
    }

    public static String stringOf(int number, String suffix) {
        return number + suffix;
    }

    /** The prefix followed by the number, e.g. "f3". */
    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }

    public static String enclose(int number, String open, String close) {
        return open + number + close;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendTail(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    /** One step of a data class hash: (hash + text.hashCode()) * factor. */
    public static int combineHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    public static int parseHintType(String name) {
        return parse(name, "SMALL_CLUE", "BIG_CLUE", "HINT");
    }

    public static int parseGameMode(String name) {
        return parse(name, "READ", "PLAY", "EDIT");
    }

    public static int parseColoringMode(String name) {
        return parse(name, "OFF", "COLORS", "DIGITS");
    }

    private static int parse(String name, String... names) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant " + name);
    }
}
