/*
 * Connects code to the dialog_invoice_share layout, a LinearLayout root holding four LinearLayout
 * action rows: copy link, send email and two share targets. The inflate overloads create the tree,
 * and bind checks the four ids in a fixed order. bind returns a binding only when every row
 * exists, and otherwise throws a NullPointerException with the name of the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogInvoiceShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four rows is typed as LinearLayout, so the views carrying these ids must be
   * LinearLayouts, or subclasses of it, for bind to succeed.
   */
  @NonNull
  public final LinearLayout lyCopyLink;

  @NonNull
  public final LinearLayout lySendEmail;

  @NonNull
  public final LinearLayout lyShareQq;

  @NonNull
  public final LinearLayout lyShareWeichat;

  /**
   * Private, so the four rows and the root reach the binding only through bind's checked path.
   */
  private DialogInvoiceShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyCopyLink, @NonNull LinearLayout lySendEmail,
      @NonNull LinearLayout lyShareQq, @NonNull LinearLayout lyShareWeichat) {
    this.rootView = rootView;
    this.lyCopyLink = lyCopyLink;
    this.lySendEmail = lySendEmail;
    this.lyShareQq = lyShareQq;
    this.lyShareWeichat = lyShareWeichat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false, which gives a
    // root attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent. When requested, attaching is
    // done separately with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_invoice_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ly_copy_link is checked first and ly_share_weichat last, so if both are missing, only
    // ly_copy_link is reported.
    missingId: {
      id = R.id.ly_copy_link;
      LinearLayout lyCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyLink == null) {
        break missingId;
      }

      id = R.id.ly_send_email;
      LinearLayout lySendEmail = ViewBindings.findChildViewById(rootView, id);
      if (lySendEmail == null) {
        break missingId;
      }

      id = R.id.ly_share_qq;
      LinearLayout lyShareQq = ViewBindings.findChildViewById(rootView, id);
      if (lyShareQq == null) {
        break missingId;
      }

      id = R.id.ly_share_weichat;
      LinearLayout lyShareWeichat = ViewBindings.findChildViewById(rootView, id);
      if (lyShareWeichat == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new DialogInvoiceShareBinding((LinearLayout) rootView, lyCopyLink, lySendEmail,
          lyShareQq, lyShareWeichat);
    }
    // The id left over from the loop-free sequence above is the one that failed, and it is
    // converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
