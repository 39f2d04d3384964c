/*
 * Holds three integer pop-up flags that formatTOObject copies from the JSON keys loginpop,
 * commentpop and upmemberlvlpop into the matching fields through camel-case setters, with a
 * toString for logging.
 */
package com.lenovo.club.live.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PopOpt implements Serializable {

    /**
     * The field names match the JSON keys exactly, while the accessors use camel case, for example
     * getLoginPop for loginpop.
     */
    private int loginpop;
    private int commentpop;
    private int upmemberlvlpop;



    public int getLoginPop() {
        return loginpop;
    }

    public void setLoginPop(int dailylogin) {
        this.loginpop = dailylogin;
    }

    public int getCommentPop() {
        return commentpop;
    }

    public void setCommentPop(int liveComment) {
        this.commentpop = liveComment;
    }

    public int getUpMemberLvlPop() {
        return upmemberlvlpop;
    }

    public void setUpMemberLvlPop(int upMemberLvl) {
        this.upmemberlvlpop = upMemberLvl;
    }

    /**
     * Rejects a null node with E_JSON_NULL. The keys read here are literal lower-case strings that
     * do not depend on the setter names, so renaming an accessor does not change what is parsed.
     */
    public static PopOpt formatTOObject(JsonNode data) throws MatrixException {
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(data);
        PopOpt popOpt = new PopOpt();
        popOpt.setLoginPop(wrapper.getInt("loginpop"));
        popOpt.setCommentPop(wrapper.getInt("commentpop"));
        popOpt.setUpMemberLvlPop(wrapper.getInt("upmemberlvlpop"));
        return popOpt;
    }

    @Override
    public String toString() {
        return "PopOpt{" +
                "loginpop=" + loginpop +
                ", commentpop=" + commentpop +
                ", upmemberlvlpop=" + upmemberlvlpop +
                '}';
    }
}
