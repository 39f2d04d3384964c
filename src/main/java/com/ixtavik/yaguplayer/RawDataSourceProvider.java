/*
 * Serves a media source from an AssetFileDescriptor by loading its whole content into memory and
 * answering reads from that copy. The first getSize call reads the descriptor's stream into
 * mMediaBytes, and readAt only slices that array, so getSize must run before any readAt or the
 * array is still null. close releases the descriptor and drops the buffer; create opens the
 * descriptor for a Uri.
 */
package com.ixtavik.yaguplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.muduplayer.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {
    private AssetFileDescriptor mDescriptor;
    /**
     * Full content of the descriptor, filled lazily by getSize and cleared by close.
     */
    private byte[] mMediaBytes;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // A read starting at or past the buffered end signals end of data with -1.
        if (position >= mMediaBytes.length) {
            return -1;
        }
        // Clamps a read that reaches the end to the bytes left, or to buffer.length if that is
        // smaller; e.g. 100 bytes, position 90, size 20 gives size 10, copying bytes 90 to 99.
        if ((position + size) >= mMediaBytes.length) {
            size = (mMediaBytes.length - position) > buffer.length ? buffer.length : (int)(mMediaBytes.length - position);
        }

        System.arraycopy(mMediaBytes, (int)position, buffer, offset, size);

        return size;
    }

    /**
     * Attention: this function should be idempotent
     */
    @Override
    public long getSize() throws IOException {
        // The returned size is the descriptor's reported length, while readAt bounds its reads by
        // the buffered array's length.
        long totalSize = mDescriptor.getLength();
        // Loads the content only once, so repeated calls do not re-read the stream.
        if (mMediaBytes == null) {
            InputStream inputStream = mDescriptor.createInputStream();
            try {
                mMediaBytes = readBytes(inputStream);
            } finally {
                inputStream.close();
            }
        }

        return totalSize;
    }

    @Override
    public void close() throws IOException {
        if (mDescriptor != null) {
            mDescriptor.close();
        }
        mDescriptor = null;
        mMediaBytes = null;
    }

    /**
     * Drains the stream in 1024-byte chunks until read returns -1.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        byte[] bytes = new byte[1024];
        int readCount;
        while ((readCount = inputStream.read(bytes)) != -1) {
            stream.write(bytes, 0, readCount);
        }

        return stream.toByteArray();
    }

    /**
     * Returns null when the Uri cannot be opened for reading.
     */
    public static RawDataSourceProvider create(Context context, Uri uri) {
        try {
            AssetFileDescriptor afd = context.getApplicationContext().getContentResolver().openAssetFileDescriptor(uri, "r");
            return new RawDataSourceProvider(afd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
