/*
 * A reward dialog that shows a chosen gift, its count and, for cost type 1, its total coin cost,
 * then sends it to an article's author through a send-gift presenter. The presenter is built and
 * attached in the constructor, and its callbacks forward results and errors to an
 * OnRewardListener. Callers must call setRewardGiftData before the reward button is tapped,
 * because sending reads the stored article, gift, count and cost type. Tapping reward starts the
 * send and dismisses the dialog at once, so the outcome arrives later through the listener.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.gift.SendGiftContract;
import com.lenovo.club.app.core.gift.impl.SendGiftPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.article.Article;
import com.lenovo.club.gift.Gift;
import com.lenovo.club.gift.PresenterUsers;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class RewardDialog extends CommonDialog implements View.OnClickListener {

    private Context context;
    private TextView tvCount, tvNum, tvReward;
    private ImageView ivGift;
    private Gift gift;
    private int giftNum;
    private int costType;
    private View contentView;
    private Bundle bundle;
    private OnRewardListener listener;
    private SendGiftContract.Presenter mSendGiftPresenter;
    private Article article;

    /**
     * Every public constructor ends here with no Bundle or a caller's Bundle. Views are inflated
     * and wired before the presenter is attached, so the dialog is usable as soon as it is built.
     */
    private RewardDialog(final Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_detailed_reward, null);
        ivGift = (ImageView) contentView.findViewById(R.id.iv_gift);
        tvNum = (TextView) contentView.findViewById(R.id.tv_num);
        tvCount = (TextView) contentView.findViewById(R.id.tv_count);
        tvReward = (TextView) contentView.findViewById(R.id.tv_reward);

        this.setContent(contentView, 0);
        setListener();

        mSendGiftPresenter = new SendGiftPresenterImpl();

        mSendGiftPresenter.attachView(new SendGiftContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {
                // Detaches the view once the presenter hides its waiting state, which ends this
                // dialog's link to the presenter after a send.
                mSendGiftPresenter.detachView();
            }

            @Override
            public void showError(ClubError error, int requestCode) {
                // The listener is optional and is read at callback time, so one set after
                // construction still gets results.
                if (listener != null) {
                    listener.onRewardClickError(error);
                }
            }

            @Override
            public void showSendGiftResult(PresenterUsers data) {
                if (listener != null) {
                    listener.onRewardClickOk(data);
                }
            }
        });
    }


    public RewardDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public RewardDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

    }

    /**
     * Looks up any child of the inflated layout by id, so callers can show or hide parts of the
     * layout without holding view references.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    private void setListener() {
        tvReward.setOnClickListener(this);
    }

    public void setOnListener(OnRewardListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the values that sendGift later needs. With cost type 1 the count line shows coins
     * times count, for example 5 coins and 3 gifts gives 15. Any other type makes it INVISIBLE,
     * which keeps its layout space so the rest of the dialog does not shift.
     */
    public void setRewardGiftData(Article article, Gift gift, int num, int costType) {
        this.article = article;
        this.gift = gift;
        this.giftNum = num;
        this.costType = costType;
        if (costType == 1) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(getContext().getResources().getString(
                    R.string.tv_detailed_dialog_reward_count, gift.getCoins() * num));
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        tvNum.setText(String.valueOf(num));

        ImageLoaderUtils.displayLocalImage(gift.getImgSrc(), ivGift,
                R.drawable.color_img_default);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The send is started before dismiss, and the presenter reports back through the listener
        // field, not through the dialog's views.
        if (vId == R.id.tv_reward) {
            sendGift();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void sendGift() {
        // Passes the author and article ids, the gift id narrowed to int, the count and the cost
        // type. A null article or gift here throws, so setRewardGiftData must come first.
        mSendGiftPresenter.sendGift(article.getAuthorId(), article.getId(), (int) gift.getId(), giftNum, costType);
    }

    //打赏按钮接口
    public interface OnRewardListener {
        void onRewardClickOk(PresenterUsers data);

        void onRewardClickError(ClubError error);
    }

}
