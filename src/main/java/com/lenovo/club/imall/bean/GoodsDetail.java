/*
 * Parses a goods-detail reply. format checks the top-level status and takes the "res" object;
 * formatTOObject then converts the "body" object inside it into a GoodsInfo. Null input gives
 * null, and a non-zero status throws a service exception built from the JSON text.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

//兑换商品详情 商品详情
public class GoodsDetail extends BaseInfo {
    private static final long serialVersionUID = -8438281920562199265L;

    private GoodsInfo body;

    public void setBody(GoodsInfo body) {
        this.body = body;
    }

    public GoodsInfo getBody() {
        return body;
    }

    public static GoodsDetail format(String json) throws MatrixException {
        if (json == null)
            return null;

        JsonWrapper wrapper = new JsonWrapper(json);
        // Any status other than 0, including the -1 fallback, counts as failure.
        int status = wrapper.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(json));
        }

        JsonWrapper dataWrapper = new JsonWrapper(
                wrapper.getJsonNode("res"));
        JsonNode dataNode = dataWrapper.getRootNode();
        return formatTOObject(dataNode);
    }


    public static GoodsDetail formatTOObject(JsonNode jsonNode)
            throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(jsonNode);

        // Only body is set here; the status and time inherited from BaseInfo stay unset, unlike in
        // ExDetailBean and ExGoodsListBean.
        GoodsDetail detail = new GoodsDetail();

        JsonNode node = wrapper.getJsonNode("body");
        // An absent body leaves body null rather than failing, so callers must check getBody
        // before using it.
        if (node != null) {
            detail.setBody(GoodsInfo.formatTOObject(node));
        }

        return detail;
    }
}
