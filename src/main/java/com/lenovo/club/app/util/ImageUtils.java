/*
 * Image helpers for the forum: building server image URLs (avatars by uid, pictures by id, with
 * optional size and blur query parameters), detecting formats from file headers, decoding
 * down-sampled thumbnails, resolving a Uri to a file path, and saving bitmaps to the gallery.
 * saveImage downloads with Glide on a new thread and passes the bitmap to saveImageToGallery2.
 * That method inserts through MediaStore on Android Q and later; on older systems it writes a file
 * and then registers it. URL building reads the host from a system property on every call.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：论坛图片/头像地址、图片类型、缩略图、保存到相册
 */
public class ImageUtils {

    /** 图片类型，见 getImageType */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_JPG = 1;
    public static final int TYPE_PNG = 2;
    public static final int TYPE_GIF = 3;
    public static final int TYPE_BMP = 4;
    public static final int TYPE_WEBP = 5;

    /**
     * 服务端图片的尺寸（边长像素，0 为原图）
     */
    public enum ImageSize {
        /**
         * A size of 0 makes getImagePath add no size parameter, so PICTURE0 requests the original
         * image.
         */
        AVATAR50(50), AVATAR70(70), PICTURE0(0), PICTURE200(200), PICTURE600(600);

        private final int size;

        ImageSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }

    private static String imageHost() {
        // The host comes from the JVM system property "SDK_API_HOST" and is empty when unset, in
        // which case URLs start with "/img/". Trailing slashes are trimmed so the join never
        // produces "//img".
        String host = System.getProperty("SDK_API_HOST", "");
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    /**
     * 图片地址。name 已是完整地址时原样（补协议）返回；否则按 uid（头像）或图片 id 拼出服务端图片路径
     */
    public static String getImagePath(long uid, String name, ImageSize size) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String n = name.trim();
        // Already absolute or local URIs skip host building and only pass through
        // StringUtils.getImgUrl.
        if (n.startsWith("http://") || n.startsWith("https://") || n.startsWith("//")
                || n.startsWith("file://") || n.startsWith("content://")) {
            return StringUtils.getImgUrl(n);
        }
        StringBuilder sb = new StringBuilder(imageHost()).append("/img/");
        // A positive uid selects the avatar path. For example, uid 42, name "a.jpg" and AVATAR70
        // give host + "/img/avatar/42/a.jpg?size=70". A uid of 0 or less gives host + "/img/pic/"
        // + name.
        if (uid > 0) {
            sb.append("avatar/").append(uid).append('/');
        } else {
            sb.append("pic/");
        }
        sb.append(n);
        if (size != null && size.getSize() > 0) {
            // Uses '&' when the name already carries a query, so the URL never has two '?'.
            sb.append(n.contains("?") ? '&' : '?').append("size=").append(size.getSize());
        }
        return sb.toString();
    }

    public static String getImagePath(long uid, long id, ImageSize size) {
        return getImagePath(uid, String.valueOf(id), size);
    }

    /**
     * 高斯模糊的图片地址（radius 为模糊半径）
     */
    public static String getBlurImagePath(String id, ImageSize size, int radius) {
        // uid 0 forces the picture path. For example, id "7", PICTURE200 and radius 5 give host +
        // "/img/pic/7?size=200&blur=5"; an empty id yields "" with no blur parameter.
        String path = getImagePath(0, id, size);
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        return path + (path.contains("?") ? "&" : "?") + "blur=" + radius;
    }

    public static String getBlurImagePath(long id, ImageSize size, int radius) {
        return getBlurImagePath(String.valueOf(id), size, radius);
    }

    /**
     * 缩略图地址，空返回 ""
     */
    public static String getImgeThumpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return StringUtils.getImgUrl(url);
    }

    /**
     * 按文件头判断图片类型：TYPE_JPG、TYPE_PNG、TYPE_GIF、TYPE_BMP、TYPE_WEBP，其他 TYPE_UNKNOWN
     */
    public static int getImageType(File file) {
        if (file == null || !file.exists()) {
            return TYPE_UNKNOWN;
        }
        // Twelve bytes cover the longest signature, WebP's "RIFF....WEBP". Each check also tests
        // how many bytes were read, so short files fall through; an empty file reads -1 and ends
        // as TYPE_UNKNOWN.
        byte[] b = new byte[12];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(b);
        } catch (IOException e) {
            return TYPE_UNKNOWN;
        }
        if (read >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return TYPE_JPG;
        }
        if (read >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return TYPE_PNG;
        }
        if (read >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return TYPE_GIF;
        }
        if (read >= 2 && b[0] == 'B' && b[1] == 'M') {
            return TYPE_BMP;
        }
        if (read >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return TYPE_WEBP;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * 读本地图片的缩略图，尺寸不小于 w x h 的最小 2 的幂采样
     */
    public static Bitmap loadImgThumbnail(String filePath, int w, int h) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode only fills outWidth/outHeight and allocates no pixels; the second
        // decode below uses the chosen sample size.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int sample = 1;
        if (w > 0 && h > 0) {
            // Doubles the sample while the next halving still meets both requested sides. For
            // example, 4000x3000 with w=h=500 goes 1→2→4 and stops, because 3000/8=375 < 500,
            // giving about 1000x750. If w or h is 0 or less, the image is decoded at full size.
            while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) {
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * Uri 对应的本地文件路径
     */
    public static String getAbsoluteImagePath(Activity context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A failed query, missing column or empty value
        // falls back to uri.getPath(), the Uri's own path component.
        try (Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (!TextUtils.isEmpty(path)) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            // fall back to the uri's own path
        }
        return uri.getPath();
    }

    /**
     * 保存图片到系统相册（Android Q 及以上经 MediaStore），成功返回 true
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        // The name is a millisecond timestamp, so two saves within the same millisecond produce
        // the same file name.
        String fileName = System.currentTimeMillis() + ".png";
        ContentResolver resolver = context.getContentResolver();
        try {
            // On Android Q and later the image goes through MediaStore into Pictures via
            // RELATIVE_PATH, so no file path is written directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // Returns false when the output stream cannot be opened or PNG compression
                    // fails.
                    return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // Before Q, the PNG is written into the public Pictures directory and then a
            // MediaStore row with its DATA path is inserted so the gallery lists it.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return false;
                }
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 下载网络图片并保存到相册（在后台线程进行）
     */
    public static void saveImage(final Context context, final String imageUrl) {
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // The thread holds only the application context, so the calling Activity is not kept alive
        // during the download.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs on a
                    // separate thread; the save result is dropped, so callers get no success
                    // signal.
                    Bitmap bitmap = Glide.with(appContext).asBitmap()
                            .load(StringUtils.getImgUrl(imageUrl)).submit().get();
                    saveImageToGallery2(appContext, bitmap);
                } catch (Exception e) {
                    // the image could not be loaded; nothing is saved
                }
            }
        }).start();
    }
}
