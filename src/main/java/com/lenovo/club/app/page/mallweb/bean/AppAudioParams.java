/*
 * Settings for a voice button beside an input box. They cover whether the button shows, the type
 * of AI assistant, the position and size of the input view, and the app version number. The class
 * has only plain fields, accessors and a toString, and does no checks or conversions.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class AppAudioParams {

    /**
     * 语音按钮是否显示，0为关闭，1为打开，default为0
     */
    private int isShow;
    /**
     * ai小助手类型 default为空
     * OC-AIPC：电脑案例课搜索
     */
    private String OC_AI_ASSISTANT;

    /**
     * 输入框顶部到窗口底部的距离
     */
    private float inputViewBottom;

    /***
     * 输入框宽度
     */
    private float inputViewWidth;
    /***
     * 输入框高度
     */
    private float inputViewHeight;

    /**
     * 当前app版本号
     */
    private int version;

    /**
     * The flag is an int, not a boolean: 1 shows the button. An unset field reads 0, which matches
     * the documented default of closed.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getOC_AI_ASSISTANT() {
        return OC_AI_ASSISTANT;
    }

    public void setOC_AI_ASSISTANT(String OC_AI_ASSISTANT) {
        this.OC_AI_ASSISTANT = OC_AI_ASSISTANT;
    }

    /**
     * These float measurements carry no unit in the code, and each reads 0.0f until it is set.
     */
    public float getInputViewBottom() {
        return inputViewBottom;
    }

    public void setInputViewBottom(float inputViewBottom) {
        this.inputViewBottom = inputViewBottom;
    }

    public float getInputViewWidth() {
        return inputViewWidth;
    }

    public void setInputViewWidth(float inputViewWidth) {
        this.inputViewWidth = inputViewWidth;
    }

    public float getInputViewHeight() {
        return inputViewHeight;
    }

    public void setInputViewHeight(float inputViewHeight) {
        this.inputViewHeight = inputViewHeight;
    }

    /**
     * The version is an int, so it holds a single number and not a dotted version string.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The assistant type is quoted in the output, while numbers and floats are printed bare.
        return "AppAudioParams{" +
                "isShow=" + isShow +
                ", OC_AI_ASSISTANT='" + OC_AI_ASSISTANT + '\'' +
                ", inputViewBottom=" + inputViewBottom +
                ", inputViewWidth=" + inputViewWidth +
                ", inputViewHeight=" + inputViewHeight +
                ", version=" + version +
                '}';
    }
}
