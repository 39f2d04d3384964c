package com.lenovo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.lenovo.pickerview.listener.OnTimeSelectListener;
import com.lenovo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的构建器：收集各项设置，build() 生成 {@link TimePickerView}
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public int bgColor = 0xFFFFFFFF;
    public int outSideColor = 0x00000000;
    public int textSize = 17;
    /** 年、月、日、时、分、秒 各列是否显示 */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean outSideCancelable = true;
    public ViewGroup decorView;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    /**
     * 选择器放进的容器，不设时放进 Activity 的根视图
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
