/*
 * Holds the share content returned for an activity: password, spread URL, a flag saying whether a
 * configuration exists, the sharing channel and an optional nested Conf. The static formatTOObject
 * copies the scalar fields and, if a conf node is present, hands it to Conf.formatTOObject.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Content implements Serializable{
	/** 分享配置 */
	private Conf conf;

	/** 分享活动密码 */
	private String password;

	/** 分享路径 */
	private String spreadUrl;

	/** 是否有配置 */
	private boolean haveConf;
	
	private int sharingChannel;
	
	

	public Conf getConf() {
		return conf;
	}

	public void setConf(Conf conf) {
		this.conf = conf;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSpreadUrl() {
		return spreadUrl;
	}

	public void setSpreadUrl(String spreadUrl) {
		this.spreadUrl = spreadUrl;
	}

	public boolean isHaveConf() {
		return haveConf;
	}

	public void setHaveConf(boolean haveConf) {
		this.haveConf = haveConf;
	}

	public int getSharingChannel() {
		return sharingChannel;
	}

	public void setSharingChannel(int sharingChannel) {
		this.sharingChannel = sharingChannel;
	}

	/**
	 * A null node throws E_JSON_NULL, matching Conf, so nested and top-level parsing fail the same
	 * way.
	 */
	public static Content formatTOObject(JsonNode res) throws MatrixException{
		if(res == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper =  new JsonWrapper(res);
		Content content = new Content();
		content.setPassword(jsonWrapper.getString("password"));
		content.setSpreadUrl(jsonWrapper.getString("spreadUrl"));
		// The haveConf flag is copied from JSON and is not derived from whether a conf node
		// exists, so the two can disagree.
		content.setHaveConf(jsonWrapper.getBoolean("haveConf"));
		content.setSharingChannel(jsonWrapper.getInt("sharingChannel"));
		JsonNode confNode = jsonWrapper.getJsonNode("conf");
		// Without a conf node, conf stays null. Checking for it here also avoids the exception
		// Conf.formatTOObject throws on null.
		if(confNode != null){
			// Any MatrixException from parsing the nested configuration passes straight out of
			// this method.
			Conf conf = Conf.formatTOObject(confNode);
			content.setConf(conf);
		}
		return content;
	}

	@Override
	public String toString() {
		return "Content [conf=" + conf + ", password=" + password
				+ ", spreadUrl=" + spreadUrl + ", haveConf=" + haveConf
				+ ", sharingChannel=" + sharingChannel + "]";
	}
	
	
}
