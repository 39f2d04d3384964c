/*
 * Models an error pop-up with a top title, body text and a list of buttons, parsed from JSON by
 * format, which hands each button element to ErrLayerButton.format.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ErrLayer {
	private String topTitle;// 弹框顶部标题
	private String content;// 弹框内容
	private List<ErrLayerButton> errLayerButtons;// 弹框按钮
	public String getTopTitle() {
		return topTitle;
	}

	public void setTopTitle(String topTitle) {
		this.topTitle = topTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<ErrLayerButton> getErrLayerButtons() {
		return errLayerButtons;
	}

	public void setErrLayerButtons(List<ErrLayerButton> errLayerButtons) {
		this.errLayerButtons = errLayerButtons;
	}

	/**
	 * Throws E_JSON_NULL for a null node; if any ErrLayerButton.format call throws, the exception
	 * propagates and no partial ErrLayer is returned.
	 */
	public static ErrLayer format(JsonNode rootNode) throws MatrixException {
		if (rootNode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonUtil = new JsonWrapper(rootNode);
		ErrLayer result = new ErrLayer();
		result.setTopTitle(jsonUtil.getString("topTitle"));
		result.setContent(jsonUtil.getString("content"));
		// The button array is read under the key errlayerButtons exactly as written here, through
		// the raw root node rather than a JsonWrapper getter.
		JsonNode errLayerButtonsNode = jsonUtil.getRootNode().getPath("errlayerButtons");
		// The list is created only when this node is non-null, so errLayerButtons is either null
		// or a fresh list in JSON array order; an array with no elements gives an empty list.
		if (errLayerButtonsNode != null) {
			Iterator<JsonNode> iterator = errLayerButtonsNode.getElements();
			result.errLayerButtons = new ArrayList<>();
			while (iterator.hasNext()) {
				JsonNode next = iterator.next();
				result.errLayerButtons.add(ErrLayerButton.format(next));
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "ErrLayer{" +
                "topTitle='" + topTitle + '\'' +
                ", content='" + content + '\'' +
                ", errLayerButtons=" + errLayerButtons +
                '}';
	}
}
