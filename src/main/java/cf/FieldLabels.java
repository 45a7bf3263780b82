/*
 * Maps a numeric profile field type to its editor title. The class is static only, and its private
 * constructor keeps it from being instantiated.
 */
package cf;

/**
 * The profile editor's title for each field type (see y.ProfileFieldTypes).
 */
public final class FieldLabels {

    private FieldLabels() {
    }

    public static String labelFor(int profileType) {
        switch (profileType) {
            case 1:
                return "Edit your Name";
            case 2:
                return "Add your Email";
            case 3:
                return "Edit your Contact Number";
            case 4:
                return "Edit your Gender";
            case 5:
                return "Change your Password";
            // Any other type, including the -1 that UpdateProfileArgs gives for a missing
            // argument, yields an empty title.
            default:
                return "";
        }
    }
}
