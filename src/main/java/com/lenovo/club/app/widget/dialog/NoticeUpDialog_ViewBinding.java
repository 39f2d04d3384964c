/*
 * Looks up each view the dialog needs by id and assigns it to the matching NoticeUpDialog field,
 * then clears those fields again on unbind. If a view is missing or has the wrong type, binding
 * throws with a message naming the field.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class NoticeUpDialog_ViewBinding implements Unbinder {
    private NoticeUpDialog target;

    /**
     * Searches the dialog window's decor view, so the content view must already be set;
     * NoticeUpDialog.onCreate binds only after setContentView.
     */
    public NoticeUpDialog_ViewBinding(NoticeUpDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeUpDialog_ViewBinding(NoticeUpDialog target, View source) {
        this.target = target;

        target.mTvHomeNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_title, "field 'mTvHomeNoticeTitle'", TextView.class);
        target.mImgHomeNotice = Utils.findRequiredViewAsType(source, R.id.img_home_notice, "field 'mImgHomeNotice'", ImageView.class);
        target.mImgHomeNoticeClose = Utils.findRequiredViewAsType(source, R.id.img_home_notice_close, "field 'mImgHomeNoticeClose'", ImageView.class);
        target.mTvHomeNoticeContentOne = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_content_one, "field 'mTvHomeNoticeContentOne'", TextView.class);
        target.mTvHomeNoticeContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_content_two, "field 'mTvHomeNoticeContentTwo'", TextView.class);
        target.mTvHomeNoticeContentThree = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_content_three, "field 'mTvHomeNoticeContentThree'", TextView.class);
        target.mTvHomeNoticeUp = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_up, "field 'mTvHomeNoticeUp'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.notice_dialog_fallback_checkbox, "field 'mCheckBox'", CheckBox.class);
        target.mRlCheckBox = Utils.findRequiredViewAsType(source, R.id.rl_notice_dialog_checkbox, "field 'mRlCheckBox'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works only once: a second call finds target null and throws.
        NoticeUpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the dialog's view references; NoticeUpDialog must not use these fields after
        // unbind.
        target.mTvHomeNoticeTitle = null;
        target.mImgHomeNotice = null;
        target.mImgHomeNoticeClose = null;
        target.mTvHomeNoticeContentOne = null;
        target.mTvHomeNoticeContentTwo = null;
        target.mTvHomeNoticeContentThree = null;
        target.mTvHomeNoticeUp = null;
        target.mCheckBox = null;
        target.mRlCheckBox = null;
    }
}
