/*
 * Finds the order search fragment's title bar, back icon, message icon, unread badge and search
 * box by id and assigns them to its fields. unbind clears them again.
 */
package com.lenovo.club.app.page.mall.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.ClearEditText;

public class OrderSearchFragment_ViewBinding implements Unbinder {
    private OrderSearchFragment target;

    public OrderSearchFragment_ViewBinding(OrderSearchFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails here instead of
        // leaving a null field.
        target.mTbTitleBar = Utils.findRequiredView(source, R.id.tb_titleBar, "field 'mTbTitleBar'");
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_titleBar_search_left, "field 'mBack'", ImageView.class);
        target.mMsgCenter = Utils.findRequiredViewAsType(source, R.id.iv_titleBar_image_right, "field 'mMsgCenter'", ImageView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'clearEditText'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        OrderSearchFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbTitleBar = null;
        target.mBack = null;
        target.mMsgCenter = null;
        target.mTvNum = null;
        target.clearEditText = null;
    }
}
