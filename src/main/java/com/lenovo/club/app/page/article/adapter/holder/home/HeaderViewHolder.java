/*
 * Holder for the list's header row; the caller supplies the view, and the holder binds nothing and
 * draws no shimmer stub.
 */
package com.lenovo.club.app.page.article.adapter.holder.home;

import android.view.View;

import com.lenovo.club.article.Mode;

import java.util.List;

/**
 * 头部视图
 */
public class HeaderViewHolder extends AbsArticleViewHolder {
    public static final int ITEM_TYPE = 5;

    private HeaderViewHolder(View itemView) {
        super(itemView);
    }

    public static HeaderViewHolder create(View itemView) {
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void bindData(List<Mode> listMode, int index) {

    }

    /**
     * Overridden so that binding never reaches bindData.
     */
    @Override
    public void onBindData(List<Mode> listMode, int index) {

    }

    @Override
    public void showShimmerStub(int index) {

    }
}
