/*
 * Wraps an IjkMediaPlayer and a TextureRenderView behind the IMuduLivePlayManager interface, and
 * tracks playback in a small state machine held in mCurrentState. The constructor builds both the
 * player and the view. The render callback turns each new SurfaceTexture into a Surface and hands
 * it to the player. startPlay rebuilds the player, reattaches the listeners and calls
 * prepareAsync, and the prepared listener then pushes video size and sample aspect ratio to the
 * view and starts playback. Completion, error and info callbacks update the state and forward to
 * the MuduLiveListener, while a bitmap captured on pause is repainted onto any newly created
 * surface.
 */
package com.ixtavik.yaguplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.ixtavik.yaguplayer.live.IMuduLivePlayManager;
import com.ixtavik.yaguplayer.live.MuduLiveConstant;
import com.ixtavik.yaguplayer.live.MuduLiveListener;
import com.ixtavik.yaguplayer.live.widget.media.IMuduLiveController;
import com.ixtavik.yaguplayer.video.widget.media.IRenderView;
import com.ixtavik.yaguplayer.video.widget.media.TextureRenderView;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer;
import tv.danmaku.ijk.media.muduplayer.IjkMediaPlayer;

public class MuduEngineLiveAdapter implements IMuduLivePlayManager {
    private static final String TAG = MuduEngineLiveAdapter.class.getSimpleName();
    private Context mContext;

    /**
     * Frame captured from the view when pausing; onSurfaceCreated draws it onto a fresh surface
     * while paused, and releasePauseCover recycles it only once the state is no longer
     * STATE_PAUSED.
     */
    private Bitmap mFullPauseBitmap;
    /**
     * isInPlaybackState treats PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as playable,
     * provided a player exists.
     */
    private int mCurrentState = STATE_IDLE;
    public static final int STATE_ERROR              = -1;
    public static final int STATE_IDLE               = 0;
    public static final int STATE_PREPARING          = 1;
    public static final int STATE_PREPARED           = 2;
    public static final int STATE_PLAYING            = 3;
    public static final int STATE_PAUSED             = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private IMuduLiveController mMediaController;
    private AudioManager mAudioManager;

    /**
     * Filled from the player in the prepared and size-changed listeners and zero before that;
     * onSurfaceChanged compares them with the new surface size.
     */
    private int mVideoWidth     = 0;
    private int mVideoHeight    = 0;
    private int mVideoSarNum    = 0;
    private int mVideoSarDen    = 0;

    private TextureRenderView mRenderView;
    /**
     * Surface wrapping the view's current SurfaceTexture; this class releases it when it is
     * replaced, when the texture is destroyed and in destroy, and resetPlayer hands it to each new
     * player.
     */
    private Surface mRenderSurface;
    /**
     * Also read by initRenderView during construction, when it still holds its default of 0.
     */
    private int mAspectRatio;

    private IjkMediaPlayer    mLivePlayer;
    /**
     * Kept so initVideo can reapply it to every player that startPlay creates; after setRate(1.5f)
     * a later startPlay still plays at 1.5.
     */
    private float mRate = 1.f;

    private MuduLiveListener  mLiveListener;
    private Object mTag;

    public MuduEngineLiveAdapter(Context context) {
        // The application context is used for the audio service, the player and the view, so none
        // of them holds the caller's context.
        mContext = context.getApplicationContext();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The player is built before the view, so the render callback registered in initRenderView
        // already finds a non-null mLivePlayer.
        initPlayer();
        mCurrentState = STATE_IDLE;
        initRenderView();
    }

    @Override
    public void setTag(Object tag) {
        mTag = tag;
    }

    @Override
    public Object getTag() {
        return mTag;
    }

    @Override
    public void bindRenderView() {

    }

    @Override
    public int setRenderRotation(MuduLiveConstant.RenderRotation renderRotation) {
        // Returns -201 with no player and -203 with no view, the same guard used by the other
        // control calls; otherwise it returns 1221.
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        // Only the view is rotated; the decoded stream itself is untouched.
        mRenderView.setVideoRotation(renderRotation.getRotation());
        return 1221;
    }

    @Override
    public int setAspectRatio(int aspectRatio) {
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        // Stored as well as applied so the field matches what the view was last given.
        mAspectRatio = aspectRatio;
        mRenderView.setAspectRatio(aspectRatio);
        return 1221;
    }

    /**
     * Starts a stream from a URL string. Each call discards the current native player and starts
     * again from STATE_IDLE, and an IOException from setDataSource is printed and turned into
     * -204. prepareAsync returns at once; actual playback begins in mPreparedListener.
     */
    public int startPlay(String url){
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        try {
            // resetPlayer must run before initVideo, otherwise the listeners and speed would be
            // set on the player that was just released.
            resetPlayer();
            initVideo();
            mLivePlayer.setDataSource(url);
            mLivePlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            return -204;
        }
        return 1221;
    }

    /**
     * Same sequence as the URL overload, but the Uri and request headers are resolved through the
     * application context.
     */
    public int startPlay(Uri uri,Map<String, String> headers){
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        try {
            resetPlayer();
            initVideo();
            mLivePlayer.setDataSource(mContext, uri,headers);
            mLivePlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            return -204;
        }
        return 1221;
    }

    private void startPrepare(){
    }

    @Override
    public int stopPlay() {
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        // Setting STATE_IDLE makes isInPlaybackState false, so a following resume no longer calls
        // start.
        mLivePlayer.stop();
        mCurrentState = STATE_IDLE;
        return 1221;
    }

    @Override
    public boolean isPlaying() {
        if (mLivePlayer == null) {
            return false;
        }
        if (mRenderView == null){
            return false;
        }
        // Asks the player directly rather than reading mCurrentState, so it reflects the native
        // state.
        return mLivePlayer.isPlaying();
    }

    @Override
    public int pause() {
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        // The player is paused in any state, but the state becomes PAUSED and a cover frame is
        // captured only when playback had been prepared.
        mLivePlayer.pause();
        if (isInPlaybackState()) {
            mCurrentState = STATE_PAUSED;
            // updatePauseCover keeps an existing unrecycled bitmap, so repeated pauses reuse the
            // first captured frame.
            updatePauseCover();
        }
        return 1221;
    }

    @Override
    public int pauseVideo() {
        return 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resume() {
        if (mAudioManager != null) {
            // Transient audio focus is requested with no listener; onCompletion abandons it with
            // the same null listener.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        // From a playable state (prepared, playing, paused or completed) start is called and the
        // bound controller is shown.
        if (isInPlaybackState()) {
            start();
            if (mMediaController!=null){
                mMediaController.show();
            }
        } else {
            startPrepare();
        }
        return 1221;
    }

    @Override
    public int resumeVideo() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (mLivePlayer == null) {
            return 0;
        }
        // The player's position is narrowed with an int cast, as are the duration and playable
        // duration below.
        return (int) mLivePlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (mLivePlayer == null) {
            return 0;
        }
        return (int) mLivePlayer.getDuration();
    }

    @Override
    public int getPlayableDuration() {
        if (mLivePlayer == null) {
            return 0;
        }
        return (int) mLivePlayer.getPlayableDuration();
    }

    @Override
    public void seekTo(int position) {
        if (mLivePlayer == null) {
            return ;
        }
        // Forwarded without any state check; the seek-complete listener is a no-op.
        mLivePlayer.seekTo(position);
    }

    @Override
    public void setRate(float rate) {
        if (mLivePlayer == null) {
            return ;
        }
        // The rate is saved only when a player exists, so a call before construction finishes has
        // no lasting effect.
        this.mRate = rate;
        mLivePlayer.setSpeed(rate);
    }

    @Override
    public float getRate() {
        if (mLivePlayer == null) {
            return 1.f;
        }
        // Read back from the player rather than from mRate; 1.0 when there is no player.
        return mLivePlayer.getSpeed();
    }

    @Override
    public int snapShot() {
        if (mLivePlayer == null) {
            return -201;
        }
        if (mRenderView == null){
            return -203;
        }
        Bitmap bitmap = null;
        if (mRenderView instanceof TextureRenderView){
            TextureRenderView textureRenderView = mRenderView;
            // Captures the view's current frame into a new RGB_565 bitmap of the view's size.
            bitmap = textureRenderView.getBitmap(Bitmap.createBitmap(textureRenderView.getWidth(),textureRenderView.getHeight(), Bitmap.Config.RGB_565));
        }
        if (mLiveListener != null){
            // The bitmap is delivered synchronously to the listener; with no listener it is simply
            // dropped, and 1221 is returned either way.
            mLiveListener.onSnapShotComplete(this,bitmap);
        }
        return 1221;
    }

    @Override
    public int setVolume(int volume) {
        if (mLivePlayer != null) {
            // The same integer is passed as both the left and right channel volume; the method
            // returns 0 whether or not a player exists.
            mLivePlayer.setVolume(volume, volume);
        }
        return 0;
    }

    @Override
    public void destroy() {
        if (mLivePlayer != null) {
            // The surface is detached before release so the native side no longer holds it.
            mLivePlayer.setSurface(null);
            mLivePlayer.release();
        }
        if (mRenderSurface != null) {
            mRenderSurface.release();
            mRenderSurface = null;
        }
        if (mRenderView != null && mShCallback != null) {
            // Removing the callback keeps later surface events from reaching this adapter after
            // teardown.
            mRenderView.removeRenderCallback(mShCallback);
        }
        // The state is set to IDLE before releasePauseCover, because that method keeps the bitmap
        // while the state is PAUSED; this way a paused adapter still frees its cover.
        mCurrentState = STATE_IDLE;
        releasePauseCover();
        mMediaController = null;
    }

    @Override
    public View getRenderView() {
        return mRenderView;
    }

    @Override
    public void bindMediaController(IMuduLiveController ctl) {
        mMediaController = ctl;
    }

    @Override
    public void setLiveListener(MuduLiveListener listener) {
        mLiveListener = listener;
    }

    /**
     * Applied after every resetPlayer, because each freshly created player starts with none of
     * these listeners and the default speed.
     */
    private void initVideo() {
        mLivePlayer.setSpeed(mRate);
        mLivePlayer.setScreenOnWhilePlaying(true);
        mLivePlayer.setOnPreparedListener(mPreparedListener);
        mLivePlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
        mLivePlayer.setOnCompletionListener(mCompletionListener);
        mLivePlayer.setOnErrorListener(mErrorListener);
        mLivePlayer.setOnInfoListener(mInfoListener);
        mLivePlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mLivePlayer.setOnSeekCompleteListener(mSeekCompleteListener);
    }

    /**
     * Calls the player's start and moves to STATE_PLAYING only from a playable state; an exception
     * from the player is printed and leaves the state unchanged.
     */
    public int start() {
        if (mCurrentState == STATE_PLAYBACK_COMPLETED) {
            startPrepare();
        } else {
            if (isInPlaybackState()) {
                try{
                    mLivePlayer.start();
                    mCurrentState = STATE_PLAYING;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return 1221;
    }

    public boolean isInPlaybackState() {
        // False with no player, or while the state is ERROR, IDLE or PREPARING.
        return (mLivePlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
    }

    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    /**
     * Releases the native player, creates a new one with the same options, and reattaches the
     * current render surface so video keeps drawing to the visible view.
     */
    private void resetPlayer() {
        mLivePlayer.release();
        initPlayer();
        mLivePlayer.setSurface(mRenderSurface);
        mCurrentState = STATE_IDLE;
    }

    /**
     * Creates a player on the music stream with the options from initVideoOption, which must be
     * set before setDataSource and prepareAsync.
     */
    private void initPlayer() {
        mLivePlayer = new IjkMediaPlayer(mContext);
        mLivePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mLivePlayer.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {
            @Override
            public boolean onNativeInvoke(int what, Bundle args) {
                return true;
            }
        });
        initVideoOption();
        // native_setLogLevel is static, so the error-only log level applies to the native library
        // as a whole, not just this player.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR);
    }

    private void initAudioOption() {
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "formatprobesize", 4096);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 1000 * 10);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 4 * 1000 * 1024);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "vn", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
    }

    /**
     * Configures software decoding (mediacodec 0), an RV32 overlay, start-on-prepared and
     * reconnect, a 30 fps cap and fast bilinear scaling. max-buffer-size is 512 * 1000 = 512000.
     */
    private void initVideoOption() {
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "formatprobesize", 4096);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_SWS, "sws_flags", "fast_bilinear");
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "vn", 0);//0为播放视频，1不播放视频

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);//主动刷新数据包
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 512 * 1000);//设置缓冲区大小
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "find_stream_info", 1);//查找流信息

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");

        mLivePlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);//音频是否跟随视频速率改变而改变
    }

    /**
     * The view is created with the aspect ratio field, which holds its default value at
     * construction, and mShCallback is registered to track its surface.
     */
    private void initRenderView() {
        mRenderView = new TextureRenderView(mContext);
        mRenderView.setAspectRatio(mAspectRatio);
        mRenderView.addRenderCallback(mShCallback);
    }

    /**
     * Keeps mRenderSurface and the player's output in step with the lifecycle of the view's
     * SurfaceTexture.
     */
    private final IRenderView.IRenderCallback mShCallback = new IRenderView.IRenderCallback() {
        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            Log.d(TAG,"onSurfaceCreated");
            // Callbacks from any view other than the current mRenderView are logged and ignored.
            if (holder.getRenderView() != mRenderView) {
                Log.e(TAG, "onSurfaceCreated: unmatched render callback\n");
                return;
            }
            if (mLivePlayer != null  && holder.getSurfaceTexture() != null) {
                // The new surface is given to the player before the old one is released, so the
                // player is never left pointing at a released surface.
                Surface surface = new Surface(holder.getSurfaceTexture());
                Surface oldSurface = mRenderSurface;
                mRenderSurface = surface;
                Log.d(TAG,"mIjkMediaPlayer.setSurface");
                mLivePlayer.setSurface(mRenderSurface);
                if (oldSurface != null) {
                    oldSurface.release();
                }
                // A new SurfaceTexture starts with no content, so a paused stream gets its
                // captured frame painted back instead.
                if (isInPlaybackState() && mCurrentState == STATE_PAUSED) {
                    showPauseCover(surface);
                }
            } else {
                startPrepare();
            }
        }

        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            Log.d(TAG,"onSurfaceChanged");
            if (holder.getRenderView() != mRenderView) {
                Log.e(TAG, "onSurfaceChanged: unmatched render callback\n");
                return;
            }

            // Restarts only while PLAYING and when the size fits: either the view does not wait
            // for a resize or one dimension matches. For example, a 1280x720 video on a 1280x600
            // surface passes because the widths match.
            boolean isValidState =  (mCurrentState == STATE_PLAYING);
            boolean hasValidSize = !mRenderView.shouldWaitForResize() || (mVideoWidth == w || mVideoHeight == h);
            if (mLivePlayer != null && isValidState && hasValidSize) {
                start();
            }
        }

        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            Log.d(TAG,"onSurfaceDestroyed");
            if (holder.getRenderView() != mRenderView) {
                Log.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }
            // Detaches the player before releasing the surface it was drawing to.
            mLivePlayer.setSurface(null);
            if (mRenderSurface != null) {
                mRenderSurface.release();
                mRenderSurface = null;
            }
        }
    };

    /**
     * Moves to PREPARED and notifies the listener and controller, then copies the video size and
     * sample aspect ratio into the view and starts playback.
     */
    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            Log.d(TAG,"onPrepared");
            mCurrentState = STATE_PREPARED;
            if (mLiveListener!=null){
                mLiveListener.onPrepared(MuduEngineLiveAdapter.this);
            }

            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }

            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            mVideoSarNum = mp.getVideoSarNum();
            mVideoSarDen = mp.getVideoSarDen();

            // Zero width or height, as with a stream that has no video, skips the size update and
            // the controller display.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                if (!mRenderView.shouldWaitForResize()) {
                    if (mCurrentState == STATE_PLAYING) {
                        if (mMediaController!=null){
                            mMediaController.show();
                        }
                    } else if (!isPlaying()) {
                        if (mMediaController != null) {
                            mMediaController.show(0);
                        }
                    }
                }
            }
            // The sample aspect ratio is applied only when both parts are non-zero; for example
            // 4:3 is passed as 4 and 3.
            if (mVideoSarNum != 0 && mVideoSarDen != 0) {
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            }

            // Rechecked because the listener call above may already have moved the state, for
            // example via stopPlay to IDLE, in which case playback is not started.
            if (mCurrentState == STATE_PREPARED) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener =
            new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // Hides the controller and abandons audio focus. Since the state is no longer
                    // PAUSED, releasePauseCover then recycles any cover bitmap before the listener
                    // hears of completion.
                    mCurrentState = STATE_PLAYBACK_COMPLETED;
                    if (mMediaController != null) {
                        mMediaController.hide();
                    }
                    mAudioManager.abandonAudioFocus(null);
                    releasePauseCover();
                    if (mLiveListener != null){
                        mLiveListener.onCompletion(MuduEngineLiveAdapter.this);
                    }
                }
            };

    private final IMediaPlayer.OnInfoListener mInfoListener =
            new IMediaPlayer.OnInfoListener() {
                public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
                    // A rotation change is applied to the view, and info code 10008 while paused
                    // triggers a new cover capture; every code is forwarded to the listener and
                    // reported as handled.
                    if (arg1 == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        if (mRenderView != null)
                            mRenderView.setVideoRotation(arg2);
                    } else if (arg1 == 10008) {
                        // while paused, drop the old cover and capture the current frame
                        if (mCurrentState == STATE_PAUSED) {
                            if (mFullPauseBitmap != null && !mFullPauseBitmap.isRecycled()) {
                                if (!mFullPauseBitmap.isRecycled())
                                    mFullPauseBitmap = null;
                            }
                            // Captures a new cover only if no unrecycled bitmap remains.
                            updatePauseCover();
                        }
                    }
                    if (mLiveListener != null){
                        mLiveListener.onInfo(MuduEngineLiveAdapter.this,arg1,arg2,null);
                    }
                    return true;
                }
            };

    private final IMediaPlayer.OnErrorListener mErrorListener =
            new IMediaPlayer.OnErrorListener() {
                public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
                    Log.e(TAG, "Error: " + framework_err + "," + impl_err);
                    // STATE_ERROR makes isInPlaybackState false, so start and resume no longer
                    // drive the player until startPlay rebuilds it.
                    mCurrentState = STATE_ERROR;

                    if (mMediaController != null) {
                        mMediaController.hide();
                    }

                    if (mLiveListener != null) {
                        // impl_err is passed as its decimal text, for example -10000 becomes
                        // "-10000"; returning true marks the error as handled.
                        mLiveListener.onError(MuduEngineLiveAdapter.this,framework_err,""+impl_err,null);
                    }
                    return true;
                }
            };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener =
            new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {

                }
            };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener =
            new IMediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(IMediaPlayer mp) {

                }
            };

    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener =
            new IMediaPlayer.OnVideoSizeChangedListener() {
                public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                               int sar_num, int sar_den) {
                    // Dimensions are reread from the player, while the listener receives the
                    // callback's raw parameters.
                    mVideoWidth = mp.getVideoWidth();
                    mVideoHeight = mp.getVideoHeight();
                    mVideoSarNum = mp.getVideoSarNum();
                    mVideoSarDen = mp.getVideoSarDen();
                    if (mVideoWidth != 0 && mVideoHeight != 0) {
                        if (mRenderView != null) {
                            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                            mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                        }
                        mRenderView.requestLayout();
                    }
                    if (mLiveListener != null){
                        mLiveListener.onVideoSizeChanged(MuduEngineLiveAdapter.this,width,height,sar_num,sar_den);
                    }
                }
            };

    /**
     * Draws the stored frame stretched over the whole surface at the view's size. It does nothing
     * unless the state is PAUSED, a live bitmap exists and the surface is valid; drawing errors
     * are printed.
     */
    private void showPauseCover(Surface surface) {
        if (mRenderView instanceof TextureRenderView && mCurrentState == STATE_PAUSED) {
            if (mFullPauseBitmap == null || mFullPauseBitmap.isRecycled()) {
                return;
            }
            if (surface == null || !surface.isValid()) {
                return;
            }
            try {
                TextureRenderView textureRenderView = mRenderView;
                RectF dst = new RectF(0.0f, 0.0f, textureRenderView.getWidth(), textureRenderView.getHeight());
                Canvas canvas = surface.lockCanvas(new Rect(0, 0, textureRenderView.getWidth(), textureRenderView.getHeight()));
                if (canvas != null) {
                    canvas.drawBitmap(mFullPauseBitmap, null, dst, null);
                    surface.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void releasePauseCover() {
        try {
            // While PAUSED the bitmap is kept, so it can be repainted when the surface is
            // recreated.
            if (mCurrentState != STATE_PAUSED && mFullPauseBitmap != null && !mFullPauseBitmap.isRecycled()) {
                mFullPauseBitmap.recycle();
                mFullPauseBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Captures the view into an RGB_565 bitmap, unless the view has a zero dimension (not yet laid
     * out) or a usable bitmap already exists. A 1080x608 view takes 1080 * 608 * 2 = 1313280
     * bytes.
     */
    private void updatePauseCover() {
        if (mRenderView instanceof TextureRenderView) {
            TextureRenderView textureRenderView = mRenderView;
            if (textureRenderView.getHeight() == 0 || textureRenderView.getWidth() == 0) {
                return;
            }

            if (mFullPauseBitmap != null && !mFullPauseBitmap.isRecycled()) {
                return;
            }
            try {
                mFullPauseBitmap = textureRenderView.getBitmap(Bitmap.createBitmap(textureRenderView.getWidth(),textureRenderView.getHeight(), Bitmap.Config.RGB_565));
            } catch (Exception e) {
                e.printStackTrace();
                // A failed capture leaves no cover, so showPauseCover will return early.
                mFullPauseBitmap = null;
            }
        }
    }
}
