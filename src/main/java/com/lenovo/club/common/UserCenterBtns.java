/*
 * Builds the personal-center button grid from a reply whose "res" is an object of arrays. Each
 * field of "res" becomes one row, and each array element becomes an IdxBanner through
 * IdxBanner.formatTOObject. The field names themselves are not kept.
 */
package com.lenovo.club.common;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 个人中心 按钮
 *
 */
public class UserCenterBtns implements Serializable {

    private static final long serialVersionUID = -4923337649452246238L;

    /**
     * One inner list per field of "res", in the order the field names are iterated, for example
     * res {"a":[x,y],"b":[z]} gives [[x,y],[z]].
     */
    private List<List<IdxBanner>> btnsList;

    public List<List<IdxBanner>> getBtnsList() {
        return btnsList;
    }

    public void setBtnsList(List<List<IdxBanner>> btnsList) {
        this.btnsList = btnsList;
    }

    public static UserCenterBtns format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // getNode returns a wrapper here, so the field names and each row can be fetched again
            // through getNode and getRootNode.
            jsonWrapper = jsonWrapper.getNode("res");
            UserCenterBtns btns = new UserCenterBtns();
            // The outer list is created before the loop, so a "res" with no fields still yields an
            // empty, non-null grid.
            btns.setBtnsList(new ArrayList<List<IdxBanner>>());
            Iterator<String> keys = jsonWrapper.getRootNode().getFieldNames();
            if(keys != null) {
                while(keys.hasNext()) {
                    String key = keys.next();
                    // Each field's value is looked up again by its key and walked element by
                    // element. An empty array adds an empty row.
                    Iterator<JsonNode> data = jsonWrapper.getNode(key).getRootNode().getElements();
                    if(data != null) {
                        ArrayList<IdxBanner> cell = new ArrayList<IdxBanner>();
                        while (data.hasNext()) {
                            cell.add(IdxBanner.formatTOObject(data.next()));
                        }
                        // A row is added only when its element iterator is not null; the key is
                        // discarded.
                        btns.getBtnsList().add(cell);
                    }
                }
            }
            return btns;
        }
        return null;
    }

    @Override
    public String toString() {
        return "UserCenterBtns [btnsList=" + btnsList + "]";
    }
}
