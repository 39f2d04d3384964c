/*
 * Gives RecyclerView holders a per-id cache of child views found under the item root, plus
 * shortcuts that look up a child and set its text, click listener or background.
 */
package com.lenovo.club.app.page.article.adapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private SparseArray<View> mViews;
  private View mConvertView;

  public BaseViewHolder(View itemView) {
    super(itemView);
    this.mConvertView = itemView;
    this.mViews = new SparseArray();
  }

  /**
   * The first call for an id runs findViewById and stores the result, and later calls read the
   * SparseArray. A null result is stored too, but since get returns null it is searched again next
   * time.
   */
  public <T extends View> T getView(int viewId) {
    View view = this.mViews.get(viewId);
    if (view == null) {
      view = this.mConvertView.findViewById(viewId);
      this.mViews.put(viewId, view);
    }

    return (T) view;
  }

  public View getConvertView() {
    return this.mConvertView;
  }

  public void setText(int viewId, String text) {
    TextView view = this.getView(viewId);
    view.setText(text);
  }

  /**
   * Here the int is a string resource id, not a number to be printed.
   */
  public void setText(int viewId, int text) {
    TextView view = this.getView(viewId);
    view.setText(text);
  }

  public void setOnClickListener(int viewId, View.OnClickListener listener) {
    View view = this.getView(viewId);
    view.setOnClickListener(listener);
  }

  public void setBgRes(int viewId, int bgRes) {
    View view = this.getView(viewId);
    view.setBackgroundResource(bgRes);
  }

  public void setBgColor(int viewId, int bgColor) {
    View view = this.getView(viewId);
    view.setBackgroundColor(bgColor);
  }
}
