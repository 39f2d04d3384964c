package com.lenovo.club.app.network;

public final class R  {
    private R(){
    }
}
