/*
 * Sizes itself through a MeasureHelper and relays its SurfaceTexture's life to IRenderCallbacks
 * through SurfaceCallback, which also keeps the current texture for getSurfaceHolder. Unlike the
 * SurfaceView variant, rotation is applied here: the helper learns the angle and the view itself
 * is rotated. A player is bound by wrapping the texture in a new Surface, so the picture follows
 * the view's measured size without any buffer resize.
 */
package com.ixtavik.yaguplayer.video.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer;

/**
 * A TextureView render view: the player draws into a Surface made from its SurfaceTexture. Its
 * frame can be read back with getBitmap (pause image, screenshots).
 */
public class TextureRenderView extends TextureView implements IRenderView {
    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    private final SurfaceCallback mSurfaceCallback = new SurfaceCallback(this);
    private PauseImageSizeListener mPauseImageSizeListener;

    public TextureRenderView(Context context) {
        super(context);
        // Registered in both constructors so the first onSurfaceTextureAvailable reaches
        // SurfaceCallback.
        setSurfaceTextureListener(mSurfaceCallback);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(mSurfaceCallback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        // False, because the texture is drawn scaled to whatever size the view is measured to, so
        // playback need not wait for a resize.
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // The size is only stored and laid out again; no buffer size is set, and zero or negative
        // sizes are ignored.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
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

    @Override
    public void setVideoRotation(int degree) {
        // The angle goes to the helper, which swaps the specs at 90 and 270 degrees on the next
        // measure, and setRotation turns the drawn view by the same angle.
        mMeasureHelper.setVideoRotation(degree);
        setRotation(degree);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mMeasureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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

    public IRenderView.ISurfaceHolder getSurfaceHolder() {
        // The texture read here is null before the first onSurfaceTextureAvailable and after a
        // destroy; binding such a holder sets a null surface on the player.
        return new InternalSurfaceHolder(this, mSurfaceCallback.mSurfaceTexture);
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        mSurfaceCallback.addRenderCallback(callback);
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mSurfaceCallback.removeRenderCallback(callback);
    }

    private static final class InternalSurfaceHolder implements IRenderView.ISurfaceHolder {
        private final TextureRenderView mTextureView;
        private final SurfaceTexture mSurfaceTexture;

        InternalSurfaceHolder(TextureRenderView textureView, SurfaceTexture surfaceTexture) {
            mTextureView = textureView;
            mSurfaceTexture = surfaceTexture;
        }

        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp == null) {
                return;
            }
            // Each bind creates a new Surface over the same texture; a null texture clears the
            // player's surface.
            mp.setSurface(mSurfaceTexture == null ? null : new Surface(mSurfaceTexture));
        }

        @Override
        public IRenderView getRenderView() {
            return mTextureView;
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return mSurfaceTexture;
        }
    }

    /**
     * Forwards the SurfaceTexture's life to the render callbacks; a callback added after the
     * texture exists is told at once.
     */
    private static final class SurfaceCallback implements TextureView.SurfaceTextureListener {
        /**
         * The live texture, or null when none exists; getSurfaceHolder reads it directly.
         */
        private SurfaceTexture mSurfaceTexture;
        private boolean mIsFormatChanged;
        private int mWidth;
        private int mHeight;
        private final TextureRenderView mRenderView;
        /**
         * Each callback maps to itself, so re-adding one keeps a single entry; loops over it
         * tolerate callbacks added or removed meanwhile.
         */
        private final Map<IRenderCallback, Object> mRenderCallbackMap = new ConcurrentHashMap<>();

        SurfaceCallback(TextureRenderView renderView) {
            mRenderView = renderView;
        }

        /**
         * A late callback is replayed the created event with the stored size and, after a size
         * change, the changed event too.
         */
        void addRenderCallback(IRenderCallback callback) {
            mRenderCallbackMap.put(callback, callback);
            if (mSurfaceTexture != null) {
                ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mRenderView, mSurfaceTexture);
                callback.onSurfaceCreated(surfaceHolder, mWidth, mHeight);
                if (mIsFormatChanged) {
                    // TextureView reports no pixel format, so 0 is passed, as in the size-change
                    // callback.
                    callback.onSurfaceChanged(surfaceHolder, 0, mWidth, mHeight);
                }
            }
        }

        void removeRenderCallback(IRenderCallback callback) {
            mRenderCallbackMap.remove(callback);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The size given here is not kept: callbacks get 0x0 and the stored size stays 0 until
            // onSurfaceTextureSizeChanged reports one.
            mSurfaceTexture = surface;
            mIsFormatChanged = false;
            mWidth = 0;
            mHeight = 0;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mRenderView, surface);
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceCreated(surfaceHolder, 0, 0);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            mSurfaceTexture = surface;
            mIsFormatChanged = true;
            mWidth = width;
            mHeight = height;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mRenderView, surface);
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceChanged(surfaceHolder, 0, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The dying texture is still handed to the callbacks so they can unbind from it; only
            // afterwards is it cleared.
            mSurfaceTexture = surface;
            mIsFormatChanged = false;
            mWidth = 0;
            mHeight = 0;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(mRenderView, surface);
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceDestroyed(surfaceHolder);
            }
            mSurfaceTexture = null;
            // Returning true lets TextureView release the SurfaceTexture itself once this returns,
            // so callbacks must stop using it here.
            return true;
        }

        /**
         * Per-frame updates need no relay.
         */
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }
}
