/*
 * Parses a search-suggestion response into two Suggest lists, plus the rc number and the kw string
 * from res. Entries under normal fill fastSuggest and entries under detail fill detailSuggest,
 * each converted by Suggest.formatTOObject in response order. A null string returns null, and a
 * status other than 0 becomes a service MatrixException.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class FastSuggest implements Serializable {

	/**
	 * versionId.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快速提示词
	 */
	private List<Suggest> fastSuggest;

	/**
	 * 详细建议
	 */
	private List<Suggest> detailSuggest;

	/**
	 * Copied from the rc field of res; this class gives it no further meaning.
	 */
	private int rc;

	private String kw;

	public List<Suggest> getFastSuggest() {
		return fastSuggest;
	}

	public void setFastSuggest(List<Suggest> fastSuggest) {
		this.fastSuggest = fastSuggest;
	}

	public List<Suggest> getDetailSuggest() {
		return detailSuggest;
	}

	public void setDetailSuggest(List<Suggest> detailSuggest) {
		this.detailSuggest = detailSuggest;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public String getKw() {
		return kw;
	}

	public void setKw(String kw) {
		this.kw = kw;
	}


    /**
     * 快速提示结果 转为对象
     * @param jsonStr json串
     * @return FastSuggest
     * @throws MatrixException
     */
	public static FastSuggest format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper json = new JsonWrapper(jsonStr);
			int status = json.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}
			JsonWrapper jres = new JsonWrapper(json.getJsonNode("res"));

			FastSuggest fastSuggest = new FastSuggest();

			// The normal and detail nodes are read with no null fallback, so the code needs both
			// arrays in the reply, even if they are empty.
			Iterator jh = jres.getJsonNode("normal").getElements();

			fastSuggest.fastSuggest = new ArrayList<Suggest>();
			while (jh.hasNext()) {
				JsonNode jSucces = (JsonNode) jh.next();
				fastSuggest.fastSuggest.add(Suggest.formatTOObject(jSucces));
			}

			fastSuggest.setRc(jres.getInt("rc"));

            Iterator jd = jres.getJsonNode("detail").getElements();

			fastSuggest.detailSuggest = new ArrayList<Suggest>();
			while (jd.hasNext()) {
				JsonNode jSucces = (JsonNode) jd.next();
                Suggest suggest = Suggest.formatTOObject(jSucces);
                // Entries from detail are marked with setDetail(true) after conversion; those from
                // normal keep whatever value Suggest.formatTOObject gave them.
                suggest.setDetail(true);
                fastSuggest.detailSuggest.add(suggest);
			}

			fastSuggest.setKw(jres.getString("kw"));

			return fastSuggest;
		}

		return null;
	}

	@Override
	public String toString() {
		return "FastSuggest [fastSuggest=" + fastSuggest + ", detailSuggest="
				+ detailSuggest + ", rc=" + rc + ", kw=" + kw + "]";
	}

}
