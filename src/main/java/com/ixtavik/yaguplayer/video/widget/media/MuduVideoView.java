/*
 * A video widget that hosts one IjkMediaPlayer, a surface or texture render view and an ImageView
 * that shows a still frame while paused, and that serves the MediaPlayerControl calls of a media
 * controller. Setting a URL only records it. The player is created and prepared later, in
 * startPrepare and initVideo, when start() follows a new URL, when the render surface appears
 * outside playback state, or when resume() runs. mCurrentState follows what the player is doing
 * and mTargetState holds what the caller last asked for; the prepared and surface callbacks read
 * both to decide whether to start. On pause a JPEG of the texture render is written to
 * mPauseImagePath and shown over the video. Pause-image and screenshot work is posted to
 * mVideoHandler, whose queue release() empties.
 */
package com.ixtavik.yaguplayer.video.widget.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.ixtavik.yaguplayer.video.utils.RawDataSourceProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tv.danmaku.ijk.media.muduplayer.AndroidMediaPlayer;
import tv.danmaku.ijk.media.muduplayer.IMediaPlayer;
import tv.danmaku.ijk.media.muduplayer.IjkMediaPlayer;
import tv.danmaku.ijk.media.muduplayer.misc.ITrackInfo;
import tv.danmaku.ijk.media.muduplayer.pragma.DebugLog;

/**
 * The attached controller calls back into this view through the MediaPlayerControl methods,
 * because attachMediaController passes this view to it rather than the player.
 */
public class MuduVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    /**
     * The snapshot file that getPauseImage writes and showPauseImage reads back; release() deletes
     * it, and setTranslucent can point it at another file.
     */
    private String mPauseImagePath;
    /**
     * Set only when setVideoPath gets a string containing "adaptationSet"; createPlayer then
     * passes this text to the player as the manifest_string format option.
     */
    private String mManifestString;

    /**
     * Kept as given so startPrepare and release can reach the Activity window; mAppContext is used
     * for the audio service, the player, the content resolver and the pause ImageView.
     */
    private Context mContext;
    private Context mAppContext;
    /**
     * The single render child currently attached; setRenderView removes the old one before adding
     * a new one, and each surface callback ignores holders from any other render.
     */
    private IRenderView mRenderView;
    /**
     * Created, hidden and removed only inside runnables posted to mVideoHandler; null means no
     * pause ImageView is attached, and every runnable checks for that first.
     */
    private volatile ImageView mPauseImage;
    /**
     * Set in onSurfaceCreated and cleared in onSurfaceDestroyed; initVideo binds whatever holder
     * is here, so a null holder leaves the new player with no display.
     */
    private IRenderView.ISurfaceHolder mSurfaceHolder = null;
    /**
     * Null until initVideo creates a player and null again after release(); isInPlaybackState
     * checks it, so methods that go through that check never touch a null player.
     */
    private volatile IMediaPlayer mMediaPlayer = null;
    /**
     * Width and height are copied from the player in the prepared and size-changed listeners and
     * stay 0 until known; setRenderView forwards them only when both are positive.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Sample aspect ratio numerator and denominator from the size-changed listener; setRenderView
     * forwards them only when both are positive.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;
    // 如果播放器在仍然尝试播放时完全终止，它可能会在没有完全暂停的情况下一遍又一遍地尝试播放。
    // 我们使用这些来防止这种情况的发生。
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * What the player is actually doing as far as this view knows; PREPARED, PLAYING, PAUSED and
     * PLAYBACK_COMPLETED with a non-null player count as playback state.
     */
    private int mCurrentState = STATE_IDLE;
    /**
     * What the caller last asked for: start() sets PLAYING and pause() sets PAUSED, while the
     * completion and error listeners and release() overwrite it. onSurfaceChanged resumes playback
     * only when it is PLAYING.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Transient focus is requested on every initVideo and abandoned in release().
     */
    protected AudioManager mAudioManager;
    // 准备完成前记录的跳转位置
    private int mSeekWhenPrepared;
    /**
     * Last percent reported by the buffering listener, reset to 0 whenever a new player is built.
     */
    private int mCurrentBufferPercentage;//设置缓冲百分比
    /**
     * Recorded by setURI and read when the player is created and given its data source; headers
     * are passed only for URIs that are neither android.resource nor content.
     */
    private Uri mUri;
    private Map<String, String> mHeaders;
    /**
     * All three stay true; nothing in this class changes them, so the controller always offers
     * pause and both seek directions.
     */
    private boolean mCanPause = true;
    private boolean mCanSeekBack = true;
    private boolean mCanSeekForward = true;
    /**
     * Set by setURI and cleared at the start of startPrepare. start() checks it before anything
     * else, so a start() after a new URL re-prepares even while the old media is playing.
     */
    private boolean mReStart = false;//是否运行startPrepare()
    private boolean mTranslucent = true;//暂停时是否显示暂停截图
    /**
     * Kept only while no player exists; initVideo applies it to the next player when it is
     * positive.
     */
    private int ptsInterval;
    /**
     * Rotation in degrees taken from info events; used for the render view and for the pause
     * image.
     */
    private int mVideoRotationDegree;
    /**
     * Because it is reset to 0 after each retry and after each failure, every initVideo call gets
     * at most one retry.
     */
    private int mIlleagalStateTime = 0;//执行initVideo()出现IllegalState错误的重新初始化initVideo的次数
    /**
     * Read when the player is built and when rendering, so a change takes effect at the next
     * prepare. While true no render view, snapshot or pause image is made.
     */
    private boolean isOnlyPlayAudio = false;
    private boolean mPlayLooping = false; // 是否循环播放
    /**
     * Corner radius for the render view's outline; stored here so setRenderView can apply it to
     * render views created later.
     */
    private int mVideoRadius = 0;

    /**
     * Render kinds handled by setRender and named by getRenderText; initRenders picks which one is
     * used.
     */
    public static final int RENDER_NONE = 0;
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * Player kinds for createPlayer; initVideo always asks for PV_PLAYER__IjkMediaPlayer.
     */
    public static final int PV_PLAYER__Auto = 0;
    public static final int PV_PLAYER__AndroidMediaPlayer = 1;
    public static final int PV_PLAYER__IjkMediaPlayer = 2;
    public static final int PV_PLAYER__IjkExoMediaPlayer = 3;

    private IMediaController mMediaController;
    /**
     * Caller-supplied listeners. The internal listeners below handle each event first and then
     * forward it, and each field is read at event time, so it may be set before or after playback
     * starts.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    /**
     * Works only while the current player is an IjkMediaPlayer; with no player the speed is
     * dropped, not stored. Both option sets in createPlayer and initVideo turn on soundtouch for
     * the player.
     */
    public void setSpeed(float speed) {
        if (this.mMediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) this.mMediaPlayer;
            ijkMediaPlayer.setSpeed(speed);
        }

    }

    /**
     * All four constructors run the same setup before initVideoView. The default path needs
     * getContext(), which is available only after super returns, so it is built here rather than
     * in a field initialiser.
     */
    public MuduVideoView(Context context) {
        super(context);
        this.mCurrentRenderIndex = 1;
        this.mCurrentRender = RENDER_NONE;
        this.mScreenShotLock = new byte[0];
        // The default is getSDCardPath() followed by a fixed relative path; setTranslucent can
        // replace mPauseImagePath but never this default.
        this.DEFAULT_PAUSE_IMAGE_PATH = this.getSDCardPath() + "/Bang/ScreenImage/pauseImage.jpg";
        this.mPauseImagePath = this.DEFAULT_PAUSE_IMAGE_PATH;
        // A Handler built with no Looper argument uses the constructing thread's Looper, so every
        // runnable posted through it runs on that thread in posting order.
        this.mVideoHandler = new Handler();
        initVideoView(context);
    }

    /**
     * Same setup as the one-argument constructor, with XML attributes passed to FrameLayout.
     */
    public MuduVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCurrentRenderIndex = 1;
        this.mCurrentRender = RENDER_NONE;
        this.mScreenShotLock = new byte[0];
        this.DEFAULT_PAUSE_IMAGE_PATH = this.getSDCardPath() + "/Bang/ScreenImage/pauseImage.jpg";
        this.mPauseImagePath = this.DEFAULT_PAUSE_IMAGE_PATH;
        this.mVideoHandler = new Handler();
        initVideoView(context);
    }

    /**
     * Same setup as the one-argument constructor, with attributes and a default style attribute.
     */
    public MuduVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCurrentRenderIndex = 1;
        this.mCurrentRender = RENDER_NONE;
        this.mScreenShotLock = new byte[0];
        this.DEFAULT_PAUSE_IMAGE_PATH = this.getSDCardPath() + "/Bang/ScreenImage/pauseImage.jpg";
        this.mPauseImagePath = this.DEFAULT_PAUSE_IMAGE_PATH;
        this.mVideoHandler = new Handler();
        initVideoView(context);
    }

    /**
     * Same setup as the one-argument constructor, with attributes, style attribute and style
     * resource.
     */
    public MuduVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mCurrentRenderIndex = 1;
        this.mCurrentRender = RENDER_NONE;
        this.mScreenShotLock = new byte[0];
        this.DEFAULT_PAUSE_IMAGE_PATH = this.getSDCardPath() + "/Bang/ScreenImage/pauseImage.jpg";
        this.mPauseImagePath = this.DEFAULT_PAUSE_IMAGE_PATH;
        this.mVideoHandler = new Handler();
        this.initVideoView(context);
    }

    /**
     * Creates no player: it gets the audio service, picks the render kind and posts creation of
     * the pause ImageView. The view is made focusable and asks for focus so that onKeyDown
     * receives media keys.
     */
    private void initVideoView(Context context) {
        this.mContext = context;
        this.mAppContext = context.getApplicationContext();
        this.mAudioManager = (AudioManager)this.mAppContext.getSystemService(Context.AUDIO_SERVICE);//在这里引入了系统的音频服务
        // Only chooses mCurrentRender; no render view exists until onPrepared calls setRender.
        this.initRenders();
        this.initScreenShot();
        this.mVideoWidth = 0;
        this.mVideoHeight = 0;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        this.mCurrentState = STATE_IDLE;
        this.mTargetState = STATE_IDLE;
    }

    /**
     * Swapping renders: the old one's display is cleared on the player, its callback unregistered
     * and its view removed before the new one is configured and added. Passing null just removes
     * the current render.
     */
    public void setRenderView(IRenderView renderView) {
        if (this.mRenderView != null) {
            if (this.mMediaPlayer != null) {
                // The player stops drawing to a surface that is about to leave the hierarchy.
                this.mMediaPlayer.setDisplay(null);
            }

            View renderUIView = this.mRenderView.getView();
            this.mRenderView.removeRenderCallback(this.mSHCallback);
            this.mRenderView = null;
            this.removeView(renderUIView);
        }

        if (renderView != null) {
            this.mRenderView = renderView;
            // mRenderView must already hold the new render, because setPauseImageSize registers
            // its listener on that field.
            this.setPauseImageSize();
            renderView.setAspectRatio(this.mCurrentAspectRatio);
            if (this.mVideoWidth > 0 && this.mVideoHeight > 0) {
                renderView.setVideoSize(this.mVideoWidth, this.mVideoHeight);
            }

            if (this.mVideoSarNum > 0 && this.mVideoSarDen > 0) {
                renderView.setVideoSampleAspectRatio(this.mVideoSarNum, this.mVideoSarDen);
            }

            View renderUIView = this.mRenderView.getView();
            // The render is centred in this frame and sized to its content.
            android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            renderUIView.setLayoutParams(lp);
            this.addView(renderUIView);
            this.setRenderRadius();
            // The callback is registered last, once the view is attached and configured, so
            // surface events for it pass the mRenderView check.
            this.mRenderView.addRenderCallback(this.mSHCallback);
            // Applies the rotation from the last info event, so a render created after that event
            // still rotates.
            this.mRenderView.setVideoRotation(this.mVideoRotationDegree);
        }
    }

    /**
     * 根据设置圆角半径设置圆角
     */
    private void setRenderRadius() {
        // Does nothing until a render exists; setRenderView calls it again after adding one, so a
        // radius set earlier is not lost.
        if (null == mRenderView) return;
        View renderUIView = mRenderView.getView();
        renderUIView.setOutlineProvider(new VideoViewOutlineProvider(mVideoRadius));
        renderUIView.setClipToOutline(true);
    }

    /**
     * onPrepared calls this on every prepare, so each prepare builds a fresh render view. In
     * audio-only mode no render is created, and RENDER_NONE keeps whatever render is already
     * attached.
     */
    private void setRender(int render) {
        if (this.isOnlyPlayAudio) {
            return;
        } else {
            switch(render) {
                case RENDER_NONE:
                    break;
                case RENDER_SURFACE_VIEW:
                    SurfaceRenderView renderView = new SurfaceRenderView(this.getContext());
                    this.setRenderView(renderView);
                    break;
                case RENDER_TEXTURE_VIEW:
                    TextureRenderView renderView1 = new TextureRenderView(this.getContext());
                    // The texture holder is bound to the existing player and given its size and
                    // aspect before being attached, so frames can reach it before
                    // onSurfaceCreated.
                    if (this.mMediaPlayer != null) {
                        renderView1.getSurfaceHolder().bindToMediaPlayer(this.mMediaPlayer);
                        renderView1.setVideoSize(this.mMediaPlayer.getVideoWidth(), this.mMediaPlayer.getVideoHeight());
                        renderView1.setVideoSampleAspectRatio(this.mMediaPlayer.getVideoSarNum(), this.mMediaPlayer.getVideoSarDen());
                        renderView1.setAspectRatio(this.mCurrentAspectRatio);
                    }

                    this.setRenderView(renderView1);
                    break;
                default:
                    // An unknown render value is only logged and the current render is left in
                    // place.
                    Log.e("MuduVideoView", String.format(Locale.getDefault(), "invalid render %d\n", render));
            }

            return;
        }
    }

    /**
     * Both setUrl overloads only record the source; playback begins at the next start(), surface
     * creation or resume().
     */
    public void setUrl(String path) {
        this.setVideoPath(path);
    }

    public void setUrl(String path, Map<String, String> headers) {
        this.setVideoPath(path, headers);
    }

    @Deprecated
    public void setVideoPath(String path) {
        // Throws NullPointerException on a null path. A string containing "adaptationSet" is kept
        // in mManifestString and the URI is set to "ijklas:", which createPlayer pairs with the
        // ijklas input format.
        if (path.contains("adaptationSet")) {
            this.mManifestString = path;
            this.setVideoURI(Uri.parse("ijklas:"));
        } else {
            this.setVideoURI(Uri.parse(path));
        }

    }

    @Deprecated
    public void setVideoPath(String path, Map<String, String> headers) {
        // Unlike the one-argument version, this does not check for "adaptationSet" and always
        // parses the path as a URI.
        this.setURI(Uri.parse(path), headers);
    }

    private void setVideoURI(Uri uri) {
        this.setURI(uri, null);
    }

    /**
     * Only records state: any pending seek is dropped and mReStart makes the next start()
     * re-prepare. A seekTo made before this call is therefore lost.
     */
    private void setURI(Uri uri, Map<String, String> headers) {
        this.mUri = uri;
        this.mHeaders = headers;
        this.mSeekWhenPrepared = 0;
        this.mReStart = true;
    }

    //设置视频圆角半径
    public void setVideoRadius(int radius) {
        // Applies at once if a render exists; otherwise setRenderView applies it when one is
        // added.
        this.mVideoRadius = radius;
        setRenderRadius();
    }

    /**
     * Reaches only the current player; initVideo sets STREAM_MUSIC on every new player, so the
     * value does not carry over to a re-prepare.
     */
    public void setAudioStreamType(int streamtype) {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.setAudioStreamType(streamtype);
        }

    }

    /**
     * Read in createPlayer, so it must be set before the player is built to pick the audio-only
     * option set.
     */
    public void setOnlyPlayAudio(boolean onlyPlayAudio) {
        this.isOnlyPlayAudio = onlyPlayAudio;
    }

    /**
     * With a player the value goes straight to it; otherwise it is kept and initVideo applies it
     * to the next player if it is positive.
     */
    public void setPTSInterval(int ptsInterval) {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.setPTSInterval(ptsInterval);
        } else {
            this.ptsInterval = ptsInterval;
        }

    }

    public IMediaPlayer getMediaPlayer() {
        return this.mMediaPlayer;
    }

    /**
     * Hides the previous controller; attachment happens now only if a player exists, and initVideo
     * attaches it again after each prepare starts.
     */
    public void setMediaController(IMediaController controller) {
        if (this.mMediaController != null) {
            this.mMediaController.hide();
        }

        this.mMediaController = controller;
        this.attachMediaController();
    }

    /**
     * The anchor is the parent when it is a View, else this view. While still preparing the
     * controller is disabled, and onPrepared enables it.
     */
    private void attachMediaController() {
        if (this.mMediaPlayer != null && this.mMediaController != null) {
            this.mMediaController.setMediaPlayer(this);
            View anchorView = this.getParent() instanceof View ? (View)this.getParent() : this;
            this.mMediaController.setAnchorView(anchorView);
            this.mMediaController.setEnabled(this.isInPlaybackState());
        }

    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        this.mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        this.mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        this.mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        this.mOnInfoListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        this.mOnSeekCompleteListener = l;
    }

    /**
     * With no player nothing happens. With no holder the player's display is cleared, so it has
     * nothing to draw to until a holder is bound.
     */
    private void bindSurfaceHolder(IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        if (mp == null) {
            return;
        }
        if (holder == null) {
            mp.setDisplay(null);
            return;
        }
        holder.bindToMediaPlayer(mp);
    }

    /**
     * Reads the size from the player rather than the callback arguments. A zero width or height
     * leaves the render and layout untouched.
     */
    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            MuduVideoView.this.mVideoWidth = mp.getVideoWidth();
            MuduVideoView.this.mVideoHeight = mp.getVideoHeight();
            MuduVideoView.this.mVideoSarNum = mp.getVideoSarNum();
            MuduVideoView.this.mVideoSarDen = mp.getVideoSarDen();
            if (MuduVideoView.this.mVideoWidth != 0 && MuduVideoView.this.mVideoHeight != 0) {
                if (MuduVideoView.this.mRenderView != null) {
                    MuduVideoView.this.mRenderView.setVideoSize(MuduVideoView.this.mVideoWidth, MuduVideoView.this.mVideoHeight);
                    MuduVideoView.this.mRenderView.setVideoSampleAspectRatio(MuduVideoView.this.mVideoSarNum, MuduVideoView.this.mVideoSarDen);
                }

                MuduVideoView.this.requestLayout();
            }

        }
    };
    /**
     * Runs when prepareAsync finishes: it marks PREPARED, tells the caller, applies any pending
     * seek, builds a new render, then starts playback. With a known size and a render the player
     * is started whatever mTargetState is; with no size it starts only if the caller asked to
     * play.
     */
    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {
            MuduVideoView.this.mCurrentState = STATE_PREPARED;
            if (MuduVideoView.this.mOnPreparedListener != null) {
                // The caller gets mMediaPlayer, not the mp argument.
                MuduVideoView.this.mOnPreparedListener.onPrepared(MuduVideoView.this.mMediaPlayer);
            }

            if (MuduVideoView.this.mMediaController != null) {
                MuduVideoView.this.mMediaController.setEnabled(true);
            }

            MuduVideoView.this.mVideoWidth = mp.getVideoWidth();
            MuduVideoView.this.mVideoHeight = mp.getVideoHeight();
            // seekTo now finds the view in playback state, so it seeks immediately and clears
            // mSeekWhenPrepared.
            int seekToPosition = MuduVideoView.this.mSeekWhenPrepared;
            if (seekToPosition != 0) {
                MuduVideoView.this.seekTo(seekToPosition);
            }

            // Must come after the size is read, because the texture case copies the player's size
            // and aspect into the new render.
            MuduVideoView.this.setRender(MuduVideoView.this.mCurrentRender);
            if (MuduVideoView.this.mVideoWidth != 0 && MuduVideoView.this.mVideoHeight != 0) {
                if (MuduVideoView.this.mRenderView != null) {
                    MuduVideoView.this.mRenderView.setVideoSize(MuduVideoView.this.mVideoWidth, MuduVideoView.this.mVideoHeight);
                    MuduVideoView.this.mRenderView.setVideoSampleAspectRatio(MuduVideoView.this.mVideoSarNum, MuduVideoView.this.mVideoSarDen);
                    // start() then finds mReStart false and a playback state, so it starts the
                    // player and sets mTargetState to PLAYING; when the render does not wait for a
                    // resize the controller is therefore shown.
                    MuduVideoView.this.mCurrentState = STATE_PLAYING;//设置状态为播放状态
                    MuduVideoView.this.start();
                    if (!MuduVideoView.this.mRenderView.shouldWaitForResize()) {
                        if (MuduVideoView.this.mTargetState == STATE_PLAYING) {
                            if (MuduVideoView.this.mMediaController != null) {
                                MuduVideoView.this.mMediaController.show();
                            }
                        } else if (!MuduVideoView.this.isPlaying() && (seekToPosition != 0 || MuduVideoView.this.getCurrentPosition() > 0) && MuduVideoView.this.mMediaController != null) {
                            MuduVideoView.this.mMediaController.show(0);
                        }
                    }
                }
            } else if (MuduVideoView.this.mTargetState == STATE_PLAYING) {
                MuduVideoView.this.start();
            }
            // Posted on every prepare, so a snapshot left from an earlier pause is cleared.
            MuduVideoView.this.hidePauseImage();
        }
    };

    /**
     * Both states become PLAYBACK_COMPLETED, which still counts as playback state. With looping
     * on, start() restarts the same player and the caller's completion listener is not called.
     */
    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            MuduVideoView.this.mCurrentState = STATE_PLAYBACK_COMPLETED;
            MuduVideoView.this.mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mPlayLooping) {//循环播放
                MuduVideoView.this.start();
            } else {
                if (MuduVideoView.this.mMediaController != null) {
                    MuduVideoView.this.mMediaController.hide();
                }
                if (MuduVideoView.this.mOnCompletionListener != null) {
                    MuduVideoView.this.mOnCompletionListener.onCompletion(MuduVideoView.this.mMediaPlayer);
                }
            }
        }
    };
    /**
     * When the first argument equals 10001 the second is stored as the rotation and passed to the
     * render. Every event is forwarded, and true is returned whatever the caller's listener
     * returns.
     */
    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            if (arg1 == 10001) {
                MuduVideoView.this.mVideoRotationDegree = arg2;
                if (MuduVideoView.this.mRenderView != null) {
                    MuduVideoView.this.mRenderView.setVideoRotation(arg2);
                }
            }

            if (MuduVideoView.this.mOnInfoListener != null) {
                MuduVideoView.this.mOnInfoListener.onInfo(mp, arg1, arg2);
            }

            return true;
        }
    };
    /**
     * Both states become ERROR, so isInPlaybackState turns false and start() does nothing until a
     * new URL or resume(). initVideo also calls this directly with codes 1 and 0, possibly with a
     * null player.
     */
    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Log.e("MuduVideoView", "Error: " + framework_err + "," + impl_err);
            MuduVideoView.this.mCurrentState = STATE_ERROR;
            MuduVideoView.this.mTargetState = STATE_ERROR;
            if (MuduVideoView.this.mMediaController != null) {
                MuduVideoView.this.mMediaController.hide();
            }

            /* If an error handler has been supplied, use it and finish. */
            if (MuduVideoView.this.mOnErrorListener != null) {
                if (MuduVideoView.this.mOnErrorListener.onError(MuduVideoView.this.mMediaPlayer, framework_err, impl_err)) {
                    return true;
                }
            }

            // True is returned whether or not the caller's listener handled the error.
            return true;
        }
    };
    /**
     * Stores the percent reported by the player; getBufferPercentage returns it while a player
     * exists.
     */
    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            MuduVideoView.this.mCurrentBufferPercentage = percent;
            DebugLog.d("MuduVideoView","mCurrentBufferPercentage = "+mCurrentBufferPercentage);
        }
    };
    /**
     * Forwards the mp argument itself, unlike the prepared and completion listeners, which pass
     * mMediaPlayer.
     */
    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        public void onSeekComplete(IMediaPlayer mp) {
            if (MuduVideoView.this.mOnSeekCompleteListener != null) {
                MuduVideoView.this.mOnSeekCompleteListener.onSeekComplete(mp);
            }

        }
    };
    /**
     * Surface lifecycle for the current render. Each method first checks that the holder belongs
     * to mRenderView, so late events from a render that setRenderView already replaced are only
     * logged.
     */
    private final IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {
        // Re-creates the pause image if it is gone and shows it while paused, then plays if the
        // caller wants playback and the size fits.
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            DebugLog.d("MuduVideoView", "onSurfaceChanged");
            if (holder.getRenderView() != MuduVideoView.this.mRenderView) {
                Log.e("MuduVideoView", "onSurfaceChanged: unmatched render callback\n");
            } else {
                MuduVideoView.this.onTranslucentResume();
                boolean isValidState = MuduVideoView.this.mTargetState == STATE_PLAYING;
                // Example: a render that waits for resize with a 1280x720 video passes only when
                // the surface reports 1280x720; at 640x360 playback waits for a later change. A
                // render that does not wait always passes.
                boolean hasValidSize = !MuduVideoView.this.mRenderView.shouldWaitForResize() || MuduVideoView.this.mVideoWidth == w && MuduVideoView.this.mVideoHeight == h;
                if (MuduVideoView.this.mMediaPlayer != null && isValidState && hasValidSize) {
                    if (MuduVideoView.this.mSeekWhenPrepared != 0) {
                        MuduVideoView.this.seekTo(MuduVideoView.this.mSeekWhenPrepared);
                    }

                    MuduVideoView.this.start();
                }

            }
        }

        // In playback state the existing player is just bound to the new surface. Otherwise
        // startPrepare runs, and its release() unregisters this callback from the current render;
        // onPrepared then installs a new render with the callback attached.
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            DebugLog.d("MuduVideoView", "onSurfaceCreated");
            if (holder.getRenderView() != MuduVideoView.this.mRenderView) {
                Log.e("MuduVideoView", "onSurfaceCreated: unmatched render callback\n");
            } else {
                MuduVideoView.this.mSurfaceHolder = holder;
                MuduVideoView.this.onTranslucentResume();
                if (MuduVideoView.this.mMediaPlayer != null && MuduVideoView.this.isInPlaybackState()) {
                    MuduVideoView.this.bindSurfaceHolder(MuduVideoView.this.mMediaPlayer, holder);
                } else {
                    MuduVideoView.this.startPrepare();
                }

            }
        }

        // Only detaches the display, so the player keeps its position and state; a later
        // onSurfaceCreated in playback state binds it again. The pause ImageView is removed and
        // re-created on the next surface event.
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            DebugLog.d("MuduVideoView", "onSurfaceDestroyed");
            if (holder.getRenderView() != MuduVideoView.this.mRenderView) {
                Log.e("MuduVideoView", "onSurfaceDestroyed: unmatched render callback\n");
            } else {
                MuduVideoView.this.mSurfaceHolder = null;
                MuduVideoView.this.releaseWithoutStop();
                MuduVideoView.this.removePauseImage();
            }
        }
    };
    private boolean isForbidden = false;
    /**
     * Index into s_allAspectRatio that toggleAspectRatio advances; setAspectRatio does not update
     * it.
     */
    private int mCurrentAspectRatioIndex = 0;
    /**
     * The five ratios toggleAspectRatio cycles through, starting at index 0.
     */
    private static final int[] s_allAspectRatio = new int[]{IRenderView.AR_ASPECT_FIT_PARENT, IRenderView.AR_ASPECT_FILL_PARENT, IRenderView.AR_ASPECT_WRAP_CONTENT, IRenderView.AR_16_9_FIT_PARENT, IRenderView.AR_4_3_FIT_PARENT};
    private int mCurrentAspectRatio = s_allAspectRatio[0];
    /**
     * Render kinds in order; initRenders fills it and mCurrentRenderIndex picks one into
     * mCurrentRender.
     */
    private final List<Integer> mAllRenders = new ArrayList<>();
    private final int mCurrentRenderIndex;
    private int mCurrentRender;
    /**
     * A zero-length array used only as a monitor: syncScreen holds it while reading the texture,
     * and release() holds it while unregistering the surface callback.
     */
    private final byte[] mScreenShotLock;
    private final String DEFAULT_PAUSE_IMAGE_PATH;
    private final Handler mVideoHandler;
    private static final String TAG = "MuduVideoView";

    /**
     * Null when no player exists.
     */
    public ITrackInfo[] getTrackInfo() {
        return this.mMediaPlayer == null ? null : this.mMediaPlayer.getTrackInfo();
    }

    /**
     * The three track methods pass the current player, which may be null, to MediaPlayerCompat.
     */
    public void selectTrack(int track) {
        MediaPlayerCompat.selectTrack(this.mMediaPlayer, track);
    }

    public void deselectTrack(int track) {
        MediaPlayerCompat.deselectTrack(this.mMediaPlayer, track);
    }

    public int getSelectedTrack(int trackType) {
        return MediaPlayerCompat.getSelectedTrack(this.mMediaPlayer, trackType);
    }

    /**
     * Returns the app's external cache directory followed by "/muduplayer", not a storage root.
     */
    private String getSDCardPath() {
        return this.getContext().getExternalCacheDir().toString() + "/muduplayer";
    }

    /**
     * Creates the parent directories if needed and deletes the previous file. Only a texture
     * render can be captured; with any other render the old file is still deleted and no new one
     * is written.
     */
    private void getPauseImage() {
        if (this.isOnlyPlayAudio) {
            return;
        } else {
            if (!TextUtils.isEmpty(this.mPauseImagePath)) {
                File myCaptureFile = new File(this.mPauseImagePath);
                File oo = myCaptureFile.getParentFile();
                if (!oo.exists()) {
                    oo.mkdirs();
                }

                if (myCaptureFile.exists()) {
                    myCaptureFile.delete();
                }

                if (this.mRenderView instanceof TextureRenderView) {
                    TextureRenderView textureRenderView = (TextureRenderView)this.mRenderView;
                    // The bitmap is sized to the render view in RGB_565 and saved as JPEG at
                    // quality 90.
                    Bitmap bitmap = textureRenderView.getBitmap(Bitmap.createBitmap(textureRenderView.getWidth(), textureRenderView.getHeight(), Bitmap.Config.RGB_565));

                    try {
                        FileOutputStream out = new FileOutputStream(myCaptureFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                        out.close();
                        Log.e("MuduVideoView", "getPauseImage end");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Called from both surface callbacks; re-creates the ImageView if surface destruction removed
     * it, and shows the snapshot only when paused with translucency on.
     */
    public void onTranslucentResume() {
        this.initScreenShot();

        if (this.mCurrentState == STATE_PAUSED && this.mTranslucent) {
            this.showPauseImage();
        }

    }

    /**
     * A null or empty path keeps the current one, so the flag can be changed alone.
     */
    public void setTranslucent(boolean translucent, String pauseImagePath) {
        this.mTranslucent = translucent;
        if (!TextUtils.isEmpty(pauseImagePath)) {
            this.mPauseImagePath = pauseImagePath;
        }

    }

    /**
     * PV_PLAYER__Auto and any unknown value both map to "N_A".
     */
    public static String getPlayerText(Context context, int player) {
        String res = null;
        switch(player) {
            case PV_PLAYER__AndroidMediaPlayer:
                res = "Player: AndroidMediaPlayer";
                break;
            case PV_PLAYER__IjkMediaPlayer:
                res = "Player: IjkMediaPlayer";
                break;
            case PV_PLAYER__IjkExoMediaPlayer:
                res = "Player: IjkExoMediaPlayer";
                break;
            default:
                res = "N_A";
        }

        return res;
    }

    /**
     * Maps a render constant to a label; unknown values give "N_A".
     */
    public static String getRenderText(Context context, int render) {
        String res = null;
        switch(render) {
            case RENDER_NONE:
                res = "Render: None";
                break;
            case RENDER_SURFACE_VIEW:
                res = "Render: SurfaceView";
                break;
            case RENDER_TEXTURE_VIEW:
                res = "Render: TextureView";
                break;
            default:
                res = "N_A";
        }

        return res;
    }

    /**
     * The null check runs inside the posted runnable, and all runnables run one at a time on the
     * handler's thread, so repeated calls add at most one ImageView. It is added hidden and with
     * wrap-content size.
     */
    private synchronized void initScreenShot() {
        if (this.isOnlyPlayAudio) {
            return;
        } else {
            this.mVideoHandler.post(new Runnable() {
                public void run() {
                    if (MuduVideoView.this.mPauseImage != null) {
                        return;
                    }
                    MuduVideoView.this.mPauseImage = new ImageView(MuduVideoView.this.mAppContext);
                    android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    MuduVideoView.this.mPauseImage.setLayoutParams(lp);
                    MuduVideoView.this.addView(MuduVideoView.this.mPauseImage);
                    MuduVideoView.this.mPauseImage.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Clearing the URI lets the ImageView drop the decoded snapshot, not only hide it; because
     * this is posted, it runs after any show posted earlier.
     */
    public void hidePauseImage() {
        this.mVideoHandler.post(new Runnable() {
            public void run() {
                if (MuduVideoView.this.mPauseImage == null) {
                    return;
                }

                MuduVideoView.this.mPauseImage.setImageURI((Uri)null);
                MuduVideoView.this.mPauseImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sizes the ImageView to the child at index 0, rotates it to match the video and loads the
     * snapshot file on the handler's thread.
     */
    public void showPauseImage() {
        if (this.isOnlyPlayAudio) {
            return;
        } else {
            this.mVideoHandler.post(new Runnable() {
                public void run() {
                    if (MuduVideoView.this.mPauseImage == null) {
                        return;
                    }

                    android.widget.FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams)MuduVideoView.this.mPauseImage.getLayoutParams();
                    MuduVideoView.this.mPauseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    lp.width = MuduVideoView.this.getChildAt(0).getWidth();
                    lp.height = MuduVideoView.this.getChildAt(0).getHeight();
                    MuduVideoView.this.mPauseImage.setRotation((float)MuduVideoView.this.mVideoRotationDegree);
                    // ImageView skips reloading when given the URI it already holds, so clearing
                    // it first makes the newest snapshot at the same path appear.
                    MuduVideoView.this.mPauseImage.setImageURI((Uri)null);
                    MuduVideoView.this.mPauseImage.setImageURI(Uri.fromFile(new File(MuduVideoView.this.mPauseImagePath)));
                    MuduVideoView.this.mPauseImage.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The hide and the removal are posted in that order, so the image is cleared before the view
     * leaves the layout and the field is reset to null.
     */
    public void removePauseImage() {
        this.hidePauseImage();
        this.mVideoHandler.post(new Runnable() {
            public void run() {
                if (MuduVideoView.this.mPauseImage != null) {
                    MuduVideoView.this.removeView(MuduVideoView.this.mPauseImage);
                    MuduVideoView.this.mPauseImage = null;
                }

            }
        });
    }

    /**
     * Returning false means the rest of the gesture is not delivered here, so each touch toggles
     * the controller once, on its down event.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.isInPlaybackState() && this.mMediaController != null) {
            this.toggleMediaControlsVisiblity();
        }

        return false;
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        if (this.isInPlaybackState() && this.mMediaController != null) {
            this.toggleMediaControlsVisiblity();
        }

        return false;
    }

    /**
     * Back, volume, menu and call keys always go to the superclass. Headset-hook and play/pause
     * toggle playback, play only starts, stop and pause only pause; other keys toggle the
     * controller and still reach the superclass. All of this needs playback state and a
     * controller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (this.isInPlaybackState() && isKeyCodeSupported && this.mMediaController != null) {
            if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    // Handled even when already playing, so the key is consumed without a second
                    // start.
                    if (!this.mMediaPlayer.isPlaying()) {
                        this.start();
                        this.mMediaController.hide();
                    }

                    return true;
                } else if (keyCode != KeyEvent.KEYCODE_MEDIA_STOP && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    this.toggleMediaControlsVisiblity();
                } else {
                    if (this.mMediaPlayer.isPlaying()) {
                        this.pause();
                        this.mMediaController.show();
                    }

                    return true;
                }
            } else {
                if (this.mMediaPlayer.isPlaying()) {
                    this.pause();
                    this.mMediaController.show();
                } else {
                    this.start();
                    this.mMediaController.hide();
                }

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Assumes a controller is set; every caller checks it first.
     */
    private void toggleMediaControlsVisiblity() {
        if (this.mMediaController.isShowing()) {
            this.mMediaController.hide();
        } else {
            this.mMediaController.show();
        }

    }

    /**
     * mReStart is cleared before preparing. A failure setting the window flag is logged.
     */
    private void startPrepare() {
        // start() checks this flag, so clearing it first makes later start() calls act on the
        // player this call creates instead of preparing again.
        this.mReStart = false;

        this.initVideo();
        try {
            // The keep-screen-on flag is set only when the view's context is an Activity;
            // release() clears it again.
            if (this.mContext instanceof Activity) {
                ((Activity)this.mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call tears down any previous player through release() and builds a fresh one; release()
     * also empties the handler queue and unregisters the surface callback. The steps run in this
     * order: focus, player and listeners, data source, surface, options, prepareAsync. Failures
     * end in the error listener after at most one retry.
     */
    private synchronized void initVideo() {
        try {
            this.release();
            // Must follow release(), which emptied the handler queue and so dropped any earlier
            // pending ImageView creation.
            this.initScreenShot();
            this.mAudioManager.requestAudioFocus((AudioManager.OnAudioFocusChangeListener)null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // release() has just set mMediaPlayer to null, so a new player is created on every
            // call.
            if (this.mMediaPlayer == null) {
                // createPlayer returns null while mUri is null, so without a URL this returns with
                // the state left as release() set it.
                this.mMediaPlayer = this.createPlayer(PV_PLAYER__IjkMediaPlayer);
                if (this.mMediaPlayer == null) {
                    return;
                }
                //设置媒体类型
                this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //播放时保持屏幕常亮
                this.mMediaPlayer.setScreenOnWhilePlaying(true);
                this.mMediaPlayer.setOnPreparedListener(this.mPreparedListener);
                this.mMediaPlayer.setOnVideoSizeChangedListener(this.mSizeChangedListener);
                this.mMediaPlayer.setOnCompletionListener(this.mCompletionListener);
                this.mMediaPlayer.setOnErrorListener(this.mErrorListener);
                this.mMediaPlayer.setOnInfoListener(this.mInfoListener);
                //缓冲监听器
                this.mMediaPlayer.setOnBufferingUpdateListener(this.mBufferingUpdateListener);
                this.mMediaPlayer.setOnSeekCompleteListener(this.mSeekCompleteListener);
                this.mCurrentBufferPercentage = 0;
            }

            // Puts the player in its idle state before a data source is set.
            this.mMediaPlayer.reset();
            if (this.mUri != null) {
                // android.resource URIs are read through RawDataSourceProvider; content URIs
                // through a read-only descriptor from the content resolver; anything else goes to
                // setDataSource with the stored headers.
                if (this.mUri.getScheme() != null && this.mUri.getScheme().equals("android.resource")) {
                    RawDataSourceProvider dataSourceProvider = RawDataSourceProvider.create(this.mAppContext, this.mUri);
                    this.mMediaPlayer.setDataSource(dataSourceProvider);
                } else if (this.mUri != null && this.mUri.getScheme() != null && this.mUri.getScheme().equals("content")) {
                    // try-with-resources closes the descriptor once setDataSource returns; a
                    // failure here is only logged, and preparation continues without a data
                    // source.
                    try (ParcelFileDescriptor pfd = this.mAppContext.getContentResolver().openFileDescriptor(this.mUri, "r")) {
                        FileDescriptor assetFileDescriptor = pfd.getFileDescriptor();
                        this.mMediaPlayer.setDataSource(assetFileDescriptor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    this.mMediaPlayer.setDataSource(this.mAppContext, this.mUri, this.mHeaders);
                }
            } else {
                this.mMediaPlayer.setDataSource("");
            }

            // With no surface yet the display is cleared, and the player gets one when a surface
            // event finds it in playback state.
            this.bindSurfaceHolder(this.mMediaPlayer, this.mSurfaceHolder);
            ((IjkMediaPlayer) this.mMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
            // Returns at once; mPreparedListener fires when the player is ready, moving the state
            // out of PREPARING.
            this.mMediaPlayer.prepareAsync();
            this.mMediaPlayer.setLogEnabled(false);
            // STATE_PREPARING until onPrepared fires, so isInPlaybackState() reports false meanwhile.
            this.mCurrentState = STATE_PREPARING;
            //关联media
            this.attachMediaController();
            // Applies an interval stored by setPTSInterval while no player existed.
            if (this.ptsInterval > 0) {
                this.mMediaPlayer.setPTSInterval(this.ptsInterval);
            }
        } catch (IllegalStateException e) {
            if (this.mIlleagalStateTime < 1) {
                ++this.mIlleagalStateTime;
                if (this.mMediaPlayer != null) {
                    this.mMediaPlayer.release();
                }
                this.mMediaPlayer = null;
                Log.e("MuduVideoView", "\u5c1d\u8bd5\u518d\u6b21initVideo");
                this.initVideo();
                this.mIlleagalStateTime = 0;
            } else {
                this.mIlleagalStateTime = 0;
                this.mCurrentState = STATE_ERROR;
                this.mTargetState = STATE_ERROR;
                // Codes 1 and 0 are reported, with mMediaPlayer possibly null.
                this.mErrorListener.onError(this.mMediaPlayer, 1, 0);
            }
        } catch (Exception e) {
            Log.w("MuduVideoView", "Unable to open content: " + this.mUri, e);
            this.mCurrentState = STATE_ERROR;
            this.mTargetState = STATE_ERROR;
            this.mErrorListener.onError(this.mMediaPlayer, 1, 0);
        }

    }

    /**
     * Three paths: a new URL re-prepares, a playback state starts the existing player, and no
     * player at all prepares. While preparing or in error with a player, only the target changes.
     */
    public void start() {
        if (this.mReStart) {
            this.startPrepare();
        } else if (this.mMediaPlayer != null && this.isInPlaybackState()) {
            this.mMediaPlayer.start();
            this.mCurrentState = STATE_PLAYING;
            if (this.mTranslucent) {
                this.hidePauseImage();
            }
        } else if (this.mMediaPlayer == null) {
            this.startPrepare();
        }

        // Set on every path, so onPrepared and onSurfaceChanged start playback once they are able
        // to.
        this.mTargetState = STATE_PLAYING;
    }

    /**
     * The snapshot is taken before the player pauses, and only when it is actually playing; the
     * target becomes PAUSED either way.
     */
    public void pause() {
        if (this.isInPlaybackState() && this.mMediaPlayer.isPlaying()) {
            this.getPauseImage();
            this.mMediaPlayer.pause();
            this.mCurrentState = STATE_PAUSED;
        }

        this.mTargetState = STATE_PAUSED;
    }

    /**
     * Outside playback state, and not while preparing, this prepares from scratch, whether or not
     * a new URI was set.
     */
    public void resume() {
        // While preparing, start() only records the play request, and onPrepared acts on it.
        if (this.isInPlaybackState() || this.mCurrentState == STATE_PREPARING) {
            this.start();
            this.hidePauseImage();
        } else {
            this.startPrepare();
        }

    }

    /**
     * Detaches the display only; the player is neither stopped nor released.
     */
    public void releaseWithoutStop() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.setDisplay(null);
        }
    }

    @Deprecated
    public void stopPlayback() {
        this.release();
    }

    public void release() {
        // Drops every pending runnable on mVideoHandler posted before this call.
        this.mVideoHandler.removeCallbacksAndMessages((Object)null);
        // Holding the screenshot lock keeps this from running while syncScreen is reading the
        // texture.
        synchronized(this.mScreenShotLock) {
            if (this.mRenderView != null && this.mSHCallback != null) {
                this.mRenderView.removeRenderCallback(this.mSHCallback);
            }

        }

        // Reset, then release, then null the field and return both states to IDLE; the pause image
        // removal is posted after the queue was emptied, so it still runs.
        if (this.mMediaPlayer != null) {
            //回收后清理状态
            this.mMediaPlayer.reset();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
            this.mCurrentState = STATE_IDLE;
            this.mTargetState = STATE_IDLE;
            //释放音频焦点
            this.mAudioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener)null);
            this.removePauseImage();
        }

        // Runs even when no player existed, so the keep-screen-on flag is always cleared.
        try {
            if (this.mContext instanceof Activity) {
                ((Activity)this.mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The snapshot file is deleted, and any exception here is ignored.
        try {
            File file = new File(this.mPauseImagePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 0 outside playback state; the player's long position is cast to int.
     */
    public int getCurrentPosition() {
        return this.isInPlaybackState() ? (int)this.mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * -1 outside playback state, including while preparing.
     */
    public int getDuration() {
        return this.isInPlaybackState() ? (int)this.mMediaPlayer.getDuration() : -1;
    }

    /**
     * -1 outside playback state.
     */
    public int getPlayableDuration() {
        return this.isInPlaybackState() ? (int)this.mMediaPlayer.getPlayableDuration() : -1;
    }

    /**
     * Example: seekTo(5000) while preparing stores 5000; onPrepared calls seekTo(5000), now in
     * PREPARED, which seeks and resets the pending value to 0.
     */
    public void seekTo(int position) {
        if (this.isInPlaybackState()) {
            try {
                if (this.mMediaPlayer != null) {
                    this.mMediaPlayer.seekTo((long)position);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            this.mSeekWhenPrepared = 0;
        } else {
            this.mSeekWhenPrepared = position;
        }

    }

    /**
     * Handled only in the completion listener, which restarts playback; the player is never told
     * to loop.
     */
    public void setLooping(boolean looping) {
        mPlayLooping = looping;
    }

    public boolean isPlaying() {
        return this.isInPlaybackState() && this.mMediaPlayer.isPlaying();
    }

    public boolean isError() {
        return this.mCurrentState == STATE_ERROR;
    }

    public boolean isPaused() {
        return this.mCurrentState == STATE_PAUSED;
    }

    /**
     * 0 without a player; otherwise the last percent reported, which resets to 0 when a new player
     * is built.
     */
    public int getBufferPercentage() {
        return this.mMediaPlayer != null ? this.mCurrentBufferPercentage : 0;
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED with a non-null player.
     */
    public boolean isInPlaybackState() {
        return this.mMediaPlayer != null && this.mCurrentState != STATE_ERROR && this.mCurrentState != STATE_IDLE && this.mCurrentState != STATE_PREPARING;
    }

    public boolean canPause() {
        return this.mCanPause;
    }

    public boolean canSeekBackward() {
        return this.mCanSeekBack;
    }

    public boolean canSeekForward() {
        return this.mCanSeekForward;
    }

    /**
     * 0 when there is no player.
     */
    public int getAudioSessionId() {
        return this.mMediaPlayer != null ? this.mMediaPlayer.getAudioSessionId() : 0;
    }


    /**
     * onResult is called on mVideoHandler's thread with a new RGB_565 bitmap.
     */
    public interface IScreenImageCallBack {
        void onResult(Bitmap bitmap);
    }

    /**
     * Only a texture render can be captured; in audio-only mode or with a surface render the
     * callback is never invoked. With a zero size the capture is posted to the render view's own
     * queue.
     */
    public void getScreenImage(final IScreenImageCallBack screenImageCallBack) {
        if (this.isOnlyPlayAudio) {
            return;
        } else if (this.mRenderView != null && this.mRenderView instanceof TextureRenderView) {
            final TextureRenderView textureRenderView = (TextureRenderView)this.mRenderView;
            int width = textureRenderView.getWidth();
            int height = textureRenderView.getHeight();
            if (width > 0 && height > 0) {
                this.syncScreen(screenImageCallBack);
            } else {
                textureRenderView.post(() -> MuduVideoView.this.syncScreen(screenImageCallBack));
            }

        }
    }

    /**
     * Posted to mVideoHandler, so a capture still queued when release() runs is dropped. The size
     * is checked again under the lock, and a failing callback is logged rather than thrown.
     */
    private void syncScreen(IScreenImageCallBack screenImageCallBack) {
        this.mVideoHandler.post(() -> {
            synchronized(this.mScreenShotLock) {

                try {
                    TextureRenderView textureRenderView = (TextureRenderView)this.mRenderView;
                    int width = textureRenderView.getWidth();
                    int height = textureRenderView.getHeight();
                    if (width > 0 && height > 0) {
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                        Bitmap resultBitmap = textureRenderView.getBitmap(bitmap);
                        if (resultBitmap != null && resultBitmap.getWidth() > 0 && resultBitmap.getHeight() > 0) {
                            if (screenImageCallBack != null) {
                                try {
                                    screenImageCallBack.onResult(resultBitmap);
                                } catch (Exception e) {
                                    Log.e(TAG, "Callback execution failed: ", e);
                                }
                            }
                        } else {
                            Log.w(TAG, "Generated invalid bitmap");
                        }
                    } else {
                        Log.w(TAG, "Attempting screenshot with invalid view size: " + width + "x" + height);
                    }
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "Bitmap creation failed: " + e.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "Unexpected error during screenshot: ", e);
                }
            }
        });
    }

    /**
     * Does not move mCurrentAspectRatioIndex, so the next toggleAspectRatio continues from the
     * last toggled position.
     */
    public void setAspectRatio(int aspectRatio) {
        this.mCurrentAspectRatio = aspectRatio;
        if (this.mRenderView != null) {
            this.mRenderView.setAspectRatio(this.mCurrentAspectRatio);
        }

    }

    /**
     * Example: index 4 becomes 5 % 5 = 0, so the cycle returns to AR_ASPECT_FIT_PARENT. The new
     * ratio is returned.
     */
    public int toggleAspectRatio() {
        ++this.mCurrentAspectRatioIndex;
        this.mCurrentAspectRatioIndex %= s_allAspectRatio.length;
        this.mCurrentAspectRatio = s_allAspectRatio[this.mCurrentAspectRatioIndex];
        if (this.mRenderView != null) {
            this.mRenderView.setAspectRatio(this.mCurrentAspectRatio);
        }

        return this.mCurrentAspectRatio;
    }

    /**
     * mCurrentRenderIndex 1 selects the second entry, RENDER_TEXTURE_VIEW.
     */
    private void initRenders() {
        // Cleared first so another call does not append duplicates.
        this.mAllRenders.clear();
        this.mAllRenders.add(RENDER_SURFACE_VIEW);
        this.mAllRenders.add(RENDER_TEXTURE_VIEW);
        this.mAllRenders.add(RENDER_NONE);
        if (this.mAllRenders.isEmpty()) {
            this.mAllRenders.add(RENDER_SURFACE_VIEW);
        }

        this.mCurrentRender = this.mAllRenders.get(this.mCurrentRenderIndex);
    }

    /**
     * The render reports its size through the listener, and the resize runs on the handler thread
     * only when the ImageView's current size differs, using CENTER_CROP.
     */
    private void setPauseImageSize() {
        if (this.mRenderView == null) {
            return;
        } else {
            this.mRenderView.setPauseImageSizeListener(new IRenderView.PauseImageSizeListener() {
                public void resetPauseImageSize(final int width, final int height) {
                    MuduVideoView.this.mVideoHandler.post(new Runnable() {
                        public void run() {
                            if (MuduVideoView.this.mPauseImage == null) {
                                return;
                            }

                            if (MuduVideoView.this.mPauseImage.getWidth() != width || MuduVideoView.this.mPauseImage.getHeight() != height) {
                                android.widget.FrameLayout.LayoutParams lp1 = (android.widget.FrameLayout.LayoutParams)MuduVideoView.this.mPauseImage.getLayoutParams();
                                lp1.width = width;
                                lp1.height = height;
                                MuduVideoView.this.mPauseImage.setLayoutParams(lp1);
                                MuduVideoView.this.mPauseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The Exo type returns null; the Android type returns a plain AndroidMediaPlayer with no
     * options; the Ijk type and any other value return null while mUri is null. Options are set on
     * the new player before initVideo gives it a data source.
     */
    public IMediaPlayer createPlayer(int playerType) {
        IMediaPlayer mediaPlayer = null;
        switch(playerType) {
            case PV_PLAYER__IjkExoMediaPlayer:
                break;
            case PV_PLAYER__AndroidMediaPlayer:
                mediaPlayer = new AndroidMediaPlayer();
                break;
            case PV_PLAYER__IjkMediaPlayer:
            default:
                if (this.mUri != null) {
                    IjkMediaPlayer ijkMediaPlayer = null;
                    ijkMediaPlayer = new IjkMediaPlayer(this.mAppContext);
                    // A static call, so it sets the native log level for IjkMediaPlayer beyond
                    // this instance.
                    IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR);
                    if (this.isOnlyPlayAudio) {
                        // With start-on-prepared off, the player waits for start(), which
                        // onPrepared calls when the caller asked to play.
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support",1);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "formatprobesize", 4096L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 10000);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 4096000L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
                        // vn set to 1 disables the video stream, so this player has no size, and
                        // onPrepared takes its no-size branch.
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "vn", 1);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);//倍速播放
                    } else {
                        //0 for disable,1 for enable
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);//自动播放
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support",1);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "formatprobesize", 4096L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_SWS, "sws_flags", "fast_bilinear");
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "vn", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);//设置拉流时间
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 512000L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "find_stream_info", 1L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
                        // Every native invoke event is answered with true.
                        ijkMediaPlayer.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {
                            public boolean onNativeInvoke(int i, Bundle bundle) {
                                return true;
                            }
                        });
                    }

                    // Set after both branches for manifest input; find_stream_info is given 0
                    // here.
                    if (this.mManifestString != null) {
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "iformat", "ijklas");
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "find_stream_info", 0L);
                        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "manifest_string", this.mManifestString);
                    }

                    mediaPlayer = ijkMediaPlayer;
                }
        }

        return mediaPlayer;
    }
}
