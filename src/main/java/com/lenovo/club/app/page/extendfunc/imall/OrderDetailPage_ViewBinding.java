/*
 * Connects OrderDetailPage's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each view id under the given root and stores it in the matching
 * field. unbind sets those fields back to null. ButterKnife.bind in OrderDetailPage locates this
 * class by its _ViewBinding name suffix and returns it as the Unbinder that onDestroyView calls.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public class OrderDetailPage_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound; null marks the bindings as cleared.
     */
    private OrderDetailPage target;

    public OrderDetailPage_ViewBinding(OrderDetailPage target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, or if the typed form finds a
        // view of another class; the quoted field name goes into that error message. So the layout
        // and the field types must agree for every id below.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderStat = Utils.findRequiredViewAsType(source, R.id.tv_order_stat, "field 'tvOrderStat'", TextView.class);
        target.ivOrderDesc = Utils.findRequiredViewAsType(source, R.id.iv_order_desc, "field 'ivOrderDesc'", ImageView.class);
        target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TweetTextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvDeliverName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tvDeliverName'", TextView.class);
        target.tvDeliverNumber = Utils.findRequiredViewAsType(source, R.id.tv_deliver_number, "field 'tvDeliverNumber'", TextView.class);
        // fl_view, ll_excangecode and ll_package_info are bound as plain View; the page only
        // changes their visibility.
        target.fl_view = Utils.findRequiredView(source, R.id.fl_view, "field 'fl_view'");
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.ll_excangecode = Utils.findRequiredView(source, R.id.ll_excangecode, "field 'll_excangecode'");
        target.tv_exchangecode = Utils.findRequiredViewAsType(source, R.id.tv_exchangecode, "field 'tv_exchangecode'", TextView.class);
        target.ll_package_info = Utils.findRequiredView(source, R.id.ll_package_info, "field 'll_package_info'");
    }

    @Override
    public void unbind() {
        OrderDetailPage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call fails with the exception above
        // instead of running again.
        this.target = null;

        // Dropping each reference means the fragment no longer holds views from the destroyed
        // hierarchy.
        target.tvOrderTime = null;
        target.tvOrderStat = null;
        target.ivOrderDesc = null;
        target.tvOrderMsg = null;
        target.tvOrderPrice = null;
        target.tvOrderCount = null;
        target.tvOrderUser = null;
        target.tvUserPhone = null;
        target.tvDeliverName = null;
        target.tvDeliverNumber = null;
        target.fl_view = null;
        target.tv_address = null;
        target.ll_excangecode = null;
        target.tv_exchangecode = null;
        target.ll_package_info = null;
    }
}
