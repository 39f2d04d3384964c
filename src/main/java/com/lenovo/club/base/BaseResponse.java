package com.lenovo.club.base;

/**
 * The server's reply envelope as Gson reads it: status (0 is success), res and the server time.
 */
public class BaseResponse<T> {

    private int status;
    private T res;
    private long time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getRes() {
        return res;
    }

    public void setRes(T res) {
        this.res = res;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
