/*
 * Holds the look of a smart top navigation bar as a plain bean: titles, colours, background
 * pictures, type codes and a version string. The static formatTOObject reads one JSON object
 * through JsonWrapper and copies camelCase keys that match the field names one to one. toString
 * lists every field.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SmartTopNav {

	//关联APPid
	private int appId;
	//顶部navid
	private int id;
	/**
	 * Picture and colour strings are stored exactly as received; nothing in this class checks
	 * their format.
	 */
	private String titleBgPic;
	private String bannerBgPic;
	private String subTitle;
	private String subTitleColor;
	private String title;
	private String titleColor;
	/**
	 * titleType and type are separate int codes read from the keys "titleType" and "type"; this
	 * class does not interpret them.
	 */
	private int titleType;
	private int type;
	/**
	 * Read with getString and kept as text, not parsed into a number.
	 */
	private String version;
	public int getAppId() {
		return appId;
	}
	public void setAppId(int appId) {
		this.appId = appId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitleBgPic() {
		return titleBgPic;
	}
	public void setTitleBgPic(String titleBgPic) {
		this.titleBgPic = titleBgPic;
	}
	public String getBannerBgPic() {
		return bannerBgPic;
	}
	public void setBannerBgPic(String bannerBgPic) {
		this.bannerBgPic = bannerBgPic;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getSubTitleColor() {
		return subTitleColor;
	}
	public void setSubTitleColor(String subTitleColor) {
		this.subTitleColor = subTitleColor;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitleColor() {
		return titleColor;
	}
	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}
	public int getTitleType() {
		return titleType;
	}
	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Turns one navigation object into a new SmartTopNav. A null node throws an E_JSON_NULL
	 * MatrixException; otherwise every field is copied and the object is returned with no further
	 * checks.
	 */
	public static SmartTopNav formatTOObject(JsonNode rootNode) throws MatrixException{
		
		if(rootNode == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
		SmartTopNav topNav = new SmartTopNav();
		
		// Each key matches its field name, so for example "bannerBgPic" feeds setBannerBgPic. The
		// order of these calls does not matter because each one writes only its own field.
		topNav.setAppId(jsonWrapper.getInt("appId"));
		topNav.setId(jsonWrapper.getInt("id"));
		topNav.setBannerBgPic(jsonWrapper.getString("bannerBgPic"));
		topNav.setTitleBgPic(jsonWrapper.getString("titleBgPic"));
		topNav.setSubTitle(jsonWrapper.getString("subTitle"));
		topNav.setSubTitleColor(jsonWrapper.getString("subTitleColor"));
		topNav.setTitle(jsonWrapper.getString("title"));
		topNav.setTitleColor(jsonWrapper.getString("titleColor"));
		topNav.setType(jsonWrapper.getInt("type"));
		topNav.setTitleType(jsonWrapper.getInt("titleType"));
		topNav.setVersion(jsonWrapper.getString("version"));
		
		return topNav;
	}
	/**
	 * Quotes string fields and leaves int fields bare, in the same format as SmartLifeListItem.
	 */
	@Override
	public String toString() {
		return "SmartTopNav{" +
				"appId=" + appId +
				", id=" + id +
				", titleBgPic='" + titleBgPic + '\'' +
				", bannerBgPic='" + bannerBgPic + '\'' +
				", subTitle='" + subTitle + '\'' +
				", subTitleColor='" + subTitleColor + '\'' +
				", title='" + title + '\'' +
				", titleColor='" + titleColor + '\'' +
				", titleType=" + titleType +
				", type=" + type +
				", version='" + version + '\'' +
				'}';
	}
}
