/*
 * Parses a page of in-site messages. format checks status and reads the page count and the next
 * value from "res". It then converts each element of the lstLetters array through
 * UserMessageInfo.formatTOObject. A failure on any one message throws, and no partial page is
 * returned.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

/**
 * 我的站内消息
 */
public class UserMessages {
	private int allPages;
	private String next;
	private ArrayList<UserMessageInfo> lstLetters;

	public int getAllPages() {
		return allPages;
	}

	public void setAllPages(int allPages) {
		this.allPages = allPages;
	}

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public ArrayList<UserMessageInfo> getLstLetters() {
		return lstLetters;
	}

	public void setLstLetters(ArrayList<UserMessageInfo> lstLetters) {
		this.lstLetters = lstLetters;
	}

	public static UserMessages format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(jsonStr));
			}
			UserMessages userMessages = new UserMessages();
			JsonNode resNode = jsonWrapper.getJsonNode("res");
			JsonWrapper data = new JsonWrapper(resNode);
			userMessages.setAllPages(data.getInt("allPages"));
			userMessages.setNext(data.getString("next"));
			// Assigned before the loop, so a successful parse always yields a non-null list, which
			// is empty when the array has no elements.
			userMessages.lstLetters = new ArrayList<UserMessageInfo>();
			// Jackson's path lookup returns a missing node instead of null for an absent key, so a
			// missing lstLetters gives an empty iterator rather than a NullPointerException.
			Iterator<JsonNode> iter = data.getRootNode().getPath("lstLetters")
					.getElements();
			while (iter.hasNext()) {
				userMessages.lstLetters.add(UserMessageInfo
						.formatTOObject(iter.next()));
			}
			return userMessages;
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		return "UserMessages{" +
				"allPages=" + allPages +
				", next='" + next + '\'' +
				", lstLetters=" + lstLetters +
				'}';
	}
}
