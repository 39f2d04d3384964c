/*
 * Parses the settlement notices response. format takes the raw JSON string, checks the top-level
 * status, unwraps the "res" object and hands it to formatTOObject. formatTOObject reads success,
 * resultCode and version and, when a "t" node is present, passes it to NoticeContent.format. Each
 * call builds new objects, and no state is shared between them.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class NoticesWrapper {

    /**
     * 请求成功
     */
    private boolean success;

    /**
     * 请求结果编码
     */
    private String resultCode;

    /**
     * 数据版本号
     */
    private int version;

    /**
     * 说明文案内容
     */
    private NoticeContent noticeContent;

    public boolean getSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public NoticeContent getNoticeContent() {
        return this.noticeContent;
    }

    public void setNoticeContent(NoticeContent noticeContent) {
        this.noticeContent = noticeContent;
    }

    /**
     * Returns null for a null string instead of throwing. Any status other than 0 fails, including
     * a missing status, because getInt falls back to -1. For example, {"status":1,...} throws a
     * MatrixException built from the whole text, and nothing under "res" is read.
     */
    public static NoticesWrapper format(String jsonStr) throws MatrixException {
        if (null != jsonStr) {
            final JsonWrapper wrapper = new JsonWrapper(jsonStr);
            if (wrapper.getInt("status", -1) != 0)
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            final JsonWrapper resWrapper = new JsonWrapper(wrapper.getJsonNode("res"));
            return formatTOObject(resWrapper.getRootNode());
        }
        return null;
    }

    /**
     * Rejects a null root node with E_JSON_NULL. The notice content is optional: noticeContent
     * stays null when "t" is absent, so callers must check it before use. Any MatrixException from
     * NoticeContent.format propagates out of this method.
     */
    private static NoticesWrapper formatTOObject(JsonNode outterJsonNode) throws MatrixException {
        if (null == outterJsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        final JsonWrapper wrapper = new JsonWrapper(outterJsonNode);
        final NoticesWrapper noticesWrapper = new NoticesWrapper();
        noticesWrapper.setSuccess(wrapper.getBoolean("success"));
        noticesWrapper.setResultCode(wrapper.getString("resultCode"));
        noticesWrapper.setVersion(wrapper.getInt("version"));

        final JsonNode jsonNode = wrapper.getJsonNode("t");
        if (null != jsonNode)
            noticesWrapper.setNoticeContent(NoticeContent.format(jsonNode));

        return noticesWrapper;
    }

    @Override
    public String toString() {
        return "NoticesWrapper{" +
                "success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", noticeContent=" + noticeContent +
                '}';
    }
}
