/*
 * Shows a bottom-anchored, screen-wide dialog listing phone numbers passed as a String array under
 * DATA_KEY; tapping one opens the dialer with that number and closes the dialog. The constructor
 * builds the layout, adapter and listeners before onCreate runs, so the list is filled as soon as
 * the dialog object exists. onCreate then moves the window to the bottom and sizes it. An empty
 * helper view added to the layout's container re-applies the width on each configuration change,
 * and the cancel text only dismisses.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.MyListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class PhoneDialog extends CommonDialog implements android.view.View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String DATA_KEY = "DATA_KEY";

    private Context context;
    private Bundle bundle;

    private View phoneView;

    private MyListView mListView;
    private TextView mCancel;

    private PhoneAdapter mAdapter;

    private ArrayList<String> data;

    public PhoneDialog(Context context, Bundle bundle) {
        this(context, R.style.dialog_phone, bundle);
    }

    private PhoneDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        initView();
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    /**
     * Writes the current screen width from TDevice, truncated to int, as the window width; for
     * example 1080.0 becomes 1080.
     */
    private void setDialogParams() {
        float screenWidth = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) screenWidth;
        getWindow().setAttributes(params);
    }

    private void initView() {
        phoneView = getLayoutInflater().inflate(R.layout.dialog_phone, null);
        mListView = phoneView.findViewById(R.id.mlv_phone);
        mCancel = phoneView.findViewById(R.id.tv_cancel);
        mAdapter = new PhoneAdapter();
        // The Bundle must carry a String array under DATA_KEY, because Arrays.asList on a null
        // array throws; the copy gives the adapter its own ArrayList.
        String[] strings = bundle.getStringArray(DATA_KEY);
        data = new ArrayList<>(Arrays.asList(strings));
        mAdapter.setData(data);
        mListView.setAdapter(mAdapter);

        // The container lookup below relies on dialog_view_container being inside phoneView.
        setContent(phoneView, 0);
        FrameLayout container = phoneView.findViewById(R.id.dialog_view_container);
        // This view draws nothing; it only receives onConfigurationChanged so the width is
        // recomputed, for example after rotation.
        container.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    private void setListener() {
        mListView.setOnItemClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is the string at that row, prefixed with tel:, so the entry 123 becomes
        // the URI tel:123.
        String phone = (String) parent.getAdapter().getItem(position);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));

        // If no app handles ACTION_DIAL, the exception is printed and the dialog still dismisses
        // below.
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dismiss();

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view only reach the tracking call.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The id must belong to a view inside phoneView, because the lookup result is used directly.
     */
    public void setVisibility(int ids, int visibility) {
        phoneView.findViewById(ids).setVisibility(visibility);
    }

    class PhoneAdapter extends BaseListAdapter<String> {

        @Override
        protected View getRealView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row is reused only when it carries a ViewHolder tag; otherwise
            // item_network_phone is inflated and a new holder is bound and attached as the tag.
            if (view == null || view.getTag() == null) {
                view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_network_phone, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            doSwitch(parent.getContext(), holder, position);

            return view;
        }

        private void doSwitch(Context context, ViewHolder holder, int position) {
            // mDatas, inherited from BaseListAdapter, holds the list passed to setData; each row
            // shows its string unchanged.
            String string = mDatas.get(position);
            holder.tv_content.setText(string);
        }

        class ViewHolder {

            @BindView(R.id.tv_phone)
            TextView tv_content;

            public ViewHolder(View view) {
                // Fills tv_content through the binding class for this holder.
                ButterKnife.bind(this, view);
            }
        }
    }

}
