package com.dalsalor.maxnina.work.personal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for the device's media store in tests (not the real provider): it keeps the image rows added to it
 * and answers queries with their columns.
 */
public class MediaRows extends ContentProvider {

    /**
     * One provider is made on the first photo; later photos go into the same row list.
     */
    private static MediaRows store;
    private final List<ContentValues> rows = new ArrayList<>();

    /** Puts a small photo file on the device and its row into the media store; returns the file's path. */
    public static String addPhoto(String name) {
        if (store == null) {
            // Registered under the media store's authority, so the app's media store queries reach
            // this class.
            store = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.SIZE, file.length());
        // The column is in seconds while lastModified is in milliseconds: 5_300 ms becomes 5.
        row.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
        // Every photo goes into the same album.
        row.put(MediaStore.Images.Media.BUCKET_ID, 1);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        // as the camera app's scan would; apps themselves may not write the _data column
        store.rows.add(row);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Expects a projection. Every row is returned in the order added, whatever the URI,
        // selection or sort. A column the row lacks comes back null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts from the app are not kept.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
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
