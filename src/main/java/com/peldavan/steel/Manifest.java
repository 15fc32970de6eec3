/*
 * Holds the permission string constant used for JPush message delivery.
 */
package com.peldavan.steel;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.peldavan.steel.permission.JPUSH_MESSAGE";
    }
}
