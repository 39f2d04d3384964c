/*
 * Parses a service response string into a list of Question objects, each taken from one History
 * entry. format checks the response status, descends into res.list, converts each element through
 * History.formatTOObject and getQuestion, and skips elements that convert to null.
 */
package com.lenovo.club.robot;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 提问历史集合
 * 
 */
public class HistoryList implements Serializable {

	/**
	 * format never assigns this field, so a parsed list leaves it at 0.
	 */
	private long askTime;

	private List<Question> list;

	public long getAskTime() {
		return askTime;
	}

	public void setAskTime(long askTime) {
		this.askTime = askTime;
	}

	public List<Question> getList() {
		return list;
	}

	public void setList(List<Question> list) {
		this.list = list;
	}

	/**
	 * A null content gives a null result, not an empty list.
	 */
	public static HistoryList format(String content) throws MatrixException {

		HistoryList askHistoryList = null;
		if (content != null) {
			JsonWrapper jw = new JsonWrapper(content);

			// A missing status defaults to -1, so a response without a status field is treated as
			// a failure just like a non-zero one.
			int status = jw.getInt("status", -1);
			if (status != 0) {
				// The exception is built from the whole response body, so the service's own error
				// information travels with it.
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(content));
			}
			jw = new JsonWrapper(jw.getJsonNode("res"));

			askHistoryList = new HistoryList();

			// HistoryList list
			JsonNode rootNode = jw.getRootNode();
			// getPath returns a missing-node placeholder instead of null when res has no list, so
			// the loop below simply runs zero times and an empty list results.
			JsonNode listNode = rootNode.getPath("list");
			Iterator<JsonNode> iter = listNode.getElements();

			List<Question> questions;
			questions = new ArrayList<Question>();
			while (iter.hasNext()) {
				JsonNode jsonNode = iter.next();

				Question question = History.formatTOObject(jsonNode)
						.getQuestion();
				// Null comes only from asked-side entries with an empty ask text, and those are
				// dropped. For example, three entries where one asked-side record has an empty ask
				// give a list of two.
				if (question == null) {
					continue;
				}
				questions.add(question);
			}

			askHistoryList.setList(questions);

		}
		return askHistoryList;

	}

	@Override
	public String toString() {
		return "AskHistoryList [list=" + list + "]";
	}
}
