/*
 * Looks up each view of an order-editing page inside a root view and stores it in the page's
 * fields, then clears those same fields on unbind. The constructor must run once the page's layout
 * exists. unbind may run only once after that. Both methods walk the same field set, so a field
 * added to one must also be added to the other.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

/**
 * Keeps the page it filled so unbind can reach the same object; a null target means the bindings
 * were already released.
 */
public class EditOrderInfoPage_ViewBinding implements Unbinder {
  private EditOrderInfoPage target;

  /**
   * Every lookup here is required: Utils fails with an error naming the field when an id is
   * missing from source or its view cannot be cast to the requested class, so the layout must
   * contain all 23 ids below.
   */
  public EditOrderInfoPage_ViewBinding(EditOrderInfoPage target, View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStat = Utils.findRequiredViewAsType(source, R.id.tv_order_stat, "field 'tvOrderStat'", TextView.class);
    target.ivOrderDesc = Utils.findRequiredViewAsType(source, R.id.iv_order_desc, "field 'ivOrderDesc'", ImageView.class);
    target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TweetTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderOk = Utils.findRequiredViewAsType(source, R.id.tv_order_ok, "field 'tvOrderOk'", TextView.class);
    // Plain findRequiredView lookups, used here and for the other ll_ and contentFrame fields,
    // skip the cast and leave the field typed as a generic View.
    target.ll_deliver_info = Utils.findRequiredView(source, R.id.ll_deliver_info, "field 'll_deliver_info'");
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvUserPhe = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhe'", TextView.class);
    target.tvUserAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_user_address_detail, "field 'tvUserAddressDetail'", TextView.class);
    target.ll_edit_deliver = Utils.findRequiredView(source, R.id.ll_edit_deliver, "field 'll_edit_deliver'");
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPheNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPheNum'", EditText.class);
    // etUserArear is bound as a TextView, not an EditText, so any TextView subclass satisfies this
    // lookup.
    target.etUserArear = Utils.findRequiredViewAsType(source, R.id.et_user_arear, "field 'etUserArear'", TextView.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    target.contentFrame = Utils.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ll_address = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_result = Utils.findRequiredView(source, R.id.ll_result, "field 'll_result'");
    target.tv_cost_gold = Utils.findRequiredViewAsType(source, R.id.tv_cost_gold, "field 'tv_cost_gold'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditOrderInfoPage target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so after this method this binding holds no reference to the
    // page.
    this.target = null;

    // Nulling each field drops the page's references to its views while the page object itself
    // stays alive.
    target.tvOrderTime = null;
    target.tvOrderStat = null;
    target.ivOrderDesc = null;
    target.tvOrderMsg = null;
    target.tvOrderPrice = null;
    target.tvOrderCount = null;
    target.tvOrderOk = null;
    target.ll_deliver_info = null;
    target.tvOrderUser = null;
    target.tvUserPhe = null;
    target.tvUserAddressDetail = null;
    target.ll_edit_deliver = null;
    target.etUserName = null;
    target.etPheNum = null;
    target.etUserArear = null;
    target.etUserAddress = null;
    target.contentFrame = null;
    target.leftDrawer = null;
    target.drawerLayout = null;
    target.ll_address = null;
    target.ll_result = null;
    target.tv_cost_gold = null;
    target.tv_commit = null;
  }
}
