/*
 * Binds the four views of a network list row into a NetWorkAdapter.ViewHolder by id in the
 * constructor, and clears those fields again in unbind.
 */
package com.lenovo.club.app.page.network.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class NetWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NetWorkAdapter.ViewHolder target;

  public NetWorkAdapter$ViewHolder_ViewBinding(NetWorkAdapter.ViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong view type, naming the
    // field given in the description string.
    target.tv_network_title = Utils.findRequiredViewAsType(view, R.id.tv_network_title, "field 'tv_network_title'", TextView.class);
    target.tv_network_content = Utils.findRequiredViewAsType(view, R.id.tv_network_content, "field 'tv_network_content'", TextView.class);
    target.tv_network_distance = Utils.findRequiredViewAsType(view, R.id.tv_network_distance, "field 'tv_network_distance'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
  }

  @Override
  public void unbind() {
    NetWorkAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_network_title = null;
    target.tv_network_content = null;
    target.tv_network_distance = null;
    target.iv_phone = null;
  }
}
