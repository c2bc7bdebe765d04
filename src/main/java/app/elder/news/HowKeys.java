/*
 * Holds the single string key "how" as a shared constant.
 */
package app.elder.news;

public class HowKeys {
    public static final String HOW_KEY = "how";
}
