/*
 * Looks up the views of an account-binding screen and stores them in the fragment's fields. There
 * are four rows (mWechatRl, mQQRl, mSinaRl and mNationalCerRl), each with a container, a status
 * text and an arrow image, plus one more row container and an EmptyLayout for errors. No click
 * listeners are installed here, so the fragment must wire up any row clicks itself. Binding
 * happens once in the constructor, and unbind nulls every field and may run only once.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class BindThirdAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a repeated unbind can be detected.
   */
  private BindThirdAccountFragment target;

  public BindThirdAccountFragment_ViewBinding(BindThirdAccountFragment target, View source) {
    this.target = target;

    // Row containers are bound as plain View, so their concrete layout type is not checked, while
    // the status and arrow views are checked against their types.
    target.mWechatRl = Utils.findRequiredView(source, R.id.wechat_page_rl, "field 'mWechatRl'");
    target.mWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind_status, "field 'mWechatStatus'", TextView.class);
    target.mWechatPageArraw = Utils.findRequiredViewAsType(source, R.id.wechat_page_arraw, "field 'mWechatPageArraw'", ImageView.class);
    target.mQQRl = Utils.findRequiredView(source, R.id.qq_page_rl, "field 'mQQRl'");
    target.mQQStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind_status, "field 'mQQStatus'", TextView.class);
    target.mQQPageArraw = Utils.findRequiredViewAsType(source, R.id.qq_page_arraw, "field 'mQQPageArraw'", ImageView.class);
    target.mSinaRl = Utils.findRequiredView(source, R.id.sina_page_rl, "field 'mSinaRl'");
    target.mSinaStatus = Utils.findRequiredViewAsType(source, R.id.tv_sina_bind_status, "field 'mSinaStatus'", TextView.class);
    target.mSinaPageArraw = Utils.findRequiredViewAsType(source, R.id.sina_page_arraw, "field 'mSinaPageArraw'", ImageView.class);
    target.mNationalCerRl = Utils.findRequiredView(source, R.id.national_cer_page_rl, "field 'mNationalCerRl'");
    target.mNationalCerStatus = Utils.findRequiredViewAsType(source, R.id.tv_national_cer_bind_status, "field 'mNationalCerStatus'", TextView.class);
    target.mNationalCerPageArraw = Utils.findRequiredViewAsType(source, R.id.national_cer_page_arraw, "field 'mNationalCerPageArraw'", ImageView.class);
    // This row gets only a container, with no status text or arrow, so this binding gives it no
    // bind-status view.
    target.mAliplaybackRl = Utils.findRequiredView(source, R.id.aliplay_page_rl, "field 'mAliplaybackRl'");
    // Like every lookup here it is required, so a layout without error_layout fails when this
    // object is constructed.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    BindThirdAccountFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing an already-cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the view hierarchy be released while the
    // fragment instance stays alive.
    target.mWechatRl = null;
    target.mWechatStatus = null;
    target.mWechatPageArraw = null;
    target.mQQRl = null;
    target.mQQStatus = null;
    target.mQQPageArraw = null;
    target.mSinaRl = null;
    target.mSinaStatus = null;
    target.mSinaPageArraw = null;
    target.mNationalCerRl = null;
    target.mNationalCerStatus = null;
    target.mNationalCerPageArraw = null;
    target.mAliplaybackRl = null;
    target.mErrorLayout = null;
  }
}
