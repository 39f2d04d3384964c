/*
 * Holds descriptive string fields for a machine and builds them from a JSON node. The static
 * format method rejects a null node with MatrixException E_JSON_NULL. Otherwise it copies seven
 * string keys into a new instance. Getters and setters do no checking.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MachineInfo implements Serializable{

    private String machineTitle;
    private String machineType;
    private String machineName;
    private String url;
    private String machineProductType;
    /**
     * Read from the snake_case key right_ratio and kept as text, not parsed as a number.
     */
    private String rightRatio;
    /**
     * Read from center_ratio and also kept as text.
     */
    private String centerRatio;

    public String getMachineTitle() {
        return machineTitle;
    }

    public void setMachineTitle(String machineTitle) {
        this.machineTitle = machineTitle;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMachineProductType() {
        return machineProductType;
    }

    public void setMachineProductType(String machineProductType) {
        this.machineProductType = machineProductType;
    }

    public String getRightRatio() {
        return rightRatio;
    }

    public void setRightRatio(String rightRatio) {
        this.rightRatio = rightRatio;
    }

    public String getCenterRatio() {
        return centerRatio;
    }

    public void setCenterRatio(String centerRatio) {
        this.centerRatio = centerRatio;
    }

    /**
     * Named format rather than formatTOObject as the other parsers here are. Every value comes
     * from getString, so every field is a String.
     */
    public static MachineInfo format(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(rootNode);
        MachineInfo machineInfo = new MachineInfo();
        machineInfo.setMachineTitle(jw.getString("machineTitle"));
        machineInfo.setMachineType(jw.getString("machineType"));
        machineInfo.setMachineName(jw.getString("machineName"));
        machineInfo.setUrl(jw.getString("url"));
        machineInfo.setMachineProductType(jw.getString("machineProductType"));
        // The JSON keys for the two ratios are snake_case, while the fields are camelCase.
        machineInfo.setRightRatio(jw.getString("right_ratio"));
        machineInfo.setCenterRatio(jw.getString("center_ratio"));

        return machineInfo;

    }

    /**
     * Wraps each string field in single quotes.
     */
    @Override
    public String toString() {
        return "MachineInfo{" +
                "machineTitle='" + machineTitle + '\'' +
                ", machineType='" + machineType + '\'' +
                ", machineName='" + machineName + '\'' +
                ", url='" + url + '\'' +
                ", machineProductType='" + machineProductType + '\'' +
                ", rightRatio='" + rightRatio + '\'' +
                ", centerRatio='" + centerRatio + '\'' +
                '}';
    }
}
