/* Stand-in for com.b.b.e_2, the obfuscated name of ZXing's DecodeHintType; each maps to com.google.zxing.DecodeHintType of the same name. */
package com.b.b;

public enum e_2 {
    CHARACTER_SET
}
