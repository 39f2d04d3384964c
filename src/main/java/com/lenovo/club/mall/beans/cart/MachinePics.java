/*
 * Carries four picture strings, a material number and two prices for one item, copied from a JSON
 * object by the static format method. format wraps the node once in a JsonWrapper and reads seven
 * keys, each spelled like the field it fills. Strings are read with getString and the two prices
 * with getDouble. A null node stops the parse with a MatrixException before an object exists;
 * otherwise every field is set, and nothing is checked or derived.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MachinePics implements Serializable {
    private String aLogoPic;
    private String aPic;
    private String aNotNeedPrintPic;
    private String cPic;
    private String materialNumber;
    /**
     * Both prices are doubles, so sums or comparisons made on them are subject to binary
     * floating-point rounding.
     */
    private double activityPrice;
    private double originalPrice;
    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get or set, so getaLogoPic and
     * setaLogoPic belong to the aLogoPic field and JSON key.
     */
    public String getaLogoPic() {
        return aLogoPic;
    }

    public void setaLogoPic(String aLogoPic) {
        this.aLogoPic = aLogoPic;
    }

    public String getaPic() {
        return aPic;
    }

    public void setaPic(String aPic) {
        this.aPic = aPic;
    }

    public String getaNotNeedPrintPic() {
        return aNotNeedPrintPic;
    }

    public void setaNotNeedPrintPic(String aNotNeedPrintPic) {
        this.aNotNeedPrintPic = aNotNeedPrintPic;
    }

    public String getcPic() {
        return cPic;
    }

    public void setcPic(String cPic) {
        this.cPic = cPic;
    }

    @Override
    public String toString() {
        return "MachinePics{" +
                "aLogoPic='" + aLogoPic + '\'' +
                ", aPic='" + aPic + '\'' +
                ", aNotNeedPrintPic='" + aNotNeedPrintPic + '\'' +
                ", cPic='" + cPic + '\'' +
                ", materialNumber='" + materialNumber + '\'' +
                ", activityPrice=" + activityPrice +
                ", originalPrice=" + originalPrice +
                '}';
    }

    /**
     * JSON key names must match the field names exactly, including case; a key sent under any
     * other spelling is not read, and its field gets whatever the wrapper returns for an absent
     * key.
     */
    public static MachinePics format(JsonNode node)throws MatrixException{
        if(node == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jw = new JsonWrapper(node);
        MachinePics pics = new MachinePics();
        pics.setaPic(jw.getString("aPic"));
        pics.setcPic(jw.getString("cPic"));
        pics.setaLogoPic(jw.getString("aLogoPic"));
        pics.setaNotNeedPrintPic(jw.getString("aNotNeedPrintPic"));
        pics.setMaterialNumber(jw.getString("materialNumber"));
        pics.setActivityPrice(jw.getDouble("activityPrice"));
        pics.setOriginalPrice(jw.getDouble("originalPrice"));
        return pics;
    }
}
