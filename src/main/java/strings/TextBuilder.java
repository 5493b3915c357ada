package strings;

public final class TextBuilder {
    /**
     * A null text throws NullPointerException.
     */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    /**
     * A builder holding the two strings, for the caller to append more.
     */
    public static StringBuilder create(String first, String second) {
        // A null first throws; a null second is appended as "null".
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
