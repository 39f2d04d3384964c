/*
 * Calls two mall endpoints on a host taken from a system property: one looks up product prices for
 * subscription, the other registers a price-drop reminder for a user. Each method builds a URL
 * from its parameters, sends it with the caller's header map through a client chosen for that URL,
 * and passes the response body to the matching result type's format method. Both methods map
 * errors the same way: an encoding failure while building the URL becomes an unsupported-encoding
 * error, a client failure caused by InvalidKeyException becomes a private-key error, and any other
 * client failure becomes a connect-timeout error.
 */
package com.lenovo.club.reminder.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.reminder.ProductPrice;
import com.lenovo.club.reminder.SubscribePrice;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品降价提醒服务
 */
public class ReminderService {

	/**
	 * Both endpoint URLs are built once per instance from the host system property, so that
	 * property must be set before the service is constructed; changing it later does not affect an
	 * existing instance.
	 */
	private final String mQueryProductPrice = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/product/products_v2/price_for_subscribe";
	private final String mSubscribeProductPriceReduce = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/goods/priceReduceSubscribe";

	/**
	 * 查询可提醒的商品
	 *
	 * @param headerParams 请求头参数
	 * @param goodsCode 商品编码(可选, 未传该字段时, 默认为全部)
	 * @return 产品价格
	 */
	public ProductPrice getProductPrice(SDKHeaderParams headerParams, String goodsCode) throws MatrixException {
		String url;
		// When StringUtils.isBlank does not report the code as blank, the URL gets one code
		// parameter; otherwise the base URL is sent with no parameters.
		if(!StringUtils.isBlank(goodsCode)) {
			Map<String, String> params = new HashMap<String, String>(1);
			params.put("code", goodsCode);

			try {
				url = StringUtils.getParameterUrl(params, mQueryProductPrice);
			} catch (UnsupportedEncodingException e) {
				throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
			}
		} else {
			url = mQueryProductPrice;
		}

		try {
			// goodsCode is also passed to ProductPrice.format, including when it is blank or null.
			return ProductPrice.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody(), goodsCode);
		} catch (HttpclientException httpclientException) {
			if(httpclientException.getCause() instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
	}

	/**
	 * 订阅某个商品的降价信息
	 *
	 * @param headerParams 请求头参数
	 * @param lenovoId lenovo Id(非空)
	 * @param goodsCode 商品编码(非空)
	 * @param terminal 手机终端
	 * @param subscroptionPrice 订阅时的商品价格(非空)
	 * @param mobile 不是lenovo id的手机号(可置空)
	 * @param isSMS 是否发送短信通知(可选)
	 * @return 订阅结果
	 * @throws MatrixException
	 */
	public SubscribePrice subscribeProductPriceReduce(SDKHeaderParams headerParams, String lenovoId,
	                                                  String goodsCode, int terminal, String subscroptionPrice, String mobile, boolean isSMS) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("lenovoId", lenovoId);
		params.put("goodsCode", goodsCode);
		params.put("terminal", String.valueOf(terminal));
		params.put("subscriptionPrice", subscroptionPrice);
		// mobile is added only when it is not blank; isSMS is sent as 1 or 0, so true becomes "1",
		// and terminal is sent as its decimal text, so 3 becomes "3".
		if(!StringUtils.isBlank(mobile)) {
			params.put("mobile", mobile);
		}
		params.put("isSMS", String.valueOf(isSMS ? 1 : 0));

		String url;
		try {
			url = StringUtils.getParameterUrl(params, mSubscribeProductPriceReduce);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		try {
			return SubscribePrice.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody());
		} catch (HttpclientException httpclientException) {
			if(httpclientException.getCause() instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
	}
}
