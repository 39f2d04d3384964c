/*
 * Connects SubmitOrderFragment's eleven view fields to views in the inflated fragment_submit_order
 * layout and clears them again. ButterKnife.bind in onViewCreated returns an instance as the
 * fragment's Unbinder, and onDestroyView calls its unbind.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public class SubmitOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null first.
     */
    private SubmitOrderFragment target;

    public SubmitOrderFragment_ViewBinding(SubmitOrderFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, naming the field
        // in the message, so the layout must contain every id below.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderStat = Utils.findRequiredViewAsType(source, R.id.tv_order_stat, "field 'tvOrderStat'", TextView.class);
        target.ivOrderDesc = Utils.findRequiredViewAsType(source, R.id.iv_order_desc, "field 'ivOrderDesc'", ImageView.class);
        target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TweetTextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
        target.tv_UserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_UserPhone'", TextView.class);
        target.tvUserAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_user_address_detail, "field 'tvUserAddressDetail'", TextView.class);
        // fl_order_view is only shown or hidden, so it is bound as a plain View.
        target.fl_order_view = Utils.findRequiredView(source, R.id.fl_order_view, "field 'fl_order_view'");
        target.tv_order_exchangecode = Utils.findRequiredViewAsType(source, R.id.tv_order_exchangecode, "field 'tv_order_exchangecode'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitOrderFragment target = this.target;
        // A second unbind throws rather than passing quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field so the fragment drops the destroyed views; they stay null until a new
        // binding is made.
        target.tvOrderTime = null;
        target.tvOrderStat = null;
        target.ivOrderDesc = null;
        target.tvOrderMsg = null;
        target.tvOrderPrice = null;
        target.tvOrderCount = null;
        target.tvOrderUser = null;
        target.tv_UserPhone = null;
        target.tvUserAddressDetail = null;
        target.fl_order_view = null;
        target.tv_order_exchangecode = null;
    }
}
