/*
 * Parses one block of a header response, choosing what to fill by the block's numeric "type". The
 * "items" node goes to SmartTopNav.formatTOObject for type 1, and for types 8 and 4 each element
 * goes to IdxBanner.formatTOObject, into banners or kingkongs respectively. For any other type
 * only the type field is set. SmartLifeHeaderTypes calls formatTTObject once per element of its
 * response array.
 */
package com.lenovo.club.article;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SmartLifeHeaderType {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SmartTopNav getTopNav() {
        return topNav;
    }

    public void setTopNav(SmartTopNav topNav) {
        this.topNav = topNav;
    }

    public List<IdxBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<IdxBanner> banners) {
        this.banners = banners;
    }

    public List<IdxBanner> getKingkongs() {
        return kingkongs;
    }

    public void setKingkongs(List<IdxBanner> kingkongs) {
        this.kingkongs = kingkongs;
    }

    /**
     * Only the one of topNav, banners and kingkongs that matches type is filled; the other two
     * stay null.
     */
    private int type;
    private SmartTopNav topNav;
    private List<IdxBanner> banners;
    private List<IdxBanner> kingkongs;

    public static SmartLifeHeaderType formatTTObject(JsonNode jsonNode)
            throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper
            .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        SmartLifeHeaderType header = new SmartLifeHeaderType();
        JsonWrapper jw = new JsonWrapper(jsonNode);
        // The type is stored before branching, so an unrecognised value such as 2 still produces
        // an object carrying type 2 with all three content fields null.
        int type = jw.getInt("type");
        header.setType(type);
        JsonNode items = jw.getJsonNode("items");
        //1 代表导航 8 代表广告 4 金刚区
        if (type == 1) {
            // Here items goes to SmartTopNav.formatTOObject as is, without the null guard used by
            // the two list branches.
            header.setTopNav(SmartTopNav.formatTOObject(items));
        } else if (type == 8) {
            // A null items node gives an empty banner list, not a null one; for example, three
            // items produce three IdxBanner objects in array order.
            List<IdxBanner> banners = new ArrayList<IdxBanner>();
            if (items != null) {
                Iterator<JsonNode> iter = items.getElements();
                while (iter.hasNext()) {
                    IdxBanner idxBanner = IdxBanner.formatTOObject(iter.next());
                    banners.add(idxBanner);
                }
            }
            header.setBanners(banners);
        } else if (type == 4) {
            // Same loop as the type 8 branch, but the result is stored in kingkongs instead of
            // banners.
            List<IdxBanner> banners = new ArrayList<IdxBanner>();
            if (items != null) {
                Iterator<JsonNode> iter = items.getElements();
                while (iter.hasNext()) {
                    IdxBanner idxBanner = IdxBanner.formatTOObject(iter.next());
                    banners.add(idxBanner);
                }
            }
            header.setKingkongs(banners);
        }
        return header;
    }

    @Override
    public String toString() {
        // The label printed here is "SmartHomeType", not the class name.
        return "SmartHomeType{" +
                "type=" + type +
                ", topNav=" + topNav +
                ", banners=" + banners +
                ", kingkongs=" + kingkongs +
                '}';
    }

}
