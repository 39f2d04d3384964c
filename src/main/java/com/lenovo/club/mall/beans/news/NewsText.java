/*
 * Maps one news JSON object onto a bean and converts the three date fields from epoch-millisecond
 * longs into Date objects. NewsTexts.format calls formatTOObject once for each element of its
 * "news" array. toString lists every field for logging.
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class NewsText implements Serializable {
	private static final long serialVersionUID = 3648047497348700834L;
	private String newsContent;
	private String newsAuthor;
	private String imageUrl;
	/**
	 * All three Date fields are set by formatTOObject from millisecond longs, so after parsing
	 * they are never null; a bean built only through the setters may still hold null.
	 */
	private Date newsReleasedate;
	private String newsTitle;
	private Date newsUpdatedate;
	private long id;
	/**
	 * newsIsfirst and newsValidflag are kept as the raw strings from the response; no boolean
	 * parsing happens here.
	 */
	private String newsIsfirst;
	private String newsValidflag;
	private String detailUrl;
	private Date newsCreatedate;
	private String newsVicetitle;

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public String getNewsAuthor() {
		return newsAuthor;
	}

	public void setNewsAuthor(String newsAuthor) {
		this.newsAuthor = newsAuthor;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Date getNewsReleasedate() {
		return newsReleasedate;
	}

	public void setNewsReleasedate(Date newsReleasedate) {
		this.newsReleasedate = newsReleasedate;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public Date getNewsUpdatedate() {
		return newsUpdatedate;
	}

	public void setNewsUpdatedate(Date newsUpdatedate) {
		this.newsUpdatedate = newsUpdatedate;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNewsIsfirst() {
		return newsIsfirst;
	}

	public void setNewsIsfirst(String newsIsfirst) {
		this.newsIsfirst = newsIsfirst;
	}

	public String getNewsValidflag() {
		return newsValidflag;
	}

	public void setNewsValidflag(String newsValidflag) {
		this.newsValidflag = newsValidflag;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public Date getNewsCreatedate() {
		return newsCreatedate;
	}

	public void setNewsCreatedate(Date newsCreatedate) {
		this.newsCreatedate = newsCreatedate;
	}

	public String getNewsVicetitle() {
		return newsVicetitle;
	}

	public void setNewsVicetitle(String newsVicetitle) {
		this.newsVicetitle = newsVicetitle;
	}

	/**
	 * 格式化对象
	 */
	public static NewsText formatTOObject(JsonNode json)
			throws MatrixException {
		// A null node fails with E_JSON_NULL; during a NewsTexts parse this aborts the whole list.
		if (json == null) {
			// JSONNODE==NULL
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(json);
		NewsText newsText = new NewsText();
		// The identifier comes from "newsId", the only key in this method whose name differs from
		// its field.
		newsText.setId(jw.getLong("newsId"));
		newsText.setNewsContent(jw.getString("newsContent"));
		newsText.setNewsAuthor(jw.getString("newsAuthor"));
		newsText.setImageUrl(jw.getString("imageUrl"));
		// The long is taken as milliseconds since the epoch; a value of 0 becomes the epoch
		// instant itself, not null.
		newsText.setNewsReleasedate(new Date(jw.getLong("newsReleasedate")));
		newsText.setNewsTitle(jw.getString("newsTitle"));
		newsText.setDetailUrl(jw.getString("detailUrl"));
		// Same millisecond conversion as the release date.
		newsText.setNewsCreatedate(new Date(jw.getLong("newsCreatedate")));
		newsText.setNewsIsfirst(jw.getString("newsIsfirst"));
		newsText.setNewsVicetitle(jw.getString("newsVicetitle"));
		newsText.setNewsValidflag(jw.getString("newsValidflag"));
		newsText.setNewsUpdatedate(new Date(jw.getLong("newsUpdatedate")));
		return newsText;
	}

	@Override
	public String toString() {
		// Prints the identifier under its field name id, not the JSON key newsId.
		return "[newsContent=" + newsContent + ", newsAuthor=" + newsAuthor
				+ ", imageUrl=" + imageUrl + ", newsReleasedate="
				+ newsReleasedate + ", newsTitle=" + newsTitle
				+ ", newsUpdatedate=" + newsUpdatedate + ", id=" + id
				+ ", newsIsfirst=" + newsIsfirst + ", newsValidflag="
				+ newsValidflag + ", detailUrl=" + detailUrl
				+ ", newsCreatedate=" + newsCreatedate + ", newsVicetitle="
				+ newsVicetitle + "]";
	}


}
