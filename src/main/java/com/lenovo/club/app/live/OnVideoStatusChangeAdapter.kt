package com.lenovo.club.app.live

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer

/**
 * The player events of the live video, each with an empty default, so a screen overrides only
 * the ones it needs. onVideoSizeChanged tells that rendering began and the video's orientation
 * (VideoViewManager.isVideoTypePortrait) is known.
 */
open class OnVideoStatusChangeAdapter : IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener {

    override fun onPrepared(mp: IMediaPlayer?) {
    }

    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onCompletion(mp: IMediaPlayer?) {
    }

    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onSeekComplete(mp: IMediaPlayer?) {
    }

    open fun onVideoSizeChanged() {
    }
}
