/*
 * Picker entry for time selection: the picker shows TimeStr as its label, and each entry can hold
 * child entries in list, forming a tree of choices.
 */
package com.lenovo.club.app.page.mall.settlement;

import com.lenovo.pickerview.interfaces.IPickerViewData;

import java.util.List;

public class TimeDateBean implements IPickerViewData {


    private String TimeStr;
    /**
     * Nested entries for the next level; null until setList is called.
     */
    private List<TimeDateBean> list;

    public String getTimeStr() {
        return TimeStr;
    }

    public void setTimeStr(String timeStr) {
        this.TimeStr = timeStr;
    }

    public List<TimeDateBean> getList() {
        return list;
    }

    public void setList(List<TimeDateBean> list) {
        this.list = list;
    }


    @Override
    public String getPickerViewText() {
        // Returned unchanged, so a null TimeStr reaches the picker as null.
        return this.TimeStr;
    }

    @Override
    public String toString() {
        return "TimeDateBean{" +
                "TimeStr='" + TimeStr + '\'' +
                ", list=" + list +
                '}';
    }

}
