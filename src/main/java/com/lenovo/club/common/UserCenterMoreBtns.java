/*
 * Parses the personal-center "more services" reply, where "res" is walked as a sequence of
 * elements. Each element becomes one IdxBanner in a flat list.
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
 * 个人中心 更多服务
 *
 */
public class UserCenterMoreBtns implements Serializable {

    private static final long serialVersionUID = -4723407186339924403L;

    /**
     * Stays null if format finds no "res" node; otherwise it is a new list, possibly empty.
     */
    private List<IdxBanner> btnList;

    public List<IdxBanner> getBtnList() {
        return btnList;
    }

    public void setBtnList(List<IdxBanner> btnList) {
        this.btnList = btnList;
    }

    public static UserCenterMoreBtns format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // getPath is called on the root Jackson node directly instead of going through the
            // wrapper, so the loop below works on raw JsonNode elements.
            JsonNode data = jsonWrapper.getRootNode().getPath("res");
            UserCenterMoreBtns btns = new UserCenterMoreBtns();
            if(data != null) {
                Iterator<JsonNode> items = data.getElements();
                // The list is created only inside this branch, which is why btnList can remain
                // null on the other path.
                btns.setBtnList(new ArrayList<IdxBanner>());
                while (items.hasNext()){
                    JsonNode item = items.next();
                    // Elements keep their JSON order; each is converted on its own by
                    // IdxBanner.formatTOObject.
                    btns.getBtnList().add(IdxBanner.formatTOObject(item));
                }
            }
            return btns;
        }
        return null;
    }

    @Override
    public String toString() {
        return "UserCenterMoreBtns [btnList=" + btnList + "]";
    }
}
