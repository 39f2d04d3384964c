/*
 * Two callbacks: onFilterParams takes a flag and two ints, and openFilterDrawer takes nothing.
 */
package com.lenovo.club.app.page.search;

public interface OnFilterClickListener {

    void onFilterParams(boolean isReSearch, int position, int systemType);

    void openFilterDrawer();

}
