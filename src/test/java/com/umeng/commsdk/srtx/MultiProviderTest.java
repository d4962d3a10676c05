/*
 * Exercises the multiprovider ContentProvider through the app's ContentResolver on its t_db/ads
 * table. While j.setInitialized(false) is in effect, every operation answers null or 0. Once it is
 * true, the provider behaves as a plain table for insert, query, update, delete and getType.
 */
package com.umeng.commsdk.srtx;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.i.j;
import com.welvolin.tools.GameTestBase;

import org.junit.Test;

import static org.junit.Assert.*;

/** AndroidMultiProvider through a ContentResolver, as the host app reaches it. */
public class MultiProviderTest extends GameTestBase {
    /**
     * Authority and path of the provider's table; an insert returns this URI with the new row id
     * appended.
     */
    private static final Uri URI = Uri.parse("content://com.ameng.autolayout.library.multiprovider/t_db/ads");

    private static ContentValues row(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }

    @Test
    public void providerAnswersOnlyOnceTheAdSdkIsInitialised() {
        ContentResolver resolver = activity.getContentResolver();
        j.setInitialized(false);
        assertNull(resolver.query(URI, null, null, null, null));
        assertNull(resolver.insert(URI, row("a")));
        assertEquals(0, resolver.delete(URI, null, null));
        assertNull(resolver.getType(URI));

        j.setInitialized(true);
        try {
            // The first insert into an empty table gets row id 1.
            assertEquals(Uri.withAppendedPath(URI, "1"), resolver.insert(URI, row("a")));
            resolver.insert(URI, row("b"));
            Cursor cursor = resolver.query(URI, null, null, null, null);
            assertEquals(2, cursor.getCount());
            // Rows come back in insertion order, so the last row holds "b".
            cursor.moveToLast();
            assertEquals("b", cursor.getString(cursor.getColumnIndex("name")));
            cursor.close();
            // getType answers a directory MIME type built from the authority and path.
            assertEquals("vnd.android.cursor.dir/com.ameng.autolayout.library.multiprovider/t_db/ads", resolver.getType(URI));
            // An update with no selection touches both rows.
            assertEquals(2, resolver.update(URI, row("c"), null, null));
            cursor = resolver.query(URI, new String[]{"name"}, null, null, null);
            cursor.moveToFirst();
            assertEquals("c", cursor.getString(0));
            cursor.close();
            assertEquals(2, resolver.delete(URI, null, null));
            cursor = resolver.query(URI, null, null, null, null);
            assertEquals(0, cursor.getCount());
            cursor.close();

            j.setInitialized(false);
            // With the flag off again, delete answers 0 at once.
            assertEquals(0, resolver.delete(URI, null, null));
        } finally {
            // Resetting the static flag here keeps a failed assert from leaving the provider
            // answering in later tests.
            j.setInitialized(false);
        }
    }
}
