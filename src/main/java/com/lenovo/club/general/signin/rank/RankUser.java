/*
 * Parses one element of the ranking array into a RankUser, a User subclass that adds the
 * consecutive sign-in count. formatTOObject fills the inherited User fields from keys of the same
 * node. It then sets continueCount from "continue_count" and vType from "isAdmin".
 */
package com.lenovo.club.general.signin.rank;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import org.codehaus.jackson.map.JsonNode;

public class RankUser extends User {

    private static final long serialVersionUID = -6004215673271687483L;

    private int continueCount;

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    /**
     * A null node is rejected with E_JSON_NULL before any field is read.
     */
    public static RankUser formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        RankUser rankUser = new RankUser();
        rankUser.setUid(jw.getLong("uid"));
        rankUser.setNickname(jw.getString("nickname"));
        // gender arrives as text and is converted to a Gender by parseDescValue, and createdAt
        // arrives as text and is parsed by DateUtil.
        rankUser.setGender(Gender.parseDescValue(jw.getString("gender")));
        rankUser.setCreatedAt(DateUtil.parseDate(jw.getString("createdAt"), null));
        rankUser.setDescription(jw.getString("description"));
        rankUser.setAvatar(jw.getString("avatar"));
        rankUser.setAvatarUrl(jw.getString("avatar_url"));
        rankUser.setFollowerNum(jw.getInt("followerNum"));
        rankUser.setFriendNum(jw.getInt("friendNum"));
        rankUser.setUserMaxLevel(jw.getInt("userMaxLevel"));

        rankUser.setContinueCount(jw.getInt("continue_count"));
        rankUser.setvType(jw.getInt("isAdmin"));
        return rankUser;
    }

    @Override
    public String toString() {
        // Prints only continueCount, the one field this subclass adds, and none of the inherited
        // User fields.
        return "RankUser [continueCount=" + continueCount + "]";
    }

}
