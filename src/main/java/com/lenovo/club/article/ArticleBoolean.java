/*
 * Parses a server reply whose res is a single boolean into an ArticleBoolean, turning a non-zero
 * status into a thrown service exception.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;


/**
 * 文章操作结果：res 为 true 即成功
 */
public class ArticleBoolean implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean res;

    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }

    /**
     * Null input gives null. status is read with -1 as the fallback, so a reply without it counts
     * as a failure, and the exception is built from the same json string.
     */
    public static ArticleBoolean format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        ArticleBoolean bean = new ArticleBoolean();
        bean.setRes(jw.getBoolean("res"));
        return bean;
    }

    @Override
    public String toString() {
        return "ArticleBoolean{"
                + "res=" + res
                + '}';
    }
}
