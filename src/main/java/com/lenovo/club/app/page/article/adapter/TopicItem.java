/*
 * Plain holder class with a private type field that starts at 0.
 */
package com.lenovo.club.app.page.article.adapter;

public class TopicItem {
    private int type=0;
}
