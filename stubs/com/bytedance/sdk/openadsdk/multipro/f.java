package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Stand-in for the ad SDK's multi-process provider, an ad service that no registry here serves.
 * AndroidMultiProvider reaches it by reflection: b(Context) gives the shared instance, a(Context)
 * is its one-time setup, and the other a(...) methods serve getType, insert, update, delete and
 * query. It keeps what insert stores in memory, per Uri; the selection is not read, so update and
 * delete act on every row kept for the Uri.
 */
public class f {
    private static final f shared = new f();
    private HashMap<Uri, ArrayList<ContentValues>> rows;

    private f() {
    }

    public f b(Context context) {
        return shared;
    }

    public void a(Context context) {
        if (rows == null) rows = new HashMap<>();
    }

    public String a(Uri uri) {
        return "vnd.android.cursor.dir/" + uri.getAuthority() + uri.getPath();
    }

    public Uri a(Uri uri, ContentValues values) {
        ArrayList<ContentValues> list = rows.get(uri);
        if (list == null) rows.put(uri, list = new ArrayList<>());
        list.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, list.size());
    }

    public int a(Uri uri, String selection, String[] selectionArgs) {
        ArrayList<ContentValues> list = rows.remove(uri);
        return list == null ? 0 : list.size();
    }

    public int a(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ArrayList<ContentValues> list = rows.get(uri);
        if (list == null) return 0;
        for (ContentValues row : list) row.putAll(values);
        return list.size();
    }

    public Cursor a(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ArrayList<ContentValues> list = rows.get(uri);
        if (list == null) list = new ArrayList<>();
        String[] columns = projection;
        if (columns == null) {
            LinkedHashSet<String> keys = new LinkedHashSet<>();
            for (ContentValues row : list) keys.addAll(row.keySet());
            columns = keys.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : list) {
            Object[] values = new Object[columns.length];
            for (int ii = 0; ii < columns.length; ii++) values[ii] = row.get(columns[ii]);
            cursor.addRow(values);
        }
        return cursor;
    }
}
