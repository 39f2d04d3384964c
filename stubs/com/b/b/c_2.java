/* Stand-in for com.b.b.c_2, the obfuscated name of ZXing's BinaryBitmap. Wraps com.google.zxing.BinaryBitmap (served). */
package com.b.b;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;

public final class c_2 {
    private final BinaryBitmap bitmap;

    public c_2(Binarizer binarizer) {
        this.bitmap = new BinaryBitmap(binarizer);
    }

    /** The ZXing bitmap, for com.b.b.i.a_2. */
    public BinaryBitmap bitmap() {
        return bitmap;
    }
}
