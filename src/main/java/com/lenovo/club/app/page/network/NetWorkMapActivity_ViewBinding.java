/*
 * Fills the activity's annotated view fields by looking up each id in a source view;
 * Utils.findRequiredViewAsType fails when a view is absent or of the wrong type. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls every field and forgets the
 * target, so a second unbind throws IllegalStateException.
 */
package com.lenovo.club.app.page.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

public class NetWorkMapActivity_ViewBinding implements Unbinder {
  private NetWorkMapActivity target;

  public NetWorkMapActivity_ViewBinding(NetWorkMapActivity target) {
    // The decor view covers the whole window, so every id from the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public NetWorkMapActivity_ViewBinding(NetWorkMapActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.ll_zoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'll_zoom'", LinearLayout.class);
    target.iv_zoom_in = Utils.findRequiredViewAsType(source, R.id.iv_zoom_in, "field 'iv_zoom_in'", ImageView.class);
    target.iv_zoom_out = Utils.findRequiredViewAsType(source, R.id.iv_zoom_out, "field 'iv_zoom_out'", ImageView.class);
    target.list_vertical = Utils.findRequiredViewAsType(source, R.id.list_vertical, "field 'list_vertical'", VerticalInfiniteCycleViewPager.class);
    target.ll_list_vertical = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_list_vertical'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NetWorkMapActivity target = this.target;
    // A null target means unbind already ran once; the check stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapView = null;
    target.ll_zoom = null;
    target.iv_zoom_in = null;
    target.iv_zoom_out = null;
    target.list_vertical = null;
    target.ll_list_vertical = null;
  }
}
