/*
 * Binds the user-name and reward text views of a lucky-user row into the holder's fields, and
 * reset sets both back to null. Each view is looked up by id as a required view, then cast and
 * assigned.
 */
package com.lenovo.club.app.page.pop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class LuckUserInfoAdapter$ViewHolder$$ViewInjector<T extends LuckUserInfoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
        view = finder.findRequiredView(source, R.id.tv_user_reward, "field 'tv_user_reward'");
        target.tv_user_reward = finder.castView(view, R.id.tv_user_reward, "field 'tv_user_reward'");
    }

    public void reset(T target) {
        target.tv_user_name = null;
        target.tv_user_reward = null;
    }
}
