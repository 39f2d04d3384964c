/*
 * Parses a server JSON reply into one page of a user's albums. format rejects a nonzero status
 * with a MatrixException built from the reply and returns null for a null reply. Otherwise it
 * steps into "res", converts each element of the "album" array into an Album through
 * Album.formatTOObject and copies the "max_time" and "total_number" counters.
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

public class UserAlbums implements Serializable {

	private static final long serialVersionUID = -1001473269677842285L;
	/**
	 * Read from "max_time" in the reply, not from a key named maxId; it keeps its default 0 when
	 * that key is missing.
	 */
	private long maxId;
    private int totalNumber;
    /**
     * In the same order as the "album" array; format always sets it to a fresh list, which is
     * empty when the array is absent or empty.
     */
    private List<Album> albums;

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public static UserAlbums format(String json) throws MatrixException {
        if (null != json) {

            JsonWrapper jsonw = new JsonWrapper(json);
            // The fallback -1 is nonzero, so a reply lacking "status" fails the same check as an
            // error reply.
            int statusCode = jsonw.getInt("status", -1);
            if (statusCode != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(json));
            }
            JsonNode numNode = null;
            JsonNode maxNode = null;
            // The wrapper now points at "res", so the top-level fields are out of reach from this
            // point.
            jsonw = new JsonWrapper(jsonw.getJsonNode("res"));

            UserAlbums album = new UserAlbums();
            // A missing "album" key gives a missing node rather than null, and iterating it yields
            // no elements.
            JsonNode jsonNode = jsonw.getRootNode().getPath("album");
            Iterator<JsonNode> nodeI = jsonNode.getElements();
            album.albums = new ArrayList<Album>();

            while (nodeI.hasNext()) {
                jsonNode = nodeI.next();
                album.albums.add(Album.formatTOObject(jsonNode));
            }

            // Absent keys come back as null here, so the counters are only overwritten when the
            // reply carries them.
            maxNode = jsonw.getRootNode().getFieldValue("max_time");
            numNode = jsonw.getRootNode().getFieldValue("total_number");
            if (null != maxNode) {
                album.maxId = maxNode.getLongValue();
            }

            if (null != numNode) {
                album.totalNumber = numNode.getIntValue();
            }
            return album;
        }
        return null;
    }

    @Override
    public String toString() {
        return "UserAlbums [maxId=" + maxId + ", totalNumber=" + totalNumber + ", albums=" + albums + "]";
    }
}
