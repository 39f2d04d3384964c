/*
 * Turns a reward-ranking response into a total count plus an ordered list of UserReward entries.
 * format checks the envelope's "status" and passes the "res" object to formatTOObject.
 * formatTOObject reads "total_number" and maps each "ranking_list" element through
 * UserReward.formatTOObject.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class RewardCharts implements Serializable {

    /**
     * Kept in the same order as the "ranking_list" array; never null after formatTOObject.
     */
    private List<UserReward> userRewards;

    /**
     * Taken directly from "total_number" and not derived from the list size, so the two can
     * differ.
     */
    private int totalNumber;

    /**
     * @return the userRewards
     */
    public List<UserReward> getUserRewards() {
        return userRewards;
    }

    /**
     * @param userRewards the userRewards to set
     */
    public void setUserRewards(List<UserReward> userRewards) {
        this.userRewards = userRewards;
    }

    /**
     * @return the totalNumber
     */
    public int getTotalNumber() {
        return totalNumber;
    }

    /**
     * @param totalNumber the totalNumber to set
     */
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * Returns null for a null string. A missing status defaults to -1, so a body without status is
     * treated as an error, the same as any other non-zero code.
     */
    public static RewardCharts format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }
            // The "res" node is wrapped again only to get its root node, which then becomes the
            // input of formatTOObject.
            return formatTOObject(new JsonWrapper(jw.getJsonNode("res"))
            .getRootNode());
        }
        return null;
    }

    /**
     * 转object
     * 
     * @param jsonNode
     * @return
     * @throws MatrixException
     */
    public static RewardCharts formatTOObject(JsonNode jsonNode)
            throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper
            .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        RewardCharts rewardCharts = new RewardCharts();
        rewardCharts.setTotalNumber(jw.getInt("total_number"));
        // getPath gives a missing-node object when "ranking_list" is absent, so the loop runs zero
        // times and the list is empty rather than null.
        JsonNode userRewardsNode = jw.getRootNode().getPath("ranking_list");
        Iterator<JsonNode> userRewardsItr = userRewardsNode.getElements();
        List<UserReward> userReports = new ArrayList<UserReward>();
        while (userRewardsItr.hasNext()) {
            JsonNode node = userRewardsItr.next();
            userReports.add(UserReward.formatTOObject(node));
        }
        rewardCharts.setUserRewards(userReports);
        return rewardCharts;
    }
}
