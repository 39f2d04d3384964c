/* Stand-in for com.b.b.c.j, the obfuscated name of ZXing's common.HybridBinarizer (served): the same class. */
package com.b.b.c;

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class j extends HybridBinarizer {
    public j(LuminanceSource source) {
        super(source);
    }
}
