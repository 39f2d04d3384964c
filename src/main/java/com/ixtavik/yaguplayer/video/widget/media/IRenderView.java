package com.ixtavik.yaguplayer.video.widget.media;

import android.graphics.SurfaceTexture;
import android.view.View;

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer;

/**
 * A view that shows the player's picture: it reports its surface through IRenderCallback and
 * sizes itself from the video size, sample aspect ratio, rotation and the chosen aspect ratio.
 */
public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    void setPauseImageSizeListener(PauseImageSizeListener listener);

    interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        IRenderView getRenderView();

        /**
         * Null for a render view that is not drawn through a SurfaceTexture.
         */
        SurfaceTexture getSurfaceTexture();
    }

    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }

    /**
     * Told the size the picture takes on screen after each measure, so a pause image laid over
     * the view can take the same size.
     */
    interface PauseImageSizeListener {
        void resetPauseImageSize(int width, int height);
    }
}
