package com.ixtavik.yaguplayer.live;

/**
 * Settings of IMuduLivePlayManager.
 */
public class MuduLiveConstant {

    /**
     * Rotation of the picture; getRotation gives the angle in degrees.
     */
    public enum RenderRotation {
        RENDER_ROTATION(0),
        RENDER_ROTATION_90(90),
        RENDER_ROTATION_180(180),
        RENDER_ROTATION_270(270);

        private final int rotation;

        RenderRotation(int rotation) {
            this.rotation = rotation;
        }

        public int getRotation() {
            return rotation;
        }
    }
}
