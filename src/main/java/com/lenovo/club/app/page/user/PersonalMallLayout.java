/*
 * A deprecated frame layout that inflates a horizontal list and feeds mall-button banners to it
 * through a single MallButtonListViewAdapter.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.adapter.MallButtonListViewAdapter;
import com.lenovo.club.banners.IdxBanner;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

@Deprecated
public class PersonalMallLayout extends FrameLayout{
    private Context mContext;
    HListView mHlist;
    private MallButtonListViewAdapter mMallButtonListViewAdapter;
    public PersonalMallLayout(Context context) {
        super(context);
        initView(context);
    }

    public PersonalMallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.mContext = context;
        inflate(context, R.layout.personal_mall_item_layout,this);
        mHlist = (HListView) findViewById(R.id.hlist);
        // Both constructors run initView, so the adapter exists before any setMallButtons call.
        if (mMallButtonListViewAdapter == null) {
            mMallButtonListViewAdapter = new MallButtonListViewAdapter();
        }
        mHlist.setAdapter(mMallButtonListViewAdapter);
    }

    /**
     * Hands the banners straight to the adapter's updataData.
     */
    public void setMallButtons(List<IdxBanner> data){
        mMallButtonListViewAdapter.updataData(data);
    }
}
