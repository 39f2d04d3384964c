/*
 * Builds the placeholder row shown in the device area when there is no device to list.
 * createHolder inflates the row and wires a tap on the add-device area: it opens a bind-device
 * dialog, sends a multi-dimension collect event through ClubMonitor, and sends a Sensors
 * "MyDevices" event through onPoint. onPoint only sends for the HOME_MODULE type. A holder
 * instance just keeps the tab position, tab config and type it was created with, and bindData
 * writes the model value into a static field that all instances share.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.extendfunc.MyBindDeviceDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.general.MemberShipDevice;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class DeviceNoneHolder extends BaseDeviceHolder {
    private int mTabPosition ;
    private TabConfig mTabConfig;
    /**
     * Static, so every bindData call on any instance overwrites it, and all holders see the last
     * value written.
     */
    private static int position;
    private MyBindDeviceDialog mDeviceDialog;
    private MultiInfoHelper.TYPE type;


    public DeviceNoneHolder(View itemView, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        super(itemView);
        this.mTabPosition = tabPosition;
        mTabConfig = tabConfig;
        this.type = type;
    }

    @Override
    public void bindData(MemberShipDevice device, HomeModule mode, MultiInfoHelper.TYPE type, int model) {
        // Only the model argument is kept; device, mode and type are ignored, because the row has
        // no per-device content.
        position = model;
    }

    /**
     * The click listener captures the module, tab position, tab config and type given here. Later
     * bindData calls therefore never change what a tap reports.
     */
    public static BaseDeviceHolder createHolder(final Context context, ViewGroup parent,
                                                final HomeModule homeModule, final int tabPosition,
                                                final TabConfig tabConfig, final MultiInfoHelper.TYPE type) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_service_none_device, parent, false);

        RelativeLayout rl_add_device = (RelativeLayout) itemView.findViewById(R.id.rl_add_device);
        ImageView img_add_device = (ImageView) itemView.findViewById(R.id.img_add_device);
        TextView tv_add_device = (TextView) itemView.findViewById(R.id.tv_add_device);

        rl_add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap. Because outside touches are disabled, taps
                // outside the dialog do not dismiss it.
                MyBindDeviceDialog mDeviceDialog = new MyBindDeviceDialog(context, R.style.dialog_phone, true, 0);
                mDeviceDialog.setCanceledOnTouchOutside(false);
                mDeviceDialog.show();

                //多维度统计
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.
                        Builder("设备_添加").
                        fullMallData(MallMode.transformData(homeModule, -1)).
                        create();
                // The placeholder has no list index, so -1 is used as the element position, the
                // same value given to MallMode.transformData above. Tab flags fall back to an
                // empty string when tabConfig is null.
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(
                        type,
                        String.valueOf(homeModule.getFloor()),
                        String.valueOf(-1),
                        String.valueOf(tabPosition),
                        tabConfig != null ? tabConfig.getFlags() : "",
                        MultiInfoHelper.btnDesc(homeModule.getMoreUrl(), extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                // Reports the 添加设备 element with no target url, so the page fields come from the
                // scheme lookup in onPoint rather than from a link.
                onPoint(homeModule,
                        tabPosition,
                        tabConfig,
                        type, PropertyID.VALUE_DEVICE_DES_NAME.添加设备.name(),
                        "");
                // Runs after both custom events so the Sensors auto-track click is recorded for
                // the tapped view as well.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return new DeviceNoneHolder(itemView, tabPosition, tabConfig,type);
    }

    private static void onPoint(HomeModule homeModule,
                                int tabPosition,
                                TabConfig tabConfig,
                                MultiInfoHelper.TYPE type,
                                String elementDescribe,
                                String url) {
        // For any type other than HOME_MODULE the method returns early, so those tabs only get the
        // ClubMonitor event sent above.
        if (type != MultiInfoHelper.TYPE.HOME_MODULE) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("assembly_type",String.valueOf(homeModule.getType()));
        properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.设备组件.name());
        properties.put("assembly_position",homeModule.getFloor());
        properties.put("assembly_title",homeModule.getTitle());
        properties.put("assembly_subtitle",homeModule.getSubTitle());
        properties.put("element_describe", elementDescribe);
        // Chooses an operate type from the url's scheme. Article and Act operates are tagged as
        // native pages and Http as H5; any other operate leaves page_type out of the event.
        AbsOperate ope = ButtonHelper.Scheme.ofUri(url);
        properties.put("page_url", ope.crop(url));
        if (ope instanceof ArticleOperate){
            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        }else if (ope instanceof ActOperate){
            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        }else if (ope instanceof HttpOperate){
            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
        }
        properties.put("tab_position",String.valueOf(tabPosition));
        properties.put("tab_flags",tabConfig != null ? tabConfig.getFlags() : "");
        ShenCeHelper.track("MyDevices",properties);
    }
}
