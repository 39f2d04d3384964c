/*
 * Holds the three string settings of a separator bar (tfmore, tfname, titleIcon), filled from a
 * JSON node by formatTOObject; VipItems calls it for its optional config node.
 */
package com.lenovo.club.mall.beans.vip;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 间隔栏信息
 *
 */
public class ConfigInfo implements Serializable {

    private static final long serialVersionUID = -5815826085504543451L;

    private String tfmore;

    private String tfname;

    private String titleIcon;

    public String getTfmore() {
        return tfmore;
    }

    public void setTfmore(String tfmore) {
        this.tfmore = tfmore;
    }

    public String getTfname() {
        return tfname;
    }

    public void setTfname(String tfname) {
        this.tfname = tfname;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public static ConfigInfo formatTOObject(JsonNode nodeConfigInfo)
            throws MatrixException {
        // A null node throws E_JSON_NULL instead of returning null, so VipItems checks for null
        // before calling.
        if (nodeConfigInfo != null) {
            JsonWrapper w = new JsonWrapper(nodeConfigInfo);
            ConfigInfo info = new ConfigInfo();
            // Keys are read by exact name, so each must match the JSON key's spelling and case to
            // fill its field.
            info.setTfmore(w.getString("tfmore"));
            info.setTfname(w.getString("tfname"));
            info.setTitleIcon(w.getString("titleIcon"));
            return info;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        return "ConfigInfo [tfmore=" + tfmore + ", tfname=" + tfname
                + ", titleIcon=" + titleIcon + "]";
    }
}
