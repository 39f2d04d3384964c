/*
 * Renders one option of a vote as a row and, when selection is enabled, lets the user pick it,
 * writing the choice back into the shared VoteOption objects of the VoteSelect. A caller builds
 * the view and then calls setVote with the vote, the option's index and two flags. initVoteView
 * then fills the vote-count line, shows a radio button or a check box depending on vote.multiple,
 * and loads the option's image. Multi-select caps picks at vote.maxChoices by counting selected
 * options across the whole list; single-select clears every option in the model and unchecks the
 * radio buttons in sibling rows of the same parent. Each accepted change is reported through
 * OnOptionChangeListener with the whole VoteSelect.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.vote.VoteImage;
import com.lenovo.club.vote.VoteOption;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VoteOptionView extends LinearLayout implements View.OnClickListener {
    /**
     * Tag for Logger.debug, taken from the runtime class, so a subclass logs under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();
    //投票实体
    private VoteSelect voteSelect;
    //选项位置
    private int position;
    //是否显示选中框
    private boolean isSelectVisibale;
    //是否是查看状态
    private boolean isLook;
    //选项切换监听
    private OnOptionChangeListener onOptionChangeListener;
    private FrameLayout flSelect;//选中操作的父视图
    private RadioButton rbOption;//单选
    private CheckBox cbOption;//多选
    private ImageView ivOption;//选项里的图片
    private TextView tvOptionContent;//选项内容
    private TextView tvOptionNum;//选项投了多少票

    /**
     * Called after a user pick has been written into the VoteOption selection flags, so the
     * receiver can read the whole updated state from voteSelect.
     */
    public interface OnOptionChangeListener {
        void onChange(View view, VoteSelect voteSelect);
    }

    public VoteOptionView(Context context) {
        super(context);
        initView(context);
    }

    public VoteOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    /**
     * Forwards the click to the Sensors analytics tracker; nothing else happens here.
     */
    @Override
    public void onClick(View v) {
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    private void initView(Context context) {
        // Inflates the option layout directly into this LinearLayout, so findViews can look up its
        // children right after.
        LayoutInflater.from(context).inflate(R.layout.view_select_option_vote, this, true);
        findViews();
    }


    private void findViews() {
        flSelect = ((FrameLayout) findViewById(R.id.fl_select));
        rbOption = ((RadioButton) findViewById(R.id.rb_option));
        cbOption = ((CheckBox) findViewById(R.id.cb_option));
        ivOption = ((ImageView) findViewById(R.id.iv_option));
        tvOptionContent = ((TextView) findViewById(R.id.tv_option_content));
        tvOptionNum = (TextView) findViewById(R.id.tv_option_num);
    }


    /**
     * Must be called before the row shows any data. position indexes voteSelect.vote.optionList,
     * isLook turns on the vote-count line, and isSelectVisibale turns on the radio button or check
     * box. A null listener is allowed because both listener calls check for null.
     */
    public void setVote(VoteSelect voteSelect, int position, boolean isSelectVisibale, boolean isLook, OnOptionChangeListener onOptionChangeListener) {
        this.voteSelect = voteSelect;
        this.position = position;
        this.isSelectVisibale = isSelectVisibale;
        this.isLook = isLook;
        this.onOptionChangeListener = onOptionChangeListener;
        initVoteView();
    }

    private void initVoteView() {
        final VoteOption voteOption = voteSelect.vote.optionList.get(position);

        if (isLook) {
            //如果是查看
            if (voteSelect.voteNum == 0) {
                // Writes 1 into the shared VoteSelect itself, so any other view reading voteNum
                // afterwards sees 1 instead of 0.
                voteSelect.voteNum = 1;//避免分母为0的情况
            }
            // Share of all votes with two decimals: 3 of 8 votes gives 3 / 8.0 * 100 = 37.50,
            // shown as (37.50%). With voteNum raised to 1, an option with 0 votes reads 0.00.
            String present = String.format("%.2f", voteOption.getVoteCount() / (double) voteSelect.voteNum * 100);
            present = "(" + present + "%)";
            // The formatted tv_option_num_party string is parsed as HTML before it is set on the
            // text view.
            Spanned sp = Html.fromHtml(getContext().getResources().getString(R.string.tv_option_num_party, voteOption.getVoteCount(), present));
            tvOptionNum.setText(sp);
            tvOptionNum.setVisibility(VISIBLE);
        } else {
            tvOptionNum.setVisibility(GONE);
        }
        if (isSelectVisibale) {
            flSelect.setVisibility(VISIBLE);
            if (voteSelect.vote.multiple) {
                //如果是多选
                rbOption.setVisibility(GONE);//单选框隐藏
                cbOption.setVisibility(VISIBLE);
                cbOption.setTag(voteOption);
                // Detaching the listener before setChecked stops the state restored from the model
                // from firing the previous listener, which would change selection flags and call
                // onChange during a rebind.
                cbOption.setOnCheckedChangeListener(null);
                cbOption.setChecked(voteOption.isSelected());
                cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // getSelected counts flags across the whole option list before this
                        // option's flag is set. With maxChoices 3 and three options already
                        // picked, checking a fourth gives 3 + 1 > 3, so the check is undone and a
                        // toast is shown. Unchecking is never blocked by this test.
                        if (getSelected() + 1 > voteSelect.vote.maxChoices && isChecked) {//如果这次选择选择大于最大选项，并且这次点击操作时选中
                            buttonView.setChecked(false);
                            ((VoteOption) buttonView.getTag()).setSelected(false);
                            AppContext.showToast(getContext().getResources().getString(R.string.tv_vote_sumit_limit, voteSelect.vote.maxChoices));
                        } else {
                            if (isChecked) {
                                ((VoteOption) buttonView.getTag()).setSelected(true);
                            } else {
                                ((VoteOption) buttonView.getTag()).setSelected(false);
                            }
                            if (onOptionChangeListener != null) {
                                onOptionChangeListener.onChange(VoteOptionView.this, voteSelect);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
            } else {
                //如果是单选
                rbOption.setVisibility(VISIBLE);
                cbOption.setVisibility(GONE);
                rbOption.setTag(voteOption);
                rbOption.setOnCheckedChangeListener(null);
                rbOption.setChecked(voteOption.isSelected());
                rbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Clears every option's flag in the model before the current one is set
                        // again below.
                        for (VoteOption option : voteSelect.vote.optionList) {
                            option.setSelected(false);
                        }
                        // Assumes the row sits in a ViewGroup whose children are the other option
                        // rows. Each child's rb_option is unchecked, so only this row's radio
                        // button is left checked.
                        ViewGroup p = (ViewGroup) getParent();
                        Logger.debug(TAG,p.getClass().getSimpleName());
                        int childCount = p.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childTemp = p.getChildAt(i);
                            if (null != childTemp) {
                                View view = childTemp.findViewById(R.id.rb_option);
                                if (null != view && view instanceof RadioButton) {
                                    RadioButton vote = (RadioButton) view;
                                    if (vote.isChecked()) {
                                        vote.setChecked(false);//将其他重置
                                    }
                                }
                            }
                        }
                        // The loop above also unchecks this button if it was checked, so its state
                        // is put back from isChecked here.
                        buttonView.setChecked(isChecked);//重置当前
                        if (isChecked) {
                            ((VoteOption) buttonView.getTag()).setSelected(true);
                        } else {
                            ((VoteOption) buttonView.getTag()).setSelected(false);
                        }
                        if (onOptionChangeListener != null) {
                            onOptionChangeListener.onChange(VoteOptionView.this, voteSelect);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
            }
        } else {
            flSelect.setVisibility(GONE);
        }
        // The image shows only when the option has an image with a non-empty URL. Otherwise it is
        // hidden, so a rebound row does not keep a previous picture.
        final VoteImage image = voteOption.getImage();
        if (image != null && !StringUtils.isEmpty(image
                .getUrl())) {
            final String url = voteOption.getImage().getUrl();
            ImageLoaderUtils.displayLocalImage(url, ivOption, 0);
            ivOption.setVisibility(VISIBLE);
            // Tapping the image opens PreviewActivity with the same URL.
            ivOption.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(PreviewActivity.newIntent(getContext(),null,url));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            ivOption.setVisibility(GONE);
        }
        tvOptionContent.setText(voteOption.getContent());
    }

    /**
     * 得到选中的多少
     */
    private int getSelected() {
        // Counts across every option in the vote, not just this row, so the limit check in the
        // multi-select listener sees picks made in other rows.
        int count = 0;
        for (VoteOption option : voteSelect.vote.optionList) {
            if (option.isSelected()) {
                count++;
            }
        }
        return count;
    }
}
