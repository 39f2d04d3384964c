/*
 * Shows a searchable city picker: a ListView fed by CityListAdapter from the located-city list,
 * the hot-city list and the full list of loaded cities, plus a side letter index and a floating
 * letter overlay window. initData builds the adapter over empty lists; the located-city
 * placeholder, the all-city network load and the location callback then fill or replace their
 * lists and call notifyDataSetChanged. Typing in the title-bar search box is debounced by 500 ms
 * on an executor, then filtered off the main thread by an AsyncTask over a copy of allCities.
 * Choosing a city sends it in a local broadcast with action CITY_CHANGE, sets result 100 and
 * finishes the activity.
 */
package com.lenovo.club.app.page.network;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.network.AllCityConstract;
import com.lenovo.club.app.core.network.impl.AllCityActionImpl;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.page.network.adaper.CityListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.PingYinUtil;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.LetterListView;
import com.lenovo.club.network.City;
import com.lenovo.club.network.CityValue;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Listens to its own letter index, list scrolling, item clicks and the adapter's city and location
 * clicks, so every UI event ends either in the overlay logic or in selectCity.
 */
public class CityListFragment extends BaseFragment implements LetterListView.OnTouchingLetterChangedListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CityListAdapter.OnCityClick {

    @BindView(R.id.city_container)
    ListView city_container;

    @BindView(R.id.letter_container)
    LetterListView letter_container;

    @BindView(R.id.tv_no_content)
    TextView tv_no_content;

    private Unbinder unbinder;
    /**
     * Argument key for the City the caller has currently chosen; initData reads it, and
     * selectedCity matches other entries against its name.
     */
    public static final String CURRENT_CITY = "CURRENT_CITY";
    private City currentCity;// 当前城市
    /**
     * Holds two header rows plus every loaded city in sorted order; it is passed to the adapter
     * once and afterwards changed only in place through clear and addAll.
     */
    private List<City> allCities = new ArrayList<>();
    /**
     * After initLocationCity this holds one entry, a placeholder with code "-1" until a location
     * arrives.
     */
    private List<City> locationCities = new ArrayList<>();
    private List<City> hotCities = new ArrayList<>();
    private ClearEditText clearEditText;
    private TextView letterOverlay;// 显示首字母对话框
    private Handler handler;
    private OverlayThread overlayThread; // 隐藏首字母对话框
    /**
     * Set by initOverlay once the overlay window exists; onScroll does nothing until then.
     */
    private boolean isOverlayReady;
    /**
     * True only while the user drags or flings the list, so list moves made by setSelection do not
     * drive the overlay.
     */
    private boolean isScroll;
    private CityListAdapter cityListAdapter;
    /**
     * Last text seen by onTextChanged; afterTextChanged reads only its length.
     */
    private CharSequence askertemp = "";
    /**
     * Request id passed to PermissionUtils.requestPermission in startLocation.
     */
    int mPermissionId = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen is entered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Fills the three @BindView fields; onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates clearEditText, which initLisenter needs, and
        // initData creates the adapter before initLocationCity calls notifyDataSetChanged on it.
        initView(view);
        initLisenter();
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The search field belongs to the host activity's title bar, so the host must be a
        // SimpleCloseActivity; its close button finishes the activity with the slide animation.
        clearEditText = ((SimpleCloseActivity) getActivity()).getTitleBar().setTitleBarWithSearchAction(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.tran_bottom_in, R.anim.tran_top_out);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Drawable searchDrawable = getResources().getDrawable(R.drawable.ic_search_gray_v2);
        // Bounds are set by hand because setCompoundDrawables draws each drawable with its own
        // bounds rather than its intrinsic size.
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        Drawable clearDrawable = getResources().getDrawable(R.drawable.delete_selector);
        clearDrawable.setBounds(0, 0, clearDrawable.getMinimumWidth(), clearDrawable.getMinimumHeight());

        int space_4 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_4);
        clearEditText.setPadding(2 * space_4, space_4, space_4, space_4);

        clearEditText.setCompoundDrawables(searchDrawable, null, clearDrawable, null);
        clearEditText.setHint(R.string.tv_hint_city_name);

        // tv_no_content shows whenever the adapter reports no rows, for example after a search
        // that matches nothing.
        city_container.setEmptyView(tv_no_content);
    }

    private void initLisenter() {
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
        city_container.setOnItemClickListener(this);
        // Every edit, whether it empties the box or not, ends in showSearchTip with the field's
        // full current text.
        clearEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                askertemp = s;
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                int length = askertemp.length();
                if (length > 0) {
                    showSearchTip(clearEditText.getText()
                            .toString());
                } else {
                    showSearchTip(clearEditText.getText()
                            .toString());
                }

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentCity = (City) bundle.getSerializable(CURRENT_CITY);
        }

        // Created on the main thread, so it posts to the main looper; it runs both the overlay
        // hide and the debounced filter.
        handler = new Handler();
        cityListAdapter = new CityListAdapter(getActivity(), allCities, locationCities, hotCities,this);
        city_container.setAdapter(cityListAdapter);

        // Shows the "locating" placeholder with code "-1" straight away; onLocationClick refuses
        // that code until a real location replaces it.
        initLocationCity(null);
        loaderAllCity();

        initOverlay();

         // Locating starts only after the permission grant; in browse mode startLocation shows the
         // exit view instead, and the placeholder stays.
         startLocation();
    }

    private void initLocation() {
        Logger.debug(TAG, "initLocation-=->");
        // A null result is replaced by the utility's default location before initLocationCity
        // builds the row.
        AMapLocationUtil.getInstance().initLocation(getActivity(), true, location -> {
            if(location != null) {
                initLocationCity(location);
            }else{
                initLocationCity(AMapLocationUtil.getInstance().getDefaultLocation());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 加载所有城市
     */
    private void loaderAllCity() {
        AllCityActionImpl actionView = new AllCityActionImpl(getActivity(), new AllCityConstract.AllCityView() {
            @Override
            public void showLoadFailMsg(ClubError obj, int typeID) {

            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showAllCity(CityValue cityValue) {
                // The response can arrive after the fragment has left its activity, and
                // initAllCity calls getResources, which needs an attached fragment.
                if (getActivity() == null) return;
                initAllCity(cityValue);
            }
        });
        actionView.allCity("allcitys");
    }

    /**
     * 初始化城市列表中所有城市
     *
     * @param cityValue
     */
    private void initAllCity(CityValue cityValue) {
        // Both lists are rebuilt from scratch so a repeated load does not duplicate rows: header
        // rows first, then hot cities from resources, then every city from all map groups, sorted.
        allCities.clear();
        hotCities.clear();
        initCity();
        initHotCity();

        // Marks the hot entries and the full-list entries whose name equals currentCity's, so the
        // same city shows as selected in every section.
        selectedCity(hotCities);

        List<City> tempAllCities = new ArrayList<>();
        for (Map.Entry<String, List<City>> list : cityValue.getHasmap().entrySet()) {
            tempAllCities.addAll(list.getValue());
        }


        selectedCity(tempAllCities);

        // Collections.sort is stable and the comparator looks only at the first pinyin character,
        // so cities sharing that character keep the map's iteration order.
        Collections.sort(tempAllCities, comparator);
        allCities.addAll(tempAllCities);
        cityListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化当前定位城市和所有城市的Title
     */
    private void initCity() {
        // The header rows carry pinyin "0" and "1" as markers: onScroll shows their names instead
        // of a letter, and digits sort before letters when filter re-sorts the list.
        City title2 = new City();
        title2.setCityname(getResources().getString(R.string.tv_city_location));
        title2.setPinyin("0");
        allCities.add(title2);

        City title = new City();
        title.setCityname(getResources().getString(R.string.tv_city_hot));
        title.setPinyin("1");
        allCities.add(title);

    }

    /**
     * 初始化热门城市
     */
    public void initHotCity() {
        // Each array entry is "code,name"; an entry without a comma throws on temp[1].
        String citysStr[] = getResources().getStringArray(R.array.citys_hot);
        for (String str : citysStr) {
            String[] temp = str.split(",");
            City city = new City();
            city.setCitycode(temp[0]);
            city.setCityname(temp[1]);
            // The pinyin marker "1" tags these as hot entries rather than alphabetic ones.
            city.setPinyin("1");
            hotCities.add(city);
        }
    }

    private void initOverlay() {
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        // Inflated without a parent because it goes into its own window, not into the fragment's
        // layout.
        letterOverlay = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.view_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);

        int size = getContext().getResources().getDimensionPixelOffset(R.dimen.space_65);
        // A square window, size by size, that takes neither touches nor focus, so it floats over
        // the list without blocking the letter index or the search box.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                size,
                size, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        // Must be paired with the removeViewImmediate in onDestroyView, or the window outlives the
        // fragment's view.
        windowManager.addView(letterOverlay, lp);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        // Removes the overlay window while the activity is still attached, before the bindings are
        // cleared.
        windowManager.removeViewImmediate(letterOverlay);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any search still waiting out its 500 ms delay.
        scheduledExecutor.shutdownNow();
    }

    /**
     * Posted with a one-second delay by both overlay paths; each new letter removes the pending
     * post first, so the overlay hides one second after the last change.
     */
    private class OverlayThread implements Runnable {

        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // SCROLL_STATE_IDLE clears the flag, so the overlay stops updating once the list settles.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            isScroll = true;
        } else {
            isScroll = false;
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
                         final int visibleItemCount, final int totalItemCount) {
        if (!isScroll) return;
        if (isOverlayReady && cityListAdapter != null) {
            if(cityListAdapter.getCount() > 0) {
                // Header rows (pinyin "0" or "1") show their name; any other row shows the first
                // character of PingYinUtil.converterToFirstSpell(pinyin), upper-cased.
                String showLetter = ((City) cityListAdapter.getItem(firstVisibleItem)).getCityname();
                final String pinyin = ((City) cityListAdapter.getItem(firstVisibleItem)).getPinyin();
                if (!pinyin.equals("0") && !pinyin.equals("1")) {
                    showLetter = PingYinUtil.converterToFirstSpell(pinyin)
                        .substring(0, 1)
                        .toUpperCase();
                }
                // A Latin letter gets text size 40 sp; anything else, such as a header name, gets
                // 20 sp.
                final Pattern pattern = Pattern.compile("^[A-Za-z]+$");
                if (pattern.matcher(showLetter)
                        .matches()){
                    letterOverlay
                            .setTextSize(40f);
                }else{
                    letterOverlay
                            .setTextSize(20f);
                }
                letterOverlay
                        .setText(showLetter);
                letterOverlay
                        .setVisibility(View.VISIBLE);
                // Keeps the side index highlight in step with the scrolled position.
                letter_container
                        .setChoose(showLetter);
                handler
                        .removeCallbacks(overlayThread);
                // 延迟一秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1000);
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(final String s) {
        // Clears isScroll so the jump made by setSelection below does not let onScroll overwrite
        // the touched letter.
        isScroll = false;
        // -1 means the adapter has no section for that letter; the list and the overlay then stay
        // as they were.
        final int position = cityListAdapter
                .getPositionForSection(s);
        if (position != -1) {
            city_container.setSelection(position);
            final Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(s)
                    .matches()) {
                letterOverlay
                        .setTextSize(40f);
            }else{
                letterOverlay
                        .setTextSize(20f);
            }
            letterOverlay
                    .setText(s);
            letterOverlay
                    .setVisibility(View.VISIBLE);
            handler
                    .removeCallbacks(overlayThread);
            // 延迟一秒后执行，让overlay为不可见
            handler.postDelayed(overlayThread, 1000);
        }
    }

    /**
     * ListView的点击事件
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // List clicks and adapter clicks both end in selectCity, which closes the screen.
        selectCity((City) parent.getAdapter()
                .getItem(position));
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    /**
     * 顶部定位点击
     */
    @Override
    public void onLocationClick(City city, View view) {
        // Code "-1" is the placeholder from initLocationCity, so tapping it before a location
        // arrives only shows a toast.
        if (city.getCitycode()
                .equals("-1")) {
            AppContext.showToast(R.string.tv_locationing2);
        } else {
            selectCity(city);
        }
    }

    @Override
    public void onClick(AdapterView<?> parent, View view, int position, long id) {
        selectCity((City) parent.getAdapter()
                .getItem(position));
    }

    // 回填数据
    private void selectCity(final City city) {
        // Receivers registered with LocalBroadcastManager for this action get the chosen City
        // under the extra key CHANGE_CITY; the starting activity receives result code 100.
        final Intent intent = new Intent("com.lenovo.club.action.CITY_CHANGE");
        intent.putExtra("CHANGE_CITY", city);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AppContext.context());
        broadcastManager.sendBroadcast(intent);
        intent.setPackage("com.lenovo.club.app");
        getActivity().setResult(100);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.tran_bottom_in, R.anim.tran_top_out);
    }

    /**
     * 已选择过的城市只有一个，但有多个地方显示，所以会以遍历的方式改变selected项，防止多次选择出现的问题
     */
    private void selectedCity(final List<City> list) {
        // Without a current city nothing is marked, and the entries keep whatever selected flags
        // they had.
        if (currentCity == null) return;
        for (final City city : list) {
            selectedCity(city);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void selectedCity(final City city) {
        if (currentCity == null) return;
        final String current = currentCity.getCityname();
        // Matching is by name only, not by city code, and every entry that does not match is
        // explicitly cleared.
        if (current.equals(city.getCityname())) {
            city.setSelected(true);
        } else {
            city.setSelected(false);
        }
    }

    /**
     * 初始化定位城市
     */
    private void initLocationCity(final BDLocation location) {
        final City city = new City();
        // A null location builds the placeholder row shown while locating.
        if (location == null) {
            city.setCityname(getResources().getString(R.string.tv_locationing));
            city.setCitycode("-1");
        }else{
            city.setCityname(location.getCity());
            city.setCitycode(location.getCityCode());
        }
        // The located row is marked as selected when its name equals currentCity's.
        selectedCity(city);
        locationCities.clear();
        locationCities.add(city);
        cityListAdapter.notifyDataSetChanged();
    }


    /**
     * 申请定位权限
     */
    private void startLocation() {
        Logger.debug(TAG, "获取定位---startLocation...");
        boolean isBrowse = TDevice.isBrowseMode();
        if (isBrowse) {
            TDevice.showBrowseExitView(getActivity());
            return;
        }
        PermissionUtils.requestPermission(CityListFragment.this,
                mPermissionId, mPermissionGrant);
    }


    /**
     * Runs the debounce timers for showSearchTip; onDestroy shuts it down.
     */
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(10);
    private ScheduledFuture<?> scheduledFuture;


    /**
     * Each keystroke cancels the task that has not fired yet and schedules a new one 500 ms out,
     * so typing "bei" quickly filters once, for "bei".
     */
    public void showSearchTip(final String newText) {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }
        scheduledFuture = scheduledExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // This runs on an executor thread and hands the filter to the main thread. The
                // AsyncTask below hands its result back to showData.
                handler.post(() -> filter(newText));
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    private AsyncTask<String, Void, List<City>> mRunQuery;

    /**
     * 根据输入内容搜索相关城市显示到listView
     *
     * @param query
     */
    private void filter(final String query) {
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so an older query
        // cannot overwrite a newer result.
        if (mRunQuery != null && !mRunQuery.isCancelled()) {
            mRunQuery.cancel(true);
            mRunQuery = null;
        }
        // Copied on the main thread, so the background work never touches allCities itself.
        final List<City> cities = new ArrayList<>(allCities);
        mRunQuery = new AsyncTask<String, Void, List<City>>() {
            @Override
            protected List<City> doInBackground(final String... params) {
                // A city matches when its name contains the trimmed text or its pinyin starts with
                // the lower-cased text; for example "bei" keeps a city whose pinyin is "beijing".
                final String name = params[0].trim();
                final String lowerCase = params[0].toLowerCase();
                List<City> showList = null;
                if (TextUtils.isEmpty(params[0])) {
                    showList = cities;
                } else {
                    showList = new ArrayList<>();
                    for (City city : cities) {
                        final String cityName = city.getCityname();
                        final String cityPy = city.getPinyin();
                        if (cityName.indexOf(name) != -1 || cityPy.startsWith(lowerCase)) {
                            showList.add(city);
                        }
                    }

                }
                // Sorts in place; for empty text this sorts the copy, not allCities.
                Collections.sort(showList, comparator);
                return showList;
            }

            @Override
            protected void onPostExecute(final List<City> result) {
                super.onPostExecute(result);
                // Empty text hands the adapter allCities itself again, so a later load still
                // reaches it.
                showData(TextUtils.isEmpty(query) ? allCities : result);
            }
        };
        mRunQuery.execute(query);
    }

    /**
     * 更新并显示搜索结果数据
     *
     * @param list
     */
    private void showData(final List<City> list) {
        // A result that lands after the fragment is detached is dropped.
        if (getActivity() == null) return;
        cityListAdapter.updateListView(list);
    }

    /**
     * Orders cities by the first pinyin character only: equal characters tie, "@" sorts before all
     * others, "#" after all others, and the rest use plain String order, so "b" comes before "s";
     * an empty pinyin throws on substring.
     */
    Comparator comparator = new Comparator<City>() {
        @Override
        public int compare(City one, City another) {

            String oneStr = one.getPinyin()
                    .substring(0, 1);
            String twoStr = another.getPinyin()
                    .substring(0, 1);
            if (oneStr.equals(twoStr)) {
                return 0;
            }
            if (oneStr.equals("@") || twoStr.equals("#")) {
                return -1;
            } else if (oneStr.equals("#") || twoStr.equals("@")) {
                return 1;
            } else {
                int flag = oneStr.compareTo(twoStr);
                if (flag == 0) {
                    return oneStr.compareTo(twoStr);
                } else {
                    return flag;
                }
            }
        }
    };
    /**
     * Only the fine-location code starts locating; other request codes are ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_ACCESS_FINE_LOCATION:
                    initLocation();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer, together with mPermissionGrant, to PermissionUtils.
        PermissionUtils.requestPermissionsResult(CityListFragment.this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(cityListAdapter != null){
            // Setting the same adapter again makes the ListView rebuild its rows for the new
            // configuration, and the letter index is laid out again.
            city_container.setAdapter(cityListAdapter);
        }
        if(letter_container != null){
            letter_container.requestLayout();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_select;
    }

}
