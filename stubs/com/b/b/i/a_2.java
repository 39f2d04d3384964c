/*
 * Stand-in for com.b.b.i.a_2, the obfuscated name of ZXing's qrcode.QRCodeReader: a(bitmap, hints)
 * = decode. Hands on to com.google.zxing.qrcode.QRCodeReader (served).
 */
package com.b.b.i;

import com.b.b.c_2;
import com.b.b.d_2;
import com.b.b.e_2;
import com.b.b.h_2;
import com.b.b.n;
import com.b.b.s;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class a_2 {
    private final QRCodeReader reader = new QRCodeReader();

    public s a(c_2 image, Map<e_2, ?> hints) throws n, d_2, h_2 {
        Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
        if (hints != null) {
            for (Map.Entry<e_2, ?> hint : hints.entrySet()) {
                decodeHints.put(DecodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        try {
            return new s(reader.decode(image.bitmap(), decodeHints));
        } catch (NotFoundException e) {
            throw new n(e);
        } catch (ChecksumException e) {
            throw new d_2(e);
        } catch (FormatException e) {
            throw new h_2(e);
        }
    }
}
