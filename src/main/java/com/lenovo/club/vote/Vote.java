/*
 * Turns a server response for a vote into a Vote object, or into a plain success flag. format
 * checks the envelope's "status", keeps its "time" as currentTimestamp, and passes the "res" node
 * to formatTOObject. formatTOObject copies the vote's scalar fields and builds optionList by
 * sending each element of "options" to VoteOption.formatTOObject. formatTOstatus reads the same
 * envelope but returns the boolean "res". A failing status becomes a MatrixException built from
 * the whole JSON.
 */
package com.lenovo.club.vote;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Vote implements Serializable {

	public long articleId;
	public long currentTimestamp;
	public boolean multiple;
	public int maxChoices;
	public long expiration;
	public boolean isVisible;
	public boolean isVoted;
	public List<VoteOption> optionList;
	public int votes;

	public static Vote format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper wrapper = new JsonWrapper(json);
			// The default of -1 makes a missing "status" count as a failure, the same as any
			// nonzero value.
			int status = wrapper.getInt("status", -1);

			if (status == 0) {
				// "time" sits in the envelope, not in the vote node, so it must be read before the
				// wrapper is switched to "res".
				long currentTimestamp = wrapper.getLong("time");
				wrapper = new JsonWrapper(wrapper.getJsonNode("res"));
				Vote ret = formatTOObject(wrapper.getRootNode());
				ret.currentTimestamp = currentTimestamp;
				return ret;

			} else {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}

		// A null input yields null here, whereas formatTOstatus throws for null.
		return null;

	}

	public static Vote formatTOObject(JsonNode node) throws MatrixException {

		if (node != null) {
			Vote vote = new Vote();
			JsonWrapper wrapper = new JsonWrapper(node);
			vote.articleId = wrapper.getLong("article_id");
			vote.multiple = wrapper.getBoolean("multiple");
			vote.maxChoices = wrapper.getInt("max_choices");
			vote.expiration = wrapper.getLong("expiration");
			vote.isVisible = wrapper.getBoolean("is_visible");
			vote.isVoted = wrapper.getBoolean("is_voted");
			vote.votes = wrapper.getInt("votes");
			// The list is created before "options" is checked, so a response without options gives
			// an empty list, not null.
			vote.optionList = new ArrayList<VoteOption>();

			JsonNode opts = wrapper.getJsonNode("options");

			if (opts != null) {
				// Options keep the order of the JSON array; VoteOption.formatTOObject throws if an
				// element is null.
				for (Iterator<JsonNode> it = opts.getElements(); it.hasNext();) {
					JsonNode element = it.next();
					VoteOption option = VoteOption.formatTOObject(element);
					vote.optionList.add(option);
				}
			}

			return vote;
		} else {

			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

	}

	public static boolean formatTOstatus(String json) throws MatrixException {

		if (json != null) {
			JsonWrapper wrapper = new JsonWrapper(json);

			int status = wrapper.getInt("status", -1);

			if (status != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}

			return wrapper.getBoolean("res");

		} else {

			// A null response is treated as a failure and raises an exception instead of returning
			// false.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}

	}

}
