/*
 * Parses the full service-list response: it checks the outer status, then reads result fields and
 * a version from res, and turns each element of res.t into a ProductService. The result fields go
 * through setters inherited from ResultStat.
 */
package com.lenovo.club.mall.beans.services;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.ResultStat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ProductServices extends ResultStat {

	private static final long serialVersionUID = -7333639122823429537L;

	private List<ProductService> productServices;

	/**
	 * 版本号
	 */
	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public List<ProductService> getProductServices() {
		return productServices;
	}

	public void setProductServices(List<ProductService> productServices) {
		this.productServices = productServices;
	}

	public static ProductServices formatTOObject(String json)
			throws MatrixException {
		if (json == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(json);
		// A missing status defaults to -1, so only an explicit 0 passes the check below; any other
		// value throws an exception built from the whole JSON text.
		int status = jw.getInt("status",-1);
		if (status!=0) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonNode resNode = jw.getJsonNode("res");
		ProductServices pss = new ProductServices();
		// With status 0 but no res node, an empty instance is returned, with its list null and
		// version 0.
		if (resNode == null) {
			return pss;
		}
		jw = new JsonWrapper(resNode);
		pss.setSuccess(jw.getBoolean("success"));
		pss.setResultMsg(jw.getString("resultMsg"));
		pss.setResultCode(jw.getInt("resultCode"));
		pss.setVersion(jw.getInt("version"));
		JsonNode tarNode = jw.getRootNode().getPath("t");
		if (tarNode != null) {
			Iterator<JsonNode> items = tarNode.getElements();
			// The list is created for any node getPath returns; each element becomes one
			// ProductService, in array order.
			pss.productServices = new ArrayList<ProductService>();
			if (items != null) {
				while (items.hasNext()) {
					JsonNode item = items.next();
					pss.productServices.add(ProductService
							.formatTOObject(item));
				}
			}
		}
		return pss;
	}

	@Override
	public String toString() {
		return "ProductServices [productServices=" + productServices
				+ ", version=" + version + "]";
	}

}
