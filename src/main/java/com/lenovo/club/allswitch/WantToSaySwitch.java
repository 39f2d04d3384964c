/*
 * Parses the single on/off switch for the want-to-say feature from a server JSON reply, first
 * checking the status in format, then reading the res node in formatTOObject.
 */
package com.lenovo.club.allswitch;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 我想说开关
 *
 */
public class WantToSaySwitch implements Serializable {

	public boolean addlenovosaystatus;

	public boolean isAddlenovosaystatus() {
		return addlenovosaystatus;
	}

	public void setAddlenovosaystatus(boolean addlenovosaystatus) {
		this.addlenovosaystatus = addlenovosaystatus;
	}
	
	/**
	 * Returns null for null input; any status other than 0, including a missing one, throws a
	 * service exception built from the reply.
	 */
	public static WantToSaySwitch format(String value) throws MatrixException {
		WantToSaySwitch wantToSaySwitch = null;
		if (value != null) {
			JsonWrapper jw = new JsonWrapper(value);
			if (jw.getInt("status", -1) == 0) {
				jw = new JsonWrapper(jw.getJsonNode("res"));
				wantToSaySwitch = formatTOObject(jw.getRootNode());
			} else {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(value));
			}
		}
		return wantToSaySwitch;
	}

	public static WantToSaySwitch formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(jsonNode);
		WantToSaySwitch wantToSaySwitch = new WantToSaySwitch();
		// Only a value of exactly 1 turns the switch on; any other integer leaves it false.
		wantToSaySwitch.setAddlenovosaystatus(jw.getInt("add_lenovo_say_status") == 1);
		return wantToSaySwitch;
	}
}
