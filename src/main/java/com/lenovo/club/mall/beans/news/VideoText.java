/*
 * Maps one video tile JSON object onto a bean of strings and ints with two optional nested
 * objects. "configMap" goes through ConfigMap.formatTOObject and "sConfigMap" through
 * SConfigMap.formatTOObject. Videos.formatTOObject calls this once for each element of its "datas"
 * array, so an exception here aborts the whole VideoCenter parse.
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class VideoText implements Serializable{
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	private String brief;
	private String image;
	private int httlsort;
	private int dataindex;
	private int isBlank;
	private int sort;
	private String url;
	private String tid;
	private String floorId;
	/**
	 * Kept as the raw string under "mulityConfigMap"; unlike configMap and sConfigMap it is not
	 * parsed into an object.
	 */
	private String mulityConfigMap;
	/**
	 * Null unless the response carried a "configMap" node.
	 */
	private ConfigMap configMap;
	private String name;
	private String id;
	private SConfigMap sConfigMap;
	private String config;
	
	
	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getHttlsort() {
		return httlsort;
	}

	public void setHttlsort(int httlsort) {
		this.httlsort = httlsort;
	}

	public int getDataindex() {
		return dataindex;
	}

	public void setDataindex(int dataindex) {
		this.dataindex = dataindex;
	}

	public int getIsBlank() {
		return isBlank;
	}

	public void setIsBlank(int isBlank) {
		this.isBlank = isBlank;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getFloorId() {
		return floorId;
	}

	public void setFloorId(String floorId) {
		this.floorId = floorId;
	}

	public String getMulityConfigMap() {
		return mulityConfigMap;
	}

	public void setMulityConfigMap(String mulityConfigMap) {
		this.mulityConfigMap = mulityConfigMap;
	}

	public ConfigMap getConfigMap() {
		return configMap;
	}

	public void setConfigMap(ConfigMap configMap) {
		this.configMap = configMap;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public SConfigMap getsConfigMap() {
		return sConfigMap;
	}

	public void setsConfigMap(SConfigMap sConfigMap) {
		this.sConfigMap = sConfigMap;
	}


	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	/**
	 * Reads each field from the key of the same name; only a null node itself is rejected, with
	 * E_JSON_NULL.
	 */
	public static VideoText formatTOObject(JsonNode json) throws MatrixException {
		if (json == null) {
			//JSONNODE==NULL
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(json);
		VideoText videoText = new VideoText();
		videoText.setBrief(jw.getString("brief"));
		videoText.setImage(jw.getString("image"));
		// The four int fields are read with getInt without a default, unlike the status checks in
		// the format methods, which pass -1.
		videoText.setHttlsort(jw.getInt("httlsort"));
		videoText.setDataindex(jw.getInt("dataindex"));
		videoText.setIsBlank(jw.getInt("isBlank"));
		videoText.setSort(jw.getInt("sort"));
		videoText.setUrl(jw.getString("url"));
		videoText.setTid(jw.getString("tid"));
		videoText.setFloorId(jw.getString("floorId"));
		videoText.setMulityConfigMap(jw.getString("mulityConfigMap"));
		// Each nested object is parsed only when its node exists, so configMap and sConfigMap
		// otherwise stay null, and the null guard inside the nested parsers is never reached from
		// here.
		JsonNode configMap = jw.getJsonNode("configMap");
		if (configMap != null){
			videoText.setConfigMap(ConfigMap.formatTOObject(configMap));
		}
		videoText.setName(jw.getString("name"));
		videoText.setId(jw.getString("id"));
		// Same optional pattern as configMap; the JSON key keeps the lower-case s.
		JsonNode sConfigMaps = jw.getJsonNode("sConfigMap");
		if (sConfigMaps != null){
			videoText.setsConfigMap(SConfigMap.formatTOObject(sConfigMaps));
		}
		videoText.setConfig(jw.getString("config"));
		return videoText;
	}

    @Override
    public String toString() {
        // The nested objects print through their own toString, or as "null" when absent.
        return "[brief=" + brief + ", image=" + image + ", httlsort="
                + httlsort + ", dataindex=" + dataindex + ", isBlank="
                + isBlank + ", sort=" + sort + ", url=" + url + ", tid=" + tid
                + ", floorId=" + floorId + ", mulityConfigMap="
                + mulityConfigMap + ", configMap=" + configMap + ", name="
                + name + ", id=" + id + ", sConfigMap=" + sConfigMap
                + ", config=" + config + "]";
    }

           
}
