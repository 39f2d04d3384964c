/*
 * Parses a sign-in ranking response into RankTops. The result holds the ranked users from the
 * "rank" array, the current user from "user", and three counters read from "continue_count",
 * "count" and "last_update" under "res". formatObject returns null for null input and throws the
 * service exception built from the body on a non-zero status. RankUser.formatTOObject parses each
 * ranked entry and User.formatTOObject parses the "user" node.
 */
package com.lenovo.club.general.signin.rank;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class RankTops implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * continueCount, count and lastUpdate keep their 0 default when the matching key is absent,
     * because formatObject only calls the setter for a present key.
     */
    private int continueCount;
    private int count;
    private long lastUpdate;
    private long uid;
    private List<RankUser> rankUsers;
    private User user;

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<RankUser> getRankUsers() {
        return rankUsers;
    }

    public void setRankUsers(List<RankUser> rankUsers) {
        this.rankUsers = rankUsers;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static RankTops formatObject(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper response = new JsonWrapper(json);

            JsonNode rootNode;
            int rs = response.getInt("status", -1);
            if (rs != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            JsonWrapper jsonResponse = new JsonWrapper(response.getJsonNode("res"));

            RankTops rankTops = new RankTops();

            rootNode = jsonResponse.getRootNode();
            Iterator<JsonNode> data = rootNode.getPath("rank").getElements();
            // 20 is only the starting capacity; the list grows to hold every element of "rank",
            // and stays empty when the array is absent because getPath then yields no elements.
            rankTops.rankUsers = new ArrayList<RankUser>(20);
            while (data.hasNext()) {
                JsonNode preProductNode = data.next();
                rankTops.rankUsers.add(RankUser.formatTOObject(preProductNode));
            }
            rankTops.user = User.formatTOObject(jsonResponse.getJsonNode("user"));

            // getFieldValue returns null for an absent key, unlike getPath, which is why each of
            // these values is null-checked before use.
            JsonNode continueCount = jsonResponse.getRootNode().getFieldValue("continue_count");
            JsonNode count = jsonResponse.getRootNode().getFieldValue("count");
            JsonNode lastUpdate = jsonResponse.getRootNode().getFieldValue("last_update");

            if (continueCount != null) {
                // getIntValue gives 0 for a node that is not numeric, so a malformed value reads
                // as 0 rather than throwing.
                rankTops.setContinueCount(continueCount.getIntValue());
            }
            if (count != null) {
                rankTops.setCount(count.getIntValue());
            }
            if (lastUpdate != null) {
                // last_update is read as a long, so values beyond the int range are kept.
                rankTops.setLastUpdate(lastUpdate.getLongValue());
            }

            return rankTops;
        }
        return null;
    }

    @Override
    public String toString() {
        return "RankTops [continueCount=" + continueCount + ", count=" + count
                + ", lastUpdate=" + lastUpdate + ", uid=" + uid + ", rankUsers="
                + rankUsers + ", user=" + user + "]";
    }

}
