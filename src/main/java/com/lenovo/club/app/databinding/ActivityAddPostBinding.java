/*
 * Binds the activity_add_post layout's emoji keyboard view, RecyclerView and TitleBar to typed
 * fields, under the layout's LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id and either returns a binding with every field filled or throws, naming the
 * first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.EmojiKeyworldView;
import com.lenovo.club.app.widget.TitleBar;

public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiKeyworldView emojiKeyworldView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar tbTitleBar;

  private ActivityAddPostBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiKeyworldView emojiKeyworldView, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar tbTitleBar) {
    this.rootView = rootView;
    this.emojiKeyworldView = emojiKeyworldView;
    this.recyclerView = recyclerView;
    this.tbTitleBar = tbTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done separately. This
    // way inflate returns the layout's own root rather than the parent, and that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. The
    // one-argument overload never reaches this case because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      id = R.id.emoji_keyworld_view;
      EmojiKeyworldView emojiKeyworldView = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyworldView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityAddPostBinding((LinearLayout) rootView, emojiKeyworldView, recyclerView,
          tbTitleBar);
    }
    // This line is reached only through a break. getResourceName turns the stored int id into a
    // readable name; for example, a missing RecyclerView yields a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
