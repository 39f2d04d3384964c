package com.lenovo.club.app.page.lenovosay;

/**
 * The display size of a loaded picture, kept per url so a recycled cell takes its size at once.
 */
public class BitmapInfo {

    private final int width;
    private final int height;

    public BitmapInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
