/*
 * Turns a server JSON reply into a list of banner objects. The static format method checks the
 * reply's status and steps into its res object. It then builds one IdxBanner per element of the
 * btns array through IdxBanner.formatTOObject, keeping array order. The banners field holds that
 * list for callers and for toString.
 */
package com.lenovo.club.banners;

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
 * Title:  IdxBanners<br/>
 * Description: IdxBanners 主要提供 IdxBanner 列表的对象表现作用<br/>
 */
public class IdxBanners implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled only by format or the setter, so it stays null on an instance created directly.
     */
    private List<IdxBanner> banners;// List 加载 获取Banner 对象

    /**
     * @return the banners
     */
    public List<IdxBanner> getBanners() {
        return banners;
    }

    /**
     * @param banners the banners to set
     */
    public void setBanners(List<IdxBanner> banners) {
        this.banners = banners;
    }

    /**
     * 解析服务端返回的 json，转换出有效的 List < IdxBanner > <br/>
     * <b>子方法：</b> <br/>
     *
     * @param jsonStr
     * @return
     * @see com.lenovo.club.commons.util.JsonWrapper
     */
    public static IdxBanners format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            // -1 is the fallback, so a reply without a status field also takes the error branch
            // below.
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }

            // Later lookups are relative to res; for {"status":0,"res":{"btns":[{...},{...}]}} the
            // loop below adds two banners, in array order.
            jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            // 当 Service 接口返回结果为空时，不进行下面操作
            if (jsonWrapper.getRootNode().getPath("btns") == null) {
                return null;
            }
            Iterator<JsonNode> it = jsonWrapper.getRootNode().getPath("btns")
                    .getElements();
            // An element iterator that is absent also yields null instead of an empty list.
            if (it == null) {
                return null;
            } else {
                IdxBanners idxBanners = new IdxBanners();
                idxBanners.banners = new ArrayList<IdxBanner>();
                while (it.hasNext()) {
                    JsonNode jn = it.next();
                    IdxBanner idxB = IdxBanner.formatTOObject(jn);
                    idxBanners.banners.add(idxB);
                }
                return idxBanners;
            }

        }
        // A null body yields null rather than an exception, so callers must check the result.
        return null;
    }

    @Override
    public String toString() {
        return "IdxBanners [banners=" + this.banners + "]";
    }


}
