/*
 * Bottom sheet that reads the goods codes cached by ContrastHelper and asks
 * MallSearchPresenterImpl for their details in one comma-joined request. It then lists each
 * returned item as a SearchContrastGoodsItem row. The presenter calls back into showSearchResult
 * or showError. A result rebuilds the rows, counts every returned item as checked, removes from
 * the cache any code found in only one of the requested and returned lists, and sends a local
 * broadcast. checkedMallItems and checkedPosition are shared by the row listeners and the buttons,
 * and they drive the delete button, the compare button and the selected-count text. initView must
 * run before initData, because initData uses the presenter and the loading view that initView
 * creates.
 */
package com.lenovo.club.app.page.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallSearchContract;
import com.lenovo.club.app.core.mall.impl.MallSearchPresenterImpl;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements MallSearchContract.View so the presenter can deliver results, errors and wait-dialog
 * calls; clicks on its own views are routed through onClick.
 */
public class ContrastDialog extends BottomSheetDialog implements View.OnClickListener,  MallSearchContract.View {
    private TextView mTvContrastDelete;
    private TextView mTvGoDetails;
    private TextView mTvConTrastCheckedCount;
    private LinearLayout mSearchDialogGoodsList;
    private RelativeLayout mRlError;
    private ImageView mImgError;
    private TextView mTvError;
    private View contentView;
    protected Context mContext;
    /**
     * Items currently checked. Row building fills it with every returned item, and row toggles
     * then update it; this same list goes to the compare page and to ContrastHelper on delete.
     */
    private ArrayList<MallItem> checkedMallItems;
    /**
     * Stub items that carry only a code, built for codes that did not match between request and
     * result, and used to drop those codes from the cache.
     */
    private ArrayList<MallItem> downMallItems;
    /**
     * Codes read from the cache and sent in the last request.
     */
    private ArrayList<String> localCodeList;
    /**
     * Codes of the items in the last non-empty result.
     */
    private ArrayList<String> questCodeList;
    /**
     * Maps a row's index in the result (also its view tag) to its row view, for checked rows only;
     * unchecking a row removes its entry.
     */
    private HashMap<Integer, SearchContrastGoodsItem> checkedPosition;
    /**
     * Comma-joined form of localCodeList; for example, codes A, B and C give "A,B,C".
     */
    private String gCodes;
    /**
     * Last list of codes read from the cache, refreshed on load, on retry and whenever
     * setErrorLayout(true) finds a non-empty cache.
     */
    private List<String> goodsContrasts;

    private RelativeLayout mLoading;
    /**
     * Last non-empty search result; a null or empty result leaves the previous one in place.
     */
    private MallItemsResult mallItemsResults;

    private MallSearchContract.Presenter mPresenter;
    /**
     * Inflation, view lookup and the first data load, including any search request, all happen
     * here before the dialog is shown.
     */
    public ContrastDialog(final Context context) {
        super(context, R.style.dialog_phone);
        mContext = context;
        initContentView();
    }

    /**
     * The runnable is posted so that it reaches the bottom sheet container through contentView's
     * parent after onStart; setHideable(false) stops a downward drag from hiding the sheet.
     */
    @Override
    protected void onStart() {
        super.onStart();
        contentView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                //设置状态不可隐藏
                behavior.setHideable(false);
            }
        });
    }

    private void initContentView() {
        // Inflated with a null root, so the layout params come from the container after
        // setContentView; setBottomSheetBehavior later overwrites the height.
        contentView = getLayoutInflater().inflate(R.layout.search_contrast_layout, null);
        if (contentView == null) return;
        setContentView(contentView);
        initView(contentView);
        initData();
    }


    /**
     * Calling this again re-attaches the presenter, which onDismiss detaches, and resets every
     * list before reloading from the cache.
     */
    public void initData() {
        mPresenter.attachView(this);
        if (mallItemsResults != null) {
            mSearchDialogGoodsList.removeAllViews();
            mallItemsResults = null;
        }
        if (checkedMallItems != null) {
            checkedMallItems.clear();
        } else {
            checkedMallItems = new ArrayList<>();
        }

        if (downMallItems != null) {
            downMallItems.clear();
        } else {
            downMallItems = new ArrayList<>();
        }
        if (checkedPosition != null) {
            checkedPosition.clear();
        } else {
            checkedPosition = new HashMap<>();
        }
        if (localCodeList != null) {
            localCodeList.clear();
        } else {
            localCodeList = new ArrayList<>();
        }
        if (questCodeList != null) {
            questCodeList.clear();
        } else {
            questCodeList = new ArrayList<>();
        }
        goodsContrasts = ContrastHelper.getCachedContrastGoodCodes();
        // Codes are joined in cache order, and localCodeList receives the same codes so
        // showSearchResult can compare them with what came back; with a null or empty cache no
        // request is sent and no rows are built.
        if (goodsContrasts != null && goodsContrasts.size() > 0) {
            localCodeList.clear();
            StringBuffer sbCodes = new StringBuffer();
            sbCodes.append(goodsContrasts.get(0));
            localCodeList.add(goodsContrasts.get(0));
            for (int i = 1; i < goodsContrasts.size(); i++) {
                localCodeList.add(goodsContrasts.get(i));
                sbCodes.append(",").append(goodsContrasts.get(i));
            }
            gCodes = sbCodes.toString();
            startSearchRequest(gCodes);
        }
        setBottomSheetBehavior();
    }

    private void startSearchRequest(String gCodes) {
        // The loading overlay shown here is hidden again only in showSearchResult or showError.
        // The cached codes go in as the last argument, and every other argument is a fixed value.
        mLoading.setVisibility(View.VISIBLE);
        mPresenter.search(false, "", "", 0, 1, "", "", "", 0, "", 0L, 20,
                false, "", 3, true, "", "", "",
                "", "", "", "", gCodes);
    }


    protected void initView(View contentView) {
        mPresenter = new MallSearchPresenterImpl();
        // Dismissing detaches the presenter; initData attaches it again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPresenter != null) {
                    mPresenter.detachView();
                }
            }
        });
        contentView.findViewById(R.id.contrast_dialog_close).setOnClickListener(this);
        mTvContrastDelete = (TextView) contentView.findViewById(R.id.tv_contrast_delete);
        mTvGoDetails = (TextView) contentView.findViewById(R.id.tv_go_details);
        mTvConTrastCheckedCount = (TextView) contentView.findViewById(R.id.tv_contrast_checked_count);
        mSearchDialogGoodsList = (LinearLayout) contentView.findViewById(R.id.search_dialog_goods_list);
        mRlError = (RelativeLayout) contentView.findViewById(R.id.relative_error);
        mImgError = (ImageView) contentView.findViewById(R.id.img_error);
        mTvError = (TextView) contentView.findViewById(R.id.tv_error);
        mLoading = (RelativeLayout) contentView.findViewById(R.id.contrast_loading);
        mTvContrastDelete.setOnClickListener(this);
        mTvGoDetails.setOnClickListener(this);
        mRlError.setOnClickListener(this);

    }


    /**
     * 设置底部工具默认高度
     */
    protected void setBottomSheetBehavior() {
        // Content height and peek height get the same value, so the sheet opens at that height.
        // contentView's parent must already exist, and BottomSheetBehavior.from throws if that
        // parent has no bottom sheet behavior.
        int peekHeight = getPeekHeight();
        contentView.getLayoutParams().height = peekHeight;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(((View) contentView.getParent()));
        behavior.setPeekHeight(peekHeight);
    }

    /**
     * 获取高度
     */
    protected int getPeekHeight() {
        float myHeight = TDevice.getScreenHeight(getContext());
        // Four fifths of the screen; for example, a height of 2000 px gives 2000 - 400 = 1600 px.
        return (int) (myHeight - myHeight / 5);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contrast_dialog_close:
                this.dismiss();
                break;
            case R.id.tv_contrast_delete://清除
                // Acts only when something is checked. ContrastHelper decides what leaves the
                // cache, and the rows are touched only when it reports success.
                if (checkedMallItems != null && checkedMallItems.size() > 0) {
                    if (ContrastHelper.clearMultiContrastCode(checkedMallItems)) {
                        List<String> remainingCodes = ContrastHelper.getCachedContrastGoodCodes();
                        // An emptied cache switches the dialog to the no-goods message.
                        if (remainingCodes == null || remainingCodes.isEmpty()) {
                            setErrorLayout(true);
                        }
                        checkedMallItems.clear();
                        if (goodsContrasts != null && goodsContrasts.size() > 0) {
                            // Rows are looked up by index in checkedPosition, which holds only
                            // checked rows, so unchecked rows stay in the list; indexes run from
                            // the last cached code down to 0.
                            for (int i = goodsContrasts.size() - 1; i >= 0; i--) {
                                for (int j = checkedPosition.size(); j > 0; j--) {
                                    mSearchDialogGoodsList.removeView(checkedPosition.get(i));
                                }

                            }
                        }

                    }
                }
                // Runs even when nothing was removed, so the buttons and the count follow
                // checkedMallItems.
                setBg();

                break;
            case R.id.tv_go_details:
                // Comparing needs at least two checked items whose type ids all equal the first
                // one's. If the first item has an empty type id, the tap does nothing.
                if (checkedMallItems != null && checkedMallItems.size() >= 2) {
                    String typeId = checkedMallItems.get(0).getTypeId();
                    if (!StringUtils.isEmpty(typeId)) {
                        boolean isType = true;
                        for (int i = 1; i < checkedMallItems.size(); i++) {
                            if (!typeId.equals(checkedMallItems.get(i).getTypeId())) {
                                isType = false;
                            }
                        }
                        if (isType) {
                            Bundle bundle = new Bundle();
                            // The checked list itself goes into the bundle, so the compare page
                            // gets the items in checkedMallItems order.
                            bundle.putSerializable("KEY_PRODUCTS", checkedMallItems);
                            UIHelper.showSingleModeBack(getContext(), SimpleBackPage.MALL_COMPARE, bundle);
                            // Dismissing also detaches the presenter through the dismiss listener.
                            this.dismiss();

                            StringBuilder goodIds=new StringBuilder("");
                            for (MallItem mallItem:checkedMallItems){
                                goodIds.append(mallItem.getCode()).append(",");
                            }
                            // Drops the trailing comma; at least two codes were appended, so the
                            // builder is never empty here. For example, codes A and B give "A,B,"
                            // and then "A,B".
                            goodIds.deleteCharAt(goodIds.length()-1);
                            ClubMonitor.getMonitorInstance().eventAction("goComparePage", EventType.COLLECTION,goodIds.toString(),true);
                        } else {
                            AppContext.showToast(ContrastDialog.this.getWindow().getDecorView(),
                                    "请选择同类型商品对比");
                        }

                    }
                }
                break;
            // Retry rebuilds the request from goodsContrasts, which is first refreshed from the
            // cache.
            case R.id.relative_error: {
                goodsContrasts = ContrastHelper.getCachedContrastGoodCodes();
                if (goodsContrasts != null && goodsContrasts.size() > 0) {
                    mLoading.setVisibility(View.VISIBLE);
                    if (goodsContrasts != null && goodsContrasts.size() > 0) {
                        // localCodeList is rebuilt from the refreshed cache so the result of this
                        // retry is compared against it.
                        localCodeList.clear();
                        StringBuffer sbCodes = new StringBuffer();
                        sbCodes.append(goodsContrasts.get(0));
                        localCodeList.add(goodsContrasts.get(0));
                        for (int i = 1; i < goodsContrasts.size(); i++) {
                            sbCodes.append(",").append(goodsContrasts.get(i));
                            localCodeList.add(goodsContrasts.get(i));
                        }
                        gCodes = sbCodes.toString();
                        startSearchRequest(gCodes);
                    }
                }
            }
            break;
        }
        // Runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Each non-null item becomes a row tagged with its index in the result, is counted as checked
     * and is stored in checkedPosition. A null item is skipped but still uses up its index, so
     * tags can have gaps. Callers clear the row list and checkedMallItems first; otherwise rows
     * and items would be added twice.
     */
    private void addGoodsItem(MallItemsResult mallItemsResults) {
        if (mallItemsResults == null || mallItemsResults.getItems().size() == 0) {
            return;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mallItemsResults.getItems().size(); i++) {
            MallItem mallItem = mallItemsResults.getItems().get(i);
            if (mallItem != null) {
                SearchContrastGoodsItem searchContrastGoodsItem = new SearchContrastGoodsItem(mContext);
                searchContrastGoodsItem.setTag(i);
                searchContrastGoodsItem.setData(mallItem);
                checkedMallItems.add(mallItem);
                checkedPosition.put(i, searchContrastGoodsItem);
                setBg();
                mSearchDialogGoodsList.addView(searchContrastGoodsItem, params);
                searchContrastGoodsItem.setOnCheckedClickListener(new SearchContrastGoodsItem.OnCheckedClickListener() {
                    @Override
                    public void onChecked(boolean isSelect, int position, String code, MallItem mallItem) {
                        // Unchecking drops the item and its map entry, and checking puts both
                        // back, so the count and the buttons follow the toggle.
                        if (!isSelect) {
                            checkedMallItems.remove(mallItem);
                            checkedPosition.remove(position);
                        } else {
                            checkedMallItems.add(mallItem);
                            checkedPosition.put(position, searchContrastGoodsItem);
                        }
                        setBg();
                    }

                    @Override
                    public void onGoDetails(String code) {
                        // An empty code is ignored instead of opening a page.
                        if (!StringUtils.isEmpty(code)) {
                            UIHelper.openMallWeb(mContext, code);
                        }
                    }
                });

            }
        }
        setCheckedItems();
    }

    @Override
    public void showSearchResult(MallItemsResult mallItemsResult) {
        mLoading.setVisibility(View.GONE);
        // Decides between the no-goods message and no message, and refreshes goodsContrasts from
        // the cache when the cache is non-empty.
        setErrorLayout(true);
        List<String> quastUpGoogs = null;
        // A null or empty result keeps the earlier mallItemsResults and questCodeList, so the rows
        // below are rebuilt from the last non-empty result.
        if (mallItemsResult != null&&mallItemsResult.getItems().size()>0) {
            mallItemsResults = mallItemsResult;
            questCodeList.clear();
            for (int i = 0; i < mallItemsResult.getItems().size(); i++) {
                questCodeList.add(mallItemsResult.getItems().get(i).getCode());
            }
        }
        mSearchDialogGoodsList.removeAllViews();
        checkedMallItems.clear();
        addGoodsItem(mallItemsResults);

        // Picks codes found in exactly one of the two lists; for example, requested [A, B, C] and
        // returned [A, C] give [B]. A code returned but never requested is also picked. When
        // nothing has come back yet, questCodeList is empty, so every requested code is picked.
        quastUpGoogs = getDiffByHashMap(localCodeList, questCodeList);

        if (quastUpGoogs.size()>0){
            downMallItems.clear();
            for (int i = 0; i < quastUpGoogs.size(); i++) {
                // Only the code is set, because these stubs only tell ContrastHelper which codes
                // to drop.
                MallItem mallItem = new MallItem();
                mallItem.setCode(quastUpGoogs.get(i));
                downMallItems.add(mallItem);
            }
            clearDownGoods();
        }

    }
     /**
      * Removes unmatched codes from the cache. When that succeeds and their count equals the size
      * of goodsContrasts, the no-goods check runs. A local broadcast with a fixed action and
      * package then announces the removal.
      */
     private void clearDownGoods(){
         if (downMallItems != null && downMallItems.size() > 0) {
             if (ContrastHelper.clearMultiContrastCode(downMallItems)) {
                 if (goodsContrasts.size() == downMallItems.size()) {
                     setErrorLayout(true);
                 }
                 downMallItems.clear();
                 Intent local = new Intent("com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE");
                 local.setPackage("com.lenovo.club.app");
                 LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(local);

             }
         }
         // Always refreshes the buttons and the count, even when nothing was cleared.
         setBg();
     }
    @Override
    public void showError(ClubError error, int errorCode) {
        mLoading.setVisibility(View.GONE);
        setErrorLayout(false);

    }

    /**
     * Left empty, because loading is shown through mLoading directly rather than through a wait
     * dialog.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    /**
     * Delete is enabled with one or more checked items and compare with two or more; both are
     * disabled with none. For example, one checked item enables delete but leaves compare grey.
     * The count text is refreshed in every case.
     */
    private void setBg() {
        if (checkedMallItems != null && checkedMallItems.size() > 0) {
            mTvContrastDelete.setTextColor(mContext.getResources().getColor(R.color.bottom_tab_unselected_default_color));
            mTvContrastDelete.setBackground(mContext.getDrawable(R.drawable.bg_bord_corners_24_line_drak_gray_color));
            setCheckedItems();
            mTvContrastDelete.setEnabled(true);
            if (checkedMallItems.size() >= 2) {
                mTvGoDetails.setBackground(mContext.getDrawable(R.drawable.bg_corners_24_red_contrast));
                mTvGoDetails.setEnabled(true);
            } else {
                mTvGoDetails.setEnabled(false);
                mTvGoDetails.setBackground(mContext.getDrawable(R.drawable.bg_corners_24_gainsboro));
            }
        } else {
            mTvContrastDelete.setTextColor(mContext.getResources().getColor(R.color.home_day_goods_base));
            mTvContrastDelete.setBackground(mContext.getDrawable(R.drawable.bg_bord_corners_24_line_gray_color));
            mTvGoDetails.setBackground(mContext.getDrawable(R.drawable.bg_corners_24_gainsboro));
            mTvContrastDelete.setEnabled(false);
            mTvGoDetails.setEnabled(false);
            setCheckedItems();
        }
    }

    /**
     * With true, the cache decides: codes left hide the error views and update goodsContrasts,
     * while none shows the no-goods image and text. With false, the network error image and text
     * are always shown.
     */
    public void setErrorLayout(boolean errorContrast) {
        if (errorContrast) {
            List<String> cachedContrastGoodCodes = ContrastHelper.getCachedContrastGoodCodes();
            if (cachedContrastGoodCodes != null && cachedContrastGoodCodes.size() > 0) {
                goodsContrasts = cachedContrastGoodCodes;
                mRlError.setVisibility(View.GONE);
                mImgError.setVisibility(View.GONE);
                mTvError.setVisibility(View.GONE);
            } else {
                mImgError.setImageResource(R.drawable.contrast_no_goods);
                mTvError.setText("暂无对比商品");
                mRlError.setVisibility(View.VISIBLE);
                mImgError.setVisibility(View.VISIBLE);
                mTvError.setVisibility(View.VISIBLE);
            }

        } else {
            mImgError.setImageResource(R.drawable.order_list_error_img);
            mTvError.setText("网络连接异常，请稍后重试");
            mRlError.setVisibility(View.VISIBLE);
            mImgError.setVisibility(View.VISIBLE);
            mTvError.setVisibility(View.VISIBLE);

        }

    }


    /**
     * The number of checked items is colored and placed between the fixed prefix and suffix; for
     * example, two checked items show 2.
     */
    private void setCheckedItems() {
        SpannableStringBuilder itemS = new SpannableStringBuilder();
        itemS.append("已选择 ");
        itemS.append(SpanHelper.getSpannableStringColor(Color.parseColor("#FF2F2F"), String.valueOf(checkedMallItems.size())));
        itemS.append(" 件产品对比");
        mTvConTrastCheckedCount.setText(itemS);

    }


    /**
     * Returns each string whose combined count is 1. A string from list1 counts once however often
     * it repeats there, and each occurrence in list2 adds one. The order follows HashMap
     * iteration, not the input, and both lists must be non-null.
     */
    public static List<String> getDiffByHashMap(List<String> list1, List<String> list2) {
        long st = System.currentTimeMillis();
        List<String> diffList = new ArrayList<String>();
        // 利用HashMap的特性
        int len1 = list1.size();
        int len2 = list2.size();
        int len = len1 + len2;
        // Initial capacity is chosen so that, at the default 0.75 load factor, the map should not
        // need to grow; for example, 3 + 2 entries give (int)(5 / 0.75 + 1) = 7.
        int threshold = (int) (len / 0.75f + 1);
        Map<String, Integer> diffMap = new HashMap<String, Integer>(threshold);
        for (String string : list1) {
            diffMap.put(string, 1);
        }
        for (String string : list2) {
            Integer count = diffMap.get(string);
            if (count == null) {
                diffMap.put(string, 1);
                continue;
            }
            diffMap.put(string, ++count);
        }
        Iterator<Map.Entry<String, Integer>> iter = diffMap.entrySet().iterator();
        Map.Entry<String, Integer> entry = null;
        while (iter.hasNext()) {
            entry = iter.next();
            if (entry.getValue() == 1) {
                diffList.add(entry.getKey());
            }
        }

        // The elapsed time is printed to standard output on every call.
        long ed = System.currentTimeMillis();
        System.out.println("getDiffByHashMap耗时：" + (ed - st));
        return diffList;
    }
}
