/*
 * Reads and writes single string settings through a content provider. Each setting is addressed by
 * appending the enum constant's name to the provider URI, and its value travels in the value
 * column. Both methods are static and keep no state, so they can be called in any order.
 */
package com.motorola.blur.service.blur;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class BSSettings {
    public static final String AUTHORITY = "com.motorola.blur.service.blur.bsmotherprovider";
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final String COMMA_DELIMITER = ",";
    public static final String POLLING_INTERVALS_DELIM = ",";
    public static final String VALUE_COL = "value";

    public enum ReadableKeys {
        NotificationMechanismPollingIntervals,
        NotificationMechanismCurrentValue,
        SendPersonalInfo,
        SingleParentMode,
        UserIdentityProviders,
        GoogleTokenValidityInterval,
        ForgotPasswordHelpUrl,
        DeviceId,
        GlobalMode
    }

    /**
     * Every writable key also appears in ReadableKeys, so a value that is set can be read back.
     */
    public enum WriteableKeys {
        NotificationMechanismCurrentValue,
        SendPersonalInfo,
        SingleParentMode
    }

    public static String getSetting(ContentResolver cr, ReadableKeys key) {
        String result = null;
        Cursor cursor = cr.query(Uri.withAppendedPath(CONTENT_URI, key.toString()), new String[]{VALUE_COL}, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read. A null cursor or one with no rows leaves the result
                // null.
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    public static boolean setSetting(ContentResolver cr, WriteableKeys key, String value) {
        ContentValues values = new ContentValues();
        values.put(VALUE_COL, value);
        // Returns true only when exactly one row changed. Zero rows, or more than one, give false.
        return cr.update(Uri.withAppendedPath(CONTENT_URI, key.toString()), values, null, new String[0]) == 1;
    }
}
