package com.camocode.android.common.tools;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Stand-in for the maker's SDK tools: the GL ES version comes from the device configuration.
 */
public class CMTools {

    public static void init(Context context) {}

    public static boolean isGL20Available(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }
}
