/*
 * Builds one album from an already-parsed JSON node rather than a response string, so no status
 * check happens here. The creation day is kept as plain text, and every element under "pic_info"
 * becomes a PicInfo through PicInfo.formatTOObject, in source order.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Album implements Serializable {
	private static final long serialVersionUID = 6843188690437401785L;
	private String createAt;
	private List<PicInfo> albums;

	public String getCreateAt() {
		return createAt;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public List<PicInfo> getAlbums() {
		return albums;
	}

	public void setAlbums(List<PicInfo> albums) {
		this.albums = albums;
	}

	/**
	 * A null node fails fast with E_JSON_NULL. An exception from any single picture entry
	 * propagates, so no partial album is returned.
	 */
	public static Album formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonWrap = new JsonWrapper(jsonNode);

		Album ablums = new Album();
		ablums.setCreateAt(jsonWrap.getString("create_day"));
		// If "pic_info" is absent, getPath yields a missing node whose element iterator is empty,
		// so albums becomes an empty list rather than null.
		JsonNode picnode = jsonWrap.getRootNode().getPath("pic_info");
		Iterator<JsonNode> picInfosNode = picnode.getElements();
		ablums.albums = new ArrayList<PicInfo>();
		while (picInfosNode.hasNext()) {
			JsonNode picInfoNode = picInfosNode.next();
			ablums.albums.add(PicInfo.formatTOObject(picInfoNode));
		}
		return ablums;
	}

	@Override
	public String toString() {
		return "Album [createAt=" + createAt + ", albums=" + albums + "]";
	}

}
