/*
 * Pairs an int value with its display text, filled from the keys value and text by formatTOObject,
 * which throws E_JSON_NULL on a null node.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class InvalidMoneyDesc {
	private int value;
	private String text;

	public int getValue() {
		return value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * Builds a new instance on each call and does not validate value or text, so whatever the JSON
	 * holds is kept.
	 */
	public static InvalidMoneyDesc formatTOObject(JsonNode rootnode) throws MatrixException {
		if (rootnode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonUtil = new JsonWrapper(rootnode);
		InvalidMoneyDesc invalidMoneyDesc = new InvalidMoneyDesc();
		invalidMoneyDesc.setValue(jsonUtil.getInt("value"));
		invalidMoneyDesc.setText(jsonUtil.getString("text"));
		return invalidMoneyDesc;
	}

	@Override
	public String toString() {
		return "InvalidMoneyDesc{" +
				"value=" + value +
				", text='" + text + '\'' +
				'}';
	}
}
