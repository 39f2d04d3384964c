/*
 * Connects an EmojiAdapter.MyViewHolder to its inflated item view. The constructor finds three
 * required child views by id and writes them into the holder's fields, and unbind later clears
 * those fields and the stored holder.
 */
package com.lenovo.club.app.page.customize.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;

public class EmojiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmojiAdapter.MyViewHolder target;

  public EmojiAdapter$MyViewHolder_ViewBinding(EmojiAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", IconFontTextView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", RelativeLayout.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'mBackView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmojiAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first one nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mItemView = null;
    target.mBackView = null;
  }
}
