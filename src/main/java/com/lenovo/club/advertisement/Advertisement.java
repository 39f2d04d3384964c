/*
 * Holds one advertisement (image, type, link and two flag strings) parsed from a server reply.
 * format checks the envelope's status and passes the "res" node to formatTOObject. formatTOObject
 * copies five keys into a new instance, or it can be called directly on a node already extracted.
 * Unlike Lottery, this class does not implement Serializable.
 */
package com.lenovo.club.advertisement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class Advertisement {
    private String pic;
    private int type;
    private String url;
    private String flag;
    private String flags;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    /**
     * Returns null for a null body. A missing or non-zero status throws an exception built from
     * the whole JSON, the same envelope rule as LotteryResult.format. For a zero status, only the
     * "res" object is parsed.
     */
    public static Advertisement format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);

            if (status != 0)
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));

            return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
        }
        return null;
    }

    /**
     * A null node fails with E_JSON_NULL. type is the only int key, read with getInt and no
     * explicit default, unlike the -1 default format uses for status.
     */
    public static Advertisement formatTOObject(JsonNode jsonNode) throws MatrixException {

        if (jsonNode == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        Advertisement advertisement = new Advertisement();
        advertisement.setPic(jsonWrapper.getString("pic"));
        advertisement.setType(jsonWrapper.getInt("type"));
        advertisement.setUrl(jsonWrapper.getString("url"));
        advertisement.setFlag(jsonWrapper.getString("flag"));
        advertisement.setFlags(jsonWrapper.getString("flags"));
        return advertisement;

    }

    @Override
    public String toString() {
        // type is printed unquoted as a number, and the string fields are in single quotes.
        return "Advertisement{" +
                "pic='" + pic + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", flag='" + flag + '\'' +
                ", flags='" + flags + '\'' +
                '}';
    }
}
