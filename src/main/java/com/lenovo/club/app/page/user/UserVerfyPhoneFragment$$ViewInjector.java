/*
 * Binds the fragment's view fields to the views of an inflated layout and sends clicks on three of
 * those views to the fragment's onClick. inject looks up each id through the Finder, casts the
 * view to the field's type, and reuses one lookup for views that need both a field and a listener.
 * reset clears the same fields again so the fragment keeps no references to destroyed views.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class UserVerfyPhoneFragment$$ViewInjector<T extends com.lenovo.club.app.page.user.UserVerfyPhoneFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that gets both a field and a click listener, so each such view is
        // looked up only once.
        View view;
        target.mLlVerifyMobile = (View) finder.findRequiredView(source, R.id.ll_verify_mobile, "field 'mLlVerifyMobile'");
        target.mEtUserMobile = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_username_mobile, "field 'mEtUserMobile'"), R.id.et_username_mobile, "field 'mEtUserMobile'");
        target.mEtVerifycode = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_vercode, "field 'mEtVerifycode'"), R.id.et_vercode, "field 'mEtVerifycode'");
        // The description names both the field and the method, so a lookup failure reports every
        // binding that depends on this id.
        view = (View) finder.findRequiredView(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode' and method 'onClick'");
        target.mTvGetVerifycode = (TextView) finder.castView(view, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'");
        // The ButterKnife debouncing listener drops rapid repeated clicks, so a quick double tap
        // does not request two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClick'");
        target.mBtnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'mBtnFinish'");
        // Same debounced routing for the finish button; the fragment's onClick tells the buttons
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRlMobile = (View) finder.findRequiredView(source, R.id.rl_mobile, "field 'mRlMobile'");
        target.mTvMobile = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'"), R.id.tv_mobile, "field 'mTvMobile'");
        view = (View) finder.findRequiredView(source, R.id.tv_change_mobile, "field 'mTvChangeMobile' and method 'onClick'");
        target.mTvChangeMobile = (TextView) finder.castView(view, R.id.tv_change_mobile, "field 'mTvChangeMobile'");
        // The change-mobile link goes to the same onClick handler as the two buttons above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Nulls every field that inject assigned; the listeners stay on the views themselves, which
     * are discarded with the view hierarchy.
     */
    @Override
    public void reset(T target) {
        target.mLlVerifyMobile = null;
        target.mEtUserMobile = null;
        target.mEtVerifycode = null;
        target.mTvGetVerifycode = null;
        target.mBtnFinish = null;
        target.mRlMobile = null;
        target.mTvMobile = null;
        target.mTvChangeMobile = null;
        target.mErrorLayout = null;
    }
}
