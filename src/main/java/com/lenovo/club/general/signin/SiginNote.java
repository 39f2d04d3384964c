/*
 * Describes one push message about sign-in, built from a JSON node by formatToObject. The method
 * only maps keys to fields and does no status check, so callers pass it a node already taken from
 * a successful reply. Coins, rules and yanbao score are kept as strings, and the validity times
 * and creation time as longs.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 推送消息数据实体
 */
public class SiginNote {

	// 推送内容
	public String content;

	/**
	 * Stored as text, taken from the coins key without numeric parsing.
	 */
	public String coins;

	public String rules;

	/**
	 * Filled from the yanbao_score key.
	 */
	private String yanbaoScore;

	// 创建时间
	public long create_time;

	public String getCoins() {
		return coins;
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}

	public String getRules() {
		return rules;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public String getYanbaoScore() {
		return yanbaoScore;
	}

	public void setYanbaoScore(String yanbaoScore) {
		this.yanbaoScore = yanbaoScore;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public long getDynamic_validtime() {
		return dynamic_validtime;
	}

	public void setDynamic_validtime(long dynamic_validtime) {
		this.dynamic_validtime = dynamic_validtime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getStatic_validtime() {
		return static_validtime;
	}

	public void setStatic_validtime(long static_validtime) {
		this.static_validtime = static_validtime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getSigninDays() {
		return signinDays;
	}

	public void setSigninDays(int signinDays) {
		this.signinDays = signinDays;
	}

	// 推送内容有效时间
	public long dynamic_validtime;

	// 主键
	public String id;

	/**
	 * Read from static_validtime, alongside dynamic_validtime.
	 */
	public long static_validtime;

	/**
	 * Per-note status copied from the node's own status key; nothing here treats it as a success
	 * code.
	 */
	public int status;

	public String type;

	/**
	 * Filled from challenge_task_signin_count, so the field name and JSON key differ.
	 */
	private int signinDays;

	/**
	 * Throws the E_JSON_NULL error for a null node; otherwise each field is set from its key in
	 * turn.
	 */
	public static SiginNote formatToObject(JsonNode node) throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper = new JsonWrapper(node);
		SiginNote endNote = new SiginNote();
		endNote.setContent(jsonWrapper.getString("content"));
		endNote.setCreate_time(jsonWrapper.getLong("create_time"));
		endNote.setDynamic_validtime(jsonWrapper
				.getLong("dynamic_validtime"));
		endNote.setId(jsonWrapper.getString("id"));
		endNote.setStatic_validtime(jsonWrapper.getLong("static_validtime"));
		endNote.setStatus(jsonWrapper.getInt("status"));
		endNote.setType(jsonWrapper.getString("type"));
		endNote.setCoins(jsonWrapper.getString("coins"));
		endNote.setYanbaoScore(jsonWrapper.getString("yanbao_score"));
		endNote.setRules(jsonWrapper.getString("rules"));
		endNote.setSigninDays(jsonWrapper.getInt("challenge_task_signin_count"));

		return endNote;
	}

	/**
	 * signinDays is not included in the printed form.
	 */
	@Override
	public String toString() {
		return "SiginNote [content=" + content + ", create_time="
				+ create_time + ", dynamic_validtime=" + dynamic_validtime
				+ ", id=" + id + ", static_validtime=" + static_validtime
				+ ", status=" + status + ", type=" + type + ", coins=" + coins
				+ ", rules=" + rules + ", yanbaoScore=" + yanbaoScore + "]";
	}

}
