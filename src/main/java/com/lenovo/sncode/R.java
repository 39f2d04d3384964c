package com.lenovo.sncode;

public final class R {
    private R() {
    }
}
