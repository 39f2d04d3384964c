package com.rockerhieu.emojicon;

/**
 * The emoji module's R: the fields the module uses, with the numbers of the same names in
 * com.lenovo.club.app.R.
 */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int transparent = 0x7f06069b;
    }

    public static final class drawable {
        public static final int selector_bg_tip = 0x7f080f02;
    }

    public static final class id {
        public static final int emojicon_icon = 0x7f092f00;
        public static final int frag_pager_face = 0x7f092f01;
        public static final int frag_point = 0x7f09153d;
    }

    public static final class layout {
        public static final int chat_frag_face = 0x7f0c0f00;
        public static final int emojicon_item = 0x7f0c0f01;
    }
}
