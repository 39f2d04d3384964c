/*
 * Holds one post of a live room, a link and a text, parsed from a single JSON node by format;
 * LiveInfo.format calls it for each postList element.
 */
package com.lenovo.club.live.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LivePost implements Serializable {
    private String linkurl;
    private String content;

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LivePost{" +
                "linkurl='" + linkurl + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * Throws MatrixException with E_JSON_NULL for a null node; otherwise reads linkurl and content
     * from that node.
     */
    public static LivePost format(JsonNode jsonNode) throws MatrixException {
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        LivePost post = new LivePost();
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        post.setLinkurl(jsonWrapper.getString("linkurl"));
        String content = jsonWrapper.getString("content");
        //content为空时使用title
        post.setContent(StringUtils.isEmpty(content) ? jsonWrapper.getString("title") : content);
        return post;
    }

}
