/*
 * Builds the login prompt data from a JSON reply. format checks the status, keeps the top-level
 * "time", then reads "login_prompt", an optional "greyModel" object and the "little_win_info"
 * object from inside "res". The HomeGreyModel gets the reply time stamped onto it. The type, pic
 * and url fields come from the little_win_info object, not from "res" itself. A null reply returns
 * null, and a nonzero status throws a MatrixException.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.home.HomeGreyModel;

import org.codehaus.jackson.map.JsonNode;

public class LoginTips {
    private String login_prompt;
    private int type;
    private String pic;
    private String url;
    private HomeGreyModel greyModel;

    public String getLogin_prompt() {
        return login_prompt;
    }

    public void setLogin_prompt(String login_prompt) {
        this.login_prompt = login_prompt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HomeGreyModel getGreyModel() {
        return greyModel;
    }

    public void setGreyModel(HomeGreyModel greyModel) {
        this.greyModel = greyModel;
    }

    @Override
    public String toString() {
        return "LoginTips{" +
                "login_prompt='" + login_prompt + '\'' +
                ", type=" + type +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", greyModel=" + greyModel +
                '}';
    }

    public static LoginTips format(String json) throws MatrixException {
        if (null != json) {
            JsonWrapper jsonw = new JsonWrapper(json);
            // -1 is the fallback and is nonzero, so a reply with no status is rejected too.
            int statusCode = jsonw.getInt("status", -1);
            if (statusCode != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            // Read before jsonw is rewrapped, because afterwards only "res" is reachable and
            // "time" lives at the top level.
            long serviceTime = jsonw.getLong("time");
            jsonw = new JsonWrapper(jsonw.getJsonNode("res"));
            LoginTips loginTips = new LoginTips();
            loginTips.setLogin_prompt(jsonw.getString("login_prompt"));
            JsonNode greyModelNode = jsonw.getJsonNode("greyModel");
            // Only a present node is parsed, so greyModel stays null when the reply leaves it out.
            if (greyModelNode != null) {
                HomeGreyModel model = HomeGreyModel.format(greyModelNode);
                model.setServiceTime(serviceTime);
                loginTips.setGreyModel(model);
            }
            JsonNode littleWinNode = jsonw.getJsonNode("little_win_info");
            // The wrapper is swapped once more, so the three reads below look inside
            // little_win_info and not inside "res".
            jsonw = new JsonWrapper(littleWinNode);
            loginTips.setType(jsonw.getInt("type"));
            loginTips.setPic(jsonw.getString("pic"));
            loginTips.setUrl(jsonw.getString("url"));
            return loginTips;
        }
        return null;
    }
}
