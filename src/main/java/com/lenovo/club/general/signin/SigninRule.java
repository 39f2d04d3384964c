/*
 * Parses the sign-in rules response. formatToObject checks the top-level status, collects the text
 * of each element of "res.rules" into a list of strings, and copies "res.signMarketingDesc". A
 * null input yields null, and a non-zero status throws a MatrixException built from the full
 * response.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SigninRule {
    //规则描述
    public List<String> relus;
    //领取翻翻卡desc
    public String signMarketingDesc;

    public List<String> getRelus() {
        return relus;
    }

    public void setRelus(List<String> relus) {
        this.relus = relus;
    }

    public String getSignMarketingDesc() {
        return signMarketingDesc;
    }

    public void setSignMarketingDesc(String signMarketingDesc) {
        this.signMarketingDesc = signMarketingDesc;
    }

    @Override
    public String toString() {
        return "SigninRule{" +
                "relus=" + relus +
                ", signMarketingDesc='" + signMarketingDesc + '\'' +
                '}';
    }

    /**
     * 获取 SigninRule
     *
     * @return 如果通过校验则返回该类，否则抛出异常
     */
    public static SigninRule formatToObject(String json) throws MatrixException{
        // Stays null when json is null.
        SigninRule signinRule = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                JsonWrapper resWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
                signinRule = new SigninRule();
                // getPath returns a missing node rather than null, so this check passes even when
                // "rules" is absent, and the list is then created empty.
                JsonNode relusNode = resWrapper.getRootNode().getPath("rules");
                if(relusNode != null){
                    signinRule.setRelus(new ArrayList<String>());
                    for (Iterator<JsonNode> it = relusNode.getElements(); it.hasNext(); ) {
                        JsonNode node = it.next();
                        // getTextValue gives the string of a text node and null for other node
                        // types. That null is still added, so the list keeps one entry per array
                        // element.
                        signinRule.getRelus().add(node.getTextValue());
                    }
                }
                // Read after the list, from the same "res" wrapper.
                signinRule.setSignMarketingDesc(resWrapper.getString("signMarketingDesc"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return signinRule;
    }

}
