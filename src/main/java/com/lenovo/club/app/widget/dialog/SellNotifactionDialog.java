/*
 * Shows a centred dialog where a user enters a mobile number and an SMS verification code to
 * subscribe to notifications for one NewGoods item. The constructor inflates the layout, wires the
 * click and text listeners, and registers a dismiss hook. setData then stores the item and
 * attaches two presenters, one for sending the SMS and one for subscribing. Those presenters
 * report back through anonymous view callbacks that show toasts on the dialog window. setData must
 * be called before the get-code or confirm buttons are used, because onClick uses both presenters
 * and the item. Dismissing cancels any running countdown and detaches both presenters.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallSendSmsContract;
import com.lenovo.club.app.core.mall.MallSubscribeContract;
import com.lenovo.club.app.core.mall.impl.MallSendSmsPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSubscribePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.StockSubscribeState;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SellNotifactionDialog extends CommonDialog implements View.OnClickListener {
    private EditText et_user_mobile;
    private TextView tv_modify;
    private EditText et_vercode;
    private TextView tv_get_verifycode;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private View contentView;
    private CountDownButtonHelper mCountDownHelper;
    /**
     * Created in setData. It stays null until then, which is why the dismiss hook checks for null
     * before detaching.
     */
    private MallSendSmsContract.Presenter mSmsPresenter;
    private NewGoods item;
    private MallSubscribeContract.Presenter mSubscribePresenter;
    private Context context;
    private Bundle bundle;

    /**
     * Both public constructors use the AwakenDialog style; only the second passes a Bundle, which
     * is stored.
     */
    public SellNotifactionDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public SellNotifactionDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private SellNotifactionDialog(Context context, int awakenDialog, Bundle bundle) {
        super(context, awakenDialog);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_sell_notification, null);
        et_user_mobile = (EditText) contentView.findViewById(R.id.et_user_mobile);
        tv_modify = (TextView) contentView.findViewById(R.id.tv_modify);
        et_vercode = (EditText) contentView.findViewById(R.id.et_vercode);
        tv_get_verifycode = (TextView) contentView.findViewById(R.id.tv_get_verifycode);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        // setListener has to run after the findViewById calls, because it registers listeners on
        // those views.
        setContent(contentView, 0);
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // The dialog closes on back or on a touch outside. Either way the dismiss listener runs,
        // so cleanup still happens.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is forced, to the space_280 dimension; height stays as the window already
        // had it.
        lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(lp);
    }

    /**
     * The id must belong to the inflated layout. Otherwise findViewById returns null and
     * setVisibility throws a NullPointerException.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    private void setListener() {
        et_user_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the first character (length 1) turns the clear link black. Deleting the
                // last one (length 0) restores border_btn_default_color.
                if (s.length() > 0) {
                    tv_modify.setTextColor(getContext().getResources().getColor(R.color.black));
                } else {
                    tv_modify.setTextColor(getContext().getResources().getColor(R.color.border_btn_default_color));
                }
            }
        });

        tv_modify.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_get_verifycode.setOnClickListener(this);
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancelling the countdown stops it from updating the button after the dialog is
                // gone. Detaching unhooks both presenters from the anonymous views created in
                // setData.
                if (mCountDownHelper != null) {
                    mCountDownHelper.cancle();
                }
                if (mSmsPresenter != null) {
                    mSmsPresenter.detachView();
                }
                if (mSubscribePresenter!=null){
                    mSubscribePresenter.detachView();
                }
            }
        });
    }

    public void setData(NewGoods item) {
        this.item = item;
        mSmsPresenter = new MallSendSmsPresenterImpl();
        // Only showResult and showError do anything; the wait-dialog hooks are left empty.
        mSmsPresenter.attachView(new MallSendSmsContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void showResult(StockSubscribeState subscribeState) {
                AppContext.showToastShort(getWindow().getDecorView(), subscribeState.getResultMsg());
            }

            @Override
            public void showError(ClubError requestErrorResult, int requestTag) {
                AppContext.showToastShort(getWindow().getDecorView(), requestErrorResult.getErrorMessage());
                // A failed SMS send stops the countdown and restores the button's enabled state
                // and original label, so the user can request a code again.
                if (mCountDownHelper != null) {
                    mCountDownHelper.cancle();
                }
                tv_get_verifycode.setEnabled(true);
                tv_get_verifycode.setText(getContext().getResources().getString(R.string.lenovo_bind_itcode_dialog_verify_btn));
            }

            @Override
            public void hideWaitDailog() {

            }
        });

        mSubscribePresenter = new MallSubscribePresenterImpl();
        mSubscribePresenter.attachView(new MallSubscribeContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void showResult(StockSubscribeState subscribeState) {
                // A null state is ignored with no toast.
                if (subscribeState == null) {
                    return;
                }
                // On success the keyboard is hidden from the code field before dismiss, which also
                // triggers the cleanup hook.
                if (subscribeState.isSuccess()) {
                    AppContext.showToastShort(subscribeState.getResultMsg());
                    TDevice.hideSoftKeyboard(et_vercode);
                    dismiss();
                } else {
                    // When a failure arrives with an empty message, a fixed service-error text is
                    // shown instead.
                    if (StringUtils.isEmpty(subscribeState.getResultMsg())) {
                        AppContext.showToastShort(getWindow().getDecorView(),"服务异常，请联系客服");
                    } else {
                        AppContext.showToastShort(getWindow().getDecorView(), subscribeState.getResultMsg());
                    }
                }
            }

            @Override
            public void showError(ClubError requestErrorResult, int requestTag) {
                AppContext.showToastShort(getWindow().getDecorView(), requestErrorResult.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }

        });
    }

    /**
     * Used before requesting a code. It stops at the first failing check and focuses the phone
     * field for input problems. The text is passed through antiXssEncoder before the checks.
     * "138abc" fails isDigitsOnly, while any non-empty all-digit string such as "123" passes.
     */
    private boolean checkUsernameAndNetwork() {
        String phone = StringTools.antiXssEncoder(et_user_mobile.getText().toString());
        if (TextUtils.isEmpty(phone)) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tv_input_mobile);
            et_user_mobile.requestFocus();
            return false;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tv_input_mobile_error);
            et_user_mobile.requestFocus();
            return false;
        }
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    /**
     * Used before confirming. It checks the phone rules first, then that the code is non-empty,
     * and tests network last. The code is only checked for being non-empty, not for digits.
     */
    private boolean checkUsernameAndCode() {
        String phone = StringTools.antiXssEncoder(et_user_mobile.getText().toString());
        String vercode = StringTools.antiXssEncoder(et_vercode.getText().toString());
        if (TextUtils.isEmpty(phone)) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tv_input_mobile);
            et_user_mobile.requestFocus();
            return false;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tv_input_mobile_error);
            et_user_mobile.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(vercode)) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tv_input_vercode);
            et_vercode.requestFocus();
            return false;
        }
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(getWindow().getDecorView(), R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify:
                // Clears the mobile number. The text watcher then greys the clear link again.
                et_user_mobile.setText("");
                break;
            case R.id.tv_get_verifycode:
                if (checkUsernameAndNetwork()) {
                    // Each valid tap creates a new helper on the button with the default label,
                    // and starts it before the SMS request goes out. The finish listener is empty,
                    // so nothing extra happens when it ends.
                    mCountDownHelper = new CountDownButtonHelper(tv_get_verifycode, getContext().getResources().
                        getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 120, 1);
                    mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {

                        }
                    });
                    mCountDownHelper.start();
                    String username = StringTools.antiXssEncoder(et_user_mobile.getText().toString());
                    mSmsPresenter.sendSms(username);
                }
                break;
            case R.id.tv_confirm:
                if (checkUsernameAndCode()) {
                    String phone = StringTools.antiXssEncoder(et_user_mobile.getText().toString());
                    String vercode = StringTools.antiXssEncoder(et_vercode.getText().toString());
                    // Sends the item's id, name and URL with the entered phone and code, the saved
                    // login account (empty string if none is saved) and 0.
                    mSubscribePresenter.subscribe(item.getId(), item.getName(),
                            phone, vercode,
                            AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
                            0, item.getUrl());
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
        // Runs after the switch for every click, including ids the switch doesn't handle, and
        // reports the click to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
