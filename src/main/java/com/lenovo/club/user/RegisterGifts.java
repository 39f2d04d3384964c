/*
 * Parses registration gift data into a title plus a list of GiftInfo entries. formatTOStatus
 * checks the response's "status" and hands the "res" object to formatTOObject. formatTOObject
 * builds one GiftInfo per element of the "giftList" array via GiftInfo.formatTOObject.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class RegisterGifts {
    private String title;  //标题
    private List<GiftInfo> giftList; //礼物列表

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList;
    }

    /**
     * Throws E_JSON_NULL for a null node; otherwise it always returns an object with a non-null
     * gift list.
     */
    public static RegisterGifts formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jWrap = new JsonWrapper(rootNode);
        RegisterGifts gifts = new RegisterGifts();
        // Jackson's path lookup returns a missing node rather than null for an absent key, and
        // that node's element iterator is empty, so a response without "giftList" yields an empty
        // list.
        Iterator<JsonNode> iter = jWrap.getRootNode().getPath("giftList").getElements();

        List<GiftInfo> giftInfoList = new ArrayList<GiftInfo>();
        while (iter.hasNext()){
            giftInfoList.add(GiftInfo.formatTOObject(iter.next()));
        }
        gifts.setTitle(jWrap.getString("title"));
        gifts.setGiftList(giftInfoList);

        return gifts;
    }

    /**
     * A null response returns null; a missing or nonzero status throws a service exception built
     * from the response text.
     */
    public static RegisterGifts formatTOStatus(String response) throws MatrixException {
        if(response!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(response);
            int status = jsonWrapper.getInt("status",-1);
            if(status!=0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
            }
            JsonWrapper resWrap = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            return RegisterGifts.formatTOObject(resWrap.getRootNode());
        }
        return null;
    }

    @Override
    public String toString() {
        return "RegisterGifts [title=" + title + ", giftList=" + giftList
                + "]";
    }


}
