/*
 * Callback that receives a TabResource for a successful config or for showing the AI JSON button.
 */
package com.lenovo.club.app.page;

public interface OnConfigResultListener {
    void onConfigSuccess(TabResource resource);

    void onShowAIJsonButton(TabResource resource);
}
