/*
 * Shows a product page for a smart device and offers to open the companion app that adds the
 * device. onCreateView reads the product name, the image and link strings from the fragment
 * arguments. initView then fills the title bar and views and wires two buttons. The buy button
 * opens buyUrl in the in-app mall web page and is only visible when buyUrl is non-empty. The
 * add-device button matches appUrl's scheme to a package and a minimum version, and launches
 * appUrl when that package is installed at a higher version. It shows the shared SiotAppDialog
 * when appUrl is empty or either check fails, and the dialog's confirm button opens downloadurl.
 */
package com.lenovo.club.app.page.extendfunc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

public class SiotItemDetailFragment extends BaseFragment {
    @BindView(R.id.img_app_log)
    ImageView mImgAppLog;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.img_goods)
    ImageView mImgGoods;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;
    @BindView(R.id.tv_go_buy)
    TextView mTvGoBuy;
    @BindView(R.id.tv_goods_content)
    TextView mTvGoodsContent;
    /**
     * All six strings come from the fragment arguments and stay null when no arguments are passed.
     */
    private String buyUrl;
    private String appUrl;
    private String logUrl;
    private String goodsName;
    private String imgGoods;
    private String downloadurl;

    /**
     * One dialog is created per view and reused, and each branch sets its message text before the
     * dialog can be shown.
     */
    private SiotAppDialog siotAppDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_siot_item_detail, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (null != bundle) {
            buyUrl = bundle.getString("buyUrl");
            appUrl = bundle.getString("appUrl");
            logUrl = bundle.getString("logUrl");
            goodsName = bundle.getString("goodsName");
            imgGoods = bundle.getString("imgGoods");
            downloadurl = bundle.getString("downloadurl");
        }
        siotAppDialog = new SiotAppDialog(getContext());
        initView(view);
        initData();

        return view;
    }

    @Override
    public void initView(View view) {
        ((SimpleBackActivity) getActivity()).getTitleBar().getTv_titleBarTitleView().setText(goodsName);
        // StringUtils.isEmpty covers the null case too, so missing arguments simply hide the buy
        // button.
        if (!StringUtils.isEmpty(buyUrl)) {
            mTvGoBuy.setVisibility(View.VISIBLE);
        } else {
            mTvGoBuy.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayLocalImage(imgGoods, mImgGoods,
                R.drawable.color_img_default);
        ImageLoaderUtils.displayLocalImage(logUrl, mImgAppLog,
                R.drawable.siot_logo);
        mTvGoodsTitle.setText(goodsName);


        mTvGoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openMallWeb(getContext(), buyUrl);
                ClubMonitor.getMonitorInstance().eventAction("siotItemGoBuy", EventType.Click);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvGoodsContent.setText("添加" + goodsName + "设备需要下载独立的APP");
        mTvAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("siotItemAddGoods", EventType.Click);
                // Only the text before the first colon is compared. Two known schemes each map to
                // a package name and a minimum version. An appUrl without a colon, or with any
                // other scheme, does nothing here apart from the click tracking.
                if (!StringUtils.isEmpty(appUrl)) {
                    if (appUrl.contains(":")) {
                        String[] split = appUrl.split(":");
                        String s = split[0];
                        if ("com.smarthome".equals(s)) {
                            siotAppDialog.setTextContent("若您没有安装智慧联想APP，");
                            String packageName = "com.lenovo.octopus";
                            boolean packageExist = TDevice.isPackageExist(packageName);
                            siotStart(packageExist, packageName, "2.5.9.9");
                        } else if ("com.lenovo.smartpan".equals(s)) {
                            siotAppDialog.setTextContent("若您没有安装数据守护者APP，");
                            String packageName = "com.lenovo.smartpan";
                            boolean packageExist = TDevice.isPackageExist(packageName);
                            siotStart(packageExist, packageName, "0");
                        }
                    }

                } else {
                    // With no appUrl there is nothing to launch, so the user goes straight to the
                    // download prompt.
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
     * The listener is set again on every call, replacing the previous one. Left only dismisses,
     * which the dialog has already done. Right opens downloadurl when one was passed in.
     */
    public void openDialog(){
        siotAppDialog.show();


        siotAppDialog.setOnListener(new SiotAppDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                siotAppDialog.dismiss();
            }
            @Override
            public void onRightClick(View view) {
                if (!StringUtils.isEmpty(downloadurl)) {
                    UIHelper.openMallWeb(getContext(), downloadurl);
                }
            }
        });
    }

    /**
     * Every failure path ends at openDialog: a missing package, a version that is not high enough,
     * a version that cannot be parsed, or a launch that throws.
     */
    public void siotStart(boolean packageExist, String packageName,String targetVersion) {
        if (packageExist) {
            String version = getVersion(getContext(), packageName);
            boolean Compare;
            // A null versionName or a version part that is not numeric makes compareVersions throw
            // a RuntimeException. Catching it here treats such an install as too old.
            try {
                Compare = compareVersions(version, targetVersion);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Compare = false;
            }
            if (Compare) {
                // If no installed activity handles the URI, startActivity throws
                // ActivityNotFoundException, a RuntimeException, and the user gets the download
                // prompt instead.
                try {
                    Uri uri = Uri.parse(appUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (RuntimeException r) {
                    r.printStackTrace();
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
     * Returns the installed package's versionName, which can itself be null. It returns "0" when
     * the package name is empty or the lookup throws, for example when the package is not
     * installed.
     */
    public String getVersion(Context context, String packageName) {
        String version = "0";
        try {
            if (packageName != null && !packageName.isEmpty()) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return packageInfo.versionName;
            }

        } catch (Exception q) {
            q.printStackTrace();
        }

        return version;
    }

    /**
     * Returns true only when version1 ranks strictly above version2, comparing dot-separated parts
     * as integers from the left. Equal versions and an empty string on either side give false.
     * Parts that are not numeric throw NumberFormatException to the caller.
     */
    public static boolean compareVersions(String version1, String version2) {
        if (TextUtils.equals(version1, "") || TextUtils.equals(version2, "")) {
            return false;
        }
        String[] str1 = null;
        String[] str2 = null;
        int length1 = -1;
        int length2 = -1;
        str1 = version1.split("\\.");
        str2 = version2.split("\\.");
        length1 = str1.length;
        length2 = str2.length;
        int len = 0;
        if (length1 == length2) {  // 两者长度相同
            len = length1;
            // 逐一比较找出值大者
            for (int i = 0; i < len; i++) { // 0 ~ len-1
                int num1 = 0; // version1中第i位版本的值
                int num2 = 0; // version2中第i位版本的值
                num1 = Integer.parseInt(str1[i]);
                num2 = Integer.parseInt(str2[i]);
                // 找到大者
                if (num1 > num2) {
                    return true;
                } else if (num1 < num2) {
                    return false;
                }
            }
        } else if (length1 > length2) { // version1长于version2
            len = length2;
            for (int i = 0; i < len; i++) { // 0 ~ len-1
                int num1 = 0; // version1中第i位版本的值
                int num2 = 0; // version2中第i位版本的值
                num1 = Integer.parseInt(str1[i]);
                num2 = Integer.parseInt(str2[i]);
                // 找到大者
                if (num1 > num2) {
                    return true;
                } else if (num1 < num2) {
                    return false;
                }
                // 依次逐位比较到第len个版本号数时, 看若两者值相等, 长者大
                if (num1 == num2 && str2.length != 1) {
                    if (i == str2.length - 1) {
                        for (int k = i + 1; k < str1.length; k++) {
                            int num = Integer.parseInt(str1[k]);
                            if (num != 0) {
                                return true;
                            } else {
                                if (k == str1.length - 1) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        } else { // version2长于version1
            len = length1;
            for (int i = 0; i < len; i++) { // 0 ~ len-1
                int num1 = 0; // version1中第i位版本的值
                int num2 = 0; // version2中第i位版本的值
                num1 = Integer.parseInt(str1[i]);
                num2 = Integer.parseInt(str2[i]);
                // 找到大者
                if (num1 > num2) {
                    return true;
                } else if (num1 < num2) {
                    return false;
                }
                // 依次逐位比较到第len个版本号数时, 看若两者值相等, 长者大
                if (num1 == num2 && str1.length != 1 && i == str1.length - 1) {
                    return false;
                }
            }
        }
        return false;
    }
}
