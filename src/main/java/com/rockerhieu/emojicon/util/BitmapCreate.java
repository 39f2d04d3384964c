/*
 * Decodes an image file into a Bitmap, either at full size or downsampled toward a requested width
 * and height. Scaling takes two passes: a bounds-only decode fills outWidth and outHeight, then
 * calculateInSampleSize sets inSampleSize and clears inJustDecodeBounds before the real decode.
 */
package com.rockerhieu.emojicon.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapCreate {

    public static Bitmap bitmapFromFile(String path, int reqWidth,
                                        int reqHeight) {

        /******************** 不缩放 ********************/
        if (reqHeight == 0 || reqWidth == 0) {
            try {
                return BitmapFactory.decodeFile(path);
            } catch (OutOfMemoryError e) {
            }
        }
        /******************** 缩放 ********************/
        // 首先不加载图片,仅获取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
        BitmapFactory.decodeFile(path, options);
        // 计算缩放比例
        options = calculateInSampleSize(options, reqWidth, reqHeight);
        // 当inJustDecodeBounds设为false时,BitmapFactory.decode...就会返回图片对象了
        return BitmapFactory.decodeFile(path, options);
    }

    public static BitmapFactory.Options calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: an image 1000 wide and 800 high with a request of 200 by 300 gives widthRatio 5
        // and heightRatio round(2.67)=3, so inSampleSize is 3.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值,这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;
        // Without this reset the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        return options;
    }

}
