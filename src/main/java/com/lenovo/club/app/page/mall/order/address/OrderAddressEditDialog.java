/*
 * Runs a bottom-sheet dialog that walks the user through a four-step region pick (province, then
 * city, county and town) and reports the result to an OnAddressChangedListener. The current step
 * lives in level, and every step change goes through showViewAndData. That method repaints the
 * four tabs from the eight string fields via reset, asks the presenter for that step's list, and
 * empties the adapter until a get...Success callback refills it. Picking a row in onItemClick
 * stores its name and code, wipes every deeper step and advances level, so choosing a town lands
 * on LEVEL_UP, fires the listener and closes the dialog. Tapping a tab jumps back to that step
 * without clearing anything.
 */
package com.lenovo.club.app.page.mall.order.address;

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

/**
 * Acts as its own click listener, presenter view and list-row listener, so tab taps, network
 * results and row picks all act on this one object's fields.
 */
public class OrderAddressEditDialog extends CommonDialog implements View.OnClickListener, MallSettlementAddressSettingApiContract.View
        , SettlementAdressEditListAdapter.OnItemClickListener {
    private View contentView;
    private ImageView ivClose;
    private RelativeLayout provinceLayout,cityLayout,countyLayout,townLayout;
    private TextView provinceTv,cityTv,countyTv,townTv;
    private View provinceTag,cityTag,countyTag,townTag;
    private RecyclerView mRv;
    private SettlementAdressEditListAdapter settlementAdressEditListAdapter;
    private MallSettlementAddressSettingApiContract.Presenter presenter;

    /**
     * Steps of the pick in order. onItemClick moves forward with level++, so they must stay
     * consecutive, and LEVEL_UP is reached only by picking a town.
     */
    private static final int LEVEL_PROVINCE = 1;
    private static final int LEVEL_CITY = 2;
    private static final int LEVEL_COUNTY = 3;
    private static final int LEVEL_TOWN = 4;
    private static final int LEVEL_UP = 5;

    /**
     * Current step, 0 until initData sets it. It stays 0 when a consignee is given but all four
     * names are empty; showViewAndData then matches no case and loads no list.
     */
    private int level = 0;
    private Context context;
    /**
     * The ...Code fields hold the display names put on the tabs and passed to the presenter as
     * parents, while the ...No fields hold each picked row's getCode(). After a pick, the next
     * step's name holds the placeholder title string, which keeps that tab visible.
     */
    private String provinceCode, cityCode, countyCode, townshipCode, provinceNo, cityNo, countyNo, townshipNo;
    /**
     * When true, the first three tabs get no click listener and are drawn grey, so only the town
     * can be changed.
     */
    private boolean wareHouse;

    private OnAddressChangedListener listener;

    /**
     * A null consignee leaves all eight fields null, which initData treats as a fresh pick
     * starting at the province list. initView runs here, before onCreate, so the presenter is
     * attached and the first request is sent as soon as the dialog is built.
     */
    public OrderAddressEditDialog(Context context, Consignee consignee, boolean isWareHouse) {
        super(context, R.style.dialog_phone);
        this.context = context;
        this.wareHouse = isWareHouse;
        if (null != consignee) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge; setDialogParams then sizes it.
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    /**
     * Uses full screen width and 3/5 of screen height, e.g. a 2000 px tall screen gives a 1200 px
     * tall dialog. It also runs again on a configuration change through the helper view added in
     * initView.
     */
    private void setDialogParams() {
        float width = TDevice.getScreenWidth(getContext());
        float height = TDevice.getScreenHeight(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) width;
        float scale = 3f / 5f;
        params.height = (int) (height * scale);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.settlement_address_edit_layout, null);
        ivClose = contentView.findViewById(R.id.settlement_address_edit_close);
        provinceLayout = contentView.findViewById(R.id.settlement_address_edit_province_layout);
        cityLayout = contentView.findViewById(R.id.settlement_address_edit_city_layout);
        countyLayout = contentView.findViewById(R.id.settlement_address_edit_county_layout);
        townLayout = contentView.findViewById(R.id.settlement_address_edit_town_layout);
        provinceTv = contentView.findViewById(R.id.settlement_address_edit_province_text);
        cityTv = contentView.findViewById(R.id.settlement_address_edit_city_text);
        countyTv = contentView.findViewById(R.id.settlement_address_edit_county_text);
        townTv = contentView.findViewById(R.id.settlement_address_edit_town_text);
        provinceTag = contentView.findViewById(R.id.settlement_address_edit_province_tag);
        cityTag = contentView.findViewById(R.id.settlement_address_edit_city_tag);
        countyTag = contentView.findViewById(R.id.settlement_address_edit_county_tag);
        townTag = contentView.findViewById(R.id.settlement_address_edit_town_tag);
        mRv = contentView.findViewById(R.id.settlement_address_edit_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));

        settlementAdressEditListAdapter = new SettlementAdressEditListAdapter(getContext());
        mRv.setAdapter(settlementAdressEditListAdapter);

        settlementAdressEditListAdapter.setOnItemClickListener(this);

        ivClose.setOnClickListener(this);
        // In warehouse mode the province, city and county tabs get no listener, so tapping them
        // does nothing; the town tab is always active.
        if (!wareHouse) {
            provinceLayout.setOnClickListener(this);
            cityLayout.setOnClickListener(this);
            countyLayout.setOnClickListener(this);
        }
        townLayout.setOnClickListener(this);

        // The presenter must be attached before initData, which calls it straight away.
        if (presenter == null) {
            presenter = new MallSettlementAddressSettingApiPresenterImpl();
            presenter.attachView(this);
        }

        initData();
        setContent(contentView, 0);
        // The anonymous view added to the title layout only overrides onConfigurationChanged, so a
        // rotation recomputes the dialog size from the new screen dimensions.
        RelativeLayout temp = (RelativeLayout) contentView.findViewById(R.id.dialog_title);
        temp.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    /**
     * With no stored province, starts at the province step and requests its list directly.
     * Otherwise level ends at the deepest non-empty name. For example, province, city and county
     * set with an empty township gives LEVEL_COUNTY, so the county tab is highlighted and the
     * county list is loaded.
     */
    private void initData() {
        if(provinceCode == null){//初始化 省份
            level = LEVEL_PROVINCE;
            provinceTv.setText(R.string.settlement_address_dialog_title);
            provinceTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
            provinceTag.setVisibility(View.VISIBLE);
            if(presenter != null)
                presenter.getProvince("1");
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
     * reset runs first, so only the chosen tab ends up highlighted. isClickShow is true only after
     * a row pick, where it also hides the tabs deeper than the new step. A tab tap passes false,
     * and deeper tabs keep showing their old names. Each request passes the names of the steps
     * above as parents.
     */
    private void showViewAndData(boolean isClickShow) {
        reset();
        switch (level){
            case LEVEL_PROVINCE:
                provinceTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                provinceTag.setVisibility(View.VISIBLE);
                if (isClickShow){
                    cityLayout.setVisibility(View.GONE);
                    countyLayout.setVisibility(View.GONE);
                    townLayout.setVisibility(View.GONE);
                }
                if(presenter != null){
                    presenter.getProvince("1");
                    // Empties the list after the request is sent, so the previous step's rows are
                    // not shown while this step loads.
                    settlementAdressEditListAdapter.clear();
                }
                break;
            case LEVEL_CITY:
                cityTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                cityTag.setVisibility(View.VISIBLE);
                if (isClickShow){
                    countyLayout.setVisibility(View.GONE);
                    townLayout.setVisibility(View.GONE);
                }
                if(presenter != null){
                    presenter.getCity("1",provinceCode);
                    settlementAdressEditListAdapter.clear();
                }
                break;
            case LEVEL_COUNTY:
                countyTv.setTextColor(context.getResources().getColor(R.color.settlement_tag_bg_color));
                countyTag.setVisibility(View.VISIBLE);
                if (isClickShow){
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
            // Reached only from onItemClick after a town pick. It hands all eight values to the
            // listener, which must already be set, then closes the dialog.
            case LEVEL_UP: // 选完后 通知外层页面 更新地址数据
                listener.onAddressChanged(provinceCode, provinceNo, cityCode, cityNo, countyCode, countyNo, townshipCode, townshipNo);
                dismiss();
                break;
        }
    }

    /**
     * Repaints every tab to its unselected look: grey for the first three in warehouse mode, black
     * otherwise, and the town always black. A city, county or town tab shows only when its name is
     * non-empty. The province tab is always shown, with the placeholder title when no province
     * name is stored.
     */
    private void reset() {
        provinceTv.setTextColor(context.getResources().getColor(wareHouse ? R.color.cbdbdbd : R.color.black));
        cityTv.setTextColor(context.getResources().getColor(wareHouse ? R.color.cbdbdbd : R.color.black));
        countyTv.setTextColor(context.getResources().getColor(wareHouse ? R.color.cbdbdbd : R.color.black));
        townTv.setTextColor(context.getResources().getColor(R.color.black));
        provinceTag.setVisibility(View.GONE);
        cityTag.setVisibility(View.GONE);
        countyTag.setVisibility(View.GONE);
        townTag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(provinceCode)) {
            provinceTv.setText(provinceCode);
        } else {
            provinceTv.setText(R.string.settlement_address_dialog_title);
        }

        if (!TextUtils.isEmpty(cityCode)) {
            cityLayout.setVisibility(View.VISIBLE);
            cityTv.setText(cityCode);
        } else {
            cityLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(countyCode)) {
            countyLayout.setVisibility(View.VISIBLE);
            countyTv.setText(countyCode);
        } else {
            countyLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(townshipCode)) {
            townLayout.setVisibility(View.VISIBLE);
            townTv.setText(townshipCode);
        } else {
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

    /**
     * Each success callback hands the adapter the list together with the name already stored for
     * that step. A null result leaves the list as it was cleared.
     */
    @Override
    public void getProvinceSuccess(SettlementBorough result) {
        if(result != null){
            List<BoroughInfo> list = result.getList();
            settlementAdressEditListAdapter.setData(list,provinceCode);
        }
    }

    @Override
    public void getCitySuccess(SettlementBorough result) {
        if(result != null){
            List<BoroughInfo> list = result.getList();
            settlementAdressEditListAdapter.setData(list,cityCode);
        }
    }

    @Override
    public void getCountySuccess(SettlementBorough result) {
        if(result != null){
            List<BoroughInfo> list = result.getList();
            settlementAdressEditListAdapter.setData(list,countyCode);
        }
    }

    @Override
    public void getTownSuccess(SettlementBorough result) {
        if(result != null){
            List<BoroughInfo> list = result.getList();
            settlementAdressEditListAdapter.setData(list,townshipCode);
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Shows the error's message as a toast anchored to this dialog's window.
     */
    @Override
    public void showError(ClubError error, int action) {
        AppContext.showToast(getWindow().getDecorView(),error.getErrorMessage());
    }

    /**
     * Tapping a tab only moves level back to that step and reloads its list; no stored names are
     * cleared until a row is picked. The click is reported to the analytics helper for every view,
     * including the close button.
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
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the tapped row's name and code at the current step, sets the next step's name to the
     * placeholder title, and nulls the rest so their tabs hide, then advances one step. For
     * example, picking a city at level 2 clears county and town, sets level to 3 and loads the
     * counties. Picking a town at level 4 moves to LEVEL_UP and finishes.
     */
    @Override
    public void onItemClick(BoroughInfo item, int position) {
        if (level == LEVEL_PROVINCE) {
            provinceCode = item.getName();
            provinceNo = item.getCode();
            cityCode = context.getResources().getString(R.string.settlement_address_dialog_title);
            cityNo = null;
            countyCode = null;
            countyNo = null;
            townshipCode = null;
            townshipNo = null;
        }else if (level == LEVEL_CITY) {
            cityCode = item.getName();
            cityNo = item.getCode();
            countyCode = context.getResources().getString(R.string.settlement_address_dialog_title);
            countyNo = null;
            townshipCode = null;
            townshipNo = null;
        }else if (level == LEVEL_COUNTY) {
            countyCode = item.getName();
            countyNo = item.getCode();
            townshipCode = context.getResources().getString(R.string.settlement_address_dialog_title);
            townshipNo = null;
        }else if (level == LEVEL_TOWN) {
            townshipCode = item.getName();
            townshipNo = item.getCode();
        }
        level++;
        showViewAndData(true);
    }

    /**
     * Receives the finished pick as a name and code pair per step, in province, city, county, town
     * order.
     */
    public interface OnAddressChangedListener {
        void onAddressChanged(String provinceCode, String provinceNo, String cityCode, String cityNo, String countyCode,
                              String countyNo, String townshipCode, String townshipNo);
    }

    /**
     * Set this before the user can reach the town step, because the LEVEL_UP branch calls the
     * listener directly.
     */
    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        this.listener = listener;
    }
}
