/*
 * Shows a centred, title-less dialog listing the gifts of a RegisterGifts object. onCreate sizes
 * the window and the content area from the screen width, then sets the title and a close button.
 * genericLayout then turns each GiftInfo into an inflated item view via getViewByReward and adds
 * it to the RegisterGiftsView, which arranges the items two per row. The gifts object and its gift
 * list are read without null checks, so both must be present when the dialog is created.
 */
package com.lenovo.club.app.page.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.user.GiftInfo;
import com.lenovo.club.user.RegisterGifts;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * <p/>
 * 文件描述：用户注册完成领取礼品界面
 */

public class RegisterGiftsDialog  extends Dialog {
    /**
     * Kept alongside getContext() and used for resource lookups and item inflation.
     */
    private Context mContext;
    private RegisterGifts mGifts;
    /**
     * Assigned in onCreate before genericLayout runs, because genericLayout adds every gift item
     * to it.
     */
    private RegisterGiftsView giftsView;
    public RegisterGiftsDialog(Context context, RegisterGifts gifts) {
        super(context);
        this.mContext = context;
        this.mGifts = gifts;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉dialog头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = this.getWindow();
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        window.setBackgroundDrawable(this.getContext().getResources().getDrawable(android.R.color.transparent));
        // Content is set after the no-title request, because window features must be requested
        // before content is added.
        setContentView(R.layout.dialog_register_gifts);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dialog width is the screen width minus space_64; for example, a 720 pixel screen and a
        // 64 pixel dimension give 656.
        layoutParams.width = (int) (TDevice.getScreenWidth(this.getContext()) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_64));
        window.setAttributes(layoutParams);

        //设置高度
        RelativeLayout contentLayout = (RelativeLayout) this.findViewById(R.id.content_rl);
        ViewGroup.LayoutParams contentLayoutParams = contentLayout.getLayoutParams();
        // Content height keeps a 296:358 ratio using integer division; for example, a width of 656
        // gives 656 * 358 / 296 = 793.
        contentLayoutParams.height =  layoutParams.width*358/296;
        contentLayout.setLayoutParams(contentLayoutParams);
        giftsView = (RegisterGiftsView) this.findViewById(R.id.rgv_register_gifts);
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(mGifts.getTitle());
        ImageView ivCancenl = (ImageView) this.findViewById(R.id.iv_dialog_cancel);
        ivCancenl.setImageResource(R.drawable.icon_advertise_cancle);
        ivCancenl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the dialog; the tracking call then records the
                // click with the analytics helper.
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        genericLayout();
    }

    private void genericLayout() {
        List<GiftInfo> gifts = mGifts.getGiftList();
        for (int i=0;i<gifts.size();i++) {
            GiftInfo renderView = gifts.get(i);
            boolean isLeft = true;
            // Even positions get the left coupon background and odd positions get the right one,
            // matching the two columns the container lays out.
            if (i%2 == 0) {
                isLeft = true;
            } else {
                isLeft = false;
            }
            View renderViewItem = getViewByReward(renderView, isLeft);
            giftsView.addView(renderViewItem);
        }
    }

    private View getViewByReward(GiftInfo renderView, boolean isLeft) {
        View giftView = View.inflate(mContext, R.layout.item_register_gift,null);
        ImageView background = (ImageView) giftView.findViewById(R.id.iv_item_bg);
        TextView tvValue= (TextView) giftView.findViewById(R.id.tv_coupon_value);
        TextView tvType= (TextView) giftView.findViewById(R.id.tv_coupon_type);
        LinearLayout content= (LinearLayout) giftView.findViewById(R.id.ll_giftscontent);

        RelativeLayout.LayoutParams backParams= (RelativeLayout.LayoutParams) background.getLayoutParams();
        RelativeLayout.LayoutParams contentParams= (RelativeLayout.LayoutParams) content.getLayoutParams();

        // Width is half of the screen width minus space_128, and height keeps a 115:60 ratio; for
        // example, 460 / 2 = 230 wide and 230 * 60 / 115 = 120 high. RegisterGiftsView computes
        // its cell size the same way, so each item fills exactly one cell.
        int width = (int) (TDevice.getScreenWidth(this.getContext()) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_128))/2;
        int height = width * 60 / 115;
        backParams.width = width;
        backParams.height = height;
        contentParams.width = width;
        contentParams.height = height;
        background.setLayoutParams(backParams);
        content.setLayoutParams(contentParams);
        tvType.setText(renderView.getName());
        tvValue.setText(renderView.getValue());
        // The background is chosen by column so that the left and right coupon images face each
        // other within a row.
        background.setImageResource(isLeft ? R.drawable.iv_couponleft : R.drawable.iv_couponright);
        return giftView;
    }
}
