/*
 * A bottom sheet dialog for picking a four-tier region (province, city, county, town) one tier at
 * a time. The level field holds the current tier. Tab clicks and list-item taps set it and call
 * showViewAndData, which restyles the tabs from the stored names, highlights the current tab and
 * asks the presenter for that tier's list. The presenter's success callbacks then fill the
 * adapter. Picking an item stores its name and code, clears the deeper tiers and moves level up by
 * one. After a town is picked, level reaches LEVEL_UP, which hands all eight values to the
 * listener and dismisses the dialog.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallSettlementAddressSettingApiContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressSettingApiPresenterImpl;
import com.lenovo.club.app.page.mall.adapter.SettlementAdressEditListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.mall.beans.settlement.BoroughInfo;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementBorough;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SettlementAddressEditDialog extends CommonDialog implements View.OnClickListener, MallSettlementAddressSettingApiContract.View, SettlementAdressEditListAdapter.OnItemClickListener {

    /**
     * Tiers in picking order. LEVEL_UP is one past town and is reached only by the level++ in
     * onItemClick, where it means the selection is complete.
     */
    private static final int LEVEL_PROVINCE = 1;
    private static final int LEVEL_CITY = 2;
    private static final int LEVEL_COUNTY = 3;
    private static final int LEVEL_TOWN = 4;
    private static final int LEVEL_UP = 5;
    /**
     * Stays 0 if initData finds no non-empty tier, and showViewAndData does nothing at 0 beyond
     * reset.
     */
    private int level = 0;

    private Context context;
    private ImageView ivClose;

    private RelativeLayout provinceLayout;
    private RelativeLayout cityLayout;
    private RelativeLayout countyLayout;
    private RelativeLayout townLayout;

    private TextView provinceTv;
    private TextView cityTv;
    private TextView countyTv;
    private TextView townTv;

    private View provinceTag;
    private View cityTag;
    private View countyTag;
    private View townTag;

    private RecyclerView mRv;

    private View contentView;

    private MallSettlementAddressSettingApiContract.Presenter presenter;

    private SettlementAdressEditListAdapter settlementAdressEditListAdapter;

    /**
     * Each tier keeps a pair: the *Code field holds the display name (BoroughInfo.getName) or the
     * placeholder title, and the *No field holds BoroughInfo.getCode.
     */
    private String provinceCode;
    private String provinceNo;
    private String cityCode;
    private String cityNo;
    private String countyCode;
    private String countyNo;
    private String townshipCode;
    private String townshipNo;

    private OnAddressChangedListener listener;

    /**
     * Copies the consignee's tiers before initView, so initData can choose the starting tier. With
     * a null consignee, provinceCode stays null and picking starts from scratch.
     */
    private SettlementAddressEditDialog(Context context, int themeResId,Consignee consignee){
        super(context, themeResId);
        this.context = context;
        if(consignee != null){
            provinceCode = consignee.getProvinceCode();
            provinceNo = consignee.getProvinceNo();
            cityCode = consignee.getCityCode();
            cityNo = consignee.getCityNo();
            countyCode = consignee.getCountyCode();
            countyNo = consignee.getCountyNo();
            townshipCode = consignee.getTownshipCode();
            townshipNo = consignee.getTownshipNo();
        }
        initView();
    }

    public SettlementAddressEditDialog(Context context, Consignee consignee) {
        this(context, R.style.dialog_phone, consignee);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setDialogParams();
    }

    /**
     * Full screen width and three fifths of the screen height; for example, a 2000 px tall screen
     * gives a 1200 px sheet.
     */
    private void setDialogParams(){
        float width = TDevice.getScreenWidth(getContext());
        float height = TDevice.getScreenHeight(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) width;
        params.height = (int) (height * 3.0f / 5.0f);
        getWindow().setAttributes(params);
    }

    private void initView(){
        contentView = getLayoutInflater().inflate(R.layout.settlement_address_edit_layout,null);
        ivClose = (ImageView)contentView.findViewById(R.id.settlement_address_edit_close);

        provinceLayout = (RelativeLayout)contentView.findViewById(R.id.settlement_address_edit_province_layout);
        cityLayout = (RelativeLayout)contentView.findViewById(R.id.settlement_address_edit_city_layout);
        countyLayout = (RelativeLayout)contentView.findViewById(R.id.settlement_address_edit_county_layout);
        townLayout = (RelativeLayout)contentView.findViewById(R.id.settlement_address_edit_town_layout);

        provinceTv = (TextView)contentView.findViewById(R.id.settlement_address_edit_province_text);
        cityTv = (TextView)contentView.findViewById(R.id.settlement_address_edit_city_text);
        countyTv = (TextView)contentView.findViewById(R.id.settlement_address_edit_county_text);
        townTv = (TextView)contentView.findViewById(R.id.settlement_address_edit_town_text);

        provinceTag = contentView.findViewById(R.id.settlement_address_edit_province_tag);
        cityTag = contentView.findViewById(R.id.settlement_address_edit_city_tag);
        countyTag = contentView.findViewById(R.id.settlement_address_edit_county_tag);
        townTag = contentView.findViewById(R.id.settlement_address_edit_town_tag);

        mRv = (RecyclerView)contentView.findViewById(R.id.settlement_address_edit_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        settlementAdressEditListAdapter = new SettlementAdressEditListAdapter(getContext());
        mRv.setAdapter(settlementAdressEditListAdapter);
        settlementAdressEditListAdapter.setOnItemClickListener(this);
        ivClose.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);

        // The presenter must be attached before initData, because initData sends the first list
        // request.
        if (presenter == null) {
            presenter = new MallSettlementAddressSettingApiPresenterImpl();
            presenter.attachView(this);
        }
        initData();
        setContent(contentView, 0);
        RelativeLayout vContent = (RelativeLayout) contentView
                .findViewById(R.id.dialog_title);
        // An invisible child that exists only to reapply the size on configuration change.
        vContent.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(
                    Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    private void initData(){
        // Only a null provinceCode starts a fresh pick. An empty one takes the else branch, leaves
        // level at 0 and loads nothing. In the else branch, level ends at the deepest non-empty
        // tier; for example, province and city set with an empty county gives LEVEL_CITY, so the
        // city list reloads.
        if(provinceCode == null){
            level = LEVEL_PROVINCE;
            provinceTv.setText(R.string.settlement_address_dialog_title);
            provinceTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
            provinceTag.setVisibility(View.VISIBLE);
            if(presenter != null){
                presenter.getProvince("1");
            }
        }else{
            if(!TextUtils.isEmpty(provinceCode)){
                level = LEVEL_PROVINCE;
                provinceTv.setText(provinceCode);
            }
            if(!TextUtils.isEmpty(cityCode)){
                level = LEVEL_CITY;
                cityTv.setText(cityCode);
            }
            if(!TextUtils.isEmpty(countyCode)){
                level = LEVEL_COUNTY;
                countyTv.setText(countyCode);
            }
            if(!TextUtils.isEmpty(townshipCode)){
                level = LEVEL_TOWN;
                townTv.setText(townshipCode);
            }
            showViewAndData(false);
        }
    }

    /**
     * reset first rebuilds every tab from the stored names; then the current tab is highlighted
     * and its list requested. With isClickItem, tabs below the current tier are also hidden.
     */
    private void showViewAndData(boolean isClickItem){
        reset();
        switch (level){
            case LEVEL_PROVINCE:
                provinceTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                provinceTag.setVisibility(View.VISIBLE);
                if(isClickItem){
                    cityLayout.setVisibility(View.GONE);
                    countyLayout.setVisibility(View.GONE);
                    townLayout.setVisibility(View.GONE);
                }
                if(presenter != null){
                    presenter.getProvince("1");
                    // The previous tier's entries are removed so they are not shown under the new
                    // tab.
                    settlementAdressEditListAdapter.clear();
                }
                break;
            case LEVEL_CITY:
                cityTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                cityTag.setVisibility(View.VISIBLE);
                if(isClickItem){
                    countyLayout.setVisibility(View.GONE);
                    townLayout.setVisibility(View.GONE);
                }
                if(presenter != null){
                    // Lower tiers identify their parents by the stored name fields, for example
                    // provinceCode here and provinceCode plus cityCode for counties.
                    presenter.getCity("1",provinceCode);
                    settlementAdressEditListAdapter.clear();
                }
                break;
            case LEVEL_COUNTY:
                countyTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                countyTag.setVisibility(View.VISIBLE);
                if(isClickItem) {
                    townLayout.setVisibility(View.GONE);
                }
                if(presenter != null){
                    presenter.getCounty("1",provinceCode,cityCode);
                    settlementAdressEditListAdapter.clear();
                }
                break;
            case LEVEL_TOWN:
                townTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                townTag.setVisibility(View.VISIBLE);
                if(presenter != null){
                    presenter.getTown("1",provinceCode,cityCode,countyCode);
                    settlementAdressEditListAdapter.clear();
                }
                break;
            case LEVEL_UP:
                // The listener is called without a null check, so setOnAddressChangedListener must
                // be called before a town can be picked.
                listener.onAddressChanged(provinceCode,provinceNo,cityCode,cityNo,countyCode,countyNo,townshipCode,townshipNo);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Clears all highlights, then shows each tab only when its name field is non-empty. The
     * province tab always stays visible and shows the placeholder title when no province is set.
     */
    private void reset(){
        provinceTv.setTextColor(context.getResources().getColor(R.color.black));
        cityTv.setTextColor(context.getResources().getColor(R.color.black));
        countyTv.setTextColor(context.getResources().getColor(R.color.black));
        townTv.setTextColor(context.getResources().getColor(R.color.black));

        provinceTag.setVisibility(View.GONE);
        cityTag.setVisibility(View.GONE);
        countyTag.setVisibility(View.GONE);
        townTag.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(provinceCode)){
            provinceTv.setText(provinceCode);
        }else{
            provinceTv.setText(R.string.settlement_address_dialog_title);
        }
        if(!TextUtils.isEmpty(cityCode)){
            cityLayout.setVisibility(View.VISIBLE);
            cityTv.setText(cityCode);
        }else{
            cityLayout.setVisibility(View.GONE);

        }
        if(!TextUtils.isEmpty(countyCode)){
            countyLayout.setVisibility(View.VISIBLE);
            countyTv.setText(countyCode);
        }else{
            countyLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(townshipCode)){
            townLayout.setVisibility(View.VISIBLE);
            townTv.setText(townshipCode);
        }else{
            townLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void getProvinceSuccess(SettlementBorough settlementBorough) {
        if(settlementBorough != null){
            List<BoroughInfo> list = settlementBorough.getList();
            // Each success callback gives the adapter the returned list together with the name
            // stored for that tier. A null response leaves the list empty, since it was cleared
            // when the request was sent.
            settlementAdressEditListAdapter.setData(list,provinceCode);
        }
    }

    @Override
    public void getCitySuccess(SettlementBorough settlementBorough) {
        if(settlementBorough != null){
            List<BoroughInfo> list = settlementBorough.getList();
            settlementAdressEditListAdapter.setData(list,cityCode);
        }
    }

    @Override
    public void getCountySuccess(SettlementBorough settlementBorough) {
        if(settlementBorough != null){
            List<BoroughInfo> list = settlementBorough.getList();
            settlementAdressEditListAdapter.setData(list,countyCode);
        }
    }

    @Override
    public void getTownSuccess(SettlementBorough settlementBorough) {
        if(settlementBorough != null){
            List<BoroughInfo> list = settlementBorough.getList();
            settlementAdressEditListAdapter.setData(list,townshipCode);
        }
    }

    @Override
    public void showError(ClubError error, int errCode) {
        // Any request failure becomes a toast showing the error's message, anchored to the
        // dialog's window.
        AppContext.showToast(getWindow().getDecorView(),error.getErrorMessage());
    }

    /**
     * A tab click jumps back to that tier and reloads its list without clearing deeper choices.
     * Deeper tabs stay visible because reset shows any tier that has a stored name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.settlement_address_edit_close:
                dismiss();
                break;
            case R.id.settlement_address_edit_province_layout:
                level = LEVEL_PROVINCE;
                showViewAndData(false);
                break;
            case R.id.settlement_address_edit_city_layout:
                level = LEVEL_CITY;
                showViewAndData(false);
                break;
            case R.id.settlement_address_edit_county_layout:
                level = LEVEL_COUNTY;
                showViewAndData(false);
                break;
            case R.id.settlement_address_edit_town_layout:
                level = LEVEL_TOWN;
                showViewAndData(false);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Example at LEVEL_CITY: cityCode and cityNo take the item's name and code, and countyCode is
     * set to the placeholder title so the county tab appears as a prompt. Town values are nulled,
     * and level goes from 2 to 3, loading counties for the chosen province and city. A town pick
     * moves level from 4 to 5, which finishes the dialog.
     */
    @Override
    public void onItemClick(BoroughInfo boroughInfo, int position) {
        if(level == LEVEL_PROVINCE){
            provinceCode = boroughInfo.getName();
            provinceNo = boroughInfo.getCode();
            cityCode = context.getResources().getString(R.string.settlement_address_dialog_title);
            cityNo = null;
            countyCode = null;
            countyNo = null;
            townshipCode = null;
            townshipNo = null;
        }else if(level == LEVEL_CITY){
            cityCode = boroughInfo.getName();
            cityNo = boroughInfo.getCode();
            countyCode = context.getResources().getString(R.string.settlement_address_dialog_title);
            countyNo = null;
            townshipCode = null;
            townshipNo = null;
        }else if(level == LEVEL_COUNTY){
            countyCode = boroughInfo.getName();
            countyNo = boroughInfo.getCode();
            townshipCode = context.getResources().getString(R.string.settlement_address_dialog_title);
            townshipNo = null;
        }else if(level == LEVEL_TOWN){
            townshipCode = boroughInfo.getName();
            townshipNo = boroughInfo.getCode();
        }
        level++;
        showViewAndData(true);
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener){
        this.listener = listener;
    }

    /**
     * Arguments come in name/code pairs per tier, ordered from province to town. A level's code is
     * null when its list was never picked from.
     */
    public interface OnAddressChangedListener{
        void onAddressChanged(String provinceName,String provinceCode,String cityName,String cityCode,
                              String countyName,String countyCode,String townshipName,String townshipCode);
    }
}
