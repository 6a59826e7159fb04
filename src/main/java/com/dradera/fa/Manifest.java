/*
 * Declares a nested permission class holding one permission-name string constant.
 */
package com.dradera.fa;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fa.photorecovery.permission.C2D_MESSAGE";
    }
}
