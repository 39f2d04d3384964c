package com.ixtavik.yaguplayer.video;

/**
 * A player engine's play manager, as MuduPlayerFactory creates it from the engine's adapter class.
 */
public interface IPlayerManager {
}
