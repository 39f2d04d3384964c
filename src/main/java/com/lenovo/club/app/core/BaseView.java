/*
 * Wait-dialog and load-failure callbacks for a view, with each failure carrying a request tag.
 */
package com.lenovo.club.app.core;

import com.lenovo.club.app.service.ClubError;

public interface BaseView {

    public void showWaitDailog();

    public void hideWaitDailog();

    public void showLoadFailMsg(ClubError error, int tag);
}
