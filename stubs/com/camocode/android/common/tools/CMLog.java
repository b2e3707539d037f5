package com.camocode.android.common.tools;

/**
 * Stand-in for the maker's SDK: the switch for its own logging.
 */
public class CMLog {
    private static boolean enabled = true;

    public static void setLoggerEnabled(boolean loggerEnabled) {
        enabled = loggerEnabled;
    }
}
