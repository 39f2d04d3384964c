/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields by resource id from the view
 * passed to inject, and nulls them again in reset. ButterKnife.inject in onViewCreated and
 * ButterKnife.reset in onDestroyView drive these two calls for each view lifetime.
 */
package com.lenovo.club.app.page.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;

public class RecommendFragmentV2$$ViewInjector<T extends RecommendFragmentV2> implements ButterKnife.Injector<T> {
    public RecommendFragmentV2$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView raises an error naming the field, rather than returning null, when the
        // layout lacks the id; castView then checks the view's type.
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void reset(T target) {
        // After this the fragment's view fields are null until the next inject, which is why
        // setSwipeRefreshLoadingState and setSwipeRefreshLoadedState check for null.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
