/*
 * Reads the personal-center header style reply into a two-level bean. The top-level object
 * returned by format keeps only two children, "main" and "title". Each child is a new instance of
 * the same class carrying five style values from the matching object inside "res".
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 个人中心 头部样式配置
 *
 */
public class UserCenterTitleConfig {

    /**
     * Style values from "res.main"; its own main and title stay null.
     */
    private UserCenterTitleConfig main;
    /**
     * Style values from "res.title", filled the same way as main.
     */
    private UserCenterTitleConfig title;
    private String backgroundColor;
    private String backgroundPic;
    /**
     * Read from "bgType" in the main or title object; these int fields stay 0 on the top-level
     * instance.
     */
    private int bgType;
    /**
     * A style value from inside main or title, separate from the response status that format
     * checks first.
     */
    private int status;
    private int type;

    public UserCenterTitleConfig getMain() {
        return main;
    }

    public void setMain(UserCenterTitleConfig main) {
        this.main = main;
    }

    public UserCenterTitleConfig getTitle() {
        return title;
    }

    public void setTitle(UserCenterTitleConfig title) {
        this.title = title;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null input yields null. An outer status other than 0 throws a MatrixException with the full
     * JSON text. Otherwise, the returned object has its style fields left at defaults, and only
     * its main and title children are filled.
     */
    public static UserCenterTitleConfig format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // The raw JsonNode path is used here; the main and title lookups below go through a
            // separate wrapper around this node.
            JsonNode data = jsonWrapper.getRootNode().getPath("res");
            UserCenterTitleConfig utcs = new UserCenterTitleConfig();
            if(data != null) {
                // resWrapper holds "res" for both lookups, because jsonWrapper is re-pointed at
                // "main" before "title" is read. Reading "title" through jsonWrapper would search
                // inside "main".
                JsonWrapper resWrapper = new JsonWrapper(data);
                data = resWrapper.getRootNode().getPath("main");
                if (data != null) {
                    jsonWrapper = new JsonWrapper(data);
                    // The child is assigned directly to the field, not through setMain, and then
                    // filled with the five values read from "main".
                    utcs.main = new UserCenterTitleConfig();
                    utcs.main.setBackgroundColor(jsonWrapper.getString("backgroundColor"));
                    utcs.main.setBackgroundPic(jsonWrapper.getString("backgroundPic"));
                    utcs.main.setBgType(jsonWrapper.getInt("bgType"));
                    utcs.main.setStatus(jsonWrapper.getInt("status"));
                    utcs.main.setType(jsonWrapper.getInt("type"));
                }
                // Looked up from "res" again through resWrapper, not from the "main" node that
                // jsonWrapper now points at.
                data = resWrapper.getRootNode().getPath("title");
                if (data != null) {
                    jsonWrapper = new JsonWrapper(data);
                    utcs.title = new UserCenterTitleConfig();
                    utcs.title.setBackgroundColor(jsonWrapper.getString("backgroundColor"));
                    utcs.title.setBackgroundPic(jsonWrapper.getString("backgroundPic"));
                    utcs.title.setBgType(jsonWrapper.getInt("bgType"));
                    utcs.title.setStatus(jsonWrapper.getInt("status"));
                    utcs.title.setType(jsonWrapper.getInt("type"));
                }
            }
            // Either child is left null if its lookup gave null.
            return utcs;
        }
        return null;
    }
    @Override
    public String toString() {
        return "UserCenterTitleConfig{" +
                "main=" + main +
                ", title=" + title +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", backgroundPic='" + backgroundPic + '\'' +
                ", bgType=" + bgType +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
