/*
 * Shows a forum tab's sticky posts in a ViewFlipper. Each page is a StickItem with up to two
 * articles, and the pages cycle on their own when there is more than one. setTipList stops any
 * flipping and clears the old pages before rebuilding, so it can be called again whenever the
 * tab's list changes.
 */
package com.lenovo.club.app.page.forum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.lenovo.club.article.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticky posts of a forum tab, two at a time (a StickItem each); with more than two, the
 * pairs take turns, sliding up.
 */
public class LooperStickView extends ViewFlipper {

    /**
     * Milliseconds each page stays before the next one slides in.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int PAGE_SIZE = 2;

    public LooperStickView(Context context) {
        this(context, null);
    }

    public LooperStickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The new page enters from one full height below and the old one leaves one full height
        // above, so pages move upwards.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Shows articles in pairs; tabName and tabPosition go with each click for tracking.
     */
    public void setTipList(List<Article> articles, String tabName, int tabPosition) {
        stopFlipping();
        removeAllViews();
        if (articles == null || articles.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        for (int start = 0; start < articles.size(); start += PAGE_SIZE) {
            int end = Math.min(start + PAGE_SIZE, articles.size());
            // The sublist is copied, so the page does not keep a view into the caller's list. For
            // example, 5 articles give pages [0,1], [2,3] and [4], and end - 1 passes 1, 3 and 4,
            // the index in the whole list of each page's last article.
            List<Article> page = new ArrayList<>(articles.subList(start, end));
            StickItem item = new StickItem(getContext());
            item.updateData(page, end - 1, tabName, tabPosition);
            addView(item);
        }
        // A single page stays still, so flipping starts only with at least two pages, which means
        // three or more articles.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
