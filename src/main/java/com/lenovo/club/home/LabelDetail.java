/*
 * Carries the icon and picture strings of one label and builds them from a JSON node in
 * formatTOObject.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LabelDetail implements Serializable {
    private String labelIcon;
    private String labelPic;

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    /**
     * A null node returns null instead of throwing, unlike the stricter parsers nearby. Otherwise
     * labelIcon and labelPic are copied from the keys of the same name.
     */
    public static LabelDetail formatTOObject(JsonNode node) throws MatrixException {
        LabelDetail labelDetail = null;
        if (node != null) {
            JsonWrapper jw = new JsonWrapper(node);

            labelDetail = new LabelDetail();
            labelDetail.setLabelIcon(jw.getString("labelIcon"));
            labelDetail.setLabelPic(jw.getString("labelPic"));
        }
        return labelDetail;
    }

    @Override
    public String toString() {
        return "LabelDetail{" +
                "labelIcon='" + labelIcon + '\'' +
                ", labelPic='" + labelPic + '\'' +
                '}';
    }
}
