/*
 * Bottom sheet that lists an order's devices and lets the user retrieve a warranty for each one or
 * bind it. setData sets the title and adds one BindGoodsItem per non-null WarrantyBody. When an
 * item is tapped, the code either opens a choice dialog (when the body has no materials) or takes
 * the first parsed material code. receiveOrBind then routes the request by button type to the
 * register or bind presenter and shows the loading overlay. Both presenters report back here:
 * bindSuccess and grantSuccess share one handler, showError hides the loading overlay and shows a
 * toast. The presenters are attached at construction and detached when the sheet is dismissed.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.general.BindGrantContract;
import com.lenovo.club.app.core.general.RegisterGrantContract;
import com.lenovo.club.app.core.general.impl.BindGrantPresenterImpl;
import com.lenovo.club.app.core.general.impl.RegisterGrantPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ReceiveWarrantyChooseDialog;
import com.lenovo.club.app.widget.dialog.ReceiveWarrantyDialog;
import com.lenovo.club.mall.beans.order.GrantDTO;
import com.lenovo.club.mall.beans.order.PopModel;
import com.lenovo.club.mall.beans.order.WarrantyBody;
import com.lenovo.club.mall.beans.order.WarrantyButton;
import com.lenovo.club.mall.beans.order.WarrantyServiceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BindDeviceDialog extends BottomSheetDialog implements View.OnClickListener, BindGrantContract.View, RegisterGrantContract.View {

    /**
     * Kept for building child items and nested dialogs.
     */
    protected Context mContext;

    private LinearLayout mDialogGoodsList;
    private TextView mTvTitle;
    private RelativeLayout mLoading;
    private View contentView;
    /**
     * Handles bind requests (bindGrant), while registerGrantPresenter handles warranty retrieval
     * (registerGrant). This view is attached to both.
     */
    private BindGrantContract.Presenter mPresenter;
    private RegisterGrantContract.Presenter registerGrantPresenter;

    public BindDeviceDialog(Context context) {
        super(context, R.style.dialog_phone);
        this.mContext = context;
        initContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted because the sheet's parent container and its CoordinatorLayout behavior are
        // reached through contentView.getParent(), after the content sits in the dialog window.
        // setHideable(false) stops a downward drag from hiding the sheet.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) (contentView.getParent())).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
                behavior.setHideable(false);
            }
        });
    }

    /**
     * The order matters. setContentView must come before setBottomSheetBehavior, which reads
     * contentView's layout params and parent, and those exist only after the content is placed in
     * the sheet container. initView must come before initData, because initData uses
     * mDialogGoodsList.
     */
    private void initContentView() {
        contentView = getLayoutInflater().inflate(R.layout.order_bind_layout, null);
        if (contentView == null) {
            return;
        }
        setContentView(contentView);
        initView(contentView);
        initData();
        setBottomSheetBehavior();
    }

    private void initData() {
        // Runs only during construction. setData afterwards only appends, so a second setData call
        // adds items after the existing ones.
        mDialogGoodsList.removeAllViews();
    }

    protected void initView(View view) {
        mPresenter = new BindGrantPresenterImpl();
        mPresenter.attachView(this);
        registerGrantPresenter = new RegisterGrantPresenterImpl();
        registerGrantPresenter.attachView(this);
        // Detaching both presenters on dismiss ends their link to this view. The null checks guard
        // the listener in case dismiss happens before the presenters are assigned.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPresenter != null) {
                    mPresenter.detachView();
                }
                if (registerGrantPresenter != null) {
                    registerGrantPresenter.detachView();
                }
            }
        });
        mTvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.dialog_close).setOnClickListener(this);
        mDialogGoodsList = view.findViewById(R.id.dialog_goods_list);
        mLoading = view.findViewById(R.id.contrast_loading);
    }

    /**
     * The content height is fixed to the peek height, so the collapsed sheet shows the whole
     * content at that size.
     */
    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.height = peekHeight;
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    protected int getPeekHeight() {
        // Float arithmetic, then truncation. For example, a 2000 px screen gives 2000 − 400 =
        // 1600.
        float screenHeight = TDevice.getScreenHeight(getContext());
        // four fifths of the screen height
        return (int) (screenHeight - screenHeight / 5.0F);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Only the close button registers this listener, so every other id just falls through to
        // tracking.
        if (v.getId() == R.id.dialog_close) {
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The title is set even when the list is null or empty. Items are appended to whatever is
     * already listed.
     */
    public void setData(String title, List<WarrantyBody> list) {
        mTvTitle.setText(title);
        addGoodsItem(list);
    }

    private void addGoodsItem(List<WarrantyBody> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // One params object is shared by every added item: full width, height wrapping the item.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            WarrantyBody goods = list.get(i);
            if (goods != null) {
                BindGoodsItem goodsItemView = new BindGoodsItem(mContext);
                goodsItemView.setData(goods);
                mDialogGoodsList.addView(goodsItemView, params);
                // The item passes back the WarrantyBody bound to it, so sn and the sub-order come
                // from the tapped row.
                goodsItemView.setOnClickListener(new BindGoodsItem.OnClickListener() {
                    @Override
                    public void onClick(WarrantyBody body) {
                        String sn = body.getDeviceSn();
                        String jdOrderId = body.getSubOrder();
                        // Blank materials means the user chooses in a popup. Its callback supplies
                        // both the button type and the material. Returning null satisfies the
                        // Kotlin Unit return type.
                        if (TextUtils.isEmpty(body.getMaterials())) {
                            PopModel popModel = body.getSelectServicePop();
                            ReceiveWarrantyChooseDialog.show(mContext, popModel, new Function2<Integer, String, Unit>() {
                                @Override
                                public Unit invoke(Integer buttonType, String material) {
                                    receiveOrBind(buttonType, sn, jdOrderId, material);
                                    return null;
                                }
                            });
                        } else {
                            // The materials string is parsed as a JSON array of
                            // WarrantyServiceItem, and only the first item's code is used. bindMat
                            // stays null when parsing yields nothing. The button type comes from
                            // the body's own button.
                            List<WarrantyServiceItem> materials = GsonTools.changeGsonToList(body.getMaterials(), WarrantyServiceItem[].class);
                            String bindMat = null;
                            if (materials != null && !materials.isEmpty()) {
                                bindMat = materials.get(0).getCode();
                            }
                            int buttonType = body.getButton().getType();
                            receiveOrBind(buttonType, sn, jdOrderId, bindMat);
                        }
                    }
                });
            }
        }
    }

    /**
     * RETRIEVE_WARRANTY or MULTI_CONFIRM leads to registerGrant. BIND_DEVICE or MULTI_BIND leads
     * to bindGrant with null as its third argument. Any other type returns early without showing
     * the loading overlay. grantSuccess or showError later hides the overlay.
     */
    private void receiveOrBind(int buttonType, String sn, String jdOrderId, String bindMat) {
        Logger.debug(BindDeviceDialog.class.getSimpleName(), "receiveOrBind buttonType = " + buttonType + ", deviceSn = " + sn + ", subOrder = " + jdOrderId + ", bindMat = " + bindMat);
        if ((buttonType == WarrantyButton.RETRIEVE_WARRANTY.getType()) || (buttonType == PopModel.PopButton.MULTI_CONFIRM.getType())) {
            registerGrantPresenter.registerGrant(sn, jdOrderId, bindMat);
        } else if (buttonType == WarrantyButton.BIND_DEVICE.getType() || (buttonType == PopModel.PopButton.MULTI_BIND.getType())) {
            mPresenter.bindGrant(sn, jdOrderId, null, bindMat);
        } else {
            return;
        }
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindSuccess(GrantDTO result) {
        grantSuccess(result);
    }

    @Override
    public void grantSuccess(GrantDTO result) {
        mLoading.setVisibility(View.GONE);
        // A status value of 0 takes the success path. Otherwise a popup is shown only when
        // singleDevicePop has at least two buttons: the first button's desc is the left label and
        // the second is the right. With fewer buttons, result.getMsg() is shown as a toast, and
        // only when the window exists. In this path the sheet stays open.
        if (result.getStatus().getValue() == 0) {
            showReceiveSuccessDialog(result);
        } else {
            PopModel popModel = result.getSingleDevicePop();
            if (popModel == null || popModel.getButtons() == null || popModel.getButtons().size() <= 1) {
                if (getWindow() != null) {
                    AppContext.showToast(getWindow().getDecorView(), result.getMsg());
                }
            } else {
                List<PopModel.PopButton> buttonList = popModel.getButtons();
                String title = popModel.getTitle();
                String content = popModel.getContent();
                String backTxt = buttonList.get(0).getDesc();
                String confirmTxt = buttonList.get(1).getDesc();
                new ReceiveWarrantyDialog.Builder(mContext).setTitle(title)
                        .setContent(content).setLeftText(backTxt).setRightText(confirmTxt)
                        .setListener(new ReceiveWarrantyDialog.OnListener() {
                            // The left button runs no action of its own here.
                            @Override
                            public void onLeftClick(View view) {

                            }

                            @Override
                            public void onRightClick(View view) {
                                // Opens the result URL in the mall web page only when it is
                                // non-empty. This sheet is not dismissed.
                                String url = result.getUrl();
                                if (!StringUtils.isEmpty(url)) {
                                    UIHelper.openMallWeb(mContext, url);
                                }
                            }
                        }).build().show();
            }
        }
    }

    /**
     * When there is no popup model, only a toast is shown and the sheet stays open. Otherwise a
     * blank title or content falls back to string resources. The server's button labels are used
     * only when at least two buttons exist; otherwise both labels fall back as well.
     */
    private void showReceiveSuccessDialog(GrantDTO result) {
        PopModel popModel = result.getSingleDevicePop();
        if (popModel == null) {
            if (getWindow() != null) {
                AppContext.showToast(getWindow().getDecorView(), result.getMsg());
            }
        } else {

            List<PopModel.PopButton> buttonList = popModel.getButtons();
            String title = popModel.getTitle();
            String content = popModel.getContent();
            String leftButtonTxt = null;
            String rightButtonTxt = null;
            if (buttonList != null && buttonList.size() >= 2) {
                leftButtonTxt = buttonList.get(0).getDesc();
                rightButtonTxt = buttonList.get(1).getDesc();
            }
            ReceiveWarrantyDialog dialog = new ReceiveWarrantyDialog.Builder(mContext)
                    .setTitle(StringUtils.isEmpty(title) ?
                            mContext.getResources().getString(R.string.dialog_receive_success_title) : title)
                    .setContent(StringUtils.isEmpty(content) ?
                            mContext.getResources().getString(R.string.dialog_receive_success_content) : content)
                    .setLeftText(StringUtils.isEmpty(leftButtonTxt) ? mContext.getResources().getString(R.string.dialog_kown_cancle) : leftButtonTxt)
                    .setRightText(StringUtils.isEmpty(rightButtonTxt) ? mContext.getResources().getString(R.string.dialog_go_look) : rightButtonTxt)
                    .setListener(new ReceiveWarrantyDialog.OnListener() {
                        @Override
                        public void onLeftClick(View view) {
                            // Dismisses the sheet, which also runs its presenter-detaching dismiss
                            // listener.
                            BindDeviceDialog.this.dismiss();
                        }

                        @Override
                        public void onRightClick(View view) {
                            String url = result.getUrl();
                            if (!StringUtils.isEmpty(url)) {
                                UIHelper.openMallWeb(mContext, url);
                            }
                            BindDeviceDialog.this.dismiss();
                        }
                    }).build();
            // Any way the success dialog closes also dismisses this sheet.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BindDeviceDialog.this.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Left empty. Waiting is shown through mLoading in receiveOrBind.
     */
    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showError(ClubError error, int errorMsg) {
        // Hides the loading overlay started by receiveOrBind, then shows error.getErrorMessage()
        // as a toast when the window exists.
        mLoading.setVisibility(View.GONE);
        if (getWindow() != null) {
            AppContext.showToast(getWindow().getDecorView(), error.getErrorMessage());
        }
    }

    @Override
    public void showWaitDailog() {
    }
}
