/*
 * Decodes a QR code from a bitmap on a background thread and hands the decoded text back to the
 * thread that created the helper. isQR starts the work, scanningImage enlarges the image and runs
 * the ZXing QR reader, and the handler stores the text in data and calls the listener. Callers are
 * expected to call onResultHandler after showScanQR fires; it shows the text and tries to open it
 * as a URI.
 */
package com.lenovo.club.app.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lenovo.club.app.cropper.RGBLuminanceSource;
import com.lenovo.club.app.service.utils.Logger;

import java.util.Hashtable;

public class ZxingHelper {

    /**
     * Message codes passed from the worker thread to mHandler.
     */
    private static final int PARSE_BARCODE_SUC = 300;
    private static final int PARSE_BARCODE_FAIL = 303;
    private Context mContext;
    OnScanListener onScanListener;
    /**
     * Text of the most recent successful decode; a later failed scan leaves it unchanged.
     */
    String data;

    public ZxingHelper(Context context,OnScanListener onScanListener) {
        this.mContext = context;
        this.onScanListener = onScanListener;
    }

    /****
     * 判断是否为二维码图片
     * @param bitmap
     */
    public void isQR(final Bitmap bitmap) {
        // Decoding runs off the calling thread, and the result is posted through mHandler rather
        // than handed to the listener directly.
        new Thread(new Runnable() {
            public void run() {
                Result result = scanningImage(bitmap);
                if (result != null) {
                    Message m = mHandler.obtainMessage();
                    m.what = PARSE_BARCODE_SUC;
                    m.obj = result.getText();
                    mHandler.sendMessage(m);
                } else {
                    Message m = mHandler.obtainMessage();
                    m.what = PARSE_BARCODE_FAIL;
                    m.obj = "未识别的二维码!";
                    mHandler.sendMessage(m);
                }
            }
        }).start();
    }

    /*****执行扫描二维码图片*****/
    final Result scanningImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // ZXing hint telling the reader to interpret the payload bytes as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = (int) (h / 200f);
        if (size <= 0) {
            size = 1;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = size;
        Matrix matrix = new Matrix();
        // Scales the copy by 1.5 on each axis, so a 400x300 bitmap becomes 600x450 before
        // decoding.
        matrix.postScale(1.5f, 1.5f); // 长和宽放大缩小的比例
        if (bitmap.isRecycled()) {
            Logger.error("Zxing Bitmap is recycled ......");
            return null;
        }
        try {
            // Decodes a scaled copy, leaving the caller's bitmap unchanged; the recycled check
            // above returns null before createBitmap is given a recycled source.
            Bitmap bitmapBak = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            RGBLuminanceSource source = new RGBLuminanceSource(bitmapBak);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            // NotFoundException means no QR code was found, while ChecksumException or
            // FormatException means one was found but could not be read; each of them ends in the
            // null return below.
            return  new QRCodeReader().decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger.error("LongClick Bitmap is recycled ......Exception");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs this helper, so
     * handleMessage and the listener callback run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a success stores text and notifies the listener; a failure message changes
            // nothing.
            switch (msg.what) {
                case PARSE_BARCODE_SUC:
                    onScanListener.showScanQR();
                    data = (String) msg.obj;
                    break;
            }
        }
    };

    public interface OnScanListener{
         void showScanQR();
    }

    public void onResultHandler(){
        // Null or empty data, including when no scan has succeeded yet, shows a toast instead of
        // launching anything.
        if (TextUtils.isEmpty(data)){
            Toast.makeText(mContext, "未识别的二维码", Toast.LENGTH_SHORT).show();
        }else {
            try {
                Toast.makeText(mContext,data,Toast.LENGTH_SHORT).show();
                Uri uri = Uri.parse(data);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }catch (Exception e){
                Toast.makeText(mContext,data,Toast.LENGTH_SHORT).show();
            }
        }
    }
}
