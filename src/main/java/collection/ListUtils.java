/*
 * Static list helpers; the private constructor prevents instances.
 */
package collection;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /** True for a null or an empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
