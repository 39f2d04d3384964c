/* Stand-in for com.b.b.h_2, the obfuscated name of ZXing's FormatException; com.b.b.i.a_2 turns com.google.zxing.FormatException into it. */
package com.b.b;

public class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}
