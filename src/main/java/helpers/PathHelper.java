/*
 * Every part gets the separator in front of it, the first one included; with no parts the result
 * is empty, and a null part appears as the text "null".
 */
package helpers;

/**
 * Builds the path under which a screen is recorded: each part is put after the separator, so
 * join("/", "home") gives "/home" and join("/", "india", "delhi") gives "/india/delhi".
 */
public class PathHelper {

    public static String join(String separator, String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            path.append(separator).append(part);
        }
        return path.toString();
    }
}
