/*
 * Holds one share configuration read from a JSON node: paging values, description, label, picture
 * and channel settings, theme text and an app download value. The static formatTOObject builds it
 * field by field with JsonWrapper, and Content calls it for its nested conf object. Unlike
 * C2CPartnerShareInfo.format, it works on an already extracted node and does no status check.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * Every field is a plain value copied from JSON; no setter validates or changes its input.
 */
public class Conf implements Serializable{
	
	/**
	 * The curPage, offset and pageSize values are stored exactly as received, with no checks
	 * between them.
	 */
	private int curPage;
	/** 描述 */
	private String description;
	/** 标签 */
	private int label;
	/** 偏移 */
	private int offset;
	private int pageSize;

	/**分享图片地址 */
	private String sharePicture;
	/**渠道 */
	private int sharingChannel;
	/**分享统计tableNo */
	private String tableNo;
	/** 主题前缀 */
	private String themePrefix;
	/** 主题 */
	private String themes;
	
	//图片模式
	private int picturePattern;
	
	//自定义上传图片地址
	private String customUploadPic;
	/**
	 * The field name matches the JSON key APPdownLoad in the same mixed case.
	 */
	private String APPdownLoad;
	
	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}


	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
		this.label = label;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}


	public String getSharePicture() {
		return sharePicture;
	}

	public void setSharePicture(String sharePicture) {
		this.sharePicture = sharePicture;
	}


	public int getSharingChannel() {
		return sharingChannel;
	}

	public void setSharingChannel(int sharingChannel) {
		this.sharingChannel = sharingChannel;
	}

	public String getTableNo() {
		return tableNo;
	}

	public void setTableNo(String tableNo) {
		this.tableNo = tableNo;
	}

	public String getThemePrefix() {
		return themePrefix;
	}

	public void setThemePrefix(String themePrefix) {
		this.themePrefix = themePrefix;
	}

	public String getThemes() {
		return themes;
	}

	public void setThemes(String themes) {
		this.themes = themes;
	}

	public int getPicturePattern() {
		return picturePattern;
	}

	public void setPicturePattern(int picturePattern) {
		this.picturePattern = picturePattern;
	}

	public String getCustomUploadPic() {
		return customUploadPic;
	}

	public void setCustomUploadPic(String customUploadPic) {
		this.customUploadPic = customUploadPic;
	}

	public String getAPPdownLoad() {
		return APPdownLoad;
	}

	/**
	 * The parameter name differs in case from the field, so the assignment works without this.
	 */
	public void setAPPdownLoad(String apPdownLoad) {
		APPdownLoad = apPdownLoad;
	}

	/**
	 * A null node is rejected with E_JSON_NULL instead of returning null, so callers must pass a
	 * present node.
	 */
	public static Conf formatTOObject(JsonNode resJson) throws MatrixException{
		if(resJson == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper =  new JsonWrapper(resJson);
		Conf conf = new Conf();
		// The int fields are read with getInt and no explicit default, unlike the status read
		// elsewhere that passes -1.
		conf.setCurPage(jsonWrapper.getInt("curPage"));
		conf.setDescription(jsonWrapper.getString("description"));
		conf.setLabel(jsonWrapper.getInt("label"));
		conf.setOffset(jsonWrapper.getInt("offset"));
		conf.setPageSize(jsonWrapper.getInt("pageSize"));
		conf.setSharePicture(jsonWrapper.getString("sharePicture"));
		conf.setSharingChannel(jsonWrapper.getInt("sharingChannel"));
		conf.setTableNo(jsonWrapper.getString("tableNo"));
		conf.setThemePrefix(jsonWrapper.getString("themePrefix"));
		conf.setThemes(jsonWrapper.getString("themes"));
		conf.setPicturePattern(jsonWrapper.getInt("picturePattern"));
		conf.setCustomUploadPic(jsonWrapper.getString("customUploadPic"));
		// The key must match the server's spelling APPdownLoad exactly, because JSON keys are
		// case-sensitive.
		conf.setAPPdownLoad(jsonWrapper.getString("APPdownLoad"));
		return conf;
	}

	@Override
	public String toString() {
		// Every field is printed, including nested text such as the description.
		return "Conf [curPage=" + curPage + ", description=" + description
				+ ", label=" + label + ", offset=" + offset + ", pageSize="
				+ pageSize + ", sharePicture=" + sharePicture + ", sharingChannel="
				+ sharingChannel + ", tableNo=" + tableNo + ", themePrefix="
				+ themePrefix + ", themes=" + themes + ", picturePattern="
				+ picturePattern + ", customUploadPic=" + customUploadPic
				+ ", APPdownLoad=" + APPdownLoad + "]";
	}
	
	
	
	
	
}
