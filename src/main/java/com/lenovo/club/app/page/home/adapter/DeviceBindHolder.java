/*
 * Renders one bound device as a card in a list and wires its taps to navigation and analytics. It
 * shows the device picture, name and serial, an optional warranty line with a tappable link, a
 * partner recommendation price, an optional max call price block and a row of service icons. Each
 * tap handler first navigates, then calls one of the private do… helpers. Each helper sends a
 * "multicollect" event to ClubMonitor and then calls onPoint, which sends a "MyDevices" Sensors
 * event only when the holder's type is HOME_MODULE. bindData stores homeModule and type in fields
 * that the helpers read later, so they only work from listeners that bindData has installed.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.DeviceServiceData;
import com.lenovo.club.general.MemberShipDevice;
import com.lenovo.club.general.WarrantyInfo;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * View holder for the device card layout. The tab position and tab config are fixed per holder,
 * while the module and type are refreshed on every bind.
 */
public class DeviceBindHolder extends BaseDeviceHolder {

    /**
     * Null until the first bindData call. Every tracking helper dereferences it for floor, type
     * and titles.
     */
    private HomeModule homeModule;
    /**
     * Set in the constructor and overwritten by each bindData. onPoint compares it against
     * HOME_MODULE to decide whether Sensors is called.
     */
    private MultiInfoHelper.TYPE type;
    /**
     * May be null. Every read falls back to an empty string for the flags.
     */
    private TabConfig mTabConfig;
    private int mTabPosition;

    public DeviceBindHolder(View v, int tabPosition, TabConfig tabConfig,MultiInfoHelper.TYPE type) {
        super(v);
        this.mTabPosition=tabPosition;
        this.mTabConfig=tabConfig;
        this.type=type;
    }

    /**
     * Inflates item_service_device with attachToRoot false, so the list's adapter, not this call,
     * adds the view to the parent.
     */
    public static BaseDeviceHolder createHolder(Context context, ViewGroup parent, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        return new DeviceBindHolder(LayoutInflater.from(context).inflate(R.layout.item_service_device, parent, false),tabPosition,tabConfig,type);
    }

    /**
     * Views are looked up with findViewById on every bind rather than cached. Listeners are
     * replaced each time, so a recycled view always acts on the latest data and position.
     */
    @Override
    public void bindData(final MemberShipDevice data, HomeModule homeModule ,MultiInfoHelper.TYPE type, final int position) {
        // Kept in fields because the tracking helpers run later from click listeners and need the
        // module of the device bound most recently.
        this.homeModule=homeModule;
        this.type=type;
        RelativeLayout rl_good_mend = (RelativeLayout) itemView.findViewById(R.id.rl_good_mend);
        LinearLayout ll_device = (LinearLayout) itemView.findViewById(R.id.ll_device);
        TextView tv_go_detail = (TextView) itemView.findViewById(R.id.tv_go_detail);
        TextView tv_partner_price = (TextView) itemView.findViewById(R.id.tv_partner_price);
        TextView tv_partner_name = (TextView) itemView.findViewById(R.id.tv_partner_name);
        ImageView img_partner = (ImageView) itemView.findViewById(R.id.img_partner);
        LinearLayout lin_service_icon = (LinearLayout) itemView.findViewById(R.id.lin_service_icon);
        TextView tv_device_copy = (TextView) itemView.findViewById(R.id.tv_device_copy);
        View layoutWarranty = itemView.findViewById(R.id.layout_warranty);
        TextView tvWarrantyTime = itemView.findViewById(R.id.tv_warranty_time);
        TextView tvToExtendWarranty = itemView.findViewById(R.id.tv_to_extend_warranty);
        TextView tv_device_sn = (TextView) itemView.findViewById(R.id.tv_device_sn);
        TextView tv_device_name = (TextView) itemView.findViewById(R.id.tv_device_name);
        tv_device_name.setTypeface(Typeface.DEFAULT_BOLD);
        ImageView img_device_pic = (ImageView) itemView.findViewById(R.id.img_device_pic);

        View mHighPriceLayout = itemView.findViewById(R.id.layout_high_price);
        TextView mHighPriceDescTv = itemView.findViewById(R.id.high_price_desc_tv);
        TextView mHighPriceTv = itemView.findViewById(R.id.high_price_tv);

        // Card width is the screen width minus the space_47 dimension. For example, a 1080px
        // screen with that dimension resolving to 141px gives 939px. getDimensionPixelOffset
        // rounds down to an int.
        ViewGroup.LayoutParams params = ll_device.getLayoutParams();
        params.width = (int) (TDevice.getScreenWidth(itemView.getContext()) - itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_47));
        ll_device.setLayoutParams(params);

        if (!StringUtils.isEmpty(data.getProductPic())) {
            ImageLoaderUtils.displayLocalImage(data.getProductPic(), img_device_pic, R.drawable.color_img_default);
        }
        if (!StringUtils.isEmpty(data.getProductName())) {
            tv_device_name.setText(data.getProductName());
        }
        // The serial label depends on device type: type 2 gets the IMEI/MEID prefix, and every
        // other value gets the 主机编号 prefix.
        if (!StringUtils.isEmpty(data.getDeviceSn())) {
            if (data.getDeviceType() == 2) {//2手机
                tv_device_sn.setText("IMEI/MEID：" + data.getDeviceSn());
            } else {
                tv_device_sn.setText("主机编号：" + data.getDeviceSn());
            }
        }

        // Declared final so the link's anonymous listener can capture it. The warranty row is
        // shown only when this object exists.
        final WarrantyInfo warrantyInfo = data.getWarrantyInfo();
        if (null != warrantyInfo) {
            layoutWarranty.setVisibility(View.VISIBLE);
            tvWarrantyTime.setText(warrantyInfo.getDateText());
            // An empty link text hides only the extend-warranty link; the date text stays visible.
            final String urlText = warrantyInfo.getUrlText();
            if (TextUtils.isEmpty(urlText)) {
                tvToExtendWarranty.setVisibility(View.GONE);
            } else {
                tvToExtendWarranty.setVisibility(View.VISIBLE);
                // The clickable span covers the whole link text, from index 0 to its length, in
                // the 007AD4 colour. Tapping opens the warranty URL first and then records the
                // tap.
                tvToExtendWarranty.setText(SpanHelper.getSpannableStringClickable(urlText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转延保链接
                        UIHelper.openMallWeb(itemView.getContext(), warrantyInfo.getUrl());
                        // doGoExtendWarranty reads data.getWarrantyInfo() again. That is non-null
                        // here, because this listener exists only inside the non-null branch.
                        doGoExtendWarranty(position, data);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }, itemView.getContext().getResources().getColor(R.color.lenovo_color_007AD4), 0, urlText.length()));
                // Without LinkMovementMethod, a TextView does not dispatch taps to a
                // ClickableSpan, so the link would show but do nothing.
                tvToExtendWarranty.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            layoutWarranty.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(data.getShowName())) {
            tv_partner_name.setText(data.getShowName());
        }

        // The price and the "go detail" text are shown or hidden together. The price is prefixed
        // with the ￥ sign.
        if (!StringUtils.isEmpty(data.getShowPrice())) {
            tv_partner_price.setVisibility(View.VISIBLE);
            tv_go_detail.setVisibility(View.VISIBLE);

            tv_partner_price.setText("￥" + data.getShowPrice());
        } else {
            tv_partner_price.setVisibility(View.GONE);
            tv_go_detail.setVisibility(View.GONE);
        }

        // The max call price block appears only when a max price string is present. The
        // description is set as-is, and the price is formatted through the
        // dialog_shopcart_price_tv string resource.
        if (TextUtils.isEmpty(data.getMaxCallPrice())) {
            mHighPriceLayout.setVisibility(View.GONE);
        } else {
            mHighPriceLayout.setVisibility(View.VISIBLE);
            mHighPriceDescTv.setText(data.getMaxCallPriceDesc());
            mHighPriceTv.setText(itemView.getContext().getResources().getString(R.string.dialog_shopcart_price_tv, data.getMaxCallPrice()));

            // The listener is cleared explicitly when there is no URL, so a recycled card does not
            // keep the previous device's click handler.
            if (TextUtils.isEmpty(data.getYDMUrl())) {
                mHighPriceLayout.setOnClickListener(null);
            } else {
                mHighPriceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.openMallWeb(itemView.getContext(), data.getYDMUrl());
                        // The monitor event label joins serial and product name with a hyphen.
                        ClubMonitor.getMonitorInstance().eventAction("collectDeviceHighPriceClick", EventType.COLLECTION, data.getDeviceSn() + "-" + data.getProductName(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }


        // The listener is always installed. Navigation and the recommendation tracking happen only
        // when a WAP detail URL exists, but the Sensors auto-track click is recorded either way.
        rl_good_mend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(data.getShowWapDetailUrl())) {
                    ButtonHelper.doJump(itemView.getContext(), v, data.getShowWapDetailUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.设备组件);
                    doServiceDeviceRecommend(position, data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The serial is copied without an emptiness check, and a success message from
        // device_copy_success is passed along. Tracking follows the copy.
        tv_device_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.copyTextToBoard(data.getDeviceSn(), itemView.getContext().getResources().getString(R.string.device_copy_success));
                doCopyDeviceSn(position, data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the card opens a native page for device type 3 and the mall web detail page for
        // any other type. doDeviceDetail runs after either branch.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getDeviceType() == 3){//siot设备
                    // This six-key bundle is built identically in the service icon handler below,
                    // so any key change must be made in both places.
                    Bundle bundle = new Bundle();
                    bundle.putString("buyUrl", data.getBuyUrl());
                    bundle.putString("appUrl", data.getDetailUrl());
                    bundle.putString("logUrl", data.getLogUrl());
                    bundle.putString("goodsName", data.getProductName());
                    bundle.putString("imgGoods", data.getProductPic());
                    bundle.putString("downloadurl", data.getDownUrl());
                    UIHelper.showSimpleBack(v.getContext(), SimpleBackPage.SIOT_MY_DEVICES, bundle);
                    // The native branch reports the fixed page label, while the web branch reports
                    // the detail URL as the event key.
                    pushEvent("设备详情页");
                }else {
                    UIHelper.openMallWeb(v.getContext(), data.getDetailUrl());
                    pushEvent(data.getDetailUrl());
                }
                doDeviceDetail(position, data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Icons are rebuilt only for a non-empty list. removeAllViews runs on every bind, so a
        // rebind neither appends a second set to the old one nor keeps the previous device's icons.
        lin_service_icon.removeAllViews();
        // Each icon gets width 0 and weight 1 against a weightSum equal to the list size, so icons
        // split the row equally. For example, four icons each take a quarter.
        if (data.getService_code_list() != null && data.getService_code_list().size() > 0) {
            lin_service_icon.setWeightSum(data.getService_code_list().size());
            for (int i = 0; i < data.getService_code_list().size(); i++) {
                // Inflating with a null parent discards the layout params from the XML root, which
                // is why the weighted params are built and set explicitly just below.
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_device_service, null);
                ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                LinearLayout.LayoutParams LayoutParams= new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
                LayoutParams.weight=1;
                view.setLayoutParams(LayoutParams);
                ImageLoaderUtils.displayLocalImage(data.getService_code_list().get(i).getImage(), iv_pic, R.drawable.color_img_default);
                tv_content.setText(data.getService_code_list().get(i).getName());
                // An effectively final copy of the loop index lets the click listener look up the
                // icon it was created for.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read from the list at tap time, not captured during bind.
                        String url = data.getService_code_list().get(finalI).getUrl();
                        // A URL that starts with lenovoclub: and contains url= is split on "url=",
                        // and element 1, the text after the first occurrence, is examined. If that
                        // text starts with http, the URL goes to ButtonHelper.doJump. Otherwise
                        // the native device page opens. Any other URL, including null or empty,
                        // goes straight to doJump.
                        if (!StringUtils.isEmpty(url) && url.startsWith("lenovoclub:") && url.contains("url=")){
                            if (url.split("url=")[1].startsWith("http")){//跳h5
                                ButtonHelper.doJump(itemView.getContext(), v, data.getService_code_list().get(finalI).getUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.设备组件);
                            }else{
                                Bundle bundle = new Bundle();
                                bundle.putString("buyUrl", data.getBuyUrl());
                                bundle.putString("appUrl", data.getDetailUrl());
                                bundle.putString("logUrl", data.getLogUrl());
                                bundle.putString("goodsName", data.getProductName());
                                bundle.putString("imgGoods", data.getProductPic());
                                bundle.putString("downloadurl", data.getDownUrl());
                                UIHelper.showSimpleBack(v.getContext(), SimpleBackPage.SIOT_MY_DEVICES, bundle);
                                pushEvent("设备详情页");
                            }
                        }else{
                            ButtonHelper.doJump(itemView.getContext(), v, data.getService_code_list().get(finalI).getUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.设备组件);

                        }
                        // Both the card position and the icon index are passed, so the helper can
                        // build a compound position.
                        doServiceDeviceIcon(position, finalI, data.getService_code_list().get(finalI), data);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                lin_service_icon.addView(view);
            }
        }
    }


    /**
     * The argument is used as the event key. It is either a detail URL or a fixed page label, and
     * it is always tagged with the 设备组件 area.
     */
    private void pushEvent(String url) {
        EventInfo eventInfo = EventCompat.creatMainPageEventInfo(url, ExData.AreaID.设备组件);
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
    }

    /**
     * 服务点设备_最佳拍档
     */
    private void doServiceDeviceRecommend(int position, MemberShipDevice data) {
        // The mall record carries the recommended product's show name, price and code, with the
        // detail URL as its ref id. The Extra is keyed by the WAP detail URL.
        MallMode.Mall mall = new MallMode.Mall();
        mall.setTitle(data.getShowName());
        mall.setPrice(data.getShowPrice());
        mall.setRefId(data.getDetailUrl());
        mall.setProuctNo(data.getShowCode());
        // transformData receives fixed values for every field except the module, the product name
        // and the mall record.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getShowWapDetailUrl()).fullMallData(MallMode.transformData(homeModule, -1, 0, 0L, "", "", 0, "", "", data.getProductName(), mall)).create();
        // Unlike the other helpers, this one describes the button with btnDesc and the module's
        // more URL, not a SERVICE MultiDesc.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type
                , String.valueOf(homeModule.getFloor()), String.valueOf(position)
                ,String.valueOf(mTabPosition),mTabConfig!=null?mTabConfig.getFlags():""
                , MultiInfoHelper.btnDesc(homeModule.getMoreUrl(), extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

        // The Sensors page_url is the WAP detail URL, matching the navigation that this tap
        // performed.
        onPoint(String.valueOf(position),data.getProductName(),PropertyID.VALUE_DEVICE_DES_NAME.最佳拍档.name(),data.getDeviceType(),data.getShowWapDetailUrl(),data.getProductPic());
    }

    /**
     * 服务icon点击事件point
     */
    private void doServiceDeviceIcon(int position, int pos, DeviceServiceData deviceServiceData, MemberShipDevice data) {
        // The mall record describes the tapped service entry, not the device itself.
        MallMode.Mall mall = new MallMode.Mall();
        mall.setTitle(deviceServiceData.getName());
        // A non-numeric or null service code becomes id 0 rather than failing the tap. For
        // example, "1024" gives 1024, and "A1" gives 0.
        try {
            mall.setId(Long.parseLong(deviceServiceData.getService_code()));
        } catch (Exception e) {
            mall.setId(0L);
        }
        mall.setRefId(deviceServiceData.getUrl());
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(deviceServiceData.getUrl()).fullMallData(MallMode.transformData(homeModule, -1, 0, 0L, "", "", 0, "", "", data.getProductName(), mall)).create();
        // The monitor position joins card and icon with an underscore, for example "2_1". onPoint
        // below uses a hyphen for the same pair, "2-1".
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type, String.valueOf(homeModule.getFloor()), position + "_" + pos
                ,String.valueOf(mTabPosition),mTabConfig!=null?mTabConfig.getFlags():"", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

        // The element description is the service name prefixed with 工具_. The page URL reported is
        // the device detail URL, not the icon's own URL.
        onPoint(position+"-"+pos,data.getProductName(),"工具_"+deviceServiceData.getName(),data.getDeviceType(),data.getDetailUrl(),data.getProductPic());
    }

    /**
     * 复制设备SN point
     */
    private void doCopyDeviceSn(int position, MemberShipDevice data) {
        // The copy event has no mall record and an empty link, and uses the fixed title 设备_复制.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("").fullMallData(MallMode.transformData(homeModule,-1, 0, 0L, "", "", 0, "", "", "设备_复制", null)).create();
        // The monitor position is -1 here, while onPoint still receives the real card position.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type, String.valueOf(homeModule.getFloor()), String.valueOf(-1)
                ,String.valueOf(mTabPosition),mTabConfig!=null?mTabConfig.getFlags():"", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

        onPoint(String.valueOf(position),data.getProductName(),PropertyID.VALUE_DEVICE_DES_NAME.复制.name(),data.getDeviceType(),data.getDetailUrl(),data.getProductPic());
    }

    /**
     * 服务去延保埋点
     */
    private void doGoExtendWarranty(int position, MemberShipDevice data) {
        // Called only from the warranty link's listener, so getWarrantyInfo() is non-null. Its URL
        // keys the Extra and is also reported as page_url.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getWarrantyInfo().getUrl()).fullMallData(MallMode.transformData(homeModule, -1, 0, 0L, "", "", 0, "", "", "设备_去延保", null)).create();
        // As with the copy event, the monitor position is fixed at -1 and the title is 设备_去延保.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type, String.valueOf(homeModule.getFloor()), String.valueOf(-1)
                , String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

        onPoint(String.valueOf(position), data.getProductName(), PropertyID.VALUE_DEVICE_DES_NAME.去延保.name(), data.getDeviceType(), data.getWarrantyInfo().getUrl(), data.getProductPic());
    }

    /**
     * 服务设备detail埋点
     */
    private void doDeviceDetail(int position, MemberShipDevice data) {
        // The device's own id and detail URL fill the mall record. This helper uses the
        // two-argument transformData overload instead of the long fixed-value form.
        MallMode.Mall mall = new MallMode.Mall();
        mall.setTitle(data.getProductName());
        mall.setId(data.getId());
        mall.setRefId(data.getDetailUrl());
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getDetailUrl()).fullMallData(MallMode.transformData(homeModule, mall)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type
                , String.valueOf(homeModule.getFloor()), String.valueOf(position)
                , String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : ""
                , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

        // The element description is 我的设备, and the page URL is the detail URL, even for devices
        // whose tap opened the native page.
        onPoint(String.valueOf(position), data.getProductName(), PropertyID.VALUE_DEVICE_DES_NAME.我的设备.name(), data.getDeviceType(), data.getDetailUrl(), data.getProductPic());
    }

//------------------------------------------神策埋点-----------------------------------------

    /**
     * assembly_type
     assembly_name
     assembly_position
     assembly_title
     assembly_subtitle
     click_position
     element_title
     element_describe
     device_type
     page_type
     page_url
     picture_url
     */
    private void onPoint(String click_position,String element_title,String element_describe,int deviceType,String page_url,String picture_url){
        // The ClubMonitor events have already been sent by the callers. This only gates the
        // Sensors call, so any type except HOME_MODULE returns before the map is built.
        if (type!=MultiInfoHelper.TYPE.HOME_MODULE){//服务页次数不上报神策埋点
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The module type is sent as a string, while the floor is put in as returned by
        // getFloor().
        map.put("assembly_type", String.valueOf(homeModule.getType()));
        map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.设备组件.name());
        map.put("assembly_position", homeModule.getFloor());
        map.put("assembly_title", homeModule.getTitle());
        map.put("assembly_subtitle", homeModule.getSubTitle());
        //点击位置
        map.put("click_position", click_position);
        //元素标题
        map.put("element_title", element_title);
        //元素描述
        map.put("element_describe",element_describe);

        // Device type 3 and 2 map to their own labels. Any other value, including 0 or unknown
        // codes, is reported as PC.
        if (deviceType == 3) {//1PC,2手机,3SIOT设备
            map.put("device_type", PropertyID.VALUE_DEVICE_TYPE.SIOT设备.name());
        } else if (deviceType == 2) {
            map.put("device_type", PropertyID.VALUE_DEVICE_TYPE.手机.name());
        } else {
            map.put("device_type", PropertyID.VALUE_DEVICE_TYPE.PC.name());
        }
        //链接地址
        AbsOperate absOperate = ButtonHelper.Scheme.ofUri(page_url);
        map.put("page_url", absOperate.crop(page_url));

        // Article and Act operations are both reported as APP原生页面 and Http as H5页面. Any other
        // operation kind leaves page_type out of the map.
        if (absOperate instanceof ArticleOperate) {
            map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        } else if (absOperate instanceof ActOperate) {//APP内部页面
            map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        } else if (absOperate instanceof HttpOperate) {//外部链接
            map.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
        }
        map.put("picture_url",picture_url);
        // Tab position and flags come from the holder's constructor values, with empty flags when
        // the config is null.
        map.put("tab_position",String.valueOf(mTabPosition));
        map.put("tab_flags",mTabConfig!=null?mTabConfig.getFlags():"");
        ShenCeHelper.track("MyDevices",map);
    }
}
