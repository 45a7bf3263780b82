/*
 * Maps between the edit screens' field positions and the type numbers the update call takes, using
 * one fixed table so that both directions stay in step.
 */
package y;

/**
 * The profile fields by the type the update call takes: 1 name, 2 e-mail, 3 mobile, 4 gender,
 * 5 password. The edit screens name them by position (0 name ... 4 password).
 */
public final class ProfileFieldTypes {

    private static final int[] TYPES = {1, 2, 3, 4, 5};

    private ProfileFieldTypes() {
    }

    /** The first n types, by position. */
    public static int[] typesFor(int n) {
        // n must be from 0 to 5: a negative n fails when the array is created, and a larger one
        // fails the copy. typesFor(3) gives {1, 2, 3}.
        int[] types = new int[n];
        System.arraycopy(TYPES, 0, types, 0, n);
        return types;
    }

    /** The position of a type, -1 for none. */
    public static int indexOf(int profileType) {
        // indexOf(4) gives 3, and any number outside 1 to 5 gives -1.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == profileType) {
                return i;
            }
        }
        return -1;
    }
}
