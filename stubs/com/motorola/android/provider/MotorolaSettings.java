/*
 * Stand-in for the device's com.motorola.android.provider.MotorolaSettings, which only the
 * device's framework has. It keeps the settings in android.provider.Settings.System.
 */
package com.motorola.android.provider;

import android.content.ContentResolver;
import android.provider.Settings;

public class MotorolaSettings {
    public static boolean putString(ContentResolver resolver, String name, String value) {
        return Settings.System.putString(resolver, name, value);
    }

    public static String getString(ContentResolver resolver, String name) {
        return Settings.System.getString(resolver, name);
    }
}
