/*
 * Holds one address record's five text fields and builds it from a JSON node, copying each field
 * from the key of the same name. A null node raises the E_JSON_NULL error instead of giving an
 * empty object.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Address implements Serializable {
	private static final long serialVersionUID = 6971095329967578540L;
	private String address;
	private String head;
	private String phone;
	private String tail;
	private String user_name;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	/**
	 * The phone field is read and written only through getPh and setPh; formatTOObject fills it
	 * from the "phone" key.
	 */
	public String getPh() {
		return phone;
	}
	public void setPh(String ph) {
		this.phone = ph;
	}
	public String getTail() {
		return tail;
	}
	public void setTail(String tail) {
		this.tail = tail;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	/**
	 * Each of the five values is copied by key with no further checks, so a key absent from the
	 * node leaves whatever getString gives for it.
	 */
	public static Address formatTOObject(JsonNode jsonNode) throws MatrixException  {
		if (jsonNode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
		Address address =  new Address();
		address.setAddress(jsonWrapper.getString("address"));
		address.setHead(jsonWrapper.getString("head"));
		address.setPh(jsonWrapper.getString("phone"));
		address.setTail(jsonWrapper.getString("tail"));
		address.setUser_name(jsonWrapper.getString("user_name"));
		return address;
	}
	
}
