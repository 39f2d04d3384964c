/*
 * Dialog in which a user redeems a lottery prize by entering a phone number. setUserLottery must
 * come first: it shows the prize rules as HTML and, when the lottery already carries a mobile
 * number, switches straight to the success view. Typing toggles the exchange button's selected
 * state. A tap on exchange checks that the field is not empty and opens a RetryDialog to confirm
 * the number. Its right button snapshots the number and asks the presenter to exchange the prize.
 * The presenter's callbacks show and hide a progress dialog, show errors as toasts, and on success
 * write the number into the lottery and switch to the success view. The presenter is detached when
 * the dialog leaves the window.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.shake.ExchangeLotteryContract;
import com.lenovo.club.app.core.shake.impl.EchangeLotteryPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotteryUse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.base.util.DialogHelper;

public class ExchangeNetFlowDialog extends CommonDialog implements View.OnClickListener {
    private View contentView;
    private Context mContext;
    private Bundle bundle;
    private DialogHelper mDialogHelper;


    private ImageView mIvClose;
    private TextView mTvTitle;
    private View mLlViewAddPhone;
    private TextView mEtPhoneNumber;
    private TextView mTvExchange;
    private TextView mTvSuccessContent;
    private TextView mTvExchangeRule;
    private ExchangeLotteryContract.Presenter mPresenter;
    private String mPhoneNumber;
    /**
     * Snapshot of the number taken at confirm time, so edits after confirming do not change what
     * the success view shows.
     */
    private String mSentPhoneNumber;
    /**
     * Set only by setUserLottery; the confirm and success paths dereference it, so it must be set
     * before the user can exchange.
     */
    private UserLottery mUserLottery;

    public ExchangeNetFlowDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public ExchangeNetFlowDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }


    private ExchangeNetFlowDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.mContext = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_exchange_net_flow, null);
        mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mLlViewAddPhone = contentView.findViewById(R.id.ll_view_add_phone);
        mEtPhoneNumber = (TextView) contentView.findViewById(R.id.et_phone_number);
        mTvExchange = (TextView) contentView.findViewById(R.id.tv_exchange);
        mTvSuccessContent = (TextView) contentView.findViewById(R.id.tv_success_content);
        mTvExchangeRule = (TextView) contentView.findViewById(R.id.tv_exchange_rule);
        setContent(contentView, 0);
        setListener();

        // The presenter is attached here with an anonymous view whose callbacks act on this
        // dialog's fields.
        mPresenter = new EchangeLotteryPresenterImpl();
        mPresenter.attachView(new ExchangeLotteryContract.View() {
            @Override
            public void showLotteryUse(UserLotteryUse use) {
                try {
                    // A non-numeric number is only logged; the stored mobile stays unchanged and
                    // the success view is still shown with the raw text.
                    mUserLottery.setMobile(Long.parseLong(mSentPhoneNumber));
                } catch (NumberFormatException e) {
                    Logger.debug(TAG, "mobile not numeric--> " + mSentPhoneNumber);
                }
                changeView(mSentPhoneNumber, mUserLottery.getPrize().getName());
            }

            @Override
            public void showWaitDailog() {
                // The helper is created lazily on first use: the context itself if it is an
                // Activity, otherwise the app manager's current activity.
                if (mDialogHelper == null && mContext != null) {
                    if (mContext instanceof Activity) {
                        mDialogHelper = new DialogHelper((Activity) mContext);
                    } else {
                        mDialogHelper = new DialogHelper(AppManager.getAppManager().currentActivity());
                    }
                }
                if (mDialogHelper != null && mContext != null) {
                    mDialogHelper.showProgressDialog(mContext.getResources().
                            getString(R.string.lenovo_internal_verify_mobile));
                }

            }

            @Override
            public void hideWaitDailog() {
                if (mDialogHelper != null) {
                    mDialogHelper.dismissProgressDialog();
                }

            }

            @Override
            public void showError(ClubError error, int code) {
                // The toast is anchored to this dialog's decor view so it appears over the dialog.
                AppContext.showToastShort(getWindow().getDecorView(), error.getErrorMessage());

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置控件显示或不显示
     *
     * @param id
     * @param visible
     */
    public void setVisibility(int id, int visible) {
        contentView.findViewById(id).setVisibility(visible);
    }

    private void setListener() {
        mIvClose.setOnClickListener(this);
        mTvExchange.setOnClickListener(this);
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                verfyBtnState();
            }
        });
    }

    /**
     * Selected only for a non-empty, all-digit text, e.g. "138" selects and "13a" does not; the
     * emptiness check comes first.
     */
    private void verfyBtnState() {
        mPhoneNumber = mEtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(mPhoneNumber) || !TextUtils.isDigitsOnly(mPhoneNumber)) {
            mTvExchange.setSelected(false);
        } else {
            mTvExchange.setSelected(true);
        }
    }


    public void setUserLottery(UserLottery userLottery) {
        // userLottery must not be null, since toString is called on it before anything else.
        Logger.debug(TAG, "userLottery--> " + userLottery.toString());
        this.mUserLottery = userLottery;
        new MyLinkMovementMethod();
        this.mTvExchangeRule.setMovementMethod(MyLinkMovementMethod.getInstance());
        // The prize description is unescaped once, wrapped in a span and parsed as HTML; the link
        // movement method set above makes its links tappable.
        Spanned spanned = Html.fromHtml("<span>" + HTMLUtil.htmlUnEscapeOnce(userLottery.getPrize().getDescription()) + "</span>");
        this.mTvExchangeRule.setText(spanned);
        MyURLSpan.parseLinkText(this.mTvExchangeRule, spanned, Color.BLUE, true);

        // A positive mobile means the prize was already redeemed, so the input form is skipped.
        if (userLottery.getMobile() > 0) {
            changeView(String.valueOf(userLottery.getMobile()), userLottery.getPrize().getName());
        }
    }

    private void changeView(String phoneNumber, String msg) {
        String tip = encryptMobile(phoneNumber);
        mTvTitle.setText(getContext().getResources().getString(R.string.tv_title_exchange_net_flow_success));
        // INVISIBLE rather than GONE keeps the input area's space, so the dialog does not resize.
        mLlViewAddPhone.setVisibility(View.INVISIBLE);
        mTvSuccessContent.setText(getContext().getResources().getString(R.string.tv_exchange_net_flow_success, tip, msg));
        mTvSuccessContent.setVisibility(View.VISIBLE);
    }

    /**
     * Masks a number longer than 8 characters by keeping the first 3 and everything from index 7,
     * e.g. "12345678901" gives "123xxxx8901"; shorter strings are returned unchanged and null
     * gives "".
     */
    private String encryptMobile(String mobilePhone) {
        if (mobilePhone == null) {
            return "";
        }
        String result = mobilePhone;
        if (mobilePhone.length() > 8) {
            result = mobilePhone.substring(0, 3) + "xxxx" + mobilePhone.substring(7);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_exchange:
                exchangeNetFlow();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void exchangeNetFlow() {
        // Only emptiness stops the flow here; the digits-only check in verfyBtnState changes the
        // button's look but does not block a tap.
        if (!validate()) {
            return;
        }
        confirmMobile();

    }

    private void confirmMobile() {
        RetryDialog retryDialog = new RetryDialog(mContext);
        retryDialog.setCanceledOnTouchOutside(true);
        retryDialog.setTitle(getContext().getResources().getString(R.string.tv_title_confirm_phone));
        // Shows the number as typed, in a larger text size, so the user can check it before it is
        // sent.
        retryDialog.setMessage(mPhoneNumber);
        retryDialog.setMessageSize(20);
        retryDialog.setLeftButton(getContext().getResources().getString(R.string.tv_left_btn_msg));
        retryDialog.setRightButton(getContext().getResources().getString(R.string.tv_right_btn_msg));
        retryDialog.setOnListener(new RetryDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The number is captured before the request so the success callback reports
                // exactly what was sent.
                mSentPhoneNumber = mPhoneNumber;
                mPresenter.exchangeLottery(mUserLottery.getId(),mSentPhoneNumber);
            }
        });
        retryDialog.show();
    }

    private boolean validate() {
        // Reads the field again instead of trusting the value cached by the text watcher.
        mPhoneNumber = mEtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            AppContext.showToastShort(getWindow().getDecorView(),
                    getContext().getResources().getString(R.string.tv_warnning_empty_phone));
            // Focus moves back to the empty field so the user can type the number straight away.
            mEtPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
