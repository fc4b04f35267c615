/*
 * Holds the name of the app's custom JPush message permission as a constant string.
 */
package com.veldabex.consumer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.veldabex.consumer.permission.JPUSH_MESSAGE";
    }
}
