/*
 * Maps a flat JSON object describing a store into five string fields: addressDetails, storeCode,
 * storeHours, storeName and storePhoneNumber. Instances are built through the static
 * formatTOObject, and the getters and setters only hold the copied values.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class StoreInfo{

    private String addressDetails;

    private String storeCode;

    private String storeHours;

    private String storeName;

    private String storePhoneNumber;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreHours() {
        return storeHours;
    }

    public void setStoreHours(String storeHours) {
        this.storeHours = storeHours;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getStorePhoneNumber() {
        return storePhoneNumber;
    }

    public void setStorePhoneNumber(String storePhoneNumber) {
        this.storePhoneNumber = storePhoneNumber;
    }

    /**
     * A null root throws E_JSON_NULL rather than returning null, so callers get either a filled
     * object or an exception. Each value is read with JsonWrapper.getString by a literal key equal
     * to its field name. A change in the payload's key names therefore has to be made in these
     * string literals, because nothing else derives the keys.
     */
    public static StoreInfo formatTOObject(JsonNode rootNode) throws MatrixException {
        if(rootNode==null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.setAddressDetails(jsonWrapper.getString("addressDetails"));
        storeInfo.setStoreCode(jsonWrapper.getString("storeCode"));
        storeInfo.setStoreHours(jsonWrapper.getString("storeHours"));
        storeInfo.setStoreName(jsonWrapper.getString("storeName"));
        storeInfo.setStorePhoneNumber(jsonWrapper.getString("storePhoneNumber"));
        return  storeInfo;
    }
}
