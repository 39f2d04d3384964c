/*
 * Returns the player's version as a fixed string.
 */
package com.ixtavik.yaguplayer.video;

public class MuduPlayer {
    /**
     * 获取播放器的版本号
     */
    public static String getVersion() {
        return "1.1.166961595";
    }
}
