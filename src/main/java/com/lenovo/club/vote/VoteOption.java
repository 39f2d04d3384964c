/*
 * Holds one option of a vote: its id, text, vote count, whether the current user picked it, and
 * its image. formatTOObject is called by Vote.formatTOObject for each element of the "options"
 * array; it reads four fields directly from the node and passes the "image" node to
 * VoteImage.formatTOObject.
 */
package com.lenovo.club.vote;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class VoteOption implements Serializable {

	private long optionId; // 选项id
	private String content; // 选项内容
	private int voteCount; // 投票数
	private boolean isSelected; // 是否点选该选项
	private VoteImage image; // 图片信息

	public long getOptionId() {
		return optionId;
	}

	public void setOptionId(long optionId) {
		this.optionId = optionId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getVoteCount() {
		return voteCount;
	}

	public void setVoteCount(int voteCount) {
		this.voteCount = voteCount;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public VoteImage getImage() {
		return image;
	}

	public void setImage(VoteImage image) {
		this.image = image;
	}

	public static VoteOption formatTOObject(JsonNode node) throws MatrixException {

		if (node != null) {

			VoteOption option = new VoteOption();
			// getFieldValue returns null for an absent key, so the chained getter throws
			// NullPointerException; "id", "content", "count" and "is_selected" must all be
			// present.
			option.setOptionId(node.getFieldValue("id").getLongValue());
			option.setContent(node.getFieldValue("content").getTextValue());
			option.setVoteCount(node.getFieldValue("count").getIntValue());
			option.setSelected(node.getFieldValue("is_selected").getBooleanValue());

			// The image is read through JsonWrapper rather than getFieldValue, and its node is
			// handed on as returned.
			JsonWrapper wrapper = new JsonWrapper(node);

			VoteImage image = VoteImage.formatTOObject(wrapper.getJsonNode("image"));
			option.setImage(image);
			return option;
		} else {

			// A null node, for example a null array element, fails with E_JSON_NULL.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

	}

}
