/*
 * Shows a bottom strip of number wheels inside a full-size overlay and keeps the wheels' values
 * consistent with each other. The constructor makes one WheelView per enabled field and seeds all
 * of them through setValues from index 0, and moving a wheel calls refreshFrom for the wheels
 * after it. mWheels and mMin run parallel to FIELDS. A wheel's value is its mMin entry plus its
 * position, which currentValues reads back for getDate and returnData.
 */
package com.lenovo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.pickerview.adapter.WheelAdapter;
import com.lenovo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (those the builder's type turns on), shown
 * inside the builder's decor view. The year, month and day wheels keep to the builder's date range.
 * returnData() hands the picked date to the builder's listener.
 */
public class TimePickerView {

    /**
     * The order matters: setValues bounds year, then month, then day, so the day range uses the
     * already bounded year and month.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final FrameLayout mRootView;
    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    /**
     * Holds the value at position 0 of each wheel, stored when its adapter is built; entries for
     * fields without a wheel are unused.
     */
    private final int[] mMin = new int[FIELDS.length];

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mRootView = new FrameLayout(options.context);
        mRootView.setBackgroundColor(options.outSideColor);
        // A tap on the root outside the wheel strip closes the picker only when outSideCancelable
        // is set.
        mRootView.setOnClickListener(v -> {
            if (mOptions.outSideCancelable) {
                dismiss();
            }
        });
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(options.bgColor);
        // Because the strip is clickable, it takes taps on itself, so they do not reach the root's
        // listener and close the picker.
        wheels.setClickable(true);
        for (int i = 0; i < FIELDS.length; i++) {
            // A null type array, or one shorter than six, leaves the missing fields without a
            // wheel.
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(options.context);
            wheel.setTextSize(options.contentTextSize);
            final int index = i;
            // Only the wheels after this one are rebuilt: moving the year refreshes from the
            // month, and moving the second rebuilds none.
            wheel.setOnItemSelectedListener(position -> refreshFrom(index + 1));
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mRootView.addView(wheels, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        setValues(values, 0);
    }

    public void show() {
        ViewGroup decorView = mOptions.decorView;
        // With no decor view nothing is attached and isShowing stays false. The parent check keeps
        // a second show from adding the view twice.
        if (decorView != null && mRootView.getParent() == null) {
            decorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mRootView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    /** Hands the date on the wheels to the builder's listener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getDate(), mRootView);
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so milliseconds and other unset fields do not keep the
        // current time.
        calendar.clear();
        int[] values = currentValues();
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], values[i]);
        }
        return calendar.getTime();
    }

    private int[] currentValues() {
        int[] values = new int[FIELDS.length];
        Calendar now = mOptions.date != null ? mOptions.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            // Example: a year wheel with mMin 1924 at position 100 gives 2024. A field without a
            // wheel takes its value from the builder's date or the current time.
            values[i] = mWheels[i] != null ? mMin[i] + mWheels[i].getCurrentItem() : now.get(FIELDS[i]);
        }
        return values;
    }

    /** After a wheel moved, rebuilds the wheels below it, keeping their values where they fit. */
    private void refreshFrom(int from) {
        setValues(currentValues(), from);
    }

    /** Sets the ranges of the wheels from index from on, and puts values on them. */
    private void setValues(int[] values, int from) {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min;
            int max;
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                Calendar month = Calendar.getInstance();
                month.clear();
                // Year and month were already bounded earlier in this loop, so year 2024 with
                // month 1 (February) gives a day max of 29, and a day of 31 drops to 29.
                month.set(values[0], values[1], 1);
                min = 1;
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else if (FIELDS[i] == Calendar.YEAR) {
                // Without a bound the year wheel spans 100 years each way: 2024 gives 1924 to
                // 2124.
                min = start != null ? start.get(Calendar.YEAR) : values[i] - 100;
                max = end != null ? end.get(Calendar.YEAR) : values[i] + 100;
            } else {
                Calendar any = Calendar.getInstance();
                // A fresh Calendar gives fixed ranges: months 0 to 11, hours 0 to 23, minutes and
                // seconds 0 to 59.
                min = any.getActualMinimum(FIELDS[i]);
                max = any.getActualMaximum(FIELDS[i]);
            }
            // The range bounds apply to year, month and day only while the fields above sit on
            // the bound.
            if (i <= 2) {
                // Example: with a start of year 2020, month 2 (March) and day 15, picking 2020
                // makes the months begin at 2, and picking March then makes the days begin at 15;
                // picking 2021 brings back the full ranges. The year needs no step here, since its
                // min is already the start year.
                if (atStart && start != null && i > 0) {
                    min = Math.max(min, start.get(FIELDS[i]));
                }
                if (atEnd && end != null && i > 0) {
                    max = Math.min(max, end.get(FIELDS[i]));
                }
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            // Each flag stays true only while every field so far equals its bound, and it is false
            // from the hour on.
            atStart = atStart && start != null && i <= 2 && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && end != null && i <= 2 && values[i] == end.get(FIELDS[i]);
            // Wheels before from keep their adapters; their values are used only to bound the
            // fields after them.
            if (i >= from && mWheels[i] != null) {
                mMin[i] = min;
                mWheels[i].setAdapter(new NumberAdapter(min, max, FIELDS[i] == Calendar.MONTH ? 1 : 0));
                mWheels[i].setCurrentItem(values[i] - min);
            }
        }
    }

    /** The numbers min..max, shown with offset added (months are kept 0-based). */
    private static class NumberAdapter implements WheelAdapter<String> {
        private final int mMin;
        private final int mMax;
        private final int mOffset;

        NumberAdapter(int min, int max, int offset) {
            mMin = min;
            mMax = max;
            mOffset = offset;
        }

        @Override
        public int getItemsCount() {
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            // Example: months use min 0 and offset 1, so index 0 shows 1, and indexOf maps 12 back
            // to 11.
            return String.valueOf(mMin + index + mOffset);
        }

        @Override
        public int indexOf(String o) {
            try {
                return Integer.parseInt(o) - mOffset - mMin;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
