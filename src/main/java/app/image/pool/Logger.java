package app.image.pool;

/**
 * Logging hooks; every call is a no-op.
 */
public final class Logger {

  public static final boolean DEBUG = false;
  // Length above which text is truncated.
  public static final int MAX_TAG_LENGTH = 127;

  public static void logInfo(String tag, Object obj) {
  }

  public static void logWarning(String text, Object Obj1, Object Obj2) {
  }

  public static void logError(String text, Object Obj1, Object Obj2, Object Obj3) {
  }

  public static void logDebug(String text) {
  }

  /**
   * Returns the given text cut to {@code MAX_TAG_LENGTH - 1} characters when it is longer than
   * {@link #MAX_TAG_LENGTH}, otherwise the text itself.
   *
   * @param tag The text to shorten.
   */
  public static String truncateTag(String tag) {
    // A 200-character tag becomes 126 characters, while a 127-character tag comes back unchanged.
    // A null tag throws NullPointerException.
    if (tag.length() > MAX_TAG_LENGTH)
      return tag.substring(0, MAX_TAG_LENGTH - 1);
    return tag;
  }

  public static void placeholder(){

  }
}
