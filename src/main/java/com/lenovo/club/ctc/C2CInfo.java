/*
 * Parses the level-info response: after the status check it copies res.levelName into levelName
 * and turns each element of res.menu into an Entrance, keeping the service's order.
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
 * 等级名称和入口菜单
 */
public class C2CInfo {

    private String levelName;
    private List<Entrance> menuList;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<Entrance> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<Entrance> menuList) {
        this.menuList = menuList;
    }

    public static C2CInfo format(String resobj) throws MatrixException {
        if (resobj == null) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(resobj);
        int status = json.getInt("status", -1);
        // Any status other than 0, including the -1 fallback, becomes a MatrixException built from
        // the raw response.
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(resobj));
        }
        C2CInfo info = new C2CInfo();
        JsonNode res = json.getRootNode().getPath("res");
        JsonWrapper data = new JsonWrapper(res);
        info.setLevelName(data.getString("levelName"));
        // An absent menu array gives an empty, non-null menuList, since the Jackson path lookup
        // yields an empty iterator instead of null.
        Iterator<JsonNode> menu = res.getPath("menu").getElements();
        info.menuList = new ArrayList<Entrance>();
        while (menu.hasNext()) {
            JsonNode item = menu.next();
            info.menuList.add(Entrance.format(item));
        }
        return info;
    }

    @Override
    public String toString() {
        return "C2CInfo [levelName=" + levelName + ", menuList=" + menuList + "]";
    }
}
