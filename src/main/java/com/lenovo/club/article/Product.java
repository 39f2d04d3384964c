package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * @desc    购物车的商品实体
 */
public class Product implements Serializable {

	/**
	 * Keep this fixed while the serialized form should stay readable across class changes.
	 */
	private static final long serialVersionUID = -1200845938803971202L;
	/**
	 * id 商品ID |true|int|
     * subject 商品名称|true|string|
     * description 商品简述 |true|string|
     * thumbnail 商品缩略图|true|string: URL|
     * detail_url 卖家详情页面|true|string: URL|
     * price 现在售价|true|float|卖家单位价格
     * base_price 商品原价|false|float|卖家原价
	 */
	public long id;
	public String subject;
	public String description;
	public String thumbnail;
	public String detailUrl;	
	/**
	 * Prices stay as the strings the payload sends, so this class never parses them to float or
	 * rounds them.
	 */
	public String price;	
	private String basePrice;	
	private String flag;
	private String wantoBuyBaseUrl;

	/**
	 * @return the wantoBuyBaseUrl
	 */
	public String getWantoBuyBaseUrl() {	
		return wantoBuyBaseUrl;
	}
	/**
	 * @param _wantoBuyBaseUrl the wantoBuyBaseUrl to set
	 */
	public void setWantoBuyBaseUrl(String _wantoBuyBaseUrl) {
		this.wantoBuyBaseUrl = _wantoBuyBaseUrl;
	}
	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}
	/**
	 * @param subject the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the thumbnail
	 */
	public String getThumbnail() {
		return thumbnail;
	}
	/**
	 * @param thumbnail the thumbnail to set
	 */
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	/**
	 * @return the detailUrl
	 */
	public String getDetailUrl() {
		return detailUrl;
	}
	/**
	 * @param detailUrl the detailUrl to set
	 */
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @return the basePrice
	 */
	public String getBasePrice() {
		return basePrice;
	}
	/**
	 * @param basePrice the basePrice to set
	 */
	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}
	/**
	 * @return the flag
	 */
	public String getFlag() {
		return flag;
	}
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * Builds a Product from one JSON object and throws E_JSON_NULL instead of returning null when
	 * the node is null. Each field is read by its own key, so a key the payload omits only affects
	 * that one field.
	 */
	public static Product formatTOObject(JsonNode jsonNode)throws MatrixException{
		if(jsonNode==null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw= new JsonWrapper(jsonNode);
		Product product= new Product();
		product.setId(jw.getLong("id"));
		product.setSubject(jw.getString("subject"));
		product.setDescription(jw.getString("description"));
		product.setThumbnail(jw.getString("thumbnail"));
		product.setDetailUrl(jw.getString("detailUrl"));
		product.setPrice(jw.getString("price"));
		product.setBasePrice(jw.getString("base_price"));
		// The camelCase key "detailUrl" fills detailUrl, while the snake_case key "detail_url"
		// fills wantoBuyBaseUrl. Renaming either key changes which field receives which URL.
		product.setWantoBuyBaseUrl(jw.getString("detail_url"));
		product.setFlag(jw.getString("flag"));
		return product;
	}
	@Override
	public String toString() {
		return "Product{" +
				"id=" + id +
				", subject='" + subject + '\'' +
				", description='" + description + '\'' +
				", thumbnail='" + thumbnail + '\'' +
				", detailUrl='" + detailUrl + '\'' +
				", price='" + price + '\'' +
				", basePrice='" + basePrice + '\'' +
				", flag='" + flag + '\'' +
				", wantoBuyBaseUrl='" + wantoBuyBaseUrl + '\'' +
				'}';
	}
}
