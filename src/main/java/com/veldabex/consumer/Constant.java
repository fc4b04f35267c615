/*
 * Process-wide mutable flags, counters and tab positions shared as static fields, plus two fixed
 * result codes.
 */
package com.veldabex.consumer;

/**
 * 常量集
 */
public class Constant {
    public static boolean exit = true;
    public static int NUM_MAX = 1;
    public static int NUM_CURRENT = 0;
    public static int NUM_PICTRUE = 0;
    public static String CUSTOMEVALUE = "custom";
    /**
     * -1 means no pending tab switch. MainActivity.onResume reads 1–4 from here and then resets it
     * to -1.
     */
    public static int FRAGMENT_POSITION = -1;
    public static int FRAGMENT1_POSITION = -1;
    public static final int SUCCESS = 200;
    public static final int FAILED = 0;
}
