package fitness.pedometer.app.util;

/** Number parsing of the workout data. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Throws NumberFormatException when the text is no whole number. */
    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }
}
