/*
 * Exposes MasterDB rows through a ContentProvider: query and getType map the URI's last path
 * segment to a table name through table(), which rejects anything outside the allowed list, and
 * query hands the rest to MasterDB with no group-by or having clause. Each of the three write
 * methods throws UnsupportedOperationException.
 */
package com.ralvatix.one.master.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.MasterMetaData;

import java.util.Arrays;
import java.util.List;

/**
 * Serves MasterDB under MasterMetaData.AUTHORITY for the URIs in ParamDefaults: the path names the
 * table ("content://authority/play_list_items"). The app only reads through it.
 */
public class CustomContentProvider extends ContentProvider {

    /**
     * The only names accepted as tables; the path segment becomes the table name passed to
     * MasterDB, so nothing else reaches it.
     */
    private static final List<String> TABLES = Arrays.asList("play_list", "play_list_items", "contents", "classes");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return MasterDB.getInstance(getContext()).query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return MasterMetaData.vendorDir + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only: " + uri);
    }

    /**
     * A path outside the list, or one with no last segment (null is never in the list), throws
     * IllegalArgumentException before the database is touched.
     */
    private static String table(Uri uri) {
        if (!TABLES.contains(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return uri.getLastPathSegment();
    }
}
