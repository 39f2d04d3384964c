/* Stand-in for tv.danmaku.ijk.media.muduplayer.misc.IMediaDataSource (vendor ijkplayer build, not served): a random-access media source. */
package tv.danmaku.ijk.media.muduplayer.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
