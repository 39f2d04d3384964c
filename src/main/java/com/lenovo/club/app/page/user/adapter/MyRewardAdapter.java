/*
 * Fills each row of a reward list from a UserLottery: the prize type picks the icon, badge and
 * title, and the current tab picks what the row button does. On tab 0 the button claims the reward
 * through RewardActionImpl; a successful claim shows a result dialog, removes the item from mDatas
 * and refreshes the list. On tab 1 the button opens a dialog showing the claimed reward. Dialog
 * buttons then route through OnClickItem to the page matching the prize type. mActivity, tab and
 * isSigned are shared by the row listeners and dialogs, and are read when a click happens rather
 * than when the row is drawn.
 */
package com.lenovo.club.app.page.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.reward.impl.RewardActionImpl;
import com.lenovo.club.app.page.MallHelper;
import com.lenovo.club.app.page.article.signin.UserSignin;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.app.widget.dialog.ExchangeNetFlowDialog;
import com.lenovo.club.app.widget.dialog.RedeemCodeDialog;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotteryUse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Takes its items from mDatas, inherited from BaseListAdapter, and draws each row in getRealView.
 */
public class MyRewardAdapter extends BaseListAdapter<UserLottery> {

    /**
     * Host activity used to open dialogs and pages; dialogRewardInfo casts its context to Activity
     * and is always given this field.
     */
    private Activity mActivity;

    /**
     * Which list is shown: 0 gives every row a claim button, 1 a view button; changed through
     * setStatus.
     */
    private int tab = 0;

    /**
     * When true, the claim button skips the canUse check; userLotterySuccess sets it back to false
     * after each claim.
     */
    private boolean isSigned = false;

    /**
     * Prize type codes compared with getPrize().getType(); they choose the row icon and title, the
     * dialog text and the page OnClickItem opens. A type without a case falls to a default branch
     * or to no branch at all.
     */
    private static final int REWARD_TYPE_GOD = 1; //上帝
    private static final int REWARD_TYPE_SIGN = 2; //签到补签卡
    private static final int REWARD_TYPE_MONEY_TICKET = 3; //优惠券
    private static final int REWARD_TYPE_TICKET_YANBAO = 0; //延保
    private static final int REWARD_TYPE_GAME_TICKET = 4;
    private static final int REWARD_TYPE_PHONE_COST = 5; //话费券
    private static final int REWARD_TYPE_U_DISK = 6; //u盘
    private static final int REWARD_TYPE_MOTO_EARPHONE = 7; //摩托罗拉耳机
    private static final int REWARD_TYPE_MOTO_PLAY_PHOTO = 8; //摩托罗拉手机
    private static final int REWARD_TYPE_THINKPAD = 9; //Thinkpad计算机
    private static final int REWARD_TYPE_REDEEM_CODE = 10; //兑换码
    private static final int REWARD_TYPE_NET_FLOW = 11; //流量兑换

    public MyRewardAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Redraws so every visible row rebinds its button for the new tab; a value other than 0 or 1
     * leaves the button text and listener as the reused row last had them.
     */
    public void setStatus(int i) {
        tab = i;
        notifyDataSetChanged();
    }

    @Override
    protected View getRealView(int i, View view, ViewGroup viewGroup) {
        // Only fills rectSize on the first call; later calls do nothing while it is nonzero.
        initImageSize(viewGroup.getContext());
        ViewHolder holder = null;
        // Reuses the holder stored as the view's tag; a recycled view without a tag is not used
        // and a new row is inflated instead.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null parent, so the list supplies the layout params when it attaches
            // the row.
            view = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_cell_my_reward, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Binding runs for new and reused rows alike, so every field doSwitchData sets replaces
        // what the previous row left there.
        doSwitchData(viewGroup.getContext(), holder, i);
        return view;
    }

    /**
     * Fills one row in two passes: icon, badge and title by prize type, then time and button by
     * tab. The listeners capture this row's UserLottery, so a click acts on the item the row
     * showed when it was last bound.
     */
    private void  doSwitchData(final Context context, final ViewHolder viewHolder, int i) {
        final UserLottery mUserLottery = mDatas.get(i);
        // Rows with no lottery or no prize return here, and their reused views keep whatever they
        // showed before.
        if (mUserLottery == null || mUserLottery.getPrize() == null) return;
        // The badge image is shown only for GOD and SIGN; from PHONE_COST on, and in the default
        // branch, the title is simply getName().
        switch (mUserLottery.getPrize().getType()) {
            case REWARD_TYPE_TICKET_YANBAO:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_yanbao);
                // The value is coloured and placed before the text; a value of "3" gives a
                // coloured 3 followed by the encoded reward_yanbao string.
                viewHolder.tv_title.setText(getBlueColorString2(context, mUserLottery.getPrize().getValue(),R.string.reward_yanbao));
                break;
            case REWARD_TYPE_GAME_TICKET:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_money_ticket);
                viewHolder.tv_title.setText(R.string.reward_game_ticket);
                break;
            case REWARD_TYPE_MONEY_TICKET:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_money_ticket);
                // Builds reward_money_ticket1, then the coloured value with 元 added, then
                // reward_money_ticket2; a value of 50 puts "50元" in the coloured span between the
                // two strings.
                viewHolder.tv_title.setText(getBlueColorString(context,R.string.reward_money_ticket1, mUserLottery.getPrize().getValue() + "元", R.string.reward_money_ticket2));
                break;
            case REWARD_TYPE_GOD:
                viewHolder.iv_type_lottery.setVisibility(View.VISIBLE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_god);
                viewHolder.tv_title.setText(getBlueColorString2(context, mUserLottery.getPrize().getValue(),R.string.reward_god));
                break;
            case REWARD_TYPE_SIGN:
                viewHolder.iv_type_lottery.setVisibility(View.VISIBLE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_sign);
                // The count follows the text; a value of 2 gives the reward_sign text and then a
                // coloured "x2".
                viewHolder.tv_title.setText(getBlueColorString3(context,R.string.reward_sign,"x" + mUserLottery.getPrize().getValue()));
                break;
            case REWARD_TYPE_PHONE_COST:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_ticket_phone_cost);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            case REWARD_TYPE_U_DISK:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_ticket_u_disk);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            case REWARD_TYPE_MOTO_EARPHONE:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_ticket_moto_earphone);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            case REWARD_TYPE_MOTO_PLAY_PHOTO:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_ticket_moto_play_phone);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            case REWARD_TYPE_THINKPAD:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_ticket_thinkpad);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            case REWARD_TYPE_REDEEM_CODE:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_reward_redeem_code);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            case REWARD_TYPE_NET_FLOW:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(R.drawable.iv_reward_phone_net_flow);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
            default:
                viewHolder.iv_type_lottery.setVisibility(View.GONE);
                viewHolder.iv_type_photo.setImageResource(-1);
                viewHolder.tv_title.setText(mUserLottery.getPrize().getName());
                break;
        }
        viewHolder.tv_time.setText(TimeToolUtil.getTime(mUserLottery.getCreateTime()));
        // Re-enabled on every bind because useLottery disables the button during a request and
        // this view may now show another row.
        viewHolder.tv_btn.setEnabled(true);
        switch (tab) {
            // Claim tab: the button is made visible and labelled for acquiring.
            case 0:
                viewHolder.tv_btn.setVisibility(View.VISIBLE);
                viewHolder.tv_btn.setText(R.string.acquire);
                viewHolder.tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Claims directly when the prize is usable or isSigned is set; otherwise
                        // shows the dialog that asks the user to sign in first.
                        if(mUserLottery.isCanUse() || isSigned) {
                            useLottery(mUserLottery,viewHolder.tv_btn);
                        }else{
                            dialogRewardSigning(context,mUserLottery);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            // View tab: which dialog opens is decided by prize type when the button is clicked.
            case 1:
                viewHolder.tv_btn.setText(R.string.look);
                viewHolder.tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int type = mUserLottery.getPrize().getType();
                        switch (type) {
                            // These two types get their own dialogs, and all
                            // other types share the generic info dialog.
                            case REWARD_TYPE_REDEEM_CODE:// 兑换码
                                dialogRedeemCodeDialog(mActivity, mUserLottery);
                                break;
                            case REWARD_TYPE_NET_FLOW: // 流量兑换
                                dialogExchangeNetFlow(mActivity, mUserLottery);
                                break;
                            default:
                                dialogLookRewardInfo(mActivity,mUserLottery);
                                break;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
        }
    }

    /**
     * Sends the claim for one lottery and disables the button until a callback arrives, so further
     * taps cannot start more requests. Both callbacks re-enable it before handling the result.
     */
    private void useLottery(final UserLottery mUserLottery, final View view) {
        RewardActionImpl impl = new RewardActionImpl(view.getContext());
        view.setEnabled(false);
        impl.useLottery(new ActionCallbackListner<UserLotteryUse>() {
            @Override
            public void onSuccess(UserLotteryUse resutl, int i) {
                view.setEnabled(true);
                userLotterySuccess(mUserLottery, resutl);
            }

            @Override
            public void onFailure(ClubError error) {
                view.setEnabled(true);
                userLotteryFailed(error);
            }
        }, mUserLottery);
    }

    private void userLotterySuccess(UserLottery userLottery, UserLotteryUse resutl) {
        // Clears the sign-in override so the next claim checks canUse again.
        isSigned = false;
        dialogRewardInfo(mActivity, resutl);
        //移除已领取的奖品
        mDatas.remove(userLottery);
        // Redraws after removing the first element equal to userLottery, so the claimed row
        // disappears from the list.
        notifyDataSetChanged();
    }

    private void userLotteryFailed(ClubError error) {
        // Failure only shows the error text; the item stays in the list and can be claimed again.
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * 领取奖励后，弹框
     *
     * @param context
     * @param userLotteryUse
     */
    private void dialogRewardInfo(Context context, UserLotteryUse userLotteryUse) {
        // Returns without a dialog when the activity is finishing, since a dialog cannot be shown
        // on a window that is going away; the cast needs an Activity, which mActivity provides.
        if(((Activity) context).isFinishing()) return;
        // The type comes from the claim response, not from the list item.
        final int type = userLotteryUse.getPrize().getType();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_reward_layout, null);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        final TextView btn_go = view.findViewById(R.id.btn_go);
        final MyDialog dialog = DialogHelp.getMyDialog(context, view, R.style.my_dialog);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        // Only these five types fill the dialog; any other type shows it with the layout's default
        // title, content and button text.
        switch (type) {
            case REWARD_TYPE_TICKET_YANBAO:
                tv_title.setText(R.string.title_2);
                // The value goes into a larger bold span, then the plain reward text is appended
                // after it.
                tv_content.append(SpanHelper.getSpannableStringSizeABold("" + userLotteryUse.getPrize().getValue()));
                tv_content.append(context.getResources().getString(R.string.reward_yanbao));
                btn_go.setText(R.string.btn_text_2);
                break;
            case REWARD_TYPE_GAME_TICKET:
                tv_title.setText(R.string.title_1);
                tv_content.append(SpanHelper.getSpannableStringSizeABold(userLotteryUse.getPrize().getCoupon()));
                btn_go.setText(R.string.btn_text_6);
                break;
            case REWARD_TYPE_MONEY_TICKET:
                tv_title.setText(R.string.title_1);
                tv_content.append(SpanHelper.getSpannableStringSizeABold(userLotteryUse.getPrize().getCoupon()));
                btn_go.setText(R.string.btn_text_1);
                break;
            case REWARD_TYPE_GOD:
                tv_title.setText(R.string.title_2);
                tv_content.append(SpanHelper.getSpannableStringSizeABold("" + userLotteryUse.getPrize().getValue()));
                tv_content.append(context.getResources().getString(R.string.reward_god));
                btn_go.setText(R.string.btn_text_5);
                break;
            case REWARD_TYPE_SIGN:
                tv_title.setText(R.string.title_3);
                tv_content.append(context.getResources().getString(R.string.reward_sign2) + "x");
                tv_content.append(SpanHelper.getSpannableStringSizeABold("" + userLotteryUse.getPrize().getValue()));
                btn_go.setText(R.string.btn_text_3);
                break;
        }
        // The dialog is shown first and its button wired afterwards; a click dismisses it and then
        // OnClickItem opens the page for this type.
        dialog.show();
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OnClickItem(type);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 查看奖品，弹框
     *
     * @param context
     * @param userLottery
     */
    private void dialogLookRewardInfo(Context context, UserLottery userLottery) {
        // Same layout as dialogRewardInfo, but for an item from the view tab, read from the list
        // item itself; it also handles the physical prize types.
        final int type = userLottery.getPrize().getType();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_reward_layout, null);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        final TextView btn_go = view.findViewById(R.id.btn_go);
        final MyDialog dialog = DialogHelp.getMyDialog(context, view, R.style.my_dialog);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        switch (type) {
            case REWARD_TYPE_TICKET_YANBAO:
                tv_title.setText(R.string.title_2);
                tv_content.append(SpanHelper.getSpannableStringSizeABold("" + userLottery.getPrize().getValue()));
                tv_content.append(context.getResources().getString(R.string.reward_yanbao));
                btn_go.setText(R.string.btn_text_2);
                break;
            case REWARD_TYPE_GOD:
                tv_title.setText(R.string.title_2);
                tv_content.append(SpanHelper.getSpannableStringSizeABold("" + userLottery.getPrize().getValue()));
                tv_content.append(context.getResources().getString(R.string.reward_god));
                btn_go.setText(R.string.btn_text_5);
                break;
            case REWARD_TYPE_MONEY_TICKET:
                tv_title.setText(R.string.title_1);
                // Uses setText, replacing any content from the layout, where the other cases
                // append to it.
                tv_content.setText(SpanHelper.getSpannableStringSizeABold(userLottery.getPrize().getCoupon()));
                btn_go.setText(R.string.btn_text_1);
                break;
            case REWARD_TYPE_GAME_TICKET:
                tv_title.setText(R.string.title_1);
                tv_content.append(SpanHelper.getSpannableStringSizeABold(userLottery.getPrize().getCoupon()));
                btn_go.setText(R.string.btn_text_6);
                break;
            case REWARD_TYPE_SIGN:
                tv_title.setText(R.string.title_5);
                tv_content.append(context.getResources().getString(R.string.reward_sign2) + "x");
                tv_content.append(SpanHelper.getSpannableStringSizeABold("" + userLottery.getPrize().getValue()));
                // Sign cards get no action here: the button is hidden but still takes its space in
                // the layout.
                btn_go.setVisibility(View.INVISIBLE);
                btn_go.setText(R.string.btn_text_3);
                break;
            case REWARD_TYPE_PHONE_COST: // 话费
            case REWARD_TYPE_MOTO_EARPHONE: // 摩托罗拉耳机
            case REWARD_TYPE_MOTO_PLAY_PHOTO: //摩托罗拉手机
            case REWARD_TYPE_THINKPAD: // Thinkpad计算机
            case REWARD_TYPE_U_DISK: // U盘
                // Physical prizes show their description at 16sp with a submit label; their types
                // have no case in OnClickItem, so the button only closes the dialog.
                tv_title.setText(R.string.title_6);
                tv_content.append(userLottery.getPrize().getDescription());
                tv_content.setTextSize(16);
                btn_go.setText(R.string.tv_wheel_submit);
                break;
        }
        dialog.show();
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OnClickItem(type);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 奖品未签到，弹框
     *
     * @param context
     * @param userLottery
     */
    private void dialogRewardSigning(Context context, UserLottery userLottery) {
        // Shown from the claim tab when the item cannot be used and isSigned is false; the title
        // is hidden and a fixed message is shown.
        final int type = userLottery.getPrize().getType();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_reward_layout, null);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        final TextView btn_go = view.findViewById(R.id.btn_go);
        final MyDialog dialog = DialogHelp.getMyDialog(context, view, R.style.my_dialog);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        // INVISIBLE rather than GONE, so the content keeps its position in the layout.
        tv_title.setVisibility(View.INVISIBLE);
        tv_content.setText(R.string.btn_text_4);
        btn_go.setText(R.string.btn_text_3);
        dialog.show();
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starts sign-in whatever the prize type, since the user is not signed in yet.
                OnClickItem(REWARD_TYPE_SIGN);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 显示兑换码对话框
     */
    private void dialogRedeemCodeDialog(Context context, UserLottery userLottery) {
        // The lottery is handed to the dialog before show.
        RedeemCodeDialog dialog = new RedeemCodeDialog(context);
        dialog.setUserLottery(userLottery);
        dialog.show();
    }

    /**
     * 显示流量兑换码对话框
     */
    private void dialogExchangeNetFlow(Context context, UserLottery userLottery) {
        ExchangeNetFlowDialog dialog = new ExchangeNetFlowDialog(context);
        dialog.setUserLottery(userLottery);
        dialog.show();
    }

    /**
     * Puts a string resource under a fixed key as the title argument for a page opened through
     * showSimpleBack; OnClickItem uses it for the TICKET_YANBAO page.
     */
    private Bundle getBundle(int id) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", mActivity.getResources().getString(id));
        return bundle;
    }

    /**
     * Routes a dialog button to a page by prize type: GAME_TICKET opens the rule page,
     * MONEY_TICKET the mall, GOD the user-money list, SIGN a sign-in and TICKET_YANBAO a page
     * given a title bundle. Any other type does nothing.
     */
    private void OnClickItem(int type) {
        switch (type) {
            case REWARD_TYPE_GAME_TICKET:
                Bundle bundle = new Bundle();
                bundle.putString("browser_url", UrlPath.USER_MANUAL_URL);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.RULE);
                break;
            case REWARD_TYPE_MONEY_TICKET:
                MallHelper.openMall(mActivity);
                break;
            case REWARD_TYPE_GOD:
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.IMALL_USER_MONEY_LIST);
                break;
            case REWARD_TYPE_SIGN:
                // Sign-in is run against the host activity, not the dialog.
                UserSignin us = new UserSignin(mActivity);
                us.doSignin();
                break;
            case REWARD_TYPE_TICKET_YANBAO:
                Bundle bundle2 = getBundle(R.string.lenovo_extendedwarranty);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.EXTENDED_WARRANTY_PAGE, bundle2);
                break;
        }
    }

    /**
     * The resource text is HTML-encoded so its characters stay literal, while blueString goes into
     * the markup as it is; Html.fromHtml then turns the font tag into a coloured span.
     */
    private Spanned getBlueColorString(Context context,int resId, String blueString,int resId2) {
        return Html.fromHtml(StringUtils.HtmlEncode(context.getResources().getString(resId)) + "<font color=\"#38C6E4\" >" + blueString + "</font>" + StringUtils.HtmlEncode(context.getResources().getString(resId2)));
    }

    /**
     * Same as getBlueColorString with the coloured part first and one resource string after it.
     */
    private Spanned getBlueColorString2(Context context,String blueString,int resId) {
        return Html.fromHtml("<font color=\"#38C6E4\" >" + blueString + "</font>" + StringUtils.HtmlEncode(context.getResources().getString(resId)));
    }

    /**
     * Same as getBlueColorString with one resource string first and the coloured part last.
     */
    private Spanned getBlueColorString3(Context context,int resId, String blueString) {
        return Html.fromHtml(StringUtils.HtmlEncode(context.getResources().getString(resId)) + "<font color=\"#38C6E4\" >" + blueString + "</font>");
    }

    /**
     * Fields are filled by ButterKnife.bind through MyRewardAdapter$ViewHolder_ViewBinding, which
     * assigns them directly, so they must not be private.
     */
    static class ViewHolder {
        @BindView(R.id.iv_type_lottery)
        ImageView iv_type_lottery;
        @BindView(R.id.iv_type_photo)
        ImageView iv_type_photo;

        @BindView(R.id.tv_btn)
        TextView tv_btn;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Cached size in pixels; zero means initImageSize has not yet filled it.
     */
    private int rectSize;

    /**
     * A non-null context gives the space_100 dimension in pixels, truncated to int, so 100.5
     * becomes 100; a null context gives 300. Once rectSize is nonzero neither branch runs.
     */
    private void initImageSize(Context context) {
        if (context != null && rectSize == 0)
            rectSize = (int) context.getResources().getDimension(R.dimen.space_100);
        else if (rectSize == 0) rectSize = 300;
    }
}
