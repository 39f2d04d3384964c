/*
 * Parses one named video group. Its "datas" array becomes a list of VideoText items, then "name"
 * and "type" are copied. VideoCenter.format calls formatTOObject once for each element of
 * "res.datas".
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Videos implements Serializable{
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled in array order; it is an empty list when formatTOObject finds no elements.
	 */
	private List<VideoText> data;
	private String name;
	private int type;
	
	
	public List<VideoText> getData() {
		return data;
	}

	public void setData(List<VideoText> data) {
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

    /**
     * Rejects a null node with E_JSON_NULL. Otherwise it builds the list first, so a failure in
     * any VideoText throws before name and type are read.
     */
    public static Videos formatTOObject(JsonNode json) throws MatrixException {
        if (json == null) {
            // JSONNODE==NULL
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(json);
        Videos videos = new Videos();
        Iterator<JsonNode> it = jw.getRootNode().getPath("datas").getElements();
		videos.data = new ArrayList<VideoText>();
		while (it.hasNext()) {
		    JsonNode node = it.next();
		    videos.data.add(VideoText.formatTOObject(node));
		}
        videos.setName(jw.getString("name"));
        videos.setType(jw.getInt("type"));

        return videos;
    }

    @Override
    public String toString() {
        return "Videos [data=" + data + ", name=" + name + ", type=" + type
                + "]";
    }

	
}
