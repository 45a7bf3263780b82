/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.ht.news;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalbenia.hindinews" +
                ".permission.C2D_MESSAGE";
    }
}
