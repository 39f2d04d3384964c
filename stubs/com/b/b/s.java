/* Stand-in for com.b.b.s, the obfuscated name of ZXing's Result: a() = getText. Wraps com.google.zxing.Result (served). */
package com.b.b;

import com.google.zxing.Result;

public final class s {
    private final Result result;

    public s(Result result) {
        this.result = result;
    }

    public String a() {
        return result.getText();
    }
}
