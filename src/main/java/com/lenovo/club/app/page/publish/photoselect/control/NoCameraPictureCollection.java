package com.lenovo.club.app.page.publish.photoselect.control;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.lenovo.club.app.page.publish.photoselect.adapter.NoCameraPictureAdapter;

import play.club.gallery.control.SelectedUriCollection;
import play.club.gallery.model.Album;
import play.club.gallery.model.SelectionSpec;

/**
 * 选图页的图片网格（不带拍照格）：按相册从媒体库读取图片，交给 NoCameraPictureAdapter 显示在 GridView 中。
 */
public class NoCameraPictureCollection {

    private Context mContext;
    private NoCameraPictureAdapter mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mDestroyed;
    private int mLoadId;

    public void onCreate(Context context, GridView gridView, SelectedUriCollection collection, SelectionSpec spec) {
        mContext = context;
        mAdapter = new NoCameraPictureAdapter(context, null, collection);
        gridView.setAdapter(mAdapter);
    }

    /** 全部图片 */
    public void loadAllPhoto() {
        load(null);
    }

    /** 换相册：先清空网格再读取 */
    public void resetLoad(Album album) {
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
        load(album);
    }

    public void load(final Album album) {
        if (mContext == null || mDestroyed) {
            return;
        }
        final Context context = mContext.getApplicationContext();
        final int loadId = ++mLoadId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Cursor cursor = query(context, album);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 只显示最后一次读取的结果
                        if (mDestroyed || loadId != mLoadId) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            return;
                        }
                        mAdapter.changeCursor(cursor);
                    }
                });
            }
        }, "gallery-pictures").start();
    }

    private static Cursor query(Context context, Album album) {
        String selection = null;
        String[] selectionArgs = null;
        if (album != null && !album.isAll()) {
            selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
            selectionArgs = new String[]{album.getId()};
        }
        try {
            return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onDestroy() {
        mDestroyed = true;
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }
}
