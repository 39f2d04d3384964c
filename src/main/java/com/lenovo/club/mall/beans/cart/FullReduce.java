/*
 * Serializable, cloneable pair of strings, "full" and "reduce", read from a JSON object by
 * formatTOObject, which throws E_JSON_NULL on a null node.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class FullReduce implements Serializable, Cloneable {

	private static final long serialVersionUID = -370308795204797125L;

	/**
	 * Kept as text, so callers must parse it before any numeric comparison.
	 */
	private String full;

	private String reduce;

	public String getFull() {
		return full;
	}

	public void setFull(String full) {
		this.full = full;
	}

	public String getReduce() {
		return reduce;
	}

	public void setReduce(String reduce) {
		this.reduce = reduce;
	}

	/**
	 * super.clone makes a shallow field copy, and since both fields are immutable Strings the copy
	 * shares nothing that can change. The override narrows the return type but stays protected, so
	 * only subclasses and classes in this package can call it.
	 */
	@Override
	protected FullReduce clone() throws CloneNotSupportedException {
		return (FullReduce)super.clone();
	}

	public static FullReduce formatTOObject(JsonNode node) throws MatrixException {
		if(node == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

		JsonWrapper wrapper = new JsonWrapper(node);
		FullReduce fullReduce = new FullReduce();
		fullReduce.setFull(wrapper.getString("full"));
		fullReduce.setReduce(wrapper.getString("reduce"));
		return fullReduce;

	}

	@Override
	public String toString() {
		return "FullReduce [full=" + full + ", reduce=" + reduce + "]";
	}


}
