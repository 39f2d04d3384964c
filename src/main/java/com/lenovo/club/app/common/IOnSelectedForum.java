/*
 * Single-method callback that is handed a selected Forum.
 */
package com.lenovo.club.app.common;

import com.lenovo.club.forums.Forum;

public interface IOnSelectedForum {
    void onSelectForum(Forum forum);
}
