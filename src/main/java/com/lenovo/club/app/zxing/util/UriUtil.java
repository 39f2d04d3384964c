/*
 * Turns a gallery Uri into a local file path: a file Uri yields its own path, any other Uri is
 * looked up in the content resolver's DATA column, and every failure ends in null rather than an
 * exception.
 */
package com.lenovo.club.app.zxing.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册返回的 Uri 转成本地文件路径
 */
public class UriUtil {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on each return and tolerates a null cursor;
        // getColumnIndex returns -1 when the column is absent, which also gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // fall through
        }
        return null;
    }
}
