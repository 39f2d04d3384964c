/*
 * Pairs a filter string with a self-sell boolean; they start as null and false and change only
 * through the setters.
 */
package com.lenovo.club.app.page.search.bean;

public class KeySearchFilterMall {

    private String filter;
    private boolean selfSell;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public boolean isSelfSell() {
        return selfSell;
    }

    public void setSelfSell(boolean selfSell) {
        this.selfSell = selfSell;
    }

}
