/*
 * A header block for the home page that shows a notice title and a horizontal row of followed
 * users. Every constructor inflates the same layout and sets up the adapter before setData can
 * run. setData fills the title and the list and sets the title click. On click, a user who is not
 * logged in causes a login broadcast; a logged-in user is sent to the follow page with their uid
 * and a starting tab index taken from the notice code.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.lenovosay.adapter.LenovoSayHomeFollowAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.friend.LenovoSayFriends;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @desc: 首页关注Layout（标题，文案，头像地址展示，点击进入我关注的）
 */
public class LenovoSayFollowLayout extends FrameLayout {

    private LinearLayout titleLayout;
    private TextView titleTv;
    private RecyclerView followRv;
    private Context mContext;
    private LenovoSayHomeFollowAdapter lenovoSayHomeFollowAdapter;

    public LenovoSayFollowLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LenovoSayFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LenovoSayFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors, so the views and adapter exist however the layout is
     * created.
     */
    private void initView(Context context) {
        this.mContext = context;
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_lenovosay_follow, this, true);
        titleLayout = findViewById(R.id.wanttosay_home_follow_title_layout);
        titleTv = findViewById(R.id.wanttosay_home_follow_title);
        followRv = findViewById(R.id.wanttosay_home_follow_rv);
        followRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        followRv.setItemAnimator(new DefaultItemAnimator());
        lenovoSayHomeFollowAdapter = new LenovoSayHomeFollowAdapter(mContext);
        followRv.setAdapter(lenovoSayHomeFollowAdapter);
    }

    /**
     * Each call replaces the adapter data and the click listener. The listener captures this data,
     * so a click uses the latest notice code.
     */
    public void setData(final LenovoSayFriends data) {
        titleTv.setText(data.getNoticeStatus().getNoticeDesc());
        lenovoSayHomeFollowAdapter.setData(data.getUsers());
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, a local login broadcast carries the source page
                // details, and the follow page is not opened.
                if (!LoginUtils.isLogined(mContext)) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.想Show.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ClubMonitor.getMonitorInstance().eventAction("openSayHomeFollow", EventType.Click, true);
                int noticeCode = data.getNoticeStatus().getNoticeCode();
                // Notice code 3 selects tab index 1; code 0 or any other value selects 0.
                int pageIndex = noticeCode == 0 ? 0 : (noticeCode == 3 ? 1 : 0);
                Bundle bundle = new Bundle();
                String myUid = AppContext.getInstance().getLoginUid();
                // An empty uid is sent as 0L. A non-empty uid must be numeric, or Long.parseLong
                // throws.
                bundle.putLong("PARAMS_FOLLOW_USER_ID", TextUtils.isEmpty(myUid) ? 0L : Long.parseLong(myUid));
                bundle.putInt("PARAMS_FRIEND_PAGE_INDEX", pageIndex);
                UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_FOLLOW, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
