package com.lenovo.club.app.guideme;

/**
 * Told when the guide sequence starts (first click) and when its last overlay is clicked.
 */
public interface GuideListener {
    void onStart();

    void onComplete();
}
