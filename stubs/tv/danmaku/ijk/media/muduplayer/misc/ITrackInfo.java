/* Stand-in for tv.danmaku.ijk.media.muduplayer.misc.ITrackInfo (vendor ijkplayer build, not served): a media track; no member is called. */
package tv.danmaku.ijk.media.muduplayer.misc;

public interface ITrackInfo {
}
