/*
 * Share dialog that keeps ShareDialog's behaviour but uses its own layout and, by default, its own
 * bottom dialog style.
 */
package com.lenovo.club.app.page.article;

import android.app.Activity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.dialog.ShareDialog;

public class WanttoBuyShareDialog extends ShareDialog {

    public WanttoBuyShareDialog(Activity context) {
        this(context, R.style.wantobuy_dialog_bottom);
    }

    public WanttoBuyShareDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wantobuy_share;
    }

}
