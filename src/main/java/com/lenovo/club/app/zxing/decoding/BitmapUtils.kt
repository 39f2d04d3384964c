/*
 * Turns a CameraX YUV_420_888 frame into a Bitmap. It packs the three planes into an NV21 array,
 * compresses that to JPEG and decodes the result. If that step throws, it converts the frame pixel
 * by pixel to ARGB instead. A separate helper applies a Matrix to produce a transformed copy.
 */
package com.lenovo.club.app.zxing.decoding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object BitmapUtils {

    /**
     * 将 ImageProxy 的 YUV_420_888 转为 Bitmap
     */
    fun convertYuv420888ImageToBitmap(imageProxy: ImageProxy): Bitmap {
        val yBuffer = imageProxy.planes[0].buffer // Y
        val uBuffer = imageProxy.planes[1].buffer // U
        val vBuffer = imageProxy.planes[2].buffer // V

        val ySize = yBuffer.remaining()
        val nv21 = ByteArray(ySize + uBuffer.remaining() + vBuffer.remaining())

        // Y 数据
        val yRowStride = imageProxy.planes[0].rowStride
        // Each Y row is copied from its row-stride offset into a tightly packed row of width
        // bytes, which drops the row padding. This moves the buffer's position; the fallback does
        // not depend on that position because it reads by absolute index.
        for (row in 0 until imageProxy.height) {
            yBuffer.position(row * yRowStride)
            yBuffer.get(nv21, row * imageProxy.width, imageProxy.width)
        }

        // U & V 数据
        val uvRowStride = imageProxy.planes[1].rowStride
        val uvPixelStride = imageProxy.planes[1].pixelStride
        val width = imageProxy.width
        val height = imageProxy.height

        // Chroma starts after width*height luma bytes and is written as V-then-U pairs, one pair
        // per 2x2 block, which is the NV21 order. V is read with plane 1's strides.
        var uvPos = width * height
        var uIndex = 0
        var vIndex = 0
        var uvRow = 0
        while (uvRow < height / 2) {
            var uvCol = 0
            while (uvCol < width / 2) {
                nv21[uvPos++] = vBuffer[vIndex]
                nv21[uvPos++] = uBuffer[uIndex]
                uIndex += uvPixelStride
                vIndex += uvPixelStride
                uvCol++
            }

            // Skip the row padding in the source planes
            if (uvRowStride > width / 2 * uvPixelStride) {
                // For example, with width 640, pixel stride 2 and row stride 704, a row consumes
                // 640 bytes, so 64 are skipped.
                val pad = uvRowStride - (width / 2 * uvPixelStride)
                uIndex += pad
                vIndex += pad
            }
            uvRow++
        }

        // Only failures inside this try reach the fallback. A null decode fails at !!, while
        // errors in the copy loops above propagate to the caller.
        return try {
            val yuvImage = YuvImage(nv21, ImageFormat.NV21, width, height, null)
            val out = ByteArrayOutputStream()
            yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, out)
            val jpegBytes = out.toByteArray()
            BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)!!
        } catch (e: Exception) {
            convertYuvToArgbFallback(yBuffer, uBuffer, vBuffer, width, height, imageProxy)
        }
    }

    /**
     * fallback 方法，如果 YuvImage 出错则用 ARGB_8888
     */
    private fun convertYuvToArgbFallback(
        yBuffer: ByteBuffer,
        uBuffer: ByteBuffer,
        vBuffer: ByteBuffer,
        width: Int,
        height: Int,
        imageProxy: ImageProxy
    ): Bitmap {
        val argbPixels = IntArray(width * height)
        val yRowStride = imageProxy.planes[0].rowStride
        val yPixelStride = imageProxy.planes[0].pixelStride
        val uvRowStride = imageProxy.planes[1].rowStride
        val uvPixelStride = imageProxy.planes[1].pixelStride
        val vRowStride = imageProxy.planes[2].rowStride
        val vPixelStride = imageProxy.planes[2].pixelStride

        for (row in 0 until height) {
            for (col in 0 until width) {
                // Each plane is read with its own strides. Chroma is sampled at row/2 and col/2,
                // so four pixels share one U/V pair.
                val yIndex = row * yRowStride + col * yPixelStride
                val y = yBuffer[yIndex].toInt() and 0xFF

                val uvRow = row / 2
                val uvCol = col / 2

                val uIndex = uvRow * uvRowStride + uvCol * uvPixelStride
                val vIndex = uvRow * vRowStride + uvCol * vPixelStride

                val u = (uBuffer[uIndex].toInt() and 0xFF) - 128
                val v = (vBuffer[vIndex].toInt() and 0xFF) - 128

                // For example, y 100, u 0 and v 50 give r 168, g 66 and b 100 after truncation and
                // clamping to 0..255; alpha is always 0xFF.
                val r = (y + (1.370705 * v).toInt()).coerceIn(0, 255)
                val g = (y - (0.337633 * u + 0.698001 * v).toInt()).coerceIn(0, 255)
                val b = (y + (1.732446 * u).toInt()).coerceIn(0, 255)

                argbPixels[row * width + col] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }

        return Bitmap.createBitmap(argbPixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Bitmap 旋转
     */
    fun rotateBitmap(source: Bitmap, matrix: Matrix): Bitmap {
        // Filtering is on, so scaled or rotated pixels are smoothed. Android may return source
        // itself when the matrix changes nothing.
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }
}
