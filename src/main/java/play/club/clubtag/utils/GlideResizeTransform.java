package play.club.clubtag.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 调整大小
 */
public class GlideResizeTransform extends BitmapTransformation {

    /**
     * The identity carries an output version and ends in 83886080, the cap. Change it whenever the
     * drawn output changes so that disk caches are kept apart.
     */
    private static final String ID = GlideResizeTransform.class.getName() + ".2." + Math.round(80 * 1024 * 1024 * 1.0F);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int MAX_BITMAP_SIZE = 80 * 1024 * 1024;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return reSizeCrop(pool, toTransform);
    }

    private Bitmap reSizeCrop(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        int currentBytes = toTransform.getByteCount();
        Bitmap result = toTransform;
        // Each pass shrinks both sides to 80%, about 64% of the bytes, until the cap is met.
        while (currentBytes > MAX_BITMAP_SIZE) {
            //压缩bitmap
            Matrix matrix = new Matrix();
            matrix.setScale(0.8f, 0.8f);
            result = Bitmap.createBitmap(result, 0, 0,
                    result.getWidth(), result.getHeight(), matrix, true);
            currentBytes = result.getByteCount();
        }
        // The output has the possibly shrunk image's width and height and the source's config. It
        // is taken from Glide's pool or else newly allocated.
        Bitmap resultBitmap = pool.get(result.getWidth(), result.getHeight(),
                toTransform.getConfig());
        if (resultBitmap == null) {
            resultBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), toTransform.getConfig());
        }
        // The possibly shrunk image is painted from the top-left corner and covers the whole
        // output. CLAMP never shows because the rectangle matches the image size.
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, result.getWidth(), result.getHeight());
        canvas.drawRect(rectF, paint);
        return resultBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Stateless, so every instance is equal, consistent with the fixed ID hash.
        return o instanceof GlideResizeTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
