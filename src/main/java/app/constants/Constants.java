/*
 * Holds one shared integer constant, NONE, which a static initializer sets to zero.
 */
package app.constants;

public class Constants {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
