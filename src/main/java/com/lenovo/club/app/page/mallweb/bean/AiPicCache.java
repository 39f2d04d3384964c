/*
 * Serializable holder for the state of an AI drawing session: the result pictures, the index of
 * the chosen prompt, a type with a short description, a URL, and the remaining change count. It
 * has only plain accessors and a toString, with no checks on the values.
 */
package com.lenovo.club.app.page.mallweb.bean;

import com.lenovo.club.app.service.customize.model.BaiduAiPicResult;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if the data list and its PicInfo elements are serializable too.
 */
public class AiPicCache implements Serializable {
    /** 作画结果列表 */
    private List<BaiduAiPicResult.PicInfo> data;
    /** 选中提示词索引 */
    private int checkedIndex;
    /** 类型 */
    private int picType;
    /** 类型简要描述 */
    private String typeBrief;
    private String nativeUrl;
    /** 剩余次数 */
    private int changeDegree;

    public List<BaiduAiPicResult.PicInfo> getData() {
        return data;
    }

    public void setData(List<BaiduAiPicResult.PicInfo> data) {
        this.data = data;
    }

    /**
     * If the index was never set, it reads as 0. Nothing checks it against the size of data.
     */
    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getTypeBrief() {
        return typeBrief;
    }

    public void setTypeBrief(String typeBrief) {
        this.typeBrief = typeBrief;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public int getChangeDegree() {
        return changeDegree;
    }

    public void setChangeDegree(int changeDegree) {
        this.changeDegree = changeDegree;
    }

    @Override
    public String toString() {
        // Strings are printed in quotes, and the list is printed through its own toString. A null
        // field prints as null.
        return "AiPicCache{" +
                "data=" + data +
                ", checkedIndex=" + checkedIndex +
                ", picType=" + picType +
                ", typeBrief='" + typeBrief + '\'' +
                ", nativeUrl='" + nativeUrl + '\'' +
                ", changeDegree=" + changeDegree +
                '}';
    }
}
