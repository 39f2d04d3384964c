/*
 * Copies four views from the inflated search layout into the fragment's fields and clears them
 * again. The constructor looks up each view by id, checks it is present and casts it. unbind nulls
 * each field, and SiotSearchFragment calls it from onDestroyView.
 */
package com.lenovo.club.app.page.extendfunc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SiotSearchFragment_ViewBinding implements Unbinder {
  private SiotSearchFragment target;

  public SiotSearchFragment_ViewBinding(SiotSearchFragment target, View source) {
    this.target = target;

    target.mRvSiotSearch = Utils.findRequiredViewAsType(source, R.id.rv_siot_search, "field 'mRvSiotSearch'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.relative_error, "field 'mRlError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SiotSearchFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSiotSearch = null;
    target.mEtSearch = null;
    target.mImgBack = null;
    target.mRlError = null;
  }
}
