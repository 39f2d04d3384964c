/*
 * Builds a device search screen. initView hides the host activity's title bar, reads a
 * SiotSortTypeData from the arguments and attaches a list adapter. initData flattens the items of
 * every sub-type into one list and filters it by name on each text change, sending matches to the
 * adapter. An error layout appears only when a non-empty query finds nothing. The back image
 * triggers the activity's back handling, the enter key hides the soft keyboard, and onDestroyView
 * releases the view bindings. initView must run before initData, because the filter writes into
 * the list and adapter that initView creates.
 */
package com.lenovo.club.app.page.extendfunc;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.adapter.SiotSearchDevicesAdapter;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.general.SiotSortItemData;
import com.lenovo.club.general.SiotSortTypeData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SiotSearchFragment extends BaseFragment {
    @BindView(R.id.rv_siot_search)
    RecyclerView mRvSiotSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.relative_error)
    RelativeLayout mRlError;

    private Unbinder unbinder;
    private SiotSortTypeData siotSortTypeData;
    private SiotSearchDevicesAdapter adapter;
    /**
     * searchItemData is one list instance that is cleared and refilled on every edit and handed to
     * the adapter each time. siotSortItemData holds the flattened items and stays null when no
     * SiotSortTypeData argument was passed.
     */
    private ArrayList<SiotSortItemData> searchItemData;
    private ArrayList<SiotSortItemData> siotSortItemData;
    private int iaHaveAdd = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_siot_search_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the transparent status bar style comes back after another
        // screen has changed it.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, true);
    }

    @Override
    public void initView(View view) {

        // The title bar is hidden because this layout has its own search box and back image.
        SimpleBackActivity parent = (SimpleBackActivity) getActivity();
        if (null != parent) {
            parent.getTitleBar().setVisibility(View.GONE);
        }

        Bundle bundle = getArguments();
        if (null != bundle) {
            siotSortTypeData = (SiotSortTypeData) bundle.getSerializable("SiotSortTypeData");
        }

        adapter = new SiotSearchDevicesAdapter(getContext());
        mRvSiotSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSiotSearch.setAdapter(adapter);
        searchItemData = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Items from all sub-types are merged in type order, so results keep that order.
        if (siotSortTypeData != null) {
            List<SiotSortTypeData> typeList = siotSortTypeData.getTypeList();
            siotSortItemData = new ArrayList<SiotSortItemData>();
            for (int i = 0; i < typeList.size(); i++) {
                siotSortItemData.addAll(typeList.get(i).getItemList());
            }
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                searchItemData.clear();
                // Without source items, nothing is updated and the adapter keeps its previous
                // contents.
                if (siotSortItemData != null) {
                    if (siotSortItemData.size() > 0) {
                        if (!StringUtils.isEmpty(string)) {
                            for (int i = 0; i < siotSortItemData.size(); i++) {
                                String name = siotSortItemData.get(i).getName();
                                if (name.contains(string)) {
                                    searchItemData.add(siotSortItemData.get(i));
                                }

                            }
                        }
                        if (searchItemData.size() > 0) {
                            mRlError.setVisibility(View.GONE);
                        } else {
                            if (!StringUtils.isEmpty(string)) {
                                mRlError.setVisibility(View.VISIBLE);
                            } else {
                                mRlError.setVisibility(View.GONE);
                            }
                        }
                        adapter.setData(searchItemData);
                    }

                }


            }
        });
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of the enter press hides the keyboard. Returning false
                // still lets the EditText handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                     methodManager.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);

                }
                return false;
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never ran, so this check avoids an exception when
        // the view is torn down early.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
