/*
 * Binds the view fields of a text row's holder to child views of the inflated row, and clears them
 * on unbind. These are the editor, the move layout, the drop label, the delete icon, the content
 * container and the move label. A missing id or a view of the wrong type throws during
 * construction. Unbind can run only once, because target is set to null first and a second call
 * throws.
 */
package com.lenovo.club.app.page.publish.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class RecyclerListAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private RecyclerListAdapter.TextViewHolder target;

  public RecyclerListAdapter$TextViewHolder_ViewBinding(RecyclerListAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // The editor must be bound here, because the holder's constructor attaches its watcher and
    // focus listener to it right after binding.
    target.et_add_content = Utils.findRequiredViewAsType(source, R.id.et_add_content, "field 'et_add_content'", EditText.class);
    target.rl_move_layout = Utils.findRequiredView(source, R.id.rl_move_layout, "field 'rl_move_layout'");
    target.tv_drop = Utils.findRequiredViewAsType(source, R.id.tv_drop, "field 'tv_drop'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerListAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_add_content = null;
    target.rl_move_layout = null;
    target.tv_drop = null;
    target.iv_delete = null;
    target.ll_content = null;
    target.tv_move = null;
  }
}
