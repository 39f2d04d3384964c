/*
 * Shrinks images named by content URIs (or, for base64, a plain file path) into JPEG files, byte
 * arrays or smaller bitmaps. Decoding reads through the app's content resolver. The sampled
 * variants first decode bounds only, pick a power-of-two inSampleSize, then open the URI again for
 * the real decode. Size is then cut by re-encoding JPEG at qualities falling by 10 until under a
 * limit, and the bytes go to a new file named from the current time. getCompressBitmapPath and
 * compressWXBitmap try the native ImageCompress encoder first and fall back to the Java quality
 * loop when it fails or throws.
 */
package com.lenovo.club.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import com.bitmap.compress.ImageCompress;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapHelper {

    /**
     * The string is parsed as a URI, and null options decode the image at full size.
     */
    public static String getSmallBitmapPath(String filePath,  int maxsize) throws IOException {
        return getSmallBitmapPath(Uri.parse(filePath),maxsize, null);
    }

    public static String getSmallBitmapPath(Uri uri,int maxsize) throws IOException {
        return getSmallBitmapPath(uri, maxsize,null);
    }

    /**
     * The bounds-only first pass fills outWidth and outHeight without allocating pixels. That
     * stream is then used up, so the delegated method opens the URI again for the real decode with
     * the computed sample size.
     */
    public static String getSmallBitmapPath(Uri uri,int maxsize, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = AppContext.context().getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return getSmallBitmapPath(uri, maxsize,options);
    }

    /**
     *
     * @param maxsize  图片压缩的大小
     */
    public static String getSmallBitmapPath(Uri uri,int maxsize,  BitmapFactory.Options options)
            throws IOException {
        // The name comes from the current millisecond; an existing file with that name is deleted
        // before writing.
        String mImagePath = FileUtil.getImgFilePath(""+System.currentTimeMillis(),".jpg");
        ByteArrayOutputStream buffer = null;
        FileOutputStream fileOutputStream = null;
        // 数据压缩
        InputStream inputStream = AppContext.context().getContentResolver().openInputStream(uri);
        if (null != inputStream) {
            Logger.info("ImageFilePress", "流可用: " + inputStream.available());
        }
        Bitmap image = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        // Data that cannot be decoded yields null rather than an exception.
        if (null == image) {
            return null;
        }
        Logger.info("ImageFilePress", "图片原始大小: " + image.getByteCount());
        // maxsize is in whole megabytes, since compressImage divides the byte count by 1024 twice.
        // With maxsize 1, 1.9 MB counts as 1 and passes, while 2.1 MB counts as 2 and is
        // re-encoded.
        buffer = compressImage(image,maxsize);
        try {
            // 数据写入文件
            File file = new File(mImagePath);
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            buffer.writeTo(fileOutputStream);
            buffer.flush();
            Logger.info("ImageFilePress", "压缩图片成功!" + file.length());
        } finally {
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mImagePath;
    }

    /**
     * 压缩至100KB内
     */
    public static String getSmallBitmapPath(String mHBitmap) throws IOException {
        // Samples toward 720 wide by 1080 high, applies the EXIF rotation, then runs the 100 KB
        // quality loop. This name is built without the .jpg extension that the Uri variant adds.
        String mImagePath = FileUtil.getImgFilePath(""+System.currentTimeMillis());
        ByteArrayOutputStream buffer = null;
        FileOutputStream fileOutputStream = null;
        // 数据压缩
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream = AppContext.context().getContentResolver().openInputStream(Uri.parse(mHBitmap));
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        options.inSampleSize = calculateInSampleSize(options, 720, 1080);
        options.inJustDecodeBounds = false;

        // A fresh stream is needed because the bounds pass used up the first one.
        InputStream inputStream2 = AppContext.context().getContentResolver().openInputStream(Uri.parse(mHBitmap));
        Bitmap image = BitmapFactory.decodeStream(inputStream2, null, options);
        inputStream2.close();
        if (null == image) {
            return null;
        }
        Logger.info("ImageFilepress", "图片原始大小: " + image.getByteCount());
        // Bitmap.compress writes no EXIF orientation, so the pixels are turned now; otherwise the
        // output would appear rotated.
        image = rotateBitmap(image, readPictureDegree(mHBitmap));
        buffer = compressImage(image);
        try {
            // 数据写入文件
            File file = new File(mImagePath);
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            buffer.writeTo(fileOutputStream);
            buffer.flush();
            Logger.info("ImageFilepress", "压缩图片成功!" + file.length());
        } finally {
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mImagePath;
    }

    public static String getCompressBitmapPath(String mHBitmap) throws IOException {
        String mImagePath = FileUtil.getImgFilePath("" + System.currentTimeMillis());
        InputStream inputStream2 = AppContext.context().getContentResolver().openInputStream(Uri.parse(mHBitmap));
        Bitmap image = BitmapFactory.decodeStream(inputStream2);
        inputStream2.close();
        if (null == image) {
            return null;
        }
        // Decoded at full size with no sampling, then rotated like the sampled path.
        image = rotateBitmap(image, readPictureDegree(mHBitmap));

        boolean success = false;
        try {
            // On reported success the native encoder writes the file at mImagePath.
            boolean compressed = ImageCompress.compressBitmap(image, mImagePath, 50, true);
            // 使用Native压缩之后，判断下文件是否存在，不存在的话就使用java方式重新压缩一份
            if (compressed && !new File(mImagePath).exists()) {
                throw new IllegalArgumentException("Native方式压缩失败");
            }
            Logger.info("ImageFilepress", "Native压缩图片成功!");
            success = compressed;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        if (!success) {
            // The fallback re-reads the URI and takes the sampled 100 KB path, so its result can
            // differ in size from the native one.
            return getSmallBitmapPath(mHBitmap);
        }
        return mImagePath;
    }

    /**
     * A rotation of 0 keeps the dimensions, while 90 or 270 swaps width and height; the filter
     * flag smooths the resampled pixels.
     */
    private static Bitmap rotateBitmap(Bitmap mMap, int rotateAngle) {
        if (mMap == null) {
            return null;
        }
        int w = mMap.getWidth();
        int h = mMap.getHeight();
        Matrix mx = new Matrix();
        mx.postRotate(rotateAngle);
        return Bitmap.createBitmap(mMap, 0, 0, w, h, mx, true);
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片路径
     * @return 图片旋转的角度
     */
    private static int readPictureDegree(String path) {
        // Stays 0 for normal or flipped orientations and when reading fails with IOException.
        int degree = 0;
        try {
            ExifInterface exifInterface;
            // The string is opened as a URI through the content resolver on every version; the
            // androidx ExifInterface reads from a stream below Android 7.0 as well.
            InputStream inputStream = AppContext.context().getContentResolver().openInputStream(Uri.parse(path));
            exifInterface = new ExifInterface(inputStream);
            inputStream.close();
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Picks a power of two so that each decoded side is no larger than the request. Example:
     * height 4000 and width 3000 against 720 by 1080 give ratios that round to 4 and 4, so the
     * first loop yields 4. 3000/4 = 750 is still over 720, so it doubles to 8, giving 500 by 375.
     * Images already within both limits get 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 先计算出大概的比率
            int mRatio = Math.max(Math.round((float) height / (float) reqHeight),
                    Math.round((float) width / (float) reqWidth));
            int power = 1;
            // Finds the largest power of two not over the rounded ratio.
            while (power * 2 <= mRatio) {
                power *= 2;
            }
            // 调整压缩的比率
            while (height / power > reqHeight || width / power > reqWidth) {
                power *= 2;
            }
            inSampleSize = power;
        }
        return inSampleSize;
    }

    /**
     * The first loop pass encodes at quality 100 again, then 90, 80 and so on, because 10 is
     * subtracted only after each encode.
     */
    private static ByteArrayOutputStream compressImage(Bitmap image,int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 / 1024 > size) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos;
    }

    private static ByteArrayOutputStream compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division in kilobytes: 102,500 bytes gives 100 and already passes the 100 KB
        // check.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos;
    }

    /**
     * Copies the top-left square whose side is the shorter dimension into an RGB_565 bitmap, which
     * has no alpha channel, and returns it as quality-100 JPEG bytes. For example, 800 by 600
     * gives the left 600 by 600.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        // The body returns on its first pass, so the loop runs once.
        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            // The source is recycled only after it has been drawn into the square copy.
            if (needRecycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            localBitmap.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
            }

            return result;
        }
    }

    /**
     * Re-encodes the decoded image at quality 100, so the bytes are a fresh JPEG rather than the
     * stored file contents; undecodable data throws IOException.
     */
    public static byte[] getBitmap(String mImgFile) throws IOException {
        InputStream inputStream = AppContext.context().getContentResolver().openInputStream(Uri.parse(mImgFile));
        Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        if (null == mBitmap) {
            throw new IOException("Unable to decode image: " + mImgFile);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        output.close();
        return output.toByteArray();
    }

    // LIMIT_SIZE  280=微信
    private static final int LIMIT_SIZE = 280;

    /**
     * Returns the input unchanged when its quality-100 JPEG is at most 280 KB, the same limit as
     * LIMIT_SIZE. Otherwise the native encoder writes a quality-50 file, which is decoded back;
     * the input is recycled, and the quality loop finishes the job. Without a native result, the
     * loop runs on the input itself.
     */
    public static Bitmap compressWXBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if ((baos.toByteArray().length / 1024) <= 280) {
            return image;
        }
        boolean success = false;
        String mImagePath = FileUtil.getImgFilePath("" + System.currentTimeMillis());
        try {
            boolean compressed = ImageCompress.compressBitmap(image, mImagePath, 50, true);
            // 使用Native压缩之后，判断下文件是否存在，不存在的话就使用java方式重新压缩一份
            if (compressed && !new File(mImagePath).exists()) {
                throw new IllegalArgumentException("Native方式压缩失败");
            }
            Logger.info("ImageFilepress", "Native压缩图片成功!");
            success = compressed;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        if (success) {
            try {
                Bitmap newBitmap = BitmapFactory.decodeStream(AppContext.context().getContentResolver().openInputStream(Uri.parse(mImagePath)));
                if (newBitmap != null) {
                    Logger.info("ImageFilepress", "找到哈夫曼算法压缩的图片!");
                }
                image.recycle();
                return compressQuality(newBitmap, LIMIT_SIZE);
            } catch (FileNotFoundException e) {
                Logger.info("ImageFilepress", "没有找到哈夫曼算法压缩的图片!");
                return compressQuality(image, LIMIT_SIZE);
            }
        } else {
            return compressQuality(image, LIMIT_SIZE);
        }
    }

    /**
     * Tries qualities 100, 90 and so on down to 0, at most eleven encodes, and decodes the first
     * result of at most size KB into a new bitmap; the input is not recycled. If none fits, a
     * mutable copy of the input is returned instead.
     */
    private static Bitmap compressQuality(Bitmap image, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        boolean isCompress = false;
        int options = 100;
        ByteArrayInputStream isBm = null;
        while (!isCompress) {
            if (options < 0) {
                break;
            }
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if ((baos.toByteArray().length / 1024) <= size) {
                isCompress = true;
                break;
            } else {
                options -= 10;//每次都减少10
                Logger.info("ImageFilepress", "压缩比例options --》 " + options);
            }
        }
        if (!isCompress) {
            Logger.info("ImageFilepress", "图片未能压缩到指定大小！");
            return image.copy(image.getConfig(), true);
        }
        isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        try {
            isBm.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.info("ImageFilepress", "压缩后的新bitmap--> " + bitmap);
        return bitmap;
    }

    /**
     * 转base64
     */
    public static String bitmapToBase64(String imgUrl) {
        // Takes a plain file path, not a URI; Base64.DEFAULT inserts a newline every 76 characters
        // of output.
        Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        bitmap.recycle();
        return base64;
    }
}
