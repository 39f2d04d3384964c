/*
 * Butterknife binding for the product row holder: the constructor looks up the image, name and
 * price views by id and stores them on the holder, and unbind clears them again.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class DuiBaProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DuiBaProductAdapter.ViewHolder target;

  public DuiBaProductAdapter$ViewHolder_ViewBinding(DuiBaProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    target.mDbProImg = Utils.findRequiredViewAsType(source, R.id.sign_duiba_product_img, "field 'mDbProImg'", ImageView.class);
    target.mDbProName = Utils.findRequiredViewAsType(source, R.id.sign_duiba_product_name, "field 'mDbProName'", TextView.class);
    target.mDbProPrice = Utils.findRequiredViewAsType(source, R.id.sign_duiba_product_price, "field 'mDbProPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DuiBaProductAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbProImg = null;
    target.mDbProName = null;
    target.mDbProPrice = null;
  }
}
