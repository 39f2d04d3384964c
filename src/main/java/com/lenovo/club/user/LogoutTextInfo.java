/*
 * Converts one JSON object into a LogoutTextInfo. The object carries a title, name, url,
 * description and showCheck flag, plus a list of child entries of the same type. formatTOObject
 * reads the scalar keys through JsonWrapper. It then recurses into every element of the "list"
 * array, so entries can nest to any depth.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class LogoutTextInfo implements Serializable {


    private String title;

    private String name;

    private String url;

    private String desc;

    private boolean showCheck;

    /**
     * Child entries parsed from the "list" array; after formatTOObject this is never null, only
     * possibly empty.
     */
    private List<LogoutTextInfo> list;

    public List<LogoutTextInfo> getList() {
        return list;
    }

    public void setList(List<LogoutTextInfo> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    /**
     * Throws E_JSON_NULL for a null node; the method recurses once for each level of nesting in
     * the "list" arrays.
     */
    public static LogoutTextInfo formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        LogoutTextInfo info = new LogoutTextInfo();
        info.setDesc(jsonWrapper.getString("desc"));
        info.setName(jsonWrapper.getString("name"));
        info.setUrl(jsonWrapper.getString("url"));
        info.setTitle(jsonWrapper.getString("title"));
        info.setShowCheck(jsonWrapper.getBoolean("showCheck"));
        JsonNode jsonNode = jsonWrapper.getJsonNode("list");
        // Set before the null check so that a response without a "list" key still yields an empty
        // list rather than null, and callers can iterate without a check.
        info.list=new ArrayList<>();
        if(jsonNode!=null){
            Iterator<JsonNode> iterator = jsonNode.getElements();
            while (iterator.hasNext()){
                // Each child goes through this same method, so nested lists build a tree; for
                // example a root with two children that each hold one entry gives a root list of
                // size 2 and a list of size 1 in each child.
                LogoutTextInfo textInfo = formatTOObject(iterator.next());
                info.list.add(textInfo);
            }
        }

        return info;
    }

    @Override
    public String toString() {
        return "LogoutTextInfo{" +
                "list=" + list +
                ", title='" + title + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", desc='" + desc + '\'' +
                ", showCheck=" + showCheck +
                '}';
    }
}
