/* Stand-in for com.b.b.d_2, the obfuscated name of ZXing's ChecksumException; com.b.b.i.a_2 turns com.google.zxing.ChecksumException into it. */
package com.b.b;

public class d_2 extends Exception {
    public d_2(Throwable cause) {
        super(cause);
    }
}
