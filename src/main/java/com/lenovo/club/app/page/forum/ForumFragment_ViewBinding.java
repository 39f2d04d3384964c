/*
 * Looks up ForumFragment's two required views by id in the inflated layout and assigns them, then
 * clears them on unbind. Unbinding nulls the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lenovo.club.app.page.forum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.ForumView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class ForumFragment_ViewBinding implements Unbinder {

    private ForumFragment target;

    public ForumFragment_ViewBinding(ForumFragment target, View source) {
        this.target = target;

        target.mForumView = Utils.findRequiredViewAsType(source, R.id.forumView, "field 'mForumView'", ForumView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);

    }

    @Override
    public void unbind() {
        ForumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForumView = null;
        target.mErrorLayout = null;

    }
}
