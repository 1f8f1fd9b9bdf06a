/*
 * Stand-in for the service's settings provider at BSSettings.AUTHORITY, which only the service
 * app has. It keeps one value per key, the last path segment of the uri, in memory.
 */
package com.motorola.blur.service.blur;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class BSSettingsProvider extends ContentProvider {
    private final Map<String, String> mValues = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {BSSettings.VALUE_COL});
        String key = uri.getLastPathSegment();
        if (mValues.containsKey(key)) {
            cursor.addRow(new Object[] {mValues.get(key)});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        mValues.put(uri.getLastPathSegment(), values.getAsString(BSSettings.VALUE_COL));
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
