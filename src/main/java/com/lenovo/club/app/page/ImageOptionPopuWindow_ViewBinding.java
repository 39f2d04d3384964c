/*
 * Binds the seven annotated view fields of ImageOptionPopuWindow by id from a given root view and
 * nulls them again on unbind.
 */
package com.lenovo.club.app.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ImageOptionPopuWindow_ViewBinding implements Unbinder {
  private ImageOptionPopuWindow target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type, and names
   * the field in the message.
   */
  public ImageOptionPopuWindow_ViewBinding(ImageOptionPopuWindow target, View source) {
    this.target = target;

    target.mItemPopupwindowsCamera = Utils.findRequiredViewAsType(source, R.id.item_popupwindows_camera, "field 'mItemPopupwindowsCamera'", Button.class);
    target.mItemPopupwindowsPhoto = Utils.findRequiredViewAsType(source, R.id.item_popupwindows_Photo, "field 'mItemPopupwindowsPhoto'", Button.class);
    target.mItemPopupwindowsCancel = Utils.findRequiredViewAsType(source, R.id.item_popupwindows_cancel, "field 'mItemPopupwindowsCancel'", Button.class);
    target.mLlPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'mLlPopup'", LinearLayout.class);
    target.mLlZxing = Utils.findRequiredViewAsType(source, R.id.ll_zxing, "field 'mLlZxing'", LinearLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mLlCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'mLlCancle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageOptionPopuWindow target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so even an interrupted unbind cannot run
    // twice.
    this.target = null;

    target.mItemPopupwindowsCamera = null;
    target.mItemPopupwindowsPhoto = null;
    target.mItemPopupwindowsCancel = null;
    target.mLlPopup = null;
    target.mLlZxing = null;
    target.mParent = null;
    target.mLlCancle = null;
  }
}
