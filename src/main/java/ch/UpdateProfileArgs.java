/*
 * Reads the two navigation arguments once from a Bundle into fields that have getters but no
 * setters.
 */
package ch;

import android.os.Bundle;

/**
 * The profile editor's navigation arguments: the field "type" (-1 when absent) and its current
 * "value".
 */
public class UpdateProfileArgs {

    private int type;
    private String value;

    public static UpdateProfileArgs fromBundle(Bundle bundle) {
        UpdateProfileArgs args = new UpdateProfileArgs();
        args.type = bundle.getInt("type", -1);
        // value is null when the bundle has no "value" key.
        args.value = bundle.getString("value");
        return args;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
