/*
 * Holds one chat-robot history record, with an asked text, a robot answer, their timestamps and a
 * type code, and builds it from a JSON node through formatTOObject. getQuestion turns the record
 * into a Question: type 0 selects the asked side and any other type selects the answer side.
 * HistoryList uses this conversion for each element of a service response.
 */
package com.lenovo.club.robot;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 历史
 * 
 */
public class History implements Serializable {
	public long id;
	public long uid;
	public String ask;
	public long asktime;
	public String answer;
	public long answertime;
	/**
	 * Selects which side getQuestion exposes: 0 means the asked text and time, and any other value
	 * means the answer text and time.
	 */
	public int type;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getAsk() {
		return ask;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public long getAsktime() {
		return asktime;
	}

	public void setAsktime(long asktime) {
		this.asktime = asktime;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public long getAnswertime() {
		return answertime;
	}

	public void setAnswertime(long answertime) {
		this.answertime = answertime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Can return null, but only when type is 0 and the asked text is empty. Answer-side records
	 * are always converted, even when the answer is empty.
	 */
	public Question getQuestion() {
		return (this.type == 0) ? getAskQuestion() : getAnswerQuestion();
	}

	// 获取提问
	private Question getAskQuestion() {
		// The Question is created before the emptiness check, so on the null path it is simply
		// discarded.
		Question question = new Question();

		// An empty or missing ask yields null, and HistoryList.format drops such entries from its
		// result.
		if (StringUtils.isEmpty(this.getAsk())) {
			return null;
		}

		question.setId(this.getId());
		question.setUid(this.getUid());
		question.setContent(this.getAsk());
		question.setTime(this.getAsktime());
		// The type is copied as is, so a Question built here always carries type 0.
		question.setType(this.getType());
		return question;

	}

	// 获取机器人回答
	private Question getAnswerQuestion() {
		Question question = new Question();
		question.setId(this.getId());
		question.setUid(this.getUid());
		question.setContent(this.getAnswer());
		question.setTime(this.getAnswertime());
		question.setType(this.getType());
		return question;
	}

	/**
	 * Throws a local MatrixException for a null node. Otherwise every field is read by name, as
	 * id, uid, ask, answer, asktime, answertime and type, and the values pass through the setters
	 * unchanged.
	 */
	public static History formatTOObject(JsonNode root) throws MatrixException {
		if (root == null)
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonHelper = new JsonWrapper(root);
		History question = new History();

		question.setId(jsonHelper.getLong("id"));
		question.setUid(jsonHelper.getLong("uid"));
		question.setAsk(jsonHelper.getString("ask"));
		question.setAnswer(jsonHelper.getString("answer"));
		question.setAsktime(jsonHelper.getLong("asktime"));
		question.setAnswertime(jsonHelper.getLong("answertime"));
		question.setType(jsonHelper.getInt("type"));

		return question;

	}

	@Override
	public String toString() {
		// The type field is not included in this text.
		return "AskHistory [id=" + id + ", uid=" + uid + ", ask=" + ask
				+ ", asktime=" + asktime + ", answer=" + answer
				+ ", answertime=" + answertime + "]";
	}

}
