/*
 * Parses the share-activity list response into two lists: after the status check, res.menu becomes
 * Menu entries and res.alist becomes ShareActivity entries, both in the service's order. The two
 * arrays are read independently, so either list may be empty while the other is filled.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 分享活动列表和菜单
 */
public class ShareActivities {

    private List<Menu> menuList;
    private List<ShareActivity> shareList;

    public List<Menu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<Menu> menuList) {
        this.menuList = menuList;
    }

    public List<ShareActivity> getShareList() {
        return shareList;
    }

    public void setShareList(List<ShareActivity> shareList) {
        this.shareList = shareList;
    }

    public static ShareActivities format(String resobj) throws MatrixException {
        if (resobj == null) return null;
        JsonWrapper json = new JsonWrapper(resobj);
        int status = json.getInt("status", -1);
        // Any status other than 0, including the -1 fallback, becomes a MatrixException built from
        // the raw response.
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(resobj));
        }
        ShareActivities shareActivities = new ShareActivities();
        JsonNode res = json.getRootNode().getPath("res");
        // Absent menu or alist keys give empty, non-null lists, since the Jackson path lookup
        // yields an empty iterator instead of null.
        JsonNode first = res.getPath("menu");
        Iterator<JsonNode> menu = first.getElements();
        shareActivities.menuList = new ArrayList<Menu>();
        while (menu.hasNext()) {
            JsonNode item = menu.next();
            shareActivities.menuList.add(Menu.format(item));
        }
        Iterator<JsonNode> alist = res.getPath("alist").getElements();
        shareActivities.shareList = new ArrayList<ShareActivity>();
        while (alist.hasNext()) {
            JsonNode item = alist.next();
            shareActivities.shareList.add(ShareActivity.format(item));
        }
        return shareActivities;
    }

    @Override
    public String toString() {
        return "ShareActivities [menuList=" + menuList + ", shareList=" + shareList + "]";
    }

}
