/*
 * Turns an event type into a mask for EventReporter.update: 0 gives 1, 1 gives 2, and any other
 * value, say 5, gives ALL, which is 3 and selects both types.
 */
package app.core.common.util;

/**
 * Event types as the reporter selects them: a bit for each type, all bits for any other value.
 */
public final class Codes {
    public static final int ALL = 0x3;

    private Codes() {
    }

    public static int resolveCode(int type) {
        return type == 0 || type == 1 ? 1 << type : ALL;
    }
}
