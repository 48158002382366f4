package com.app.iqvis.nvolv.App.Utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Turns a picked image's Uri into a file path, and turns a decoded image upright.
 */
public class UtilUriPath {

    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        return getRealPathFromURI_BelowAPI11(context, uri);
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri uri) {
        return getRealPathFromURI_BelowAPI11(context, uri);
    }

    /**
     * A file: Uri gives its path, a content: Uri the media DATA column when that file can be read
     * (scoped storage may hide it); null when neither gives one.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) >= 0) {
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                return path != null && new File(path).canRead() ? path : null;
            }
        } catch (Exception e) {
            // A provider that cannot be queried, or has no DATA column, gives no path.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The bitmap turned by the EXIF orientation of the file at path; the bitmap itself when the
     * file has no rotation or cannot be read.
     */
    public static Bitmap rotateImageIfRequired(String path, Bitmap bitmap, BitmapFactory.Options options) {
        if (bitmap == null || path == null) {
            return bitmap;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
