/*
 * Decodes QR codes from bitmaps and also renders them. isQR enlarges a copy of the bitmap, decodes
 * it on a new thread, and posts the outcome to mHandler, which runs on the thread that built the
 * helper. On success the handler calls the listener and stores the decoded text in data.
 * onResultHandler later reads data, shows it, and tries to open it as a URI. The two static
 * methods build a black-and-white QR bitmap and overlay a centred logo, and use no instance state.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.zxing.decoding.RGBLuminanceSource;
import com.lenovo.club.app.service.utils.Logger;

import java.util.Hashtable;

public class ZxingHelper {
    private Context mContext;
    /**
     * Message codes that mHandler uses to tell a decode failure from a success.
     */
    private final static int PARSE_BARCODE_FAIL = 303;
    private final static int PARSE_BARCODE_SUC = 300;
    /**
     * Last decoded text, written only on the handler's thread. A failed scan leaves the previous
     * value in place.
     */
    private String data;
    private OnScanListener onScanListener;

    public interface OnScanListener {
        void showScanQR();
    }

    public ZxingHelper(Context context, OnScanListener onScanListener) {
        this.mContext = context;
        this.onScanListener = onScanListener;
    }

    /**
     * Returns at once; the result arrives later through mHandler, never as a return value.
     */
    public void isQR(Bitmap bitmap) {
        final Bitmap bit = createBitmap(bitmap);
        new Thread(new Runnable() {
            @Override
            public void run() {

                Result result = scanningImage(bit);
                if (result != null) {
                    // The worker thread touches no listener or field directly; it passes the text
                    // across threads in a Message.
                    Message message = mHandler.obtainMessage();
                    message.what = PARSE_BARCODE_SUC;
                    message.obj = result.getText();
                    mHandler.sendMessage(message);
                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = PARSE_BARCODE_FAIL;
                    message.obj = "未识别的二维码!";
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * 生成二维码
     *
     * @param str
     * @param widthAndHeight
     * @return
     */
    public static Bitmap createQRcodeBitmap(String str, int widthAndHeight, int height) {
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // With margin 0 the code fills the whole bitmap, with no quiet zone around it.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, 0);// 边框距
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, height, hst);
            int width = widthAndHeight;
            // Row-major buffer, index y*width+x: a 200x200 code needs 40000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 二维码中间添加Logo图案
     *
     * @param src  原图
     * @param logo logo图标
     * @return 图
     */
    public static Bitmap addLogoToQRCode(Bitmap src, Bitmap logo) {

        // A missing source or logo returns the source unchanged, which may itself be null.
        if (null == src || null == logo) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // logo 缩放到二维码宽度的五分之一
        float sx = srcWidth * 1.0f / 5.0f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling pivots on the centre, so the logo drawn centred at unscaled size stays
            // centred. In the example it spans 150..350 before scaling and 200..300 after, 100
            // pixels, a fifth of the width.
            canvas.scale(sx, sx, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the constructing
     * thread; the helper must be created on a thread that has one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_BARCODE_SUC:
                    onScanListener.showScanQR();
                    data = (String) msg.obj;
                    break;
                case PARSE_BARCODE_FAIL:
                   // Failures are dropped, so the listener is never told and data is not cleared.
                   break;
                default:
                    break;
            }
        }

    };

    /**
     * Meant to run after showScanQR has fired. Empty or null data only shows a toast.
     */
    public void onResultHandler() {
        if (TextUtils.isEmpty(data)) {
            AppContext.showToast("未识别的二维码");
            return;
        }
        try {
            AppContext.showToast(data);
            Uri uri = Uri.parse(data);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the system to choose the handler from the
            // URI and the browsable category alone.
            it.setComponent(null);
            it.setSelector(null);
            mContext.startActivity(it);
        } catch (Exception e) {
            // If no activity can open the URI, or parsing fails, the raw text is only shown as a
            // toast.
            AppContext.showToast(data);
        }

    }

    private Result scanningImage(Bitmap scanBitmap) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        // 获得待解码的图片
        if (scanBitmap == null) return null;
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();

        try {
            // Each decode failure, whether not found, checksum or format, falls through to null,
            // which isQR reports as a failure.
            return reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Other exceptions, such as use of a recycled bitmap, are only logged and also give
            // null.
            Logger.error("LongClick Bitmap is recycled ......Exception");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 二维码bitmap处理
     *
     * @param bitmap
     */
    private Bitmap createBitmap(Bitmap bitmap) {
        // A null or recycled input returns null, which scanningImage reports as no code found.
        if (bitmap == null) return null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // A 600-pixel-tall bitmap gives scale 3.0 and samplesize 3; anything under 200 tall gets
        // 1.
        float scale = bitmapHeight / (float) 200;

        int samplesize = (int) scale;
        if (samplesize <= 0) {
            samplesize = 1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = samplesize;
        Matrix matrix = new Matrix();
        // Enlarges by 1.5 in each direction, so 400x300 becomes 600x450.
        matrix.postScale(1.5f, 1.5f);
        // The recycled check must come before createBitmap, which cannot read a recycled source.
        if (bitmap.isRecycled()) {
            Logger.error("Zxing Bitmap is recycled ......");
            return null;
        } else {
            // The filter flag true smooths the enlarged pixels instead of copying them blockily.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        }

        return bitmap;

    }
}
