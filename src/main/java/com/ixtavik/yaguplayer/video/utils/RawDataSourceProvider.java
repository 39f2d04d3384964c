/*
 * Serves media bytes to the player from an AssetFileDescriptor by reading the whole file into
 * memory. getSize loads the bytes on its first call and reports the descriptor's length. readAt
 * then copies slices of that array, so getSize must run before readAt. close releases the
 * descriptor and drops the bytes, and create opens a read-only descriptor for a content Uri.
 */
package com.ixtavik.yaguplayer.video.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.muduplayer.misc.IMediaDataSource;

/**
 * 自定义数据源，通过 AssetFileDescriptor 提供视频数据
 */
@Deprecated
public class RawDataSourceProvider implements IMediaDataSource {

    private AssetFileDescriptor mDescriptor;
    private byte[] mMediaBytes;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // A position at or past the end of the data reports end of data as -1.
        if (position >= mMediaBytes.length) {
            return -1;
        }
        // A read that reaches or passes the end is cut to the bytes that are left. With 1000
        // bytes, position 900 and size 200, it copies 100 and returns 100.
        if ((position + size) >= mMediaBytes.length) {
            int length = (int) (mMediaBytes.length - position);
            if (length > buffer.length) {
                length = buffer.length;
            }
            System.arraycopy(mMediaBytes, (int) position, buffer, offset, length);
            return length;
        }
        System.arraycopy(mMediaBytes, (int) position, buffer, offset, size);
        return size;
    }

    @Override
    public long getSize() throws IOException {
        long size = mDescriptor.getLength();
        // Loading only while the array is null means repeated calls read the file once. The
        // returned size comes from the descriptor, not from the array length.
        if (mMediaBytes == null) {
            InputStream inputStream = mDescriptor.createInputStream();
            try {
                mMediaBytes = readBytes(inputStream);
            } finally {
                inputStream.close();
            }
        }
        return size;
    }

    @Override
    public void close() throws IOException {
        if (mDescriptor != null) {
            mDescriptor.close();
        }
        // Dropping both references lets the in-memory copy be reclaimed.
        mDescriptor = null;
        mMediaBytes = null;
    }

    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public static RawDataSourceProvider create(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
            return new RawDataSourceProvider(afd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
