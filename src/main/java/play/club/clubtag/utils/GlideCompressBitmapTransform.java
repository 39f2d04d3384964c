/*
 * Glide transformation that shrinks a bitmap in steps until its byte count is at most 80 MiB
 * (83886080 bytes). The requested output size is ignored. updateDiskCacheKey, equals and hashCode
 * all depend on the one constant ID, so every instance counts as the same transformation for
 * caching.
 */
package play.club.clubtag.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lenovo.club.app.service.utils.Logger;

import java.security.MessageDigest;

/**
 * Glide Bitmap 压缩，只针对 bitmap 做压缩。
 */
public class GlideCompressBitmapTransform extends BitmapTransformation {

    private static final String TAG = "GlideCompressBitmapTransform";
    /**
     * The ID ends in the cap's value, so the disk cache key reflects the size limit.
     */
    private static final String ID = GlideCompressBitmapTransform.class.getName() + Math.round(80 * 1024 * 1024 * 1.0F);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int MAX_BITMAP_SIZE = 80 * 1024 * 1024;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Logger.debug(TAG, "transform");
        return compressBitmap(pool, toTransform);
    }

    private Bitmap compressBitmap(BitmapPool pool, Bitmap toTransform) {
        // A null input passes through as null.
        if (toTransform == null) {
            return null;
        }
        // This bitmap has the source's width, height and config. Only its byte count is used, to
        // decide whether shrinking starts.
        Bitmap resultBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                toTransform.getConfig());
        if (resultBitmap == null) {
            resultBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), toTransform.getConfig());
        }
        int currentBytes = resultBitmap.getByteCount();
        Bitmap result = toTransform;
        // Each pass scales both sides by 0.8, which leaves about 64% of the bytes. Example: a 100
        // MiB bitmap becomes about 64 MiB after one pass, and the loop stops.
        while (currentBytes > MAX_BITMAP_SIZE) {
            //压缩bitmap
            Matrix matrix = new Matrix();
            matrix.setScale(0.8f, 0.8f);
            result = Bitmap.createBitmap(result, 0, 0,
                    result.getWidth(), result.getHeight(), matrix, true);
            currentBytes = result.getByteCount();
        }
        // If no pass ran, this is the source bitmap itself.
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCompressBitmapTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

}
