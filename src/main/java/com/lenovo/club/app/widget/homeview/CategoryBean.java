/*
 * Holds the titles of category tabs in a list that starts empty; the setter keeps the list
 * reference it is given.
 */
package com.lenovo.club.app.widget.homeview;

import java.util.ArrayList;
import java.util.List;

public class CategoryBean {

    private List<String> tabTitleList = new ArrayList<>();

    public List<String> getTabTitleList() {
        return tabTitleList;
    }

    public void setTabTitleList(List<String> tabTitleList) {
        this.tabTitleList = tabTitleList;
    }

}
