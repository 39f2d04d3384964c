/*
 * Parses a sign-in banner list from a JSON reply. formatToObject checks the top-level status, then
 * iterates the res value, which is read directly as an array rather than an object. It builds one
 * BannerData per element with BannerData.formatToObject.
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
 * 签到banner
 */
public class SigninBanner {

	/**
	 * Stays null until formatToObject gets an element iterator for res; entries keep the order of
	 * the JSON array.
	 */
	public List<BannerData> bannerDataList;

	public List<BannerData> getBannerDataList() {
		return bannerDataList;
	}

	public void setBannerDataList(List<BannerData> bannerDataList) {
		this.bannerDataList = bannerDataList;
	}

	/**
	 * Null input returns null; a status other than 0, with -1 as the fallback, throws the service
	 * error described by the reply.
	 */
	public static SigninBanner formatToObject(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

			int status = jsonWrapper.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}

			SigninBanner banners = new SigninBanner();

			// res is reached with getPath on the root node itself, not through getJsonNode as the
			// other parsers do.
			Iterator<JsonNode> nodeIterator = jsonWrapper.getRootNode().getPath("res")
					.getElements();
			if (nodeIterator != null) {
				// The list exists whenever the iterator does, so an empty res array gives an empty
				// list.
				banners.bannerDataList = new ArrayList<BannerData>();
				while (nodeIterator.hasNext()) {
					JsonNode node = nodeIterator.next();
					banners.bannerDataList.add(BannerData.formatToObject(node));
				}
			}

			return banners;
		}
		return null;
	}

	@Override
	public String toString() {
		return "SigninBanner{" +
				"bannerDataList=" + bannerDataList +
				'}';
	}

	/**
	 * One banner entry holding an image address, a name, a link and a rank.
	 */
	public static class BannerData {
		/**
		 * 图片地址
		 */
		public String imageUrl;

		/**
		 * 名称
		 */
		public String name;

		/**
		 * 链接地址
		 */
		public String url;

		/**
		 * 排序
		 */
		public int rank;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		/**
		 * A null node throws the E_JSON_NULL error.
		 */
		public static BannerData formatToObject(JsonNode node) throws MatrixException {

			if (node == null) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.E_JSON_NULL);
			}
			
			JsonWrapper jsonWrapper = new JsonWrapper(node);

			BannerData data = new BannerData();
			data.setImageUrl(jsonWrapper.getString("imageUrl"));
			data.setName(jsonWrapper.getString("name"));
			// rank is stored as given; nothing here sorts the list by it.
			data.setRank(jsonWrapper.getInt("rank"));
			data.setUrl(jsonWrapper.getString("url"));

			return data;
		}

		@Override
		public String toString() {
			return "BannerData{" +
					"imageUrl='" + imageUrl + '\'' +
					", name='" + name + '\'' +
					", url='" + url + '\'' +
					", rank=" + rank +
					'}';
		}
	}

}
