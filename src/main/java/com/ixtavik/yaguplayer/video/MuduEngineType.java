package com.ixtavik.yaguplayer.video;

/**
 * The player engines MuduPlayerFactory can hand out: the first and the second engine generation.
 */
public enum MuduEngineType {
    ENGINE,
    ENGINE_V2
}
