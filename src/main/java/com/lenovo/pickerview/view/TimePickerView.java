package com.lenovo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.pickerview.adapter.WheelAdapter;
import com.lenovo.pickerview.builder.TimePickerBuilder;
import com.lenovo.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;

/**
 * 时间选择器：按 type 显示年、月、日、时、分、秒滚轮，范围由 setRangDate 限定；
 * returnData() 把当前选中的时间交给 OnTimeSelectListener
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final FrameLayout mRootView;
    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mStart = options.startDate != null ? options.startDate : yearsFrom(-100);
        mEnd = options.endDate != null ? options.endDate : yearsFrom(100);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        mDate = (Calendar) date.clone();

        mRootView = new FrameLayout(options.context);
        mRootView.setBackgroundColor(options.outSideColor);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.outSideCancelable) dismiss();
            }
        });
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = new WheelView(options.context);
            wheel.setTextSize(options.textSize);
            wheel.setCyclic(false);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshDays();
                }
            });
            mWheels[i] = wheel;
            content.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mRootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setRange(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), date.get(Calendar.YEAR));
        setRange(1, 1, 12, date.get(Calendar.MONTH) + 1);
        setRange(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, date.get(Calendar.MINUTE));
        setRange(5, 0, 59, date.get(Calendar.SECOND));
        setRange(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar yearsFrom(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private void setRange(int column, int min, int max, int value) {
        WheelView wheel = mWheels[column];
        if (wheel == null) return;
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setCurrentItem(Math.max(0, Math.min(max, value) - min));
    }

    /** 年或月变了时，日的范围随该月天数变化 */
    private void refreshDays() {
        WheelView dayWheel = mWheels[2];
        if (dayWheel == null) return;
        Calendar c = selected();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(dayWheel.getCurrentItem() + 1, max);
        setRange(2, 1, max, day);
    }

    private Calendar selected() {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView wheel = mWheels[i];
            if (wheel == null) continue;
            int value = ((NumericWheelAdapter) wheel.getAdapter()).min + wheel.getCurrentItem();
            c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
        }
        return c;
    }

    public void show() {
        if (mRootView.getParent() != null) return;
        ViewGroup decor = mOptions.decorView;
        if (decor == null && mOptions.context instanceof Activity) {
            decor = ((Activity) mOptions.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (decor != null) {
            decor.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * 把当前选中的时间（限定在范围内）交给 OnTimeSelectListener
     */
    public void returnData() {
        Calendar c = selected();
        if (c.before(mStart)) c = (Calendar) mStart.clone();
        if (c.after(mEnd)) c = (Calendar) mEnd.clone();
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }

    private static class NumericWheelAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        NumericWheelAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
