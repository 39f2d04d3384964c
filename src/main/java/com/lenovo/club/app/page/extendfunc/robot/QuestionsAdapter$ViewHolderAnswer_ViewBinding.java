/*
 * Connects the three view fields of an answer-row holder to views found by id under the row's root
 * view, and clears them again on unbind. The constructor fills the fields and unbind empties them.
 * unbind may run only once: it nulls target first, so a second call finds null and throws.
 */
package com.lenovo.club.app.page.extendfunc.robot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public class QuestionsAdapter$ViewHolderAnswer_ViewBinding implements Unbinder {
  private QuestionsAdapter.ViewHolderAnswer target;

  public QuestionsAdapter$ViewHolderAnswer_ViewBinding(QuestionsAdapter.ViewHolderAnswer target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has another type, so the
    // inflated left-side layout must hold all three ids with matching classes.
    target.userFace = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'userFace'", AvatarView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TweetTextView.class);
  }

  @Override
  public void unbind() {
    QuestionsAdapter.ViewHolderAnswer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFace = null;
    target.time = null;
    target.content = null;
  }
}
