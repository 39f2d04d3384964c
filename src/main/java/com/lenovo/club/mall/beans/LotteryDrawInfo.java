/*
 * Parses a lottery page reply into one class that serves two roles. The top-level instance made by
 * formatTOObject holds imgUrl, lotteryRules and the data list, and each entry of data is another
 * LotteryDrawInfo built by the private format with number, name, photo and type. Fields that
 * belong to the other role stay at their defaults, so the outer object's number and type are 0 and
 * an entry's data is null.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class LotteryDrawInfo{
    private String imgUrl;
    /**
     * Only set on the outer instance; entries built by format never get a data list, so the
     * nesting is exactly one level deep.
     */
    private List<LotteryDrawInfo> data;
    private String lotteryRules;
    private int number;
    private String name;
    private String photo;
    private int type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<LotteryDrawInfo> getData() {
        return data;
    }

    public void setData(List<LotteryDrawInfo> data) {
        this.data = data;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLotteryRules() {
        return lotteryRules;
    }

    public void setLotteryRules(String lotteryRules) {
        this.lotteryRules = lotteryRules;
    }

    /**
     * Null input throws with E_JSON_NULL and a non-zero status throws the service exception
     * derived from the JSON; status 0 with no res returns an instance with every field at its
     * default.
     */
    public static LotteryDrawInfo formatTOObject(String json) throws MatrixException{
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        int status = wrapper.getInt("status", -1);
        if(status == 0){
            JsonNode node = wrapper.getJsonNode("res");
            LotteryDrawInfo proInfo = new LotteryDrawInfo();
            if(node != null) {
                JsonWrapper nodeWrapper = new JsonWrapper(node);
                proInfo.setImgUrl(nodeWrapper.getString("imgUrl"));
                proInfo.setLotteryRules(nodeWrapper.getString("lotteryRules"));
                JsonNode nodeList = nodeWrapper.getRootNode().getPath("data");
                if (nodeList != null) {
                    Iterator<JsonNode> itor = nodeList.getElements();
                    // The list is created before the loop, so an empty data array yields an empty
                    // list rather than null.
                    proInfo.data = new ArrayList<LotteryDrawInfo>();
                    if(itor != null ){
                        while (itor.hasNext()) {
                            JsonNode itorNode = itor.next();
                            proInfo.data.add(format(itorNode));
                        }
                    }
                }
            }
            return proInfo;
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
    }

    /**
     * Reads only the four entry fields from one data element; it does not look at status or res,
     * since the caller has already unwrapped them.
     */
    private static LotteryDrawInfo format(JsonNode node) throws MatrixException {

        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        LotteryDrawInfo proInfo = new LotteryDrawInfo();
        proInfo.setNumber(wrapper.getInt("number"));
        proInfo.setName(wrapper.getString("name"));
        proInfo.setPhoto(wrapper.getString("photo"));
        proInfo.setType(wrapper.getInt("type"));

        return proInfo;
    }

    @Override
    public String toString() {
        return "LotteryDrawInfo{" +
                "imgUrl='" + imgUrl + '\'' +
                ", data=" + data +
                ", lotteryRules='" + lotteryRules + '\'' +
                ", number=" + number +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", type=" + type +
                '}';
    }
}
