package com.lenovo.club.app.page.forum.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

/**
 * Binds the eight views of ArticleOrderMenuWindow by id into its package-private fields, and
 * clears them again on unbind. The constructor looks up each id in the inflated layout and fails
 * with the quoted field name if a view is missing or has the wrong type. unbind can run only once:
 * target is nulled first, so a second call throws.
 */
public class ArticleOrderMenuWindow_ViewBinding implements Unbinder {
  private ArticleOrderMenuWindow target;

  public ArticleOrderMenuWindow_ViewBinding(ArticleOrderMenuWindow target, View source) {
    this.target = target;

    target.mBtnAddFirst = Utils.findRequiredViewAsType(source, R.id.btnAddFirst, "field 'mBtnAddFirst'", Button.class);
    target.mBtnReplyFirst = Utils.findRequiredViewAsType(source, R.id.btnReplyFirst, "field 'mBtnReplyFirst'", Button.class);
    target.mBtnDigest = Utils.findRequiredViewAsType(source, R.id.btnDigest, "field 'mBtnDigest'", Button.class);
    target.mBtnHot = Utils.findRequiredViewAsType(source, R.id.btnHot, "field 'mBtnHot'", Button.class);
    target.mLlMenuBox = Utils.findRequiredViewAsType(source, R.id.llMenuBox, "field 'mLlMenuBox'", LinearLayout.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
    target.mLlBox = Utils.findRequiredViewAsType(source, R.id.llBox, "field 'mLlBox'", LinearLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleOrderMenuWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of clearing the fields again.
    this.target = null;

    target.mBtnAddFirst = null;
    target.mBtnReplyFirst = null;
    target.mBtnDigest = null;
    target.mBtnHot = null;
    target.mLlMenuBox = null;
    target.mBtnCancel = null;
    target.mLlBox = null;
    target.mParent = null;
  }
}
