/*
 * Rewrites a picture so its pixels match the orientation recorded in its EXIF or media store data,
 * and stores the result as a new file in the app cache. fixAndSave picks an output format from the
 * MIME type or file extension, decodes the full bitmap, reads the orientation, applies the
 * matching rotation or mirror, and writes the file. It returns the file's content or file Uri
 * together with its absolute path, or null if any step fails. Saved files carry
 * FIXED_ORIENT_IMAGE_PREFIX, which cleanAllFixedImages matches to remove them; deleteFixedImage
 * removes one by its returned path.
 */
package com.lenovo.club.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtilsForOrientationFix {

    /**
     * cleanAllFixedImages deletes cache files by this prefix, so any other file named this way is
     * deleted too.
     */
    private static final String FIXED_ORIENT_IMAGE_PREFIX = "fixed_orient_image_";


    /**
     * Returns null for a null argument, an unreadable image or a failed write. The whole image is
     * decoded at full size with no sampling.
     */
    public static Pair<Uri,String> fixAndSave(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }


        // getType can return null; getCompressFormat then falls back to the path extension.
        String mimeType = context.getContentResolver().getType(imageUri);
        Bitmap.CompressFormat compressFormat = getCompressFormat(mimeType, imageUri);


        Bitmap originBitmap = loadBitmapFromUri(context, imageUri);
        if (originBitmap == null) return null;


        int orientation = getOrientation(context, imageUri);


        Bitmap fixedBitmap = fixOrientation(originBitmap, orientation);
        if (fixedBitmap == null) {
            originBitmap.recycle();
            return null;
        }


        Pair<Uri,String> outputUri = saveBitmapToCache(context, fixedBitmap, compressFormat);


        // With ORIENTATION_NORMAL or an unknown code, fixOrientation returns the same bitmap, so
        // both checks fail and that bitmap is not recycled here; otherwise both bitmaps are
        // recycled after the file is written.
        if (originBitmap != fixedBitmap) {
            originBitmap.recycle();
        }
       if (fixedBitmap != originBitmap) {
            fixedBitmap.recycle();
        }

        return outputUri;
    }

    private static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (InputStream inputStream = resolver.openInputStream(uri)) {
            if (inputStream == null) return null;
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The MIME type wins over the extension; anything else, such as a WebP image or a path with no
     * known extension, is saved as JPEG.
     */
    private static Bitmap.CompressFormat getCompressFormat(String mimeType, Uri uri) {

        if ("image/png".equalsIgnoreCase(mimeType)) {
            return Bitmap.CompressFormat.PNG;
        }

        if ("image/jpeg".equalsIgnoreCase(mimeType) || "image/jpg".equalsIgnoreCase(mimeType)) {
            return Bitmap.CompressFormat.JPEG;
        }

        String path = uri.getPath();
        if (path != null) {
            if (path.toLowerCase().endsWith(".png")) {
                return Bitmap.CompressFormat.PNG;
            }
            if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg")) {
                return Bitmap.CompressFormat.JPEG;
            }
        }


        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * The external cache is preferred and the internal cache is the fallback; cleanAllFixedImages
     * chooses the directory the same way. The millisecond timestamp keeps names distinct unless
     * two saves land in the same millisecond, when the later overwrites the earlier.
     */
    private static Pair<Uri,String> saveBitmapToCache(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) return null;

        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) return null;


        String extension = (format == Bitmap.CompressFormat.PNG) ? ".png" : ".jpg";


        String fileName = FIXED_ORIENT_IMAGE_PREFIX + System.currentTimeMillis() + extension;
        File saveFile = new File(cacheDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(saveFile)) {

            // JPEG is written at quality 75; PNG is lossless, so the encoder ignores the 100
            // passed for it.
            if (format == Bitmap.CompressFormat.JPEG) {
                bitmap.compress(format, 75, fos);
            } else {

                bitmap.compress(format, 100, fos);
            }

            fos.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


        try {
            // The authority must match a FileProvider declared in the manifest with a path
            // covering the cache dir; if getUriForFile throws, a plain file Uri is returned
            // instead.
            String authority = context.getPackageName() + ".fileprovider";
            Uri fileProviderUri = FileProvider.getUriForFile(context, authority, saveFile);
            return new Pair<>(fileProviderUri, saveFile.getAbsolutePath());
        } catch (Exception e) {

            return new Pair<>(Uri.fromFile(saveFile), saveFile.getAbsolutePath());
        }
    }

    /**
     * EXIF is read from a filesystem path when one can be resolved; the media store is asked only
     * when there is no path, so an EXIF read error leaves ORIENTATION_NORMAL with no second try.
     */
    private static int getOrientation(Context context, Uri uri) {

        String realPath = getRealPathFromUri(context, uri);
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        if (realPath != null) {
            try {
                ExifInterface exif = new ExifInterface(realPath);
                orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                );
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            orientation = getOrientationFromMediaStore(context, uri);
        }

        return orientation;
    }

    /**
     * Only 90, 180 and 270 are recognised; 0, any other value, a missing column, an empty cursor
     * or a query error all fall through to ORIENTATION_NORMAL.
     */
    private static int getOrientationFromMediaStore(Context context, Uri uri) {

        if (uri == null) {
            return ExifInterface.ORIENTATION_NORMAL;
        }

        String[] projection = { MediaStore.Images.Media.ORIENTATION };
        try {

            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                        if (columnIndex != -1) {
                            // The column holds degrees; map them to the matching EXIF codes.
                            switch (cursor.getInt(columnIndex)) {
                                case 90:
                                    return ExifInterface.ORIENTATION_ROTATE_90;
                                case 180:
                                    return ExifInterface.ORIENTATION_ROTATE_180;
                                case 270:
                                    return ExifInterface.ORIENTATION_ROTATE_270;
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return ExifInterface.ORIENTATION_NORMAL;
    }

    /**
     * Yields the path of a file Uri, or the DATA column of a content Uri; other schemes, an empty
     * result or a failed query give null. The DATA value may itself be null, which getOrientation
     * treats like no path.
     */
    private static String getRealPathFromUri(Context context, Uri uri) {

        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }


        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try {
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            return cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return null;
    }

    /**
     * Builds one matrix from a rotation followed by a mirror, maps the source rectangle through it
     * to find the output size, and shifts the result so its top-left corner is at the origin.
     */
    private static Bitmap fixOrientation(Bitmap origin, int orientation) {
        if (origin == null) return null;


        if (orientation == ExifInterface.ORIENTATION_NORMAL) {
            return origin;
        }

        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();


        float rotate = 0;
        boolean flipH = false;
        boolean flipV = false;

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // A -90 degree turn leaves the image in the same position as a 270 degree one.
                rotate = -90;
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                flipH = true;
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                flipV = true;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotate = 90;
                flipH = true;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotate = -90;
                flipH = true;
                break;
            default:

                return origin;
        }


        if (rotate != 0) {
            matrix.postRotate(rotate);
        }


        // postScale runs after the rotation, so mirroring applies to the already rotated image; a
        // horizontal flip alone maps a 400-wide image to x from -400 to 0, which the translate
        // below undoes.
        if (flipH) {
            matrix.postScale(-1, 1);
        }
        if (flipV) {
            matrix.postScale(1, -1);
        }


        // Example for a 400x300 image with ROTATE_90: the rectangle maps to left -300, top 0,
        // right 0, bottom 400, giving a 300x400 output, and the translate moves it right by 300 so
        // the drawing lands inside the new bitmap.
        RectF rect = new RectF(0, 0, width, height);
        matrix.mapRect(rect);


        int newWidth = Math.round(Math.abs(rect.width()));
        int newHeight = Math.round(Math.abs(rect.height()));


        matrix.postTranslate(-rect.left, -rect.top);


        // The new bitmap keeps the source's pixel config and is drawn with a null Paint.
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, origin.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(origin, matrix, null);

        return newBitmap;
    }


    /**
     * Returns true only if the file existed and was deleted; a null path gives false.
     */
    public static boolean deleteFixedImage(String filePath) {
        if (filePath == null) return false;
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    public static void cleanAllFixedImages(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) return;

        // Deletes every prefixed file in the chosen cache dir, including ones whose Uris may still
        // be in use; each delete result is ignored.
        File[] files = cacheDir.listFiles((dir, name) -> name.startsWith(FIXED_ORIENT_IMAGE_PREFIX));
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
