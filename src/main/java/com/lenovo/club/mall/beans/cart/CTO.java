/*
 * Builds a cart object holding two optional parts from a JSON node. It delegates the cvlist child
 * to ThinkCTO and the lenovoMakerPart child to LenovoMakerPart.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CTO implements Serializable{

    private ThinkCTO cvlist;
    private LenovoMakerPart lenovoMakerPart;

    public ThinkCTO getCvlist() {
        return cvlist;
    }

    public void setCvlist(ThinkCTO cvlist) {
        this.cvlist = cvlist;
    }

    public LenovoMakerPart getLenovoMakerPart() {
        return lenovoMakerPart;
    }

    public void setLenovoMakerPart(LenovoMakerPart lenovoMakerPart) {
        this.lenovoMakerPart = lenovoMakerPart;
    }

    /**
     * Takes an already unwrapped node and makes no status check. A null node throws E_JSON_NULL,
     * while each missing child simply leaves its field null, so both getters may return null.
     */
    public static CTO formatTOObject(JsonNode jn) throws MatrixException {
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        final JsonWrapper jsonWrapper = new JsonWrapper(jn);
        CTO cto = new CTO();
        JsonNode cvlist = jsonWrapper.getJsonNode("cvlist");
        if(cvlist!=null){
            cto.setCvlist(ThinkCTO.formatTOObject(cvlist));
        }
        JsonNode lenovoMakerPart = jsonWrapper.getJsonNode("lenovoMakerPart");
        if(lenovoMakerPart!=null){
            cto.setLenovoMakerPart(LenovoMakerPart.formatTOObject(lenovoMakerPart));
        }
        return cto;
    }

    @Override
    public String toString() {
        return "CTO [cvlist=" + cvlist + ", lenovoMakerPart=" + lenovoMakerPart + "]";
    }

}
