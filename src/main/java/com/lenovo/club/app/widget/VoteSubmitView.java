/*
 * Builds the vote-creation form for a new post. A toggle reveals the form, a radio group picks
 * single or multiple choice, and a list of editable option rows grows through the add button or
 * the maximum-choices field. Rows live both in the layout and in the contents list, and addContent
 * and onDelete keep the two in step. Callers check isAddVote, then isFinish to validate and toast
 * the first problem, then getVoteBean to read the form into a VoteBean.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VoteSubmitView extends LinearLayout implements View.OnClickListener, VoteAddOptionView.OnDeleteClickListener {
    private Context context;
    private RadioGroup rg_tab;
    private View ll_mul_info, ll_vote;
    private EditText et_num, et_day_num;
    private CheckBox cbox_visibale;
    private LinearLayout ll_content;
    private TextView tv_add, tv_vote_switch;
    /**
     * Mirrors the option rows in ll_content in insertion order. getContent and isContentOk read
     * from it.
     */
    private List<VoteAddOptionView> contents = new ArrayList<VoteAddOptionView>();
    /**
     * multiple follows the radio group. addVote tracks whether the form is shown and decides
     * whether isFinish validates anything.
     */
    private boolean multiple = false, addVote = false;

    public VoteSubmitView(Context context) {
        super(context);
        initView(context);
    }

    public VoteSubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteSubmitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_add:
                addContent(true);
                break;
            case R.id.tv_vote_switch:
                // Flips addVote together with the label and the form's visibility, so the three
                // always match.
                if (addVote) {
                    addVote = false;
                    tv_vote_switch.setText(R.string.add_vote);
                    ll_vote.setVisibility(View.GONE);
                } else {
                    addVote = true;
                    tv_vote_switch.setText(R.string.cancel_vote);
                    ll_vote.setVisibility(View.VISIBLE);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_submit_votey, this, true);
        findViews();
    }

    private void findViews() {
        tv_vote_switch = (TextView) findViewById(R.id.tv_vote_switch);
        ll_vote = findViewById(R.id.ll_vote);
        // The form starts hidden and the multiple-choice fields start invisible, matching the
        // initial false values of addVote and multiple.
        ll_vote.setVisibility(GONE);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        ll_mul_info = findViewById(R.id.ll_mul_info);
        ll_mul_info.setVisibility(View.INVISIBLE);
        et_num = (EditText) findViewById(R.id.et_num);
        et_day_num = (EditText) findViewById(R.id.et_day_num);
        cbox_visibale = (CheckBox) findViewById(R.id.cbox_visibale);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_add = (TextView) findViewById(R.id.tv_add);
        setListener();
        initData();
    }

    private void setListener() {
        tv_vote_switch.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Updates multiple and shows the maximum-choices fields only for multiple choice.
                // INVISIBLE keeps their space in the layout.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_single:
                        multiple = false;
                        ll_mul_info.setVisibility(INVISIBLE);
                        break;
                    case R.id.rb_mul:
                        multiple = true;
                        ll_mul_info.setVisibility(VISIBLE);
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a maximum larger than the row count appends deletable rows until the two
                // match; for example, typing 5 with 3 rows adds 2. A smaller number removes
                // nothing.
                String num = et_num.getText().toString();
                if (!"".equals(num)) {
                    int maxChoices = Integer.parseInt(num) - contents.size();
                    if (maxChoices > 0) {
                        for (int i = 0; i < maxChoices; i++) {
                            addContent(true);
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onDelete(View view) {
        // Removes the row from both the list and the layout so the two stay in step.
        contents.remove(view);
        ll_content.removeView(view);
    }

    private void initData() {
        // Starts with three rows. The first two have their delete button hidden and no listener,
        // so those two can never be deleted.
        addContent(false);
        addContent(false);
        addContent(true);
    }

    private void addContent(boolean canDelete) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the 12 is pixels, not dp.
        layoutParams.setMargins(0, 12, 0, 0);
        VoteAddOptionView optionView = new VoteAddOptionView(getContext());
        if (canDelete) {
            optionView.setOnDeleteClickListener(this);
        } else {
            optionView.setDeleteVisisbale(View.INVISIBLE);
        }
        ll_content.addView(optionView, layoutParams);
        contents.add(optionView);
    }

    public boolean isAddVote() {
        return addVote;
    }

    /**
     * Returns true at once when no vote is attached. Otherwise it checks, in order: at least two
     * non-empty options; for multiple choice, a maximum from 2 up to the non-empty option count;
     * an optional day count from 1 to 365; then each row's own check. For example, 3 filled rows
     * with a maximum of 4 fails the upper bound.
     */
    public boolean isFinish() {
        if (!addVote) {
            return true;
        }
        // Only non-empty titles count, so blank rows do not meet the two-option minimum.
        if (getContent().length <= 1) {
            AppContext.showToast("填写最少2项内容!");
            return false;
        }
        if (multiple) {
            String num = et_num.getText().toString();
            if ("".equals(num)) {
                AppContext.showToast("请填写可选项数量!");
                return false;
            } else {
                int i = Integer.parseInt(num);
                if (i < 2) {
                    AppContext.showToast("可选项数量不得小于2!");
                    return false;
                }
                if (i > getContent().length) {
                    AppContext.showToast("可选项数量不得大于选项数量!");
                    return false;
                }
            }
        }
        // A blank day count is allowed and becomes no deadline in getVoteBean.
        String num = et_day_num.getText().toString();
        if (!"".equals(num)) {
            int i = Integer.parseInt(num);
            if (i < 1) {
                AppContext.showToast("记票天数不能小于1天!");
                return false;
            }
            if (i > 365) {
                AppContext.showToast("记票天数不能大于365天!");
                return false;
            }
        }
        return isContentOk();
    }

    /**
     * Collects non-empty titles in row order. Blank rows are dropped, so the array can be shorter
     * than contents.
     */
    private String[] getContent() {
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < contents.size(); i++) {
            VoteAddOptionView addOptionView = contents.get(i);
            String title = addOptionView.getEt_title();
            if (!"".equals(title)) {
                strings.add(title);
            }
        }
        return strings.toArray(new String[strings.size()]);
    }

    /**
     * Asks each row to check its own text. The toast reports a 50-character limit on failure.
     */
    private boolean isContentOk() {
        for (int i = 0; i < contents.size(); i++) {
            VoteAddOptionView addOptionView = contents.get(i);
            if (!addOptionView.isContentOk()) {
                AppContext.showToast("选项内容不能超过50个字");
                return false;
            }
        }

        return true;
    }

    /**
     * Expects isFinish to have passed first, because et_num is parsed here without a blank check
     * when multiple is set.
     */
    public VoteBean getVoteBean() {
        VoteBean bean = new VoteBean();
        bean.multiple = multiple;
        bean.content = getContent();
        String num = et_day_num.getText().toString();
        if (!"".equals(num)) {
            // Days become milliseconds; for example, 7 days gives 604800000. The 24L keeps the
            // product in long arithmetic. A blank field gives -1, which VoteSelectView reads as no
            // deadline.
            bean.expiration = Integer.parseInt(num) * 24L * 60 * 60 * 1000;
        } else {
            bean.expiration = -1;
        }
        if (multiple) {
            bean.maxChoices = Integer.parseInt(et_num.getText().toString());
        }  else {
            bean.maxChoices = 1;
        }
        // The checkbox is inverted: checked means results are hidden.
        bean.isVisible = !cbox_visibale.isChecked();

        return bean;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
