/*
 * Builds the About screen: onCreateView inflates the layout, ButterKnife.bind fills the annotated
 * view fields through the generated binding class, and initData wires up the rows and shows the
 * version name. Each row sends taps to onClick, which switches on the view id to open a web page
 * or the open-source licenses dialog and then records the click with the Sensors Data tracker. In
 * debug builds, a quick run of taps on the icon reveals the hidden host row. onDestroyView
 * releases the bindings.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AboutClubFragment extends BaseFragment {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_version)
    TextView mVersion;
    @BindView(R.id.id_photo_rl)
    View id_photo_rl;
    @BindView(R.id.eCommerce_rule_rl)
    View eCommerce_rule_rl;
    @BindView(R.id.privacy_rl)
    View privacy_rl;
    @BindView(R.id.child_rl)
    View child_rl;
    @BindView(R.id.software_license_rl)
    View software_license_rl;
    @BindView(R.id.source_license_rl)
    View source_license_rl;
    @BindView(R.id.third_info_share_list_rl)
    View third_info_share_list_rl;
    @BindView(R.id.et_host)
    EditText etHost;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ll_host)
    LinearLayout llHost;
    @BindView(R.id.beian_layout)
    LinearLayout mBeiAnLayout;
    @BindView(R.id.beian_algorithm_layout)
    LinearLayout mBeiAnAlgorithmLayout;

    /**
     * Set only by onCreateView; onDestroyView uses it to clear the bound view fields so they don't
     * outlive the view.
     */
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_club, container, false);
        // Binding must come before initData, which uses the bound fields right away and would
        // throw a NullPointerException on unbound ones.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @Override
    public void initData() {
        id_photo_rl.setOnClickListener(this);
        eCommerce_rule_rl.setOnClickListener(this);
        privacy_rl.setOnClickListener(this);
        child_rl.setOnClickListener(this);
        third_info_share_list_rl.setOnClickListener(this);
        software_license_rl.setOnClickListener(this);
        source_license_rl.setOnClickListener(this);
        mVersion.setText(TDevice.getVersionName());
        mBeiAnLayout.setOnClickListener(this);
        mBeiAnAlgorithmLayout.setOnClickListener(this);
        // The host row always starts hidden; only the debug icon-tap gesture below makes it
        // visible.
        llHost.setVisibility(View.GONE);
        if (Logger.isDebug) {
            iv_icon.setOnClickListener(new View.OnClickListener() {
                // Holds the uptime of the last four icon taps, oldest first, so index 0 is the tap
                // three taps before the newest.
                long[] mHints = new long[4];// 初始全部为0

                @Override
                public void onClick(View v) {
                    //移动数组，并且重新赋值
                    System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                    mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                    // Four taps within 500 ms show the host row: taps at 1000, 1100, 1200 and 1400
                    // ms leave mHints as [1000, 1100, 1200, 1400], and 1400 - 1000 = 400 <= 500.
                    // The zero starting values count as very old taps, so the first few taps
                    // normally don't pass.
                    if (SystemClock.uptimeMillis() - mHints[0] <= 500) {
                        llHost.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps are matched by view id. Ids with no case, such as the icon's, open nothing but are
        // still tracked below.
        switch (v.getId()) {
            case R.id.id_photo_rl:
                UIHelper.openMallWeb(getActivity(), UrlPath.getAboutAppIdPhoto());
                break;
            case R.id.eCommerce_rule_rl:
                UIHelper.openMallWeb(getActivity(), UrlPath.getAboutAppECommerceRule());
                break;
            case R.id.privacy_rl:
                UIHelper.openMallWeb(getActivity(), UrlPath.getAboutAppPrivacy());
                break;
            case R.id.child_rl:
                UIHelper.openMallWeb(getActivity(), UrlPath.ABOUT_APP_CHILDSAFE);
                break;
            case R.id.software_license_rl:
                UIHelper.openMallWeb(getActivity(), UrlPath.ABOUT_APP_SOFTWARE_LICENSE);
                break;
            case R.id.third_info_share_list_rl:
                UIHelper.openMallWeb(getActivity(), UrlPath.ABOUT_APP_THIRD_INFO_SHARE_LIST);
                break;
            case R.id.source_license_rl:
                UIHelper.openOpenSourceLicensesDialog(getActivity());
                break;
            case R.id.beian_layout:
                UIHelper.openMallWeb(getActivity(), UrlPath.GOV_BEIAN_URL);
                break;
            case R.id.beian_algorithm_layout:
                UIHelper.openMallWeb(getActivity(), UrlPath.GOV_BEIAN_ALGORITHM_URL);
                break;
            default:
                break;
        }
        // Runs after the switch, so every click sent here is reported to analytics, including ids
        // that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where onCreateView never ran and no binding exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
