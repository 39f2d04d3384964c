/*
 * Builds a user's page configuration from a service response: the VIP type name, a sign entry,
 * card, role and navigation-button lists, and background settings. format does all the work
 * itself. It checks status first, then reads each key of the "res" object and hands each element
 * to ConfigInfo.formatTOObject or BgConfig.formatTOObject. Absent keys are treated differently per
 * field, so a caller must know which getters can return null.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class UserConfig {

	private BgConfig bgConfig;
	private List<ConfigInfo> card;
	private List<ConfigInfo> naviButtons;
	private ConfigInfo sign;
	private List<ConfigInfo> userRole;
	private String vipTypeName;

	public BgConfig getBgConfig() {
		return bgConfig;
	}

	public void setBgConfig(BgConfig bgConfig) {
		this.bgConfig = bgConfig;
	}

	public List<ConfigInfo> getCard() {
		return card;
	}

	public void setCard(List<ConfigInfo> card) {
		this.card = card;
	}

	public List<ConfigInfo> getNaviButtons() {
		return naviButtons;
	}

	public void setNaviButtons(List<ConfigInfo> naviButtons) {
		this.naviButtons = naviButtons;
	}

	public ConfigInfo getSign() {
		return sign;
	}

	public void setSign(ConfigInfo sign) {
		this.sign = sign;
	}

	public List<ConfigInfo> getUserRole() {
		return userRole;
	}

	public void setUserRole(List<ConfigInfo> userRole) {
		this.userRole = userRole;
	}

	public String getVipTypeName() {
		return vipTypeName;
	}

	public void setVipTypeName(String vipTypeName) {
		this.vipTypeName = vipTypeName;
	}

	public static UserConfig format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			UserConfig userConfig = new UserConfig();
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status", -1);
			// Checked before any field is read; a non-zero status throws and the partly built
			// object is dropped.
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
			}
			JsonNode resNode = jsonWrapper.getJsonNode("res");
			JsonWrapper data = new JsonWrapper(resNode);
			userConfig.setVipTypeName(data.getString("vipTypeName"));
			// sign is handed to ConfigInfo.formatTOObject without a presence check, unlike card,
			// userRole and bgConfig.
			userConfig.setSign(ConfigInfo.formatTOObject(data.getJsonNode("sign")));

			JsonNode cardNode = data.getJsonNode("card");
			ArrayList<ConfigInfo> cardArrayList = new ArrayList<ConfigInfo>();
			if (cardNode != null) {
				Iterator<JsonNode> iter = cardNode.getElements();
				while (iter.hasNext()) {
					cardArrayList.add(ConfigInfo.formatTOObject(iter.next()));
				}
				// card is set only when the key exists, so getCard returns null, not an empty
				// list, when the response has no "card"; an empty array gives an empty list.
				userConfig.setCard(cardArrayList);
			}

			JsonNode userRoleNode = data.getJsonNode("userRole");
			List<ConfigInfo> userRole = new ArrayList<ConfigInfo>();
			if (userRoleNode != null) {
				Iterator<JsonNode> iter = userRoleNode.getElements();
				while (iter.hasNext()) {
					userRole.add(ConfigInfo.formatTOObject(iter.next()));
				}
				// Same rule as card: userRole stays null when the key is absent.
				userConfig.setUserRole(userRole);
			}
			JsonNode naviButtonsNode = data.getJsonNode("naviButtons");
			List<ConfigInfo> configInfoList = new ArrayList<ConfigInfo>();
			if (naviButtonsNode != null) {
				Iterator<JsonNode> configInfoIter = naviButtonsNode.getElements();
				while (configInfoIter.hasNext()) {
					configInfoList.add(ConfigInfo.formatTOObject(configInfoIter.next()));
				}
			}
			// Unlike card and userRole, naviButtons is always set, and it is an empty list when
			// the key is missing.
			userConfig.setNaviButtons(configInfoList);
			JsonNode bgConfigNode = data.getJsonNode("bgConfig");
			// bgConfig stays null when the key is absent.
			if (bgConfigNode != null) {
				userConfig.setBgConfig(BgConfig.formatTOObject(bgConfigNode));
			}
			return userConfig;
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		return "UserConfig{" +
				"bgConfig=" + bgConfig +
				", card=" + card +
				", naviButtons=" + naviButtons +
				", sign=" + sign +
				", userRole=" + userRole +
				", vipTypeName='" + vipTypeName + '\'' +
				'}';
	}
}
