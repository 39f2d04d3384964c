/*
 * Binds nine view fields of the message center fragment to views found by id, and clears them
 * again, under ButterKnife's injector contract for that fragment type. inject looks up each
 * required view under the source object passed in, casts it to the field's declared widget type
 * and stores it on the fragment. reset sets the same nine fields back to null. inject must run
 * before the fragment touches these fields, and after reset they stay null until the next inject.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class MessageCenterHomeFragment$$ViewInjector<T extends MessageCenterHomeFragment>
    implements ButterKnife.Injector<T>
{

    /**
     * findRequiredView fails with a message that names the field when the id is missing under obj,
     * and castView then checks the widget type. A renamed id or a changed widget class therefore
     * shows up here, when the view is bound, rather than at first use.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T messagecenterhomefragment, Object obj)
    {
        messagecenterhomefragment.titleLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.message_center_title_layout, "field 'titleLayout'"), R.id.message_center_title_layout, "field 'titleLayout'");
        messagecenterhomefragment.mTopBackImg = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.message_center_back_img, "field 'mTopBackImg'"), R.id.message_center_back_img, "field 'mTopBackImg'");
        messagecenterhomefragment.mSwitchLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.message_center_header_switch_layout, "field 'mSwitchLayout'"), R.id.message_center_header_switch_layout, "field 'mSwitchLayout'");
        messagecenterhomefragment.mHeaderSwitchBtn = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.message_center_header_switch, "field 'mHeaderSwitchBtn'"), R.id.message_center_header_switch, "field 'mHeaderSwitchBtn'");
        messagecenterhomefragment.mHeaderSwitchCloseBtn = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.message_center_header_switch_close, "field 'mHeaderSwitchCloseBtn'"), R.id.message_center_header_switch_close, "field 'mHeaderSwitchCloseBtn'");
        messagecenterhomefragment.mLoadingLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.message_center_loading, "field 'mLoadingLayout'"), R.id.message_center_loading, "field 'mLoadingLayout'");
        // The three empty-state fields use ids without the message_center prefix, so they bind to
        // whichever views carry those ids in the inflated layout.
        messagecenterhomefragment.mEmptyLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
        messagecenterhomefragment.mEmptyImg = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.empty_layout_image, "field 'mEmptyImg'"), R.id.empty_layout_image, "field 'mEmptyImg'");
        messagecenterhomefragment.mEmptyTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.empty_layout_tv, "field 'mEmptyTv'"), R.id.empty_layout_tv, "field 'mEmptyTv'");
    }

    /**
     * Only nulls the references; it does not remove listeners from the views or change the views
     * in any way.
     */
    @Override
    public void reset(T messagecenterhomefragment)
    {
        messagecenterhomefragment.titleLayout = null;
        messagecenterhomefragment.mTopBackImg = null;
        messagecenterhomefragment.mSwitchLayout = null;
        messagecenterhomefragment.mHeaderSwitchBtn = null;
        messagecenterhomefragment.mHeaderSwitchCloseBtn = null;
        messagecenterhomefragment.mLoadingLayout = null;
        messagecenterhomefragment.mEmptyLayout = null;
        messagecenterhomefragment.mEmptyImg = null;
        messagecenterhomefragment.mEmptyTv = null;
    }
}
