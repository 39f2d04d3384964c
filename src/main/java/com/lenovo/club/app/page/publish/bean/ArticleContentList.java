/*
 * Holds a list of ArticleContent items through a getter and setter; the list stays null until
 * setList is called.
 */
package com.lenovo.club.app.page.publish.bean;

import java.util.ArrayList;

public class ArticleContentList {
    private ArrayList<ArticleContent> list;

    public ArrayList<ArticleContent> getList() {
        return list;
    }

    public void setList(ArrayList<ArticleContent> list) {
        this.list = list;
    }
}
