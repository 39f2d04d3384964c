/*
 * Parses the top navigation response into default and slide header states, an activity entry, a
 * background, icon and message pictures, and an optional HomeGreyModel. format checks the envelope
 * status, reads its time, and builds each part from res through the matching formatTOObject
 * method. A null body gives null, and a failing status throws.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CommonTopNav {

    /**
     * 默认头部
     */
    private CommonTopStatus defaultStatus;

    /**
     * 滑动头部
     */
    private CommonTopStatus slideStatus;

    /**
     * 活动区
     */
    private CommonTopAct act;

    /**
     * 背景
     */
    private CommonTopBackground background;
    /**
     * icon图标
     */
    private String iconPic;

    /**
     * 消息图标
     */
    private String msgPic;


    /**
     * 灰度控制模型
     */
    private HomeGreyModel greyModel;

    public CommonTopStatus getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(CommonTopStatus defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public CommonTopStatus getSlideStatus() {
        return slideStatus;
    }

    public void setSlideStatus(CommonTopStatus slideStatus) {
        this.slideStatus = slideStatus;
    }

    public CommonTopBackground getBackground() {
        return background;
    }

    public void setBackground(CommonTopBackground background) {
        this.background = background;
    }

    public CommonTopAct getAct() {
        return act;
    }

    public void setAct(CommonTopAct act) {
        this.act = act;
    }

    public String getIconPic() {
        return iconPic;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public String getMsgPic() {
        return msgPic;
    }

    public void setMsgPic(String msgPic) {
        this.msgPic = msgPic;
    }

    public HomeGreyModel getGreyModel() {
        return greyModel;
    }

    public void setGreyModel(HomeGreyModel greyModel) {
        this.greyModel = greyModel;
    }

    public static CommonTopNav format(String body) throws MatrixException {
        CommonTopNav common = null;
        if (body != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(body);
            // A missing status defaults to -1 and throws, so only status 0 gets past here. The
            // error is built from the body.
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(body));
            }
            // The result is created before res is inspected, so a successful reply whose res node
            // is null still returns an empty CommonTopNav rather than null.
            common = new CommonTopNav();
            long serviceTime = jsonWrapper.getLong("time");
            // res is taken from the root node with getPath, unlike the child keys below, which go
            // through getJsonNode.
            JsonNode resNode = jsonWrapper.getRootNode().getPath("res");
            if (resNode != null) {
                JsonWrapper resWrapper = new JsonWrapper(resNode);
                // The picture keys use snake case (icon_pic, msg_pic) while the fields use camel
                // case.
                common.setIconPic(resWrapper.getString("icon_pic"));
                common.setMsgPic(resWrapper.getString("msg_pic"));

                // Each optional part is parsed only when getJsonNode returns a node. The null
                // checks in the child formatTOObject methods are therefore not reached from here,
                // and an absent part leaves its field null.
                JsonNode actNode = resWrapper.getJsonNode("act");
                if (actNode != null) {
                    common.setAct(CommonTopAct.formatTOObject(actNode));
                }
                JsonNode defaultNode = resWrapper.getJsonNode("default");
                if (defaultNode != null) {
                    // default and slide share the CommonTopStatus shape and differ only in the key
                    // they come from.
                    common.setDefaultStatus(CommonTopStatus.formatTOObject(defaultNode));
                }
                JsonNode slideNode = resWrapper.getJsonNode("slide");
                if (slideNode != null) {
                    common.setSlideStatus(CommonTopStatus.formatTOObject(slideNode));
                }
                JsonNode backgroundNode = resWrapper.getJsonNode("background");
                if (backgroundNode != null) {
                    common.setBackground(CommonTopBackground.formatTOObject(backgroundNode));
                }

                JsonNode greyModelNode = resWrapper.getJsonNode("greyModel");
                if (greyModelNode != null) {
                    HomeGreyModel greyModel = HomeGreyModel.format(greyModelNode);
                    // Only the grey model gets the envelope time; the other parts carry none.
                    greyModel.setServiceTime(serviceTime);
                    common.setGreyModel(greyModel);
                }

            }
        }
        return common;
    }

    @Override
    public String toString() {
        return "CommonTopNav{" +
                "defaultStatus=" + defaultStatus +
                ", slideStatus=" + slideStatus +
                ", act=" + act +
                ", background=" + background +
                ", iconPic='" + iconPic + '\'' +
                ", msgPic='" + msgPic + '\'' +
                ", greyModel=" + greyModel +
                '}';
    }
}
