/*
 * Handles the order button that claims a warranty. On click it asks the warranty-pop service about
 * the order, and the returned warranty type decides which dialog appears: a bind-device dialog, a
 * chooser, or a confirmation dialog. The button type picked there goes through receiveOrBind to
 * either a register-grant or a bind-grant request. The grant result then appears as a result
 * dialog, which can open a mall web page, or as a toast. All steps share the inherited mContext
 * and mOrder, and each async callback checks for a live Activity before it touches the UI.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.mall.order.dialog.BindDeviceDialog;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.BindGrantService;
import com.lenovo.club.app.service.general.RegisterGrantService;
import com.lenovo.club.app.service.mall.OrderWarrantyPopV3ApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ReceiveWarrantyChooseDialog;
import com.lenovo.club.app.widget.dialog.ReceiveWarrantyDialog;
import com.lenovo.club.mall.beans.order.GrantDTO;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderWarrantyResponse;
import com.lenovo.club.mall.beans.order.PopModel;
import com.lenovo.club.mall.beans.order.WarrantyBody;
import com.lenovo.club.mall.beans.order.WarrantyServiceItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * mContext, mOrder, showLoading and hideLoading are not declared here; they come from
 * OrderBtnClick or its ancestors.
 */
public class ToReceiveClick extends OrderBtnClick {

    private static final String TAG = "ToReceiveClick";

    public ToReceiveClick(Context mContext, MallOrder order) {
        super(mContext, order);
    }

    @Override
    public void onClick() {
        Logger.debug(TAG, "onClick");
        // With no order there is no order code to query, so the click does nothing.
        if (mOrder == null) {
            return;
        }
        warrantyPop(mOrder.getOrderCode());

    }

    private void warrantyPop(String orderCode) {
        // A null or empty order code returns before any request is sent or any loading indicator
        // is shown.
        if (TextUtils.isEmpty(orderCode)) {
            return;
        }
        new OrderWarrantyPopV3ApiService()
                .buildParams(orderCode)
                .executRequest(new ActionCallbackListner<OrderWarrantyResponse>() {
                    @Override
                    public void onSuccess(OrderWarrantyResponse data, int actionId) {
                        // The response arrives later, when the screen may be gone; if the context
                        // is null, is not an Activity, or is finishing, the callback returns
                        // before touching loading state, toasts or dialogs.
                        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        hideLoading();
                        int warrantyType = data.getWarrantyType();
                        List<WarrantyBody> warrantyList = data.getWarrantyList();
                        // An empty list shows the server message instead of a dialog, which also
                        // keeps the get(0) calls below from running on an empty list.
                        if (warrantyList.isEmpty()) {
                            AppContext.showToast(data.getMsg());
                            return;
                        }
                        // Type 2 passes every entry to the bind-device dialog. Types 3 and 1 use
                        // only the first entry. Any other value only shows the server message.
                        switch (warrantyType) {
                            case 2:
                                BindDeviceDialog bindDeviceDialog = new BindDeviceDialog(mContext);
                                bindDeviceDialog.setData(data.getWarrantyActivityDesc(), warrantyList);
                                bindDeviceDialog.show();
                                break;
                            case 3:
                                // The chooser returns a button type and a material code; both go
                                // to receiveOrBind together with the first entry's device serial
                                // number.
                                ReceiveWarrantyChooseDialog.show(mContext, warrantyList.get(0).getSelectServicePop(), new Function2<Integer, String, Unit>() {
                                    @Override
                                    public Unit invoke(Integer buttonType, String bindMat) {
                                        receiveOrBind(buttonType, warrantyList.get(0).getDeviceSn(), orderCode, bindMat);
                                        // Function2 is declared to return Unit, and null is what
                                        // this callback returns for it.
                                        return null;
                                    }
                                });
                                break;
                            case 1:
                                showReceiveWarrantyDialog(data, warrantyList.get(0), orderCode);
                                break;
                            default:
                                AppContext.showToast(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        hideLoading();
                        AppContext.showToast(error.getErrorMessage());
                    }
                });
        // The loading indicator is shown after the request is dispatched; both callbacks of this
        // request hide it once they pass the lifecycle guard.
        showLoading();
    }

    /**
     * 展示领取弹窗
     */
    private void showReceiveWarrantyDialog(OrderWarrantyResponse data, final WarrantyBody body, final String orderCode) {
        PopModel popConfirm = data.getPopConfirm();
        final List<PopModel.PopButton> buttons = popConfirm.getButtons();
        String title = popConfirm.getTitle();
        String content = popConfirm.getContent();
        String leftContent = null;
        String rightContent = null;
        // Button labels are read only when the server sends at least two buttons; otherwise they
        // stay null, so the default strings below take over.
        if (buttons.size() >= 2) {
            leftContent = buttons.get(0).getDesc();
            rightContent = buttons.get(1).getDesc();
        }
        // Each text falls back to a string resource when the server value is empty; for example, a
        // blank title shows dialog_receive_title and a missing right label shows
        // dialog_receive_confirm.
        new ReceiveWarrantyDialog.Builder(mContext)
                .setTitle(StringUtils.isEmpty(title)
                        ? mContext.getString(R.string.dialog_receive_title)
                        : title)
                .setContent(StringUtils.isEmpty(content)
                        ? mContext.getString(R.string.dialog_receive_content)
                        : content)
                .setLeftText(StringUtils.isEmpty(leftContent)
                        ? mContext.getString(R.string.tv_cancel)
                        : leftContent)
                .setRightText(StringUtils.isEmpty(rightContent)
                        ? mContext.getString(R.string.dialog_receive_confirm)
                        : rightContent)
                .setListener(new ReceiveWarrantyDialog.OnListener() {
                    @Override
                    public void onRightClick(View view) {
                        // With fewer than two server buttons there is no button type to send, so
                        // the confirm click does nothing even though the default labels were
                        // shown.
                        if (buttons.size() < 2) {
                            return;
                        }
                        // materials is parsed as a JSON array of WarrantyServiceItem; the first
                        // item's code becomes bindMat, and null is used when parsing yields
                        // nothing or an empty list.
                        List<WarrantyServiceItem> listMaterials = GsonTools.changeGsonToList(body.materials, WarrantyServiceItem[].class);
                        String bindMat = listMaterials != null && !listMaterials.isEmpty() ? listMaterials.get(0).getCode() : null;
                        // The second button's type, not the click itself, decides between receive
                        // and bind.
                        receiveOrBind(buttons.get(1).getType(), body.deviceSn, orderCode, bindMat);
                    }

                    @Override
                    public void onLeftClick(View view) {

                    }
                })
                .build()
                .show();
    }

    /**
     * CONFIRM and MULTI_CONFIRM send a receive request, BIND and MULTI_BIND send a bind request,
     * and any other type is only logged.
     */
    private void receiveOrBind(int type, String deviceSn, String orderCode, String bindMat) {
        Logger.debug(TAG, "receiveOrBind buttonType = " + type + ", deviceSn = " + deviceSn +
                ", orderCode = " + orderCode + ", bindMat = " + bindMat);
        if (type == PopModel.PopButton.CONFIRM.getType()
                || type == PopModel.PopButton.MULTI_CONFIRM.getType()) {
            receive(deviceSn, orderCode, bindMat);
        } else if (type == PopModel.PopButton.BIND.getType()
                || type == PopModel.PopButton.MULTI_BIND.getType()) {
            bind(deviceSn, orderCode, bindMat);
        }
    }

    private void receive(String deviceSn, String orderCode, String bindMat) {
        // Sends the device serial number, order code and material code to RegisterGrantService; a
        // response that passes the guard goes to onSuccessGrant, and a failure shows its error
        // message.
        new RegisterGrantService().buildDelRequestParams(deviceSn, orderCode, bindMat)
                .executRequest(new ActionCallbackListner<GrantDTO>() {
                    @Override
                    public void onSuccess(GrantDTO data, int actionId) {
                        // The same lifecycle guard as in warrantyPop, split into a null check and
                        // an Activity state check.
                        if (mContext == null) {
                            return;
                        }
                        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        hideLoading();
                        onSuccessGrant(data);
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        if (mContext == null) {
                            return;
                        }
                        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        hideLoading();
                        AppContext.showToast(error.getErrorMessage());
                    }
                });
    }

    private void bind(String deviceSn, String orderCode, String bindMat) {
        // The bind request passes null as its third argument and otherwise mirrors receive: the
        // same guard, onSuccessGrant on a response, and a toast on failure.
        new BindGrantService().buildParams(deviceSn, orderCode, null, bindMat).executRequest(new ActionCallbackListner<GrantDTO>() {
            @Override
            public void onSuccess(GrantDTO data, int actionId) {
                if (mContext == null) {
                    return;
                }
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    return;
                }
                hideLoading();
                onSuccessGrant(data);
            }

            @Override
            public void onFailure(ClubError error) {
                if (mContext == null) {
                    return;
                }
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    return;
                }
                hideLoading();
                AppContext.showToast(error.getErrorMessage());
            }

        });
    }

    private void onSuccessGrant(final GrantDTO data) {
        // Status 0 leads to handleSuccess. Any other status shows a two-button dialog when the
        // popup allows one, and otherwise the server message as a toast.
        int status = data.getStatus().getValue();
        if (status == 0) {
            handleSuccess(data);
        } else {
            PopModel singleDevicePop = data.getSingleDevicePop();
            // The dialog needs more than one button, since labels are read from indices 0 and 1;
            // with a null popup, null buttons or only one button, only the message is shown.
            if (singleDevicePop != null && singleDevicePop.getButtons() != null && singleDevicePop.getButtons().size() > 1) {
                final List<PopModel.PopButton> buttons = singleDevicePop.getButtons();
                String title = singleDevicePop.getTitle();
                String content = singleDevicePop.getContent();
                String leftContent = buttons.get(0).getDesc();
                String rightContent = buttons.get(1).getDesc();
                // Unlike the other dialogs, these texts have no string-resource fallback, so empty
                // server values are passed through as they are.
                new ReceiveWarrantyDialog.Builder(mContext)
                        .setTitle(title)
                        .setContent(content)
                        .setLeftText(leftContent)
                        .setRightText(rightContent)
                        .setListener(new ReceiveWarrantyDialog.OnListener() {
                            @Override
                            public void onRightClick(View view) {
                                // The right button opens the returned URL in the mall web view
                                // when it is not empty; the left button has no action in this
                                // listener.
                                String url = data.getUrl();
                                if (!StringUtils.isEmpty(url)) {
                                    UIHelper.openMallWeb(mContext, url);
                                }
                            }

                            @Override
                            public void onLeftClick(View view) {

                            }
                        })
                        .build()
                        .show();
            } else {
                AppContext.showToast(data.getMsg());
            }
        }

    }

    private void handleSuccess(final GrantDTO data) {
        PopModel singleDevicePop = data.getSingleDevicePop();
        // Without a popup model there is nothing to build a dialog from, so only the server
        // message is shown.
        if (singleDevicePop == null) {
            AppContext.showToast(data.getMsg());
            return;
        }
        String title = singleDevicePop.getTitle();
        String content = singleDevicePop.getContent();
        final List<PopModel.PopButton> buttons = singleDevicePop.getButtons();
        // Labels start as empty strings and stay so unless at least two buttons exist; the isEmpty
        // fallbacks below then supply the resource texts.
        String leftContent = "";
        String rightContent = "";
        if (buttons != null && buttons.size() >= 2) {
            leftContent = buttons.get(0).getDesc();
            rightContent = buttons.get(1).getDesc();
        }
        new ReceiveWarrantyDialog
                .Builder(mContext)
                .setTitle(StringUtils.isEmpty(title)
                        ? mContext.getString(R.string.dialog_receive_success_title)
                        : title)
                .setContent(StringUtils.isEmpty(content)
                        ? mContext.getString(R.string.dialog_receive_success_content)
                        : content)
                .setLeftText(StringUtils.isEmpty(leftContent)
                        ? mContext.getString(R.string.dialog_kown_cancle)
                        : leftContent)
                .setRightText(StringUtils.isEmpty(rightContent)
                        ? mContext.getString(R.string.dialog_go_look)
                        : rightContent)
                .setListener(new ReceiveWarrantyDialog.OnListener() {
                    @Override
                    public void onRightClick(View view) {
                        // As in onSuccessGrant, the right button opens the grant's URL only when
                        // one was returned.
                        String url = data.getUrl();
                        if (!StringUtils.isEmpty(url)) {
                            UIHelper.openMallWeb(mContext, url);
                        }
                    }

                    @Override
                    public void onLeftClick(View view) {

                    }
                })
                .build()
                .show();
    }

}
