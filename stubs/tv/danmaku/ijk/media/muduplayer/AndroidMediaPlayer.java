/*
 * Stand-in for tv.danmaku.ijk.media.muduplayer.AndroidMediaPlayer (vendor ijkplayer build, not
 * served), its IMediaPlayer over the platform player. Here it renders nothing: see AbstractMediaPlayer.
 */
package tv.danmaku.ijk.media.muduplayer;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
