/*
 * Each provider carries the int code the sign-in screens pass around.
 */
package com.jalbenia.hindinews.pojo.config;

/**
 * The social sign-in providers by the codes the sign-in screens use (1 Facebook, 2 Google,
 * 3 Apple); the first letter of the name is the "source" the sign-in server is sent.
 */
public enum SsoLoginTypes {
    FACEBOOK(1), GOOGLE(2), APPLE(3);

    public final int code;

    SsoLoginTypes(int code) {
        this.code = code;
    }

    /**
     * Scans the three values; an unknown code such as 0 gives "SSO" rather than null.
     */
    public static String nameOf(int loginSource) {
        for (SsoLoginTypes type : values()) {
            if (type.code == loginSource) {
                return type.name();
            }
        }
        return "SSO";
    }
}
