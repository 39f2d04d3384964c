/*
 * Runs a nine-cell lottery screen: it sizes the LuckView, loads the lottery setup and rule texts,
 * lets a logged-in, registered user start a draw, and shows the prize in a dialog. A click on the
 * LuckView leads to its start state, which calls lottery(). The server's prize is mapped to a cell
 * index through the loaded Option and handed back to the view, whose end state opens the result
 * dialog. A winners list is fetched and shown five rows tall. A Timer scrolls it once a second,
 * and mHandler refetches it every minute. A broadcast receiver, the click handler and both back
 * handlers share the isRegisterSuccess, isLegalUser and prizeResult flags.
 */
package com.lenovo.club.app.page.pop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.lottery.impl.ShowActionImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.pop.adapter.LuckUserInfoAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LotterySwitch;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.LuckView;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.lottery.LuckList;
import com.lenovo.club.lottery.Option;
import com.lenovo.club.lottery.OptionPrize;
import com.lenovo.club.lottery.PrizeResult;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JiuGongLuckFragment extends BaseFragment {

    /**
     * Set by a successful draw. While it is null, a registered, legal user must confirm before
     * leaving, and dialogSuccess reads the prize from it.
     */
    PrizeResult prizeResult;
    /**
     * Drives the winners list scroll; replaced on every list load and cancelled in onDestroyView.
     */
    Timer autoUpdate;
    /**
     * Set true only by the registration broadcast. It decides whether a click starts a draw or
     * shows the old-user dialog.
     */
    boolean isRegisterSuccess;
    /**
     * Set true together with isRegisterSuccess. Set false when a draw fails with either of two
     * specific error codes, which also drops the leave confirmation.
     */
    boolean isLegalUser;

    @InjectView(R.id.luckv_jiugong)
    LuckView luckv_jiugong;

    @InjectView(R.id.tv_active_rule)
    TextView tv_active_rule;

    @InjectView(R.id.tv_luck_rule_1)
    TextView tv_luck_rule_1;

    @InjectView(R.id.tv_luck_rule_2)
    TextView tv_luck_rule_2;


    @InjectView(R.id.lv_luck_useres)
    ListView lv_luck_useres;

    /**
     * The last loaded lottery setup; getLotteryLuck needs it to turn a won prize into a cell
     * index.
     */
    private Option option;

    private static final int REFRESH_LUCK_USERINFO = 1000;
    public static final String PARAMS_LUCK_ID =	"lenovo_club_app_PARAMS_LUCK_ID";

    /**
     * Each REFRESH_LUCK_USERINFO message refetches the winners list, and luckList posts the next
     * one 60 seconds later. The loop runs until onDestroyView removes pending messages.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case REFRESH_LUCK_USERINFO:
                    luckList();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_jiugong_luck, container, false);
        butterknife.ButterKnife.inject(this, view);
        initView(view);
        setListener();
        initData();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("INTENT_ACTION_REGISTER_SUCCESS");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        getActivity().registerReceiver(mReceiver, filter);
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView. A registration success
     * unlocks drawing by setting both user flags; either action turns off
     * LotterySwitch.lotteryLuckSwitch.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("INTENT_ACTION_REGISTER_SUCCESS")) {
                LotterySwitch.lotteryLuckSwitch = false;
                isRegisterSuccess = true;
                isLegalUser = true;

            } else if (action.equals("com.lenovo.club.action.USER_CHANGE")) {
                LotterySwitch.lotteryLuckSwitch = false;
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the views first means pending luckList callbacks and the scroll task find
        // lv_luck_useres null and stop.
        butterknife.ButterKnife.reset(this);
        getActivity().sendBroadcast(new Intent("INTENT_ACTION_REFRESH_BANNER"));
        getActivity().unregisterReceiver(mReceiver);
        // Stops the one-minute refresh loop and the scroll timer so neither outlives the view.
        mHandler.removeMessages(REFRESH_LUCK_USERINFO);
        if (autoUpdate != null)
            autoUpdate.cancel();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initView(View view) {
        // Fits the LuckView to the screen width minus an 18 dp margin on each side, keeping a
        // 188:156 width-to-height ratio. On a 1080 px screen where 18 dp is 54 px, w = 1080 - 108
        // = 972 and h = 972 * 156 / 188 ≈ 806.6, which is cast to 806.
        int gap = 18;
        int ratio = 156;
        int ratioW = 188;
        float w = 0.0f;
        float h = 0.0f;
		w = TDevice.getScreenWidth(getContext()) - TDevice.dpToPixel(gap) * 2;
		h = w * ratio / ratioW;
		ViewGroup.LayoutParams layoutParams = luckv_jiugong.getLayoutParams();
	    layoutParams.width = (int)w;
	    layoutParams.height = (int) h;
	    luckv_jiugong.setLayoutParams(layoutParams);
    }

    /**
     * The row the winners list auto-scroll has reached. It is shared across timer ticks and reset
     * to 0 when an older timer is replaced.
     */
    int index = 0;

    private void setListener() {


        luckv_jiugong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to the login page carrying this lottery's id. Logged-in users draw
                // only after the registration broadcast; otherwise they see the old-user dialog.
                if(!LoginUtils.isLogined(getActivity())) {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN, getBundle());
                } else {
                    if(isRegisterSuccess)
                        luckv_jiugong.start(v);
                    else if(!isRegisterSuccess)
                        dialogOldUser();
                }
            }
        });

        luckv_jiugong.setOnLuckStateListener(new LuckView.LuckStateListener() {
            @Override
            public void luckStateStart() {
                // The button is disabled for the whole draw so a second tap cannot request another
                // prize while the first is pending; the failure path re-enables it.
                luckv_jiugong.setBtnEnabled(false);
                lottery();
            }

            @Override
            public void luckStateEnd() {
                dialogSuccess();
            }
        });

        ((SimpleBackActivity) getActivity()).getTitleBar().getIv_titleBarLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onBackPressed: a registered, legal user who has not drawn yet must
                // confirm before the activity finishes.
                if(isRegisterSuccess && prizeResult == null && isLegalUser)
                    DialogHelp.getConfirmDialog(getActivity(), getResources().getString(R.string.btn_luck_lottery_change), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }).show();
                else
                    getActivity().finish();
            }
        });



        // Returning true consumes every touch, so the user cannot scroll the winners list; only
        // the timer moves it.
        lv_luck_useres.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public void initData() {
        // The rule texts are first drawn with empty dates, and show() refills them once the Option
        // arrives. luckList() starts the refresh loop.
        setConent(null);
        show();
        luckList();
    }

    private void setConent(Option option) {

        // A null option leaves the start and end times as empty strings in the formatted rule.
        tv_active_rule.setText(getResources().getString(R.string.lenovo_app_luck_active_rule, option != null ? option.getStart_time() : "", option != null ? option.getEnd_time() : ""));

        // Cleared before appending so that repeated calls, first with null and then with the
        // loaded option, do not stack the text twice.
        tv_luck_rule_1.setText("");
        String rules = getResources().getString(R.string.lenovo_app_luck_exchange_rule_1_tile);
        tv_luck_rule_1.append(SpanHelper.getSpannableStringBoldAColor(rules, getResources().getColor(R.color.white), 0, rules.length()));
        String rulesClick = getResources().getString(R.string.lenovo_app_luck_exchange_rule_1);
        // Only the first 9 characters of this string become a clickable link in the given colour.
        // Guests are sent to login, and others to the extended-warranty page.
        tv_luck_rule_1.append(SpanHelper.getSpannableStringClickable(rulesClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginUtils.isLogined(getActivity())) {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN, getBundle());
                } else {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE);
                }
            }
        }, Color.parseColor("#fcfd37"), 0, 9));
        // LinkMovementMethod is what delivers taps to the clickable span; long click is turned off
        // on the text view.
        tv_luck_rule_1.setMovementMethod(new LinkMovementMethod());
        tv_luck_rule_1.setLongClickable(false);

        tv_luck_rule_2.setText("");
        String rules_2 = getResources().getString(R.string.lenovo_app_luck_exchange_rule_2_tile);
        tv_luck_rule_2.append(SpanHelper.getSpannableStringBoldAColor(rules_2, getResources().getColor(R.color.white), 0, rules_2.length()));
        // The exchange rule embeds the exchange start and end times, which are empty when option
        // is null. Its first 8 characters link to the gold mall for logged-in users.
        String rulesClick_2 = getResources().getString(R.string.lenovo_app_luck_exchange_rule_2, option != null ? option.getExchange_start_time() : "", option != null ? option.getExchange_end_time() : "");
        tv_luck_rule_2.append(SpanHelper.getSpannableStringClickable(rulesClick_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginUtils.isLogined(getActivity())) {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN, getBundle());
                } else {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.GOLD_MALL);
                }
            }
        }, Color.parseColor("#fcfd37"), 0, 8));
        tv_luck_rule_2.setMovementMethod(new LinkMovementMethod());
        tv_luck_rule_2.setLongClickable(false);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while the confirmation dialog is shown; otherwise
        // the base class handles it.
        if(isRegisterSuccess && prizeResult == null && isLegalUser) {
            DialogHelp.getConfirmDialog(getActivity(), getResources().getString(R.string.btn_luck_lottery_change), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            }).show();
            return true;
        } else
            return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private void show() {

        // Enabled before the load completes; loaderShowSuccess enables it again after swapping the
        // images.
        luckv_jiugong.setBtnEnabled(true);

        ShowActionImpl action = new ShowActionImpl(getActivity());
        action.show(new ActionCallbackListner<Option>() {

            @Override
            public void onSuccess(Option data, int actionCode) {
                loaderShowSuccess(data, actionCode);
            }

            @Override
            public void onFailure(ClubError error) {
                loaderShowFailure(error);
            }

        }, 1);
    }

    final void loaderShowSuccess(Option data, int actionCode) {
        // Stored first because a later draw maps its prize through option.getPrizes().
        option = data;
        setConent(data);
        luckv_jiugong.changeImage(data);
        luckv_jiugong.setBtnEnabled(true);

    }

    final void loaderShowFailure(ClubError error) {
        // A load error only shows a toast, and the rule texts keep their empty dates.
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * Called from luckStateStart; the result goes to loaderLotterySuccess or loaderLotteryFailure.
     */
    final void lottery() {

        ShowActionImpl action = new ShowActionImpl(getActivity());
        action.lottery(new ActionCallbackListner<PrizeResult>() {

            @Override
            public void onSuccess(PrizeResult data, int actionCode) {
                loaderLotterySuccess(data, actionCode);
            }

            @Override
            public void onFailure(ClubError error) {
                loaderLotteryFailure(error);
            }

        }, 1);
    }

    final void loaderLotterySuccess(PrizeResult data, int actionCode) {

        // Kept for dialogSuccess and the leave confirmation. The cell index found here tells the
        // LuckView which cell the prize is in.
        prizeResult = data;
        int index = getLotteryLuck(data);
        luckv_jiugong.luckyStart(index);
    }

    final void loaderLotteryFailure(ClubError error) {
        // Resets the view and re-enables the button so the user can try again. If the error code
        // is one of the two listed, the user is marked not legal and the button is left selected
        // and disabled.
        luckv_jiugong.luckReset();
        luckv_jiugong.setBtnEnabled(true);

        if("20854".equals(error.getErrorCode()) || "20856".equals(error.getErrorCode())) {
            isLegalUser = false;
            luckv_jiugong.setBtnSelected(true);
            luckv_jiugong.setBtnEnabled(false);
        }

        AppContext.showToast(error.getErrorMessage());
    }


    /**
     * Returns the position in option's prize list whose id equals the won prize's id, or -1 when
     * option is null or nothing matches. For prizes with ids 3, 7 and 9 and a won id of 7, the
     * result is 1.
     */
    private int getLotteryLuck(PrizeResult prizeResult) {

        int index = -1;

        if (option == null)
            return index;

        List<OptionPrize> optionPrizeList = option.getPrizes();

        for (int i = 0; i < optionPrizeList.size(); i++) {

            if(optionPrizeList.get(i).getId() == prizeResult.getPrizeLottery().getPrize().getId()) {
                index = i;
                break;
            }
        }
        return index;
    }



    final void luckList() {

        ShowActionImpl action = new ShowActionImpl(getActivity());
        action.luckList(new ActionCallbackListner<LuckList>() {

            @Override
            public void onSuccess(LuckList data, int actionCode) {
                // The view may have been torn down while the request ran. Returning here also
                // skips rescheduling, which ends the refresh loop.
                if (lv_luck_useres == null)
                    return;
                loaderLuckListSuccess(data, actionCode);
                // The next refresh is posted 60000 ms after each answer, whether it succeeded or
                // failed.
                mHandler.sendEmptyMessageDelayed(REFRESH_LUCK_USERINFO, 60000);
            }

            @Override
            public void onFailure(ClubError error) {
                if (lv_luck_useres == null)
                    return;
                mHandler.sendEmptyMessageDelayed(REFRESH_LUCK_USERINFO, 60000);
                loaderLuckListFailure(error);
            }

        }, 0L, 1, 20L);
    }

    final void loaderLuckListSuccess(LuckList data, int actionCode) {

        // A new adapter replaces the old one on each refresh, and the list height and scroll timer
        // are then redone for the new data.
        LuckUserInfoAdapter adapter = new LuckUserInfoAdapter();
        adapter.setData(data.getList());
        lv_luck_useres.setAdapter(adapter);
        setListViewHeightBasedOnChildren(lv_luck_useres);
        autoSrollListView();
    }

    final void loaderLuckListFailure(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    private void autoSrollListView() {

        // Any previous timer is cancelled and the position restarted at 0, so only one scroll task
        // runs after each refresh.
        if(autoUpdate != null) {
            index = 0;
            autoUpdate.cancel();
        }

        autoUpdate = new Timer();
        // The first run is immediate, then one every 1000 ms. TimerTask runs on the timer's own
        // thread, so the scroll is posted to the UI thread. If there is no activity, the task
        // cancels itself.
        autoUpdate.schedule(new TimerTask() {

            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (lv_luck_useres == null)
                                return;
                            index++;
                            lv_luck_useres.smoothScrollToPositionFromTop(index, 0);
                            lv_luck_useres.getFirstVisiblePosition();
                            // When five rows remain from the current position, the index jumps
                            // back by a third of the row count. With 20 rows, index 15 gives 15 +
                            // 5 = 20, so index becomes 15 - 6 = 9 and the selection is set to 8
                            // before scrolling continues.
                            if (index + 5 == lv_luck_useres.getCount()) {
                                index = index - (lv_luck_useres.getCount()/3);
                                lv_luck_useres.setSelection(index - 1);
                            }
                        }
                    });
                else
                    cancel();
            }
        }, 0, 1000);
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 固定显示五条，多了滚动
        int len = 5;
        int totalHeight = 0;

        // With fewer than five rows, every row is measured.
        if (listAdapter.getCount() < len) {
            len = listAdapter.getCount();
        }

        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the summed height of at most the first five rows plus the dividers between
        // them. With three rows of 40 px and a 1 px divider, len is 3 and the height is 120 + 2 =
        // 122.
        params.height = totalHeight + listView.getDividerHeight() * (len - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Extras passed to the login page; the value is the lenovo_luck_jiugong string.
     */
    final Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_LUCK_ID, getResources().getString(R.string.lenovo_luck_jiugong));
        return bundle;
    }

    final void dialogSuccess() {

        // The button is locked as soon as the end state is reached, whether or not the dialog can
        // be shown.
        luckv_jiugong.setBtnSelected(true);
        luckv_jiugong.setBtnEnabled(false);

        // The dialog is built only while the fragment is visible.
        if(isVisible()) {

            View views = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_luck_lottery_sucess_layout, null);
            final MyDialog myDialog = DialogHelp.getMyDialog(getActivity(), views, R.style.my_dialog);
            myDialog.setCancelable(true);
            TextView tv_result = (TextView) views.findViewById(R.id.tv_result);
            TextView tv_exchange = (TextView) views.findViewById(R.id.tv_exchange);
            TextView tv_mall = (TextView) views.findViewById(R.id.tv_mall);
            // For type 0, the warranty message is shown with only the result text. For type 1, the
            // gold message is shown; prize id 1 hides the extra lines, and any other id puts the
            // prize name in tv_mall.
            if(prizeResult.getPrizeLottery().getPrize().getType() == 0) {
                tv_result.setText(getResources().getString(R.string.btn_luck_lottery_warranty, prizeResult.getPrizeLottery().getPrize().getValue()));
                tv_exchange.setVisibility(View.GONE);
                tv_mall.setVisibility(View.GONE);
            } else if(prizeResult.getPrizeLottery().getPrize().getType() == 1) {
                tv_result.setText(getResources().getString(R.string.btn_luck_lottery_gold, prizeResult.getPrizeLottery().getPrize().getValue()));
                if(prizeResult.getPrizeLottery().getPrize().getId() == 1L) {
                    tv_exchange.setVisibility(View.GONE);
                    tv_mall.setVisibility(View.GONE);

                } else
                    tv_mall.setText(prizeResult.getPrizeLottery().getPrize().getName());
            }

            // The look button closes the dialog and opens the page for the prize type: warranty
            // for 0 and gold mall for 1. Any other type only closes it.
            views.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                    if(prizeResult.getPrizeLottery().getPrize().getType() == 0) {
                        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE);
                    } else if(prizeResult.getPrizeLottery().getPrize().getType() == 1) {
                        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.GOLD_MALL);
                    }
                }
            });

            myDialog.show();
        }
    }

    final void dialogOldUser() {

        // Shown only while visible, and no buttons are wired; the dialog is cancelable, so the
        // user can dismiss it.
        if(isVisible()) {

            View views = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_luck_lottery_old_user_layout, null);
            final MyDialog myDialog = DialogHelp.getMyDialog(getActivity(), views, R.style.my_dialog);
            myDialog.setCancelable(true);
            myDialog.show();

        }
    }

}
