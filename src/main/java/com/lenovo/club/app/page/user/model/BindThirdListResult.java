/*
 * Holds a list of BindThirdInfo entries alongside an error string.
 */
package com.lenovo.club.app.page.user.model;

import java.util.List;

public class BindThirdListResult {

	public List<BindThirdInfo> bindinfos;
	public String error;
}
