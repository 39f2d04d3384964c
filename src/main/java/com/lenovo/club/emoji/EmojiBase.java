/*
 * Describes an emoji package: file name and type, id, update time, download address and its list
 * of Emoji entries. format builds it from a service response. It checks that status is 0, reads
 * the scalar fields of the res object, then converts each element of res.emojiList through
 * Emoji.format. toJson writes the object back out with fastjson.
 */
package com.lenovo.club.emoji;

import com.alibaba.fastjson.JSON;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 表情封装类
 */
public class EmojiBase {
    /**
     * 表情文件名
     */
    private String fileName;

    /**
     * 文件类型
     */
    private String fileType;

    /**
     * 表情id
     */
    private int id;

    /**
     * 更新时间
     */
    private int updateTime;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 表情集合
     */
    private List<Emoji> emojiList;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<Emoji> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(List<Emoji> emojiList) {
        this.emojiList = emojiList;
    }

    @Override
    public String toString() {
        return "EmojiBase{" + "fileName='" + fileName + '\'' + ", fileType='" + fileType + '\''
                + ", id=" + id + ", updateTime=" + updateTime + ", downloadUrl='" + downloadUrl
                + '\'' + ", emojiList=" + emojiList + '}';
    }

    /**
     * fastjson serialises through the public getters, so every field with a getter, emojiList
     * included, appears in the output.
     */
    public String toJson() {
        return JSON.toJSONString(this);
    }

    /**
     * 表情数据解析
     * 
     * @param jsonStr
     * @return
     * @throws MatrixException
     */
    public static EmojiBase format(String jsonStr) throws MatrixException {
        // eb stays null when jsonStr is null, and the final return then gives that null back.
        EmojiBase eb = null;
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            if (jsonWrapper.getInt("status", -1) == 0) {
                JsonNode respNode = jsonWrapper.getJsonNode("res");
                // A success response without res gives null rather than an EmojiBase with default
                // fields.
                if (respNode == null) {
                    return null;
                }
                JsonWrapper respWarpper = new JsonWrapper(respNode);
                eb = new EmojiBase();
                eb.setFileName(respWarpper.getString("fileName"));
                eb.setFileType(respWarpper.getString("fileType"));
                eb.setId(respWarpper.getInt("id"));
                eb.setUpdateTime(respWarpper.getInt("updateTime"));
                eb.setDownloadUrl(respWarpper.getString("downloadUrl"));
                // The list is created before emojiList is read, so a response lacking emojiList
                // still yields an empty list, not null.
                eb.emojiList = new ArrayList<Emoji>();
                JsonNode emojiNode = respWarpper.getJsonNode("emojiList");
                Iterator<JsonNode> iterator = emojiNode == null ? null : emojiNode.getElements();
                if (iterator == null) {
                    return eb;
                }
                while (iterator.hasNext()) {
                    JsonNode element = iterator.next();
                    // Entries keep the array order, and each element is converted by Emoji.format.
                    eb.emojiList.add(Emoji.format(element));
                }
            } else {
                // A non-zero or missing status throws a MatrixException built from the response
                // text.
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
        }
        return eb;
    }
}
