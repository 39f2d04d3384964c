/*
 * Shows a list of NetWork entries for one city inside a SimpleBackActivity, whose title bar's
 * right-hand text shows the city name and opens a city picker. The list is seeded from a cached or
 * default location, then reloaded when location permission yields a one-shot fix, when a local
 * CITY_CHANGE broadcast delivers a City, or when the base list refreshes. Every load goes through
 * requestPostList. That method clears the adapter, converts the coordinates and queries
 * NetworkListActionImpl, whose callbacks fill the list or show an error. Tapping an item opens
 * NetWorkMapActivity with the whole result, and tapping a phone opens a dialog of split numbers.
 */
package com.lenovo.club.app.page.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.location.BDLocation;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.network.NetworkListConstract;
import com.lenovo.club.app.core.network.impl.NetworkListActionImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.page.network.adaper.NetWorkAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.CoordinateTransformUtil;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.PhoneDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.network.City;
import com.lenovo.club.network.NetWork;
import com.lenovo.club.network.NetWorkValue;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NetWorkFragment extends LenovoBaseListFragment<NetWork> implements NetWorkAdapter.OnPhone {
    protected static final String TAG = "NetWorkFragment";

    /**
     * City whose code and name are sent with each request and shown in the title. It is seeded
     * from the location only while null, so a city set by a broadcast survives view recreation.
     */
    private City mCurrentCity;

    /**
     * Only the fine-location request code starts locating; any other granted code is ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == PermissionUtils.CODE_ACCESS_FINE_LOCATION)
                initLocation();
        }
    };
    /**
     * Last full result, kept so an item click can hand the whole list to the map screen.
     */
    private NetWorkValue mNetWorkValue;
    public static final String CHANGE_CITY = "CHANGE_CITY";
    private TitleBar titleBar;
    private TextView textView;

    /**
     * Supplies the coordinates for every request. It comes from the cached location, the default
     * location, or a live fix.
     */
    private BDLocation mDefaultLocation;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // A city change swaps only the city code and name; the coordinates still come from
            // mDefaultLocation. This needs initView to have set textView and mDefaultLocation.
            if (action.equals("com.lenovo.club.action.CITY_CHANGE")) {
                mCurrentCity = (City) intent.getSerializableExtra(CHANGE_CITY);
                textView.setText(mCurrentCity.getCityname());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestPostList(String.valueOf(mDefaultLocation.getLongitude())
                        , String.valueOf(mDefaultLocation.getLatitude()), mCurrentCity.getCitycode(), mCurrentCity.getCityname());
            }
        }
    };

    @Override
    protected NetWorkAdapter getListAdapter() {
        return new NetWorkAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.CITY_CHANGE");
        // Registered here and unregistered in onDestroy, so the receiver spans the whole fragment
        // lifetime rather than each view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void initView(View view) {
        // The host must be a SimpleBackActivity, or this cast throws ClassCastException.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        textView = titleBar.getTv_titleBarRightTitleView();
        textView.setVisibility(View.VISIBLE);
        textView.setCompoundDrawablePadding(4);
        Drawable nav_up = getResources().getDrawable(R.drawable.club_ic_arrow_down);
        // Bounds must be set before setCompoundDrawables, or the arrow is drawn with zero size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_up, null);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CURRENT_CITY", mCurrentCity);
                UIHelper.showSimpleClose(getActivity(), SimpleBackPage.CITY_SELECT, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // mListView and mAdapter are used only after the base initView call.
        super.initView(view);
        mListView.setDividerHeight(0);
        ((NetWorkAdapter) mAdapter).setOnPhone(this);
        mDefaultLocation = AMapLocationUtil.getInstance().getCacheLocation();
        // A cached location without a city code is treated as unusable and replaced by the
        // default.
        if (mDefaultLocation == null || TextUtils.isEmpty(mDefaultLocation.getCityCode())) {
            mDefaultLocation = AMapLocationUtil.getInstance().getDefaultLocation();
        }
        if (mCurrentCity == null) {
            textView.setText(mDefaultLocation.getCity());
            mCurrentCity = new City();
            mCurrentCity.setCitycode(mDefaultLocation.getCityCode());
            mCurrentCity.setCityname(mDefaultLocation.getCity());
        }
        // No request is sent here. The list loads only after the permission grant runs
        // initLocation, or through sendRequestData, so the loading layout stays up until then.
        PermissionUtils.requestPermission(NetWorkFragment.this, PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void initLocation() {
        Logger.debug(TAG, "initLocation-->");
        // A null fix requests nothing, but location is stopped in either case. A fix without a
        // city code updates the coordinates but keeps the current city.
        AMapLocationUtil.getInstance().initLocation(getActivity(), true, position -> {
            if (position != null) {
                mDefaultLocation = position;
                if (mCurrentCity != null && !TextUtils.isEmpty(position.getCityCode())) {
                    textView.setText(position.getCity());
                    mCurrentCity.setCityname(position.getCity());
                    mCurrentCity.setCitycode(position.getCityCode());
                }
                requestPostList(String.valueOf(mDefaultLocation.getLongitude())
                        , String.valueOf(mDefaultLocation.getLatitude()), mCurrentCity.getCitycode(), mCurrentCity.getCityname());
            }
            // Stopping after the first callback makes each location request one-shot.
            AMapLocationUtil.getInstance().stopLocation();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionUtils can call mPermissionGrant when the permission is
        // granted.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        // Returning false keeps the base class from loading on view creation, since the location
        // may not be known yet.
        return false;
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // Refreshes can run before initView's seeding, so the same fallbacks are repeated here.
        if (mDefaultLocation == null) {
            mDefaultLocation = AMapLocationUtil.getInstance().getDefaultLocation();
        }
        if (mCurrentCity == null) {
            textView.setText(mDefaultLocation.getCity());
            mCurrentCity = new City();
            mCurrentCity.setCitycode(mDefaultLocation.getCityCode());
            mCurrentCity.setCityname(mDefaultLocation.getCity());
        }
        requestPostList(String.valueOf(mDefaultLocation.getLongitude())
                , String.valueOf(mDefaultLocation.getLatitude()), mCurrentCity.getCitycode(), mCurrentCity.getCityname());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Positions whose adapter item is null are ignored.
        if (parent.getAdapter().getItem(position) == null) return;
        Bundle bundle = new Bundle();
        // The position and the full NetWorkValue are passed together, so the map screen receives
        // the clicked index along with the whole list.
        bundle.putInt("NERTWORK_POSITION_KEY", position);
        bundle.putSerializable("NERTWORK_VALUE_KEY", mNetWorkValue);

        startNetWorkMap(bundle);
    }

    @Override
    public void onPhone(String phone) {
        PhoneDialog dialog = new PhoneDialog(getActivity(), getPhoneBundle(phone));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private Bundle getPhoneBundle(String phone) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("DATA_KEY", getPhones(phone));
        return bundle;
    }

    // Splits a phone string; short "/"-separated parts are completed with the prefix of the first number
    private String[] getPhones(String phone) {
        String[] phones;
        // Commas take priority: a comma-separated string is split with no completion. Otherwise
        // the string is split on "/". Each part of length 0 or 1 becomes the first number minus
        // its last character, plus that part. For example, "010-1234/5/6" gives "010-1234",
        // "010-1235" and "010-1236".
        if (phone.contains(","))
            phones = phone.split(",");
        else {
            phones = phone.split("/");
            for (int i = 0; i < phones.length; i++) {
                if (phones[i].length() <= 1 && phones[0].length() > 0) {
                    String tPhones = phones[0].substring(0, phones[0].length() - 1);
                    phones[i] = tPhones + phones[i];
                }
            }
        }
        return phones;
    }

    private void startNetWorkMap(Bundle bundle) {
        Intent intent = new Intent(getActivity(), NetWorkMapActivity.class);
        intent.putExtra("NERTWORK_KEY", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Stopping here keeps a late location callback from writing to a view that is gone.
        AMapLocationUtil.getInstance().stopLocation();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    /**
     * Appends to the adapter, which requestPostList has already cleared. An adapter count of
     * exactly 1 after adding is handled as the empty case: it shows NODATA when
     * needShowEmptyNoData allows, otherwise it resets the state to 0.
     */
    private void executeOnLoadForumDataSuccess(List<NetWork> data) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (data == null) {
            data = new ArrayList<>();
        }
        mAdapter.setState(2);
        mAdapter.addData(data);
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    private void requestArticleListSuccess(NetWorkValue data) {
        mNetWorkValue = data;
        // An empty list sets state 2 up front. The data is then still passed on, so the empty-case
        // check in executeOnLoadForumDataSuccess runs.
        if (mNetWorkValue.getList().size() == 0) {
            mAdapter.setState(2);
        }
        executeOnLoadForumDataSuccess(mNetWorkValue.getList());
        // Called after the data is added, so the base list ends its loading state with the new
        // rows in place.
        executeOnLoadFinish();
    }

    private void requestPostList(String x1, String y1, String cityid, String cityname) {
        // Clearing first makes each request replace the list, because addData appends.
        mAdapter.clear();
        // The inputs are always built with String.valueOf from doubles, so parsing succeeds. Index
        // 0 of the converted pair goes out as longitude and index 1 as latitude.
        double[] xy = CoordinateTransformUtil.gcj02tobd09(Double.parseDouble(x1), Double.parseDouble(y1));

        NetworkListActionImpl networkListAction = new NetworkListActionImpl(new NetworkListConstract.NetworkListView() {
            @Override
            public void showNetworkList(NetWorkValue networkList) {
                // Results that arrive after the activity is gone or finishing are dropped, so no
                // UI is touched.
                if (NetWorkFragment.this.getActivity() != null && !NetWorkFragment.this.getActivity().isFinishing()) {

                    requestArticleListSuccess(networkList);
                }
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showLoadFailMsg(ClubError error, int what) {
                if (NetWorkFragment.this.getActivity() != null && !NetWorkFragment.this.getActivity().isFinishing()) {

                    // Ends the base loading state before showing the error layout and the server's
                    // message.
                    executeOnLoadFinish();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    AppContext.showToast(error.getErrorMessage());
                }
            }
        });
        // The converted coordinates are sent together with the city code and name, so a picked
        // city and the device's coordinates can differ.
        networkListAction.acquireCityNetworkList(String.valueOf(xy[0]), String.valueOf(xy[1]), cityid, cityname);
    }
}
