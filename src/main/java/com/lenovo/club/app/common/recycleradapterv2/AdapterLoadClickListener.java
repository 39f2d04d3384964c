/*
 * Callbacks for first-load clicks, footer clicks and reaching the bottom.
 */
package com.lenovo.club.app.common.recycleradapterv2;

public interface AdapterLoadClickListener {
    void onClickFirst(ClickEvent event);
    void onClickFooter(ClickEvent event);
    void loadMore();
}
