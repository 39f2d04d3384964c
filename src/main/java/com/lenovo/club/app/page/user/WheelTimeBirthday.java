/*
 * Drives the date wheels (and the hour and minute wheels, except for the BIRTHDAY type) inside a
 * given view, and turns their positions back into a timestamp string. The constructor only looks
 * up the wheels. setPicker must run before getTime, because it installs the adapters and current
 * items that getTime reads as offsets: the year index plus 1900, and the month and day indexes
 * plus one. Year and month changes rebuild the day wheel through setDayAdapter, so the day count
 * follows the month shown.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.lenovo.club.app.R;
import com.lenovo.pickerview.adapter.WheelAdapter;
import com.lenovo.pickerview.view.WheelView;

import java.util.Calendar;

/**
 * 生日选择的滚轮：年、月、日三列（BIRTHDAY 类型不显示时、分），年份从 1900 到今年，
 * 日的个数随所选年月变化；getTime 按 WheelTime.dateFormat 的格式（yyyy-MM-dd HH:mm:ss）给出所选时间。
 */
public class WheelTimeBirthday {

    /**
     * The year at wheel index 0; every year index is an offset from it.
     */
    private static final int START_YEAR = 1900;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    private final TimePickerView.Type type;
    private final int endYear;
    /**
     * Hold the h and m given to setPicker, so getTime can still report them when the time wheels
     * are hidden or absent from the layout.
     */
    private int hours;
    private int minute;

    public WheelTimeBirthday(View view, TimePickerView.Type type) {
        this.type = type;
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        wvHours = view.findViewById(R.id.hour);
        wvMins = view.findViewById(R.id.min);
        // Read once, so the year wheel ends at the year in which the picker was built.
        endYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * month 从 0 开始（0 为一月），day 从 1 开始。
     */
    public void setPicker(int year, int month, int day, int h, int m) {
        hours = h;
        minute = m;
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, endYear));
        // Clamps the year into range: a year before 1900 gives index 0, and a year after the
        // current one gives the last index.
        wvYear.setCurrentItem(Math.max(0, Math.min(year, endYear) - START_YEAR));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setCurrentItem(month);
        setDayAdapter(day);
        // 年或月变了，日的个数随之变化，已选的日超出时落到该月最后一天
        wvYear.setOnItemSelectedListener(index -> setDayAdapter(wvDay.getCurrentItem() + 1));
        wvMonth.setOnItemSelectedListener(index -> setDayAdapter(wvDay.getCurrentItem() + 1));
        boolean showTime = type != TimePickerView.Type.BIRTHDAY;
        if (wvHours != null) {
            wvHours.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                wvHours.setAdapter(new NumericWheelAdapter(0, 23));
                wvHours.setCurrentItem(h);
            }
        }
        if (wvMins != null) {
            wvMins.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                wvMins.setAdapter(new NumericWheelAdapter(0, 59));
                wvMins.setCurrentItem(m);
            }
        }
    }

    private void setDayAdapter(int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, and setting the day to 1 keeps the month from
        // rolling over before its length is asked for.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new NumericWheelAdapter(1, maxDay));
        // Keeps the wanted day within 1..maxDay, then turns it into a 0-based index: day 31 in
        // February of a leap year gives maxDay 29 and index 28.
        wvDay.setCurrentItem(Math.max(1, Math.min(day, maxDay)) - 1);
    }

    public String getTime() {
        boolean showTime = type != TimePickerView.Type.BIRTHDAY;
        // The time wheels are read only when they are shown; otherwise the stored setPicker values
        // pass through unchanged.
        int h = showTime && wvHours != null ? wvHours.getCurrentItem() : hours;
        int m = showTime && wvMins != null ? wvMins.getCurrentItem() : minute;
        // Seconds are fixed at 00, and Locale.US keeps the digits ASCII; indexes 0, 0, 0 with h
        // and m at 0 give "1900-01-01 00:00:00".
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d:00",
                START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1,
                wvDay.getCurrentItem() + 1, h, m);
    }

    private static class NumericWheelAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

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
            // An out-of-range position reads as 0 instead of throwing.
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            // There is no range check: 1905 on an adapter starting at 1900 gives 5, and a value
            // below min gives a negative index.
            return o - min;
        }
    }
}
