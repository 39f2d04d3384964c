/*
 * Abstraction over a view that shows video frames. It exposes the Android View, takes the video
 * size, sample aspect ratio, aspect mode and rotation, and reports surface lifecycle through
 * IRenderCallback. ISurfaceHolder wraps either a SurfaceHolder or a SurfaceTexture and can bind
 * itself to an ILivePlayer.
 */
package com.ixtavik.yaguplayer.live.widget.media;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.ixtavik.yaguplayer.live.ILivePlayer;

public interface ILiveRenderView {
    View getView();
    void addRenderCallback();
    boolean shouldWaitForResize();
    /**
     * Gives the decoded frame width and height for layout.
     */
    void setVideoSize(int videoWidth, int videoHeight );
    /**
     * Takes the sample aspect ratio numerator and denominator, as OnVideoSizeChangedListener
     * reports them.
     */
    void setVideoSampleAspectRatio(int videoWidth, int videoHeight );
    void setAspectRation(int aspectRatio);
    void setVideoRotation(int degree);

    //--------------------
    // Surface Callback
    //--------------------
    interface IRenderCallback {
        /**
         *
         * @param surfaceHolder
         * @param format
         * @param width
         * @param height
         */
        void onSurfaceChanged(ISurfaceHolder surfaceHolder, int format, int width, int height);

        /**
         *
         * @param surfaceHolder
         * @param width
         * @param height
         */
        void onSurfaceCreated(ISurfaceHolder surfaceHolder, int width, int height);

        /**
         *
         * @param surfaceHolder
         */
        void onSurfaceDestroyed(ISurfaceHolder surfaceHolder);
    }

    /**
     * Links the surface from a render view to a player via bindToLivePlayer.
     */
    interface  ISurfaceHolder{
        ILiveRenderView getRenderView();
        SurfaceHolder getSurfaceHolder();
        SurfaceTexture getSurfaceTexture();
        Surface openSurface();
        void bindToLivePlayer(ILivePlayer livePlayer);
    }
}
