package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.TabViewPageFragmentAdapter;
import com.lenovo.club.app.common.TabViewPageFragmentListenerAdapter;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 消息中心Fragment
 */
public class MyMsgFragment extends BaseCommonTabViewPagerFragment implements TabViewPageFragmentListenerAdapter.OnChangeTabMsg {
    public static final String KEY_MSG_PAGE = "KEY_MSG_PAGE";
    public static final int KEY_MSG_PAGE_DIRECT = 0;
    public static final int KEY_MSG_PAGE_DYNAMIC = 1;
    public static final int KEY_MSG_PAGE_LENOVOSAY = 2;
    public static final int KEY_MSG_PAGE_SYS = 3;


    private RelativeLayout mTitleBar;

    private int[] mIconUnselectIds = {0, 0,0, 0};
    private int[] mIconSelectIds = {0, 0, 0, 0};

    private int msgPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            msgPage = arguments.getInt(KEY_MSG_PAGE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent),false,false);
        StatusBarUtil.fitView(getActivity(),mTitleBar);
    }

    @Override
    protected void setScreenPageLimit() {
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), mTitleBar);
    }

    @Override
    protected void initTabData(CommonTabLayout baseTabLayout) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.array_msg_options);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        baseTabLayout.setTabData(tabEntities);

        for (int i = 0; i < baseTabLayout.getTabCount(); i++) {
            MsgView msgView = baseTabLayout.getMsgView(i);
            if (msgView!=null){
                msgView.setBackgroundResource(R.drawable.iv_notification);
            }
        }

        //修改padding
        baseTabLayout.setPadding(0,0,0,0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseTabLayout.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.space_38);
        baseTabLayout.setLayoutParams(layoutParams);
    }

    private void initMsgView(CommonTabLayout baseTabLayout, int position, int msgNum, float leftPadding, float ToopPadding, boolean isShow){
        baseTabLayout.showMsg(position,isShow ? msgNum : 0);

        baseTabLayout.setMsgMargin(position, leftPadding,ToopPadding);
        MsgView msgView = baseTabLayout.getMsgView(position);
        msgView.setStrokeWidth(0);
        msgView.setMaxLines(1);
        msgView.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.space_2),0,
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_2),0);
        msgView.setBackground(getResources().getDrawable(R.drawable.bg_corner_15_solid_ff2f2f));
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_9));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_13);
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        msgView.setLayoutParams(layoutParams);
        msgView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.space_13));
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String[] titles = getResources().getStringArray(R.array.array_msg_options);
        ArrayList<ViewPageInfo> pageInfos = new ArrayList<>();
        pageInfos.add(new ViewPageInfo(titles[0], "my_direct_msg", MyDirectMessageListFragment.class, null));
        pageInfos.add(new ViewPageInfo(titles[1], "my_article_dynamic", MyArticleDynamicFragment.class, getBundle(1)));
        pageInfos.add(new ViewPageInfo(titles[2], "my_lenovosay_dynamic", MyLenovoSayMsgFragment.class, getBundle(2)));
        pageInfos.add(new ViewPageInfo(titles[3], "my_sys_msg", MySysMsgFragment.class, null));
        return pageInfos;
    }
    /**
     * 获取Bundle
     *
     * @param position
     * @return
     */
    private Bundle getBundle(int position) {
        String[] titles = getResources().getStringArray(R.array.array_msg_options);
        Bundle data = new Bundle();
        switch (position) {
            case 1:
                data.putString("KEY_TAB_TAG", titles[position]);
                break;
            case 2:
                data.putString("KEY_TAB_TAG", titles[position]);
                break;
        }
        return data;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //隐藏actionbar
        if (getActivity()!=null){
           ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        }

        mTitleBar = view.findViewById(R.id.rl_club_msg_center_title);

        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null)
                    getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //设置对应页面
        mViewPager.setCurrentItem(msgPage);
    }

    @Override
    protected void onBaseTabSelect(CommonTabLayout baseTabLayout, int position) {
        super.onBaseTabSelect(baseTabLayout, position);
    }

    @Override
    protected void onBaseTabReselect(CommonTabLayout baseTabLayout, int position) {
        super.onBaseTabReselect(baseTabLayout, position);
    }

    @Override
    public void refreshTabMsg(int position, int msgNum) {

        if (position == 0) {
            if(msgNum>0){
                initMsgView(mTablayout, position, msgNum, 0, 5, true);
            }
            else{
                mTablayout.hideMsg(position);
            }

        } else if (position == 1) {
            //设置未读数角标消失
            mTablayout.hideMsg(position);
        } else if (position == 2) {
            //设置未读数角标消失
            mTablayout.hideMsg(position);
        } else if (position == 3) {
            //设置未读数角标消失
            mTablayout.hideMsg(position);
        }

    }

    @Override
    protected TabViewPageFragmentAdapter initAdapter(){
        TabViewPageFragmentListenerAdapter adapter = new TabViewPageFragmentListenerAdapter(getChildFragmentManager(),mTablayout, mViewPager, onAdapterData(), onTabSelectListener);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message_center;
    }
}
