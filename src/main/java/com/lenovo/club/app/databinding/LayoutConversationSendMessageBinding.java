/*
 * Binds layout_conversation_send_message, a LinearLayout root with an EditText, a TextView and a
 * plain View with id v_line, giving callers typed access to all three. The inflate overloads
 * produce the view and pass it to bind, which checks the children in the order et_content,
 * tv_send, v_line and throws on the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutConversationSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSend;

  /**
   * Held as a plain View, so a view of any class with id v_line satisfies bind, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View vLine;

  private LayoutConversationSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvSend, @NonNull View vLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvSend = tvSend;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and because the inflater gets a null parent, its XML
    // layout_ attributes are dropped rather than applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conversation_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationSendMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast then requires the
      // layout root to be a LinearLayout.
      return new LayoutConversationSendMessageBinding((LinearLayout) rootView, etContent, tvSend,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
