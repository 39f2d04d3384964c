/*
 * Represents a user's sign-in assets summary parsed from a JSON reply. formatToObject checks the
 * top-level status and reads four scalar keys from res. It then walks the res assets array and
 * turns each element into an Assets entry through Assets.formatTOObject. Unlike the other sign-in
 * replies, the keys here are camelCase.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * com.lenovo.club.general.signin.SigninAssets 签到资产
 */
public class SigninAssets {

	/**
	 * 连续签到次数
	 */
	public int continueCount;

	/**
	 * 延保卡是否超上限
	 */
	public boolean isLimitYanBao;

	/**
	 * 是否今日已经签到
	 */
	public boolean isSign;

	/**
	 * Kept as a string here, while NewSigninStatus stores notify status as an int.
	 */
	public String notifyStatus;

	/**
	 * 资产总账
	 */
	public List<Assets> assets;

	public int getContinueCount() {
		return continueCount;
	}

	public void setContinueCount(int continueCount) {
		this.continueCount = continueCount;
	}

	public boolean isLimitYanBao() {
		return isLimitYanBao;
	}

	public void setLimitYanBao(boolean limitYanBao) {
		isLimitYanBao = limitYanBao;
	}

	public boolean isSign() {
		return isSign;
	}

	public void setSign(boolean sign) {
		isSign = sign;
	}

	public String getNotifyStatus() {
		return notifyStatus;
	}

	public void setNotifyStatus(String notifyStatus) {
		this.notifyStatus = notifyStatus;
	}

	public List<Assets> getAssets() {
		return assets;
	}

	public void setAssets(List<Assets> assets) {
		this.assets = assets;
	}

	/**
	 * Null input yields null; a status other than 0, with -1 as the fallback, throws the service
	 * exception for the reply.
	 */
	public static SigninAssets formatToObject(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

			int status = jsonWrapper.getInt("status", -1);

			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}

			JsonWrapper res = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			
			SigninAssets signinAssets = new SigninAssets();
			signinAssets.setContinueCount(res.getInt("continueCount"));
			signinAssets.setLimitYanBao(res.getBoolean("isLimitYanBao"));
			signinAssets.setSign(res.getBoolean("isSign"));
			signinAssets.setNotifyStatus(res.getString("notifyStatus"));

			// The list is created whenever this node is non-null, so an assets array with no
			// elements gives an empty list; the assets field stays null only when the node is
			// null.
			JsonNode assetsNode = res.getRootNode().getPath("assets");
			if (assetsNode != null) {
				Iterator<JsonNode> iterator = assetsNode.getElements();
				signinAssets.assets = new ArrayList<Assets>();
				if (iterator != null) {
					while (iterator.hasNext()) {
						JsonNode node = iterator.next();
						// Elements are added in array order, so an array of two entries gives a
						// list of two Assets in the same order. A MatrixException from any element
						// propagates and aborts the whole parse.
						signinAssets.assets.add(Assets.formatTOObject(node));
					}
				}
			}
			return signinAssets;
		}
		return null;
	}

	@Override
	public String toString() {
		return "SigninAssets{" +
				"continueCount=" + continueCount +
				", isLimitYanBao=" + isLimitYanBao +
				", isSign=" + isSign +
				", notifyStatus=" + notifyStatus +
				", assets=" + assets +
				'}';
	}

	/**
	 * One asset line with name, total and url, all stored as strings.
	 */
	public static class Assets {
		/**
		 * 名称
		 */
		private String name;

		/**
		 * 总额
		 */
		private String total;

		/**
		 * 链接
		 */
		private String url;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * Throws the E_JSON_NULL error for a null node; otherwise copies name, total and url.
		 */
		public static Assets formatTOObject(JsonNode node) throws MatrixException {
			if (node == null) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.E_JSON_NULL);
			}
			JsonWrapper jsonWrapper = new JsonWrapper(node);

			Assets assets = new Assets();
			assets.setName(jsonWrapper.getString("name"));
			assets.setTotal(jsonWrapper.getString("total"));
			assets.setUrl(jsonWrapper.getString("url"));

			return assets;
		}

		@Override
		public String toString() {
			return "Assets{" +
					"name='" + name + '\'' +
					", total='" + total + '\'' +
					", url='" + url + '\'' +
					'}';
		}
	}
}
