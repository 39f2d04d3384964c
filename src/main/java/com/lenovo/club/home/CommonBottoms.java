/*
 * Parses the bottom navigation response into unselected and selected button lists, a background
 * and an optional HomeGreyModel. format validates the envelope and reads its time. formatTOObject
 * then builds each part from res and copies that time into every button and into the grey model. A
 * null body yields null instead of an exception.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class CommonBottoms {

    /**
     * 底部未选取导航
     */
    private List<BottomBtn> unselect;
    /**
     * 底部选取导航
     */
    private List<BottomBtn> select;

    /**
     * 底部导航背景
     */
    private CommonBottomBg background;

    /**
     * 灰度控制模型
     */
    private HomeGreyModel greyModel;

    public List<BottomBtn> getUnselect() {
        return unselect;
    }

    public void setUnselect(List<BottomBtn> unselect) {
        this.unselect = unselect;
    }

    public List<BottomBtn> getselect() {
        return select;
    }

    public void setselect(List<BottomBtn> select) {
        this.select = select;
    }

    public CommonBottomBg getBackground() {
        return background;
    }

    public void setBackground(CommonBottomBg background) {
        this.background = background;
    }

    public HomeGreyModel getGreyModel() {
        return greyModel;
    }

    public void setGreyModel(HomeGreyModel greyModel) {
        this.greyModel = greyModel;
    }

    public static CommonBottoms format(String body) throws MatrixException {
        CommonBottoms common = null;
        if (body != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(body);
            // A missing status defaults to -1, so a reply without one is treated as a service
            // error. The body is passed on so the error can be built from it.
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(body));
            }
            // The envelope time is read before res is parsed because the child objects carry no
            // time of their own.
            long serviceTime = jsonWrapper.getLong("time");
            JsonNode resNode = jsonWrapper.getJsonNode("res");
            JsonWrapper resWrapper = new JsonWrapper(resNode);
            common = formatTOObject(resWrapper.getRootNode(), serviceTime);
        }
        return common;
    }

    /**
     * Requires a non-null res node. The unselect and select arrays are handled the same way: each
     * element goes through BottomBtn.formatTOObject in array order, and then every button receives
     * serviceTime.
     */
    private static CommonBottoms formatTOObject(JsonNode element, long serviceTime) throws MatrixException {
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        CommonBottoms common = new CommonBottoms();
        Iterator<JsonNode> unselectIterator = jsonWrapper.getRootNode().getPath("unselect").getElements();
        List<BottomBtn> unselects = new ArrayList<BottomBtn>();
        while (unselectIterator.hasNext()) {
            JsonNode node = unselectIterator.next();
            unselects.add(BottomBtn.formatTOObject(node));
        }
        // Stamped after the loop because BottomBtn.formatTOObject never reads a time value.
        for (BottomBtn btn : unselects) {
            btn.setServiceTime(serviceTime);
        }
        common.setUnselect(unselects);
        Iterator<JsonNode> selectIterator = jsonWrapper.getRootNode().getPath("select").getElements();
        List<BottomBtn> tops = new ArrayList<BottomBtn>();
        while (selectIterator.hasNext()) {
            JsonNode node = selectIterator.next();
            tops.add(BottomBtn.formatTOObject(node));
        }
        for (BottomBtn top : tops) {
            top.setServiceTime(serviceTime);
        }
        common.setselect(tops);

        // background is required: if getJsonNode returns null here, CommonBottomBg.formatTOObject
        // throws E_JSON_NULL and no result is returned.
        JsonNode backgroundNode = jsonWrapper.getJsonNode("background");
        common.setBackground(CommonBottomBg.formatTOObject(backgroundNode));
        JsonNode greyModelNode = jsonWrapper.getJsonNode("greyModel");
        // greyModel is optional. When it is absent the field stays null, and when it is present it
        // also gets the envelope time.
        if (greyModelNode != null) {
            HomeGreyModel greyModel = HomeGreyModel.format(greyModelNode);
            greyModel.setServiceTime(serviceTime);
            common.setGreyModel(greyModel);
        }
        return common;
    }

    @Override
    public String toString() {
        return "CommonBottoms{" +
                "unselect=" + unselect +
                ", select=" + select +
                ", background=" + background +
                ", greyModel=" + greyModel +
                '}';
    }
}
