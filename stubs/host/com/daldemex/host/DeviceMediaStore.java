/*
 * Stand-in for a device's media store (the "media" content provider) as an app on legacy external
 * storage (target SDK 28) sees it: it keeps the rows given by path (_data), hands out their content
 * Uris and answers the app's "_data = ?" queries from those rows. Robolectric's own fake media
 * provider refuses _data whatever the target. Installed by the start command and the tests' base.
 */
package com.daldemex.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DeviceMediaStore extends ContentProvider {

    /** One table for every collection, as the device's files table; a row's id is its place + 1. */
    private final List<ContentValues> rows = new ArrayList<>();

    public static void install() {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    /** Every row, or with a selection the rows whose _data is its one argument. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            // Any selection is read as _data equal to its first argument; the device's provider
            // evaluates it as SQL instead.
            if (selection != null && !selectionArgs[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
