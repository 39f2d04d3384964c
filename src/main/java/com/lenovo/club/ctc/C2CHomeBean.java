/*
 * Turns the home-page service response into one root C2CHomeBean. After the status check it reads
 * the menu array into the root's menuList. It then builds up to four typed section beans from the
 * banermulti, share, activity and titlenew arrays under res, and appends only the non-empty ones
 * to the root's list in that fixed order. The same class serves as the root and as each section: a
 * section carries its type code and one filled item list, while the root keeps type 0 and holds
 * the sections in list.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页
 * 1001		广告轮播图
 * 1002		快捷入口
 * 1003		推荐商品
 * 1004		广告楼层
 */
public class C2CHomeBean {
    /**
     * Section code, one of the TYPE_ constants on section beans; the root bean returned by format
     * leaves it at the default 0.
     */
    private int type;
    /**
     * Sections of the root bean. Empty sections are left out, so positions shift: with no banners,
     * index 0 holds the quick-link section, and callers must go by type rather than by index.
     */
    private List<C2CHomeBean> list;
    private List<Banner> bannerList;
    private List<QuickLink> quickLinkList;
    private List<RecommendProduct> recomProList;
    private List<FloorBean> floorBeanList;
    private List<Menu> menuList;
    /**
     * These codes tag each section so a reader knows which one of the four item lists is filled.
     */
    private final static int TYPE_BANNER = 1001;
    private final static int TYPE_QUICKLINK = 1002;
    private final static int TYPE_RECOMMEND = 1003;
    private final static int TYPE_FLOOR = 1004;


    public List<C2CHomeBean> getList() {
        return list;
    }

    public void setList(List<C2CHomeBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<QuickLink> getQuickLinkList() {
        return quickLinkList;
    }

    public void setQuickLinkList(List<QuickLink> quickLinkList) {
        this.quickLinkList = quickLinkList;
    }

    public List<RecommendProduct> getRecomProList() {
        return recomProList;
    }

    public void setRecomProList(List<RecommendProduct> recomProList) {
        this.recomProList = recomProList;
    }

    public List<FloorBean> getFloorBeanList() {
        return floorBeanList;
    }

    public void setFloorBeanList(List<FloorBean> floorBeanList) {
        this.floorBeanList = floorBeanList;
    }

    public List<Menu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<Menu> menuList) {
        this.menuList = menuList;
    }

    public static C2CHomeBean format(String resobj) throws MatrixException {
        if (resobj == null) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(resobj);
        // Any status other than 0, including the -1 fallback, is turned into a MatrixException
        // built from the whole response text.
        int status = json.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(resobj));
        }
        C2CHomeBean mainBean = new C2CHomeBean();
        mainBean.list = new ArrayList<C2CHomeBean>();
        // Jackson's path lookup does not return null for absent keys, so a missing array yields an
        // empty iterator and an empty list rather than an error.
        JsonNode res = json.getRootNode().getPath("res");

        // Menu entries stay on the root and never become one of the typed sections.
        Iterator<JsonNode> menu = res.getPath("menu").getElements();
        mainBean.menuList = new ArrayList<Menu>();
        while (menu.hasNext()) {
            JsonNode item = menu.next();
            mainBean.menuList.add(Menu.format(item));
        }

        Iterator<JsonNode> mulit = res.getPath("banermulti").getElements();
        C2CHomeBean m1 = new C2CHomeBean();
        m1.setType(TYPE_BANNER);
        m1.bannerList = new ArrayList<Banner>();
        while (mulit.hasNext()) {
            JsonNode item = mulit.next();
            m1.bannerList.add(Banner.format(item));
        }
        if (m1.bannerList.size() > 0) {
            mainBean.list.add(m1);
        }
        Iterator<JsonNode> shar = res.getPath("share").getElements();
        C2CHomeBean m2 = new C2CHomeBean();
        m2.setType(TYPE_QUICKLINK);
        m2.quickLinkList = new ArrayList<QuickLink>();
        while (shar.hasNext()) {
            JsonNode item = shar.next();
            m2.quickLinkList.add(QuickLink.format(item));
        }
        if (m2.quickLinkList.size() > 0) {
            mainBean.list.add(m2);
        }
        Iterator<JsonNode> activity = res.getPath("activity").getElements();
        C2CHomeBean m3 = new C2CHomeBean();
        m3.setType(TYPE_RECOMMEND);
        m3.recomProList = new ArrayList<RecommendProduct>();
        while (activity.hasNext()) {
            JsonNode item = activity.next();
            m3.recomProList.add(RecommendProduct.format(item));
        }
        if (m3.recomProList.size() > 0) {
            mainBean.list.add(m3);
        }

        // 楼层标题对应 res 下的 "step" + step 节点
        Iterator<JsonNode> titlenew = res.getPath("titlenew").getElements();
        C2CHomeBean m4 = new C2CHomeBean();
        m4.setType(TYPE_FLOOR);
        m4.floorBeanList = new ArrayList<FloorBean>();
        while (titlenew.hasNext()) {
            JsonNode item = titlenew.next();
            JsonWrapper data = new JsonWrapper(item);
            String floorName = data.getString("name");
            // Titles without a usable name are skipped before their goods are looked up.
            if(StringUtils.isEmpty(floorName) || StringUtils.isBlank(floorName)) continue;
            String stepName = "step" + data.getString("step");
            JsonNode step = res.getPath(stepName);
            // For example, a title with step 3 pulls its cells from res.step3. A title whose step
            // node has no elements adds no floor, so the floor list can be shorter than titlenew.
            if(step.getElements().hasNext()){
                m4.floorBeanList.add(FloorBean.format(item, step));
            }
        }
        if (m4.floorBeanList.size() > 0) {
            mainBean.list.add(m4);
        }
        return mainBean;
    }

    @Override
    public String toString() {
        return "C2CHomeBean [type=" + type + ", list=" + list + ", bannerList=" + bannerList
                + ", quickLinkList=" + quickLinkList + ", recomProList=" + recomProList
                + ", floorBeanList=" + floorBeanList + ", menuList=" + menuList + "]";
    }

}
