/*
 * Parses the WantoBuy top section from a raw JSON response. After a status check it reads
 * res.data, turning each element of its "wanybuybanner" array into an IdxBanner and its
 * "wanybuyconfig" object into a WantoBuyConfig, both held in one result object.
 */
package com.lenovo.club.article;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class WantoBuyTopAll {

	private List<IdxBanner> wanybuybanner;
	private WantoBuyConfig wanybuyconfig;

	public List<IdxBanner> getWanybuybanner() {
		return wanybuybanner;
	}

	public void setWanybuybanner(List<IdxBanner> wanybuybanner) {
		this.wanybuybanner = wanybuybanner;
	}

	public WantoBuyConfig getWanybuyconfig() {
		return wanybuyconfig;
	}

	public void setWanybuyconfig(WantoBuyConfig wanybuyconfig) {
		this.wanybuyconfig = wanybuyconfig;
	}
	
	/**
	 * Returns null in two cases: a null string, or a status-0 response whose res has no data node.
	 * A missing status or any status other than 0 throws a service MatrixException instead.
	 */
	public static WantoBuyTopAll format(String jsonStr) throws MatrixException {

		if (jsonStr != null) {
			JsonWrapper root = new JsonWrapper(jsonStr);
			int status = root.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
			}
			JsonWrapper resNode = new JsonWrapper(root.getJsonNode("res"));

			JsonNode dataNode = resNode.getJsonNode("data");
			if (dataNode != null){
				JsonWrapper res = new JsonWrapper(dataNode);

				WantoBuyTopAll wanybuytop = new WantoBuyTopAll();
				// A missing banner array gives an empty iterator, so the banner list always exists
				// once data is present.
				Iterator<JsonNode> iterator = res.getRootNode().getPath("wanybuybanner").getElements();
				wanybuytop.wanybuybanner = new ArrayList<>();
				while (iterator.hasNext()) {
					JsonNode node = iterator.next();
					wanybuytop.wanybuybanner.add(IdxBanner.formatTOObject(node));
				}
				// The config is optional: without it wanybuyconfig stays null, while the banners
				// are still returned.
				JsonNode configNode = res.getJsonNode("wanybuyconfig");
				if (null != configNode)
					wanybuytop.wanybuyconfig = WantoBuyConfig.formatTOObject(configNode);

				return wanybuytop;
			}
		}

		return null;
	}

	@Override
	public String toString() {
		return "WantoBuyTopAll{" +
				"wanybuybanner=" + wanybuybanner +
				", wanybuyconfig=" + wanybuyconfig +
				'}';
	}
}
