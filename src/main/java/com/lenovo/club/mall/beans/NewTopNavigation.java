/*
 * Builds the top navigation bar's colour settings from a status-wrapped JSON reply. formatTOObject
 * checks the status and takes the "res" object. For each of its four keys (background, edit,
 * message and title) that is present, it hands that node to NewTopColor.formatTOObject and stores
 * the result in the matching field. Absent keys leave their field null, so a caller must
 * null-check each getter.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewTopNavigation implements Serializable {

    /**
     * Each of the four parts is parsed independently by NewTopColor, and the parts share no state.
     */
    private NewTopColor background;
    private NewTopColor edit;
    private NewTopColor message;
    private NewTopColor title;

    public NewTopColor getBackground() {
        return background;
    }

    public void setBackground(NewTopColor background) {
        this.background = background;
    }

    public NewTopColor getEdit() {
        return edit;
    }

    public void setEdit(NewTopColor edit) {
        this.edit = edit;
    }

    public NewTopColor getMessage() {
        return message;
    }

    public void setMessage(NewTopColor message) {
        this.message = message;
    }

    public NewTopColor getTitle() {
        return title;
    }

    public void setTitle(NewTopColor title) {
        this.title = title;
    }

    public static NewTopNavigation formatTOObject(String jsonStatusResultData) throws MatrixException {
        /*
        * 根据json,返回一个对象
        * @param jsonStatusResultData
        * @return
        * @throws com.lenovo.club.commons.MatrixException
        */

        if (jsonStatusResultData == null) {

            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(jsonStatusResultData));

        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonStatusResultData);
        // 先解析status

        if (jsonWrapper.getInt("status", -1) != 0) {
            // A missing status reads as -1 and so is rejected along with every non-zero code; the
            // exception is built from the whole reply text.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStatusResultData));
        }


        JsonNode cartJsonNode = jsonWrapper.getJsonNode("res");
        NewTopNavigation newTopNavigation = new NewTopNavigation();
        // A reply without "res" still returns an object, with all four fields null.
        if (cartJsonNode != null) {
            JsonWrapper cartWrapper = new JsonWrapper(cartJsonNode);
            // The four blocks below repeat one pattern. Adding another part means another
            // getJsonNode lookup, null check and setter call.
            JsonNode background = cartWrapper.getJsonNode("background");
            if (background != null) {
                newTopNavigation.setBackground(NewTopColor.formatTOObject(background));
            }
            JsonNode edit = cartWrapper.getJsonNode("edit");
            if (edit != null) {
                newTopNavigation.setEdit(NewTopColor.formatTOObject(edit));

            }

            JsonNode message = cartWrapper.getJsonNode("message");
            if (message != null) {
                newTopNavigation.setMessage(NewTopColor.formatTOObject(message));

            }

            JsonNode title = cartWrapper.getJsonNode("title");
            if (title != null) {
                newTopNavigation.setTitle(NewTopColor.formatTOObject(title));

            }
        }

        return newTopNavigation;
    }

    @Override
    public String toString() {
        return "NewTopNavigation [background=" + background
                + ", edit=" + edit + ", message=" + message + ", title="
                + title + "]";
    }
}
