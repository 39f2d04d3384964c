/*
 * Holder for the list's footer row; its view comes from the caller, and it binds nothing and shows
 * no shimmer stub.
 */
package com.lenovo.club.app.page.article.adapter.holder.home;

import android.view.View;

import com.lenovo.club.article.Mode;

import java.util.List;

/**
 * 底部尾部
 */
public class FooterViewHolder extends AbsArticleViewHolder {
    public static final int ITEM_TYPE = 1;

    private FooterViewHolder(View itemView) {
        super(itemView);
    }

    public static FooterViewHolder create(View itemView) {
        return new FooterViewHolder(itemView);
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
