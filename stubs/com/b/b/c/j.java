/*
 * Stand-in for com.b.b.c.j, the obfuscated name of ZXing's common.HybridBinarizer. The served
 * HybridBinarizer is final, so this Binarizer hands each call on to one.
 */
package com.b.b.c;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

public class j extends Binarizer {
    private final HybridBinarizer binarizer;

    public j(LuminanceSource source) {
        super(source);
        binarizer = new HybridBinarizer(source);
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return binarizer.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new j(source);
    }
}
