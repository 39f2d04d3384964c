package com.ixtavik.yaguplayer.live;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Events of an IMuduLivePlayManager; p is the manager that reports them.
 */
public interface MuduLiveListener {

    void onPrepared(IMuduLivePlayManager p);

    void onCompletion(IMuduLivePlayManager p);

    /**
     * what and extra are the player's info code and value.
     */
    void onInfo(IMuduLivePlayManager p, int what, int extra, Bundle exParam);

    void onError(IMuduLivePlayManager p, int code, String msg, Bundle exParam);

    void onVideoSizeChanged(IMuduLivePlayManager p, int width, int height, int sarNum, int sarDen);

    /**
     * bitmap is null when the render view can't be read back.
     */
    void onSnapShotComplete(IMuduLivePlayManager p, Bitmap bitmap);
}
