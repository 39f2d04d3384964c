/*
 * Parses a server JSON reply into one page of tagged pictures. format checks the top-level status
 * and steps into the "res" object. It then turns each element of the "pic" array into a PicInfo,
 * in array order, and copies the "max_time" and "total_number" counters. A nonzero status ends in
 * a MatrixException built from the whole reply, and a null reply yields null instead of an object.
 */
package com.lenovo.club.camera;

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
 * 标签图片模块
 */
public class TagPics implements Serializable {

	private static final long serialVersionUID = 695525962347627217L;
	/**
	 * Filled from the reply's "max_time" field, not a field named maxId; it stays 0 when that
	 * field is absent.
	 */
	private long maxId;
    private int totalNumber;
    /**
     * After format this is a non-null list that keeps the order of the "pic" array, and it is
     * empty when "pic" is missing or has no elements.
     */
    private List<PicInfo> pics;

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<PicInfo> getPics() {
        return pics;
    }

    public void setPics(List<PicInfo> pics) {
        this.pics = pics;
    }

    public static TagPics format(String json) throws MatrixException {
        if (null != json) {

            JsonWrapper jsonw = new JsonWrapper(json);
            // -1 is the fallback value passed in and it is nonzero, so a reply without a status is
            // refused just like an error status.
            int statusCode = jsonw.getInt("status", -1);
            if (statusCode != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(json));
            }
            JsonNode numNode = null;
            JsonNode maxNode = null;
            // From here on, lookups are relative to "res", and the top-level fields can no longer
            // be reached through jsonw.
            jsonw = new JsonWrapper(jsonw.getJsonNode("res"));

            TagPics album = new TagPics();
            // getPath yields a missing node, not null, when "pic" is absent, so the loop below
            // then runs zero times.
            JsonNode jsonNode = jsonw.getRootNode().getPath("pic");
            Iterator<JsonNode> nodeI = jsonNode.getElements();
            album.pics = new ArrayList<PicInfo>();

            while (nodeI.hasNext()) {
                jsonNode = nodeI.next();
                album.pics.add(PicInfo.formatTOObject(jsonNode));
            }

            // getFieldValue returns null for an absent key, which is why both nodes are checked
            // before the primitive fields are set.
            maxNode = jsonw.getRootNode().getFieldValue("max_time");
            numNode = jsonw.getRootNode().getFieldValue("total_number");
            if (null != maxNode) {
                album.maxId = maxNode.getLongValue();
            }

            if (null != numNode) {
                album.totalNumber = numNode.getIntValue();
            }
            return album;
        }
        return null;
    }

    @Override
    public String toString() {
        return "TagPics [maxId=" + maxId + ", totalNumber=" + totalNumber + ", pics=" + pics + "]";
    }
}
