/*
 * Describes one platform payment channel: code, display name, icon, message, a terminal value and
 * a selected flag. SupportPayTypes.format creates one for each element of "platPayChannelList".
 * format here reads each field straight from that element. There are no nested objects, so within
 * format only a null node raises E_JSON_NULL.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PlatPayChannel  implements Serializable {

    private String code;

    private String name;

    private String icon;

    private String message;

    /**
     * Terminal value, kept as the int received; this class gives it no meaning.
     */
    private int terminal;

    /**
     * Selected flag as an int, read the same way as in InstallmentPay and InstallmentInfo.
     */
    private int selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The order of the reads does not matter, because each getter reads the same wrapped node
     * independently. A null root throws E_JSON_NULL.
     */
    public static PlatPayChannel format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        PlatPayChannel platPayChannel = new PlatPayChannel();
        platPayChannel.setCode(jsonWrapper.getString("code"));
        platPayChannel.setIcon(jsonWrapper.getString("icon"));
        platPayChannel.setName(jsonWrapper.getString("name"));
        platPayChannel.setSelected(jsonWrapper.getInt("selected"));
        platPayChannel.setMessage(jsonWrapper.getString("message"));
        platPayChannel.setTerminal(jsonWrapper.getInt("terminal"));
        return platPayChannel;
    }

    @Override
    public String toString() {
        return "PlatPayChannel{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", message='" + message + '\'' +
                ", terminal=" + terminal +
                ", selected=" + selected +
                '}';
    }
}
