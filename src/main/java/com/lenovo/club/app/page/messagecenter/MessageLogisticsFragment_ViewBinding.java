/*
 * Ties the views of a MessageLogisticsFragment layout to the fragment's fields and clears them
 * again. The constructor looks up seven views by resource id inside the source view and casts each
 * to its field type. Butter Knife's findRequiredViewAsType throws if an id is absent, so binding
 * fails at once rather than leaving a null field. unbind nulls the same fields and drops the
 * fragment reference, so later code must not read those views after unbinding.
 */
package com.lenovo.club.app.page.messagecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MessageLogisticsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null, which is also how a repeated
     * unbind is detected.
     */
    private MessageLogisticsFragment target;

    public MessageLogisticsFragment_ViewBinding(MessageLogisticsFragment target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.message_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.message_logistics_loading, "field 'mLoadingLayout'", RelativeLayout.class);
        target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
        target.img_message_back = Utils.findRequiredViewAsType(source, R.id.img_message_back, "field 'img_message_back'", ImageView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_logistics_layout, "field 'mEmptyLayout'", RelativeLayout.class);
        target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_layout_logistics_image, "field 'mEmptyImg'", ImageView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_layout_logistics_tv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageLogisticsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, so a double release in the
        // lifecycle shows up as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.mLoadingLayout = null;
        target.tv_message_title = null;
        target.img_message_back = null;
        target.mEmptyLayout = null;
        target.mEmptyImg = null;
        target.mEmptyTv = null;
    }
}
