/* Stand-in for com.b.b.n, the obfuscated name of ZXing's NotFoundException; com.b.b.i.a_2 turns com.google.zxing.NotFoundException into it. */
package com.b.b;

public class n extends Exception {
    public n(Throwable cause) {
        super(cause);
    }
}
