/*
 * Holds a user's level, login-day and coin state as read from the data object of a user response.
 * User.formatTOObject calls formatTOObject only when data is present. The JSON keys mix snake_case
 * and camelCase exactly as written in formatTOObject, so renaming a field does not change which
 * key is read.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class UserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String lenovoid;

	private int uid;

	private int login_days;

	private int next_level_login_days;

	private int level;

	private int next_level;

	private int coins;

	/**
	 * Kept as the raw string from the JSON; no date parsing is done here.
	 */
	private String update_time;

	/** 还有多少天就下一等级 */
	private int lastDays;

	/** 等级昵称 */
	private String levelName;

	/** 下一等级昵称 */
	private String nextLevelName;

	/** 在当前等级呆了多少天了 */
	private int thisLevelDays;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLenovoid() {
		return lenovoid;
	}

	public void setLenovoid(String lenovoid) {
		this.lenovoid = lenovoid;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getLogin_days() {
		return login_days;
	}

	public void setLogin_days(int login_days) {
		this.login_days = login_days;
	}

	public int getNext_level_login_days() {
		return next_level_login_days;
	}

	public void setNext_level_login_days(int next_level_login_days) {
		this.next_level_login_days = next_level_login_days;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getNext_level() {
		return next_level;
	}

	public void setNext_level(int next_level) {
		this.next_level = next_level;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getLastDays() {
		return lastDays;
	}

	public void setLastDays(int lastDays) {
		this.lastDays = lastDays;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getNextLevelName() {
		return nextLevelName;
	}

	public void setNextLevelName(String nextLevelName) {
		this.nextLevelName = nextLevelName;
	}

	public int getThisLevelDays() {
		return thisLevelDays;
	}

	public void setThisLevelDays(int thisLevelDays) {
		this.thisLevelDays = thisLevelDays;
	}

	/**
	 * A null node throws a MatrixException built from E_JSON_NULL. Otherwise each call builds a
	 * fresh bean with every numeric key stored as an int and the three text keys as strings.
	 */
	public static UserBean formatTOObject(JsonNode node) throws MatrixException {

		if (node == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper json = new JsonWrapper(node);
		UserBean bean = new UserBean();
		bean.setId(json.getInt("id"));
		// lenovoid is read as a string while id and uid are read as ints, so the three identifiers
		// cannot be compared directly without conversion.
		bean.setLenovoid(json.getString("lenovoid"));
		bean.setUid(json.getInt("uid"));
		bean.setLogin_days(json.getInt("login_days"));
		bean.setNext_level_login_days(json.getInt("next_level_login_days"));
		bean.setLevel(json.getInt("level"));
		bean.setNext_level(json.getInt("next_level"));
		bean.setCoins(json.getInt("coins"));
		bean.setUpdate_time(json.getString("update_time"));
		// These four camelCase keys are read under the exact spelling of their fields, unlike the
		// snake_case keys above, so a server renaming either style breaks only that group.
		bean.setLastDays(json.getInt("lastDays"));
		bean.setLevelName(json.getString("levelName"));
		bean.setNextLevelName(json.getString("nextLevelName"));
		bean.setThisLevelDays(json.getInt("thisLevelDays"));
		return bean;
	}

}
