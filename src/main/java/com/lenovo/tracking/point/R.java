package com.lenovo.tracking.point;

public final class R {
    private R() {
    }

}
