/*
 * A device detail page built from fragment arguments: it shows the product name, image and app
 * logo, and a control button. The control button reads the prefix of appUrl before its first colon
 * to pick a companion package, checks that the package is installed and its version is strictly
 * newer than a minimum, then opens appUrl with an ACTION_VIEW intent. When appUrl is empty, the
 * package is missing or too old, the version cannot be parsed, or the launch throws, SiotAppDialog
 * is shown instead, offering the download link.
 */
package com.lenovo.club.app.page.extendfunc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MyDevicesDetailFragment extends BaseFragment {
    private String buyUrl;
    private String appUrl;
    private String logUrl;
    private String goodsName;
    private String imgGoods;
    private String downloadurl;


    @BindView(R.id.img_goods)
    ImageView mImgGoods;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_control_device)
    TextView mTvControlDevice;
    @BindView(R.id.img_app_log)
    ImageView mImgAppLog;
    /**
     * Created in onCreateView before initView, so the click handler and openDialog can use it at
     * any time.
     */
    private SiotAppDialog siotAppDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_device_detail, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null){
            buyUrl = bundle.getString("buyUrl");
            appUrl = bundle.getString("appUrl");
            logUrl = bundle.getString("logUrl");
            goodsName = bundle.getString("goodsName");
            imgGoods = bundle.getString("imgGoods");
            downloadurl = bundle.getString("downloadurl");
        }
        // Must exist before initView wires the click handler that calls setTextContent on it.
        siotAppDialog = new SiotAppDialog(getContext());
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        ((SimpleBackActivity)getActivity()).getTitleBar().getTv_titleBarTitleView().setText(goodsName);
        ImageLoaderUtils.displayLocalImage(imgGoods, mImgGoods, R.drawable.color_img_default);
        ImageLoaderUtils.displayLocalImage(logUrl, mImgAppLog, R.drawable.siot_logo);
        mTvGoodsTitle.setText(goodsName);
        mTvControlDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An appUrl that has no colon, or a prefix matching neither branch, does nothing
                // beyond the tracking call.
                if (!StringUtils.isEmpty(appUrl)) {
                    if (appUrl.contains(":")) {
                        ClubMonitor.getMonitorInstance().eventAction("siotDetailControl", EventType.COLLECTION,downloadurl);
                        boolean isGone = false;
                        // Only the text before the first colon is compared; the full appUrl is
                        // what gets launched later.
                        String[] split = appUrl.split(":");
                        String prior = split[0];
                        if ("com.smarthome".equals(prior)) {
                            siotAppDialog.setTextContent("若您没有安装智慧家居APP，");
                            /*弹窗或者apk处理*/
                            isGone = TDevice.isPackageExist("com.lenovo.octopus");
                            String version = "2.5.9.9";
                            siotStart(isGone, "com.lenovo.octopus", version);
                        } else if ("com.lenovo.smartpan".equals(prior)) {
                            siotAppDialog.setTextContent("若您没有安装数据守护者APP，");
                            isGone = TDevice.isPackageExist("com.lenovo.smartpan");
                            String version = "0";
                            siotStart(isGone, "com.lenovo.smartpan", version);
                        }
                    }

                } else {
                    openDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * isGone is true when the package is installed. A missing package, a version not strictly
     * newer, an unparsable version, or a failed launch all end in openDialog.
     */
    public void siotStart(boolean isGone, String con, String version) {
        if (isGone) {
            String versionInfo = getVersion(getContext(), con);
            boolean isTrue;
            try {
                // compareVersions throws NumberFormatException for non-numeric parts, such as an
                // empty part left after stripping a suffix, and that counts here as too old.
                isTrue = compareVersions(versionInfo, version);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isTrue = false;
            }
            if (isTrue) {
                try {
                    Uri uri = Uri.parse(appUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // A RuntimeException from the launch, for example when no activity handles the
                    // URI, also falls back to the dialog.
                    startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    openDialog();
                }
            } else {
                openDialog();
            }
        } else {
            openDialog();
        }
    }

    /**
     * A fresh listener replaces the previous one on each show. The right button opens the download
     * page only when downloadurl is non-empty and leaves the dialog open.
     */
    public void openDialog() {
        siotAppDialog.show();
        siotAppDialog.setOnListener(new SiotAppDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                siotAppDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                if (!StringUtils.isEmpty(downloadurl)) {
                    UIHelper.openMallWeb(getContext(), downloadurl);
                }
            }
        });
    }


    /**
     * Returns the installed versionName, or "0" for an empty package name or when the lookup
     * throws; compared with any minimum, "0" never counts as newer.
     */
    public String getVersion(Context context, String packageName) {
        String versionName = "";
        if (packageName == null || packageName.isEmpty()) {
            return "0";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static boolean compareVersions(String version1, String version2) {
        if (TextUtils.equals(version1, "") || TextUtils.equals(version2, "")) {
            return false;
        }
        // Drops everything from the first character that is not a digit or dot, so "2.6.0-beta"
        // becomes "2.6.0"; version2 is not cleaned.
        version1 = version1.replaceAll("[^0-9.].*", "");
        String[] version1s = version1.split("\\.");
        String[] version2s = version2.split("\\.");
        // With equal part counts, the first differing part decides; if every part matches, the
        // loop ends and the method returns false.
        if (version1s.length == version2s.length) {
            for (int i = 0; i < version1s.length; i++) {
                if (Integer.parseInt(version1s[i]) > Integer.parseInt(version2s[i])) {
                    return true;
                } else if (Integer.parseInt(version1s[i]) < Integer.parseInt(version2s[i])) {
                    return false;
                } else {
                    int splitV1 = Integer.parseInt(version1s[i]);
                    int splitV2 = Integer.parseInt(version2s[i]);
                }
            }
        } else if (version1s.length > version2s.length) {
            for (int i = 0; i < version2s.length; i++) {
                if (Integer.parseInt(version1s[i]) > Integer.parseInt(version2s[i])) {
                    return true;
                } else if (Integer.parseInt(version1s[i]) < Integer.parseInt(version2s[i])) {
                    return false;
                } else if (Integer.parseInt(version1s[i]) == Integer.parseInt(version2s[i]) && version2s.length != 1 && i == version2s.length - 1) {
                    for (int r = i + 1; r < version1s.length; r++) {
                        if (Integer.parseInt(version1s[r]) == 0) {
                            if (r == version1s.length - 1) {
                                return false;
                            }
                        } else {
                            return true;
                        }
                    }
                    return true;
                }
            }
        } else {
            for (int i = 0; i < version1s.length; i++) {
                if (Integer.parseInt(version1s[i]) > Integer.parseInt(version2s[i])) {
                    return true;
                } else if (Integer.parseInt(version1s[i]) < Integer.parseInt(version2s[i])) {
                    return false;
                } else if (Integer.parseInt(version1s[i]) == Integer.parseInt(version2s[i]) && version1s.length != 1 && i == version1s.length - 1) {
                    return false;
                }
            }
        }
        return false;
    }


}
