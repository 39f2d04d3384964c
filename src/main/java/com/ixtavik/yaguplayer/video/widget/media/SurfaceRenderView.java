/*
 * Sizes itself through a MeasureHelper and relays the SurfaceHolder's life to any number of
 * IRenderCallbacks through SurfaceCallback. Each setter stores its value in the helper and calls
 * requestLayout, so onMeasure recomputes the size and also passes it to the pause image listener.
 * Every event wraps the current holder in a fresh InternalSurfaceHolder, whose bindToMediaPlayer
 * hands the holder to the player with setDisplay.
 */
package com.ixtavik.yaguplayer.video.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer;

/**
 * A SurfaceView render view: the player draws on the view's SurfaceHolder. It waits for the
 * surface to take the video size before playback goes on (shouldWaitForResize).
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView {
    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    /**
     * Built with this view in a field initializer and registered on the holder in both
     * constructors, before any surface can exist, so no surfaceCreated is missed.
     */
    private final SurfaceCallback mSurfaceCallback = new SurfaceCallback(this);
    private PauseImageSizeListener mPauseImageSizeListener;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(mSurfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(mSurfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        // True because setVideoSize changes the surface buffer's size through setFixedSize, so the
        // surface is resized only once the video size is known.
        return true;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are dropped, so the last valid size stays in force.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            // The buffer takes the video's pixel size while the view's own size comes from
            // MeasureHelper, so the picture is scaled to fit the view.
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    /**
     * A SurfaceView cannot be rotated; the rotation is left to the player.
     */
    @Override
    public void setVideoRotation(int degree) {
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        // Unlike the video size, any mode value is accepted; an unknown one falls into
        // MeasureHelper's fit-parent branches.
        mMeasureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rotation is never passed to the helper here, so its 90/270 spec swap does not occur for
        // this view.
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
        if (mPauseImageSizeListener != null) {
            mPauseImageSizeListener.resetPauseImageSize(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
        }
    }

    @Override
    public void setPauseImageSizeListener(PauseImageSizeListener listener) {
        mPauseImageSizeListener = listener;
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        mSurfaceCallback.addRenderCallback(callback);
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mSurfaceCallback.removeRenderCallback(callback);
    }

    /**
     * A throwaway wrapper made per event; getSurfaceTexture is always null because this view draws
     * through a SurfaceHolder.
     */
    private static final class InternalSurfaceHolder implements IRenderView.ISurfaceHolder {
        private final SurfaceRenderView mSurfaceView;
        private final SurfaceHolder mSurfaceHolder;

        InternalSurfaceHolder(SurfaceRenderView surfaceView, SurfaceHolder surfaceHolder) {
            mSurfaceView = surfaceView;
            mSurfaceHolder = surfaceHolder;
        }

        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) {
                mp.setDisplay(mSurfaceHolder);
            }
        }

        @Override
        public IRenderView getRenderView() {
            return mSurfaceView;
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return null;
        }
    }

    private static final class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceHolder mSurfaceHolder;
        private boolean mIsFormatChanged;
        private int mFormat;
        private int mWidth;
        private int mHeight;
        private final SurfaceRenderView mSurfaceView;
        /**
         * Used as a set, with each callback mapped to itself, so adding the same callback twice
         * keeps one entry. The concurrent map lets a callback add or remove callbacks while a loop
         * below walks the keys. The order of calls is not defined.
         */
        private final Map<IRenderCallback, Object> mRenderCallbackMap = new ConcurrentHashMap<>();

        SurfaceCallback(SurfaceRenderView surfaceView) {
            mSurfaceView = surfaceView;
        }

        /**
         * A callback added while a surface exists is brought up to date at once: it is created
         * with the last known size, then changed if a surfaceChanged has already come.
         */
        void addRenderCallback(IRenderCallback callback) {
            mRenderCallbackMap.put(callback, callback);
            if (mSurfaceHolder != null) {
                ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mSurfaceView, mSurfaceHolder);
                callback.onSurfaceCreated(surfaceHolder, mWidth, mHeight);
                if (mIsFormatChanged) {
                    callback.onSurfaceChanged(surfaceHolder, mFormat, mWidth, mHeight);
                }
            }
        }

        void removeRenderCallback(IRenderCallback callback) {
            mRenderCallbackMap.remove(callback);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // A new surface starts with no format or size; callbacks get 0x0 until surfaceChanged
            // reports the real size.
            mSurfaceHolder = holder;
            mIsFormatChanged = false;
            mFormat = 0;
            mWidth = 0;
            mHeight = 0;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mSurfaceView, mSurfaceHolder);
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceCreated(surfaceHolder, 0, 0);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceHolder = holder;
            mIsFormatChanged = true;
            mFormat = format;
            mWidth = width;
            mHeight = height;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mSurfaceView, mSurfaceHolder);
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceChanged(surfaceHolder, format, width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Callbacks are told while the holder is still set; after the fields are cleared,
            // addRenderCallback replays nothing until the next surfaceCreated.
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mSurfaceView, mSurfaceHolder);
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceDestroyed(surfaceHolder);
            }
            mSurfaceHolder = null;
            mIsFormatChanged = false;
            mFormat = 0;
            mWidth = 0;
            mHeight = 0;
        }
    }
}
