/*
 * Sends the vote requests to the server and turns each response into SDK results. Each method
 * fills a form-parameter map, or a query string for getVote, and posts or queries through a client
 * from LenovoHttpClientFactory. SDKHeaderParams supplies the headers. The body is then parsed by
 * Vote.format, which yields a Vote, or by Vote.formatTOstatus, which yields a boolean. Every call
 * maps an HttpclientException in the same way: a cause of InvalidKeyException becomes
 * E_PRIVATE_KEY_EXCEPTION, and any other failure becomes E_NETWORK_CONNECT_TIMEOUT. Server-side
 * failures come back as MatrixException from the parsers.
 */
package com.lenovo.club.vote.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.JsonBuilder;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.vote.Vote;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteService {

    /**
     * Each URL is built once, when the class is loaded, from the host system property. That
     * property must be set before the first use: if it is unset, the concatenation produces a URL
     * starting with "null".
     */
    private static String ADD_VOTE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/vote/add";
    private static String MODIFY_VOTE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/vote/modify";
    private static String OPTION_VOTE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/vote/option_vote";
    private static String GET_VOTE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/vote/get_vote";
    private static String H5_OPTION_VOTE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/discuz_vote";

    /**
     * 添加投票
     * 
     * @param headParams
     * @param content
     * @param forumId
     * @param subject
     * @param picUrls
     * @param extend
     * @param multiple
     * @param options
     * @param maxChoices
     * @param expiration
     * @param isVisible
     * @return Vote
     * @throws MatrixException
     */
    public Vote addVote(SDKHeaderParams headParams, String content, int forumId, String subject, String picUrls, String extend,
            boolean multiple, String[] options, int maxChoices, long expiration, boolean isVisible) throws MatrixException {

        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("content", content);
        postParams.put("subject", subject);

        // pic_urls and extend are sent only when they are not blank. content and subject are
        // always put into the map.
        if (!StringUtils.isBlank(picUrls)) {
            postParams.put("pic_urls", picUrls);
        }

        // Only a forum id of zero or more is sent; a negative value such as -1 leaves forum_id out
        // of the request.
        if (forumId >= 0) {
            postParams.put("forum_id", String.valueOf(forumId));
        }

        if (!StringUtils.isBlank(extend)) {
            postParams.put("extend", extend);
        }

        // Booleans and numbers go as text: true becomes "true" and maxChoices 3 becomes "3".
        postParams.put("multiple", String.valueOf(multiple));

        // The option texts are sent as one JSON string under options_content, using the key
        // "content". A null or empty array omits the parameter entirely.
        if (options != null && options.length > 0) {
            JsonBuilder optionData = new JsonBuilder();
            optionData.appendStrArr("content", options);
            postParams.put("options_content", optionData.flip().toString());
        }

        postParams.put("max_choices", String.valueOf(maxChoices));
        postParams.put("expiration", String.valueOf(expiration));
        postParams.put("is_visible", String.valueOf(isVisible));
        String responseData = "";
        try {
            responseData =
                    LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_VOTE_URL)
                            .post(ADD_VOTE_URL, headParams.getHederaMap(), postParams).getBody();
        } catch (HttpclientException e) {
            // The cause is checked so that a key failure raised during the request is reported
            // apart from ordinary network errors.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
            // 这个地方要在前端区分是本地问题还是网络连接超时的问题
        }
        // An error status in the body is raised by Vote.format as a MatrixException.
        return Vote.format(responseData);
    }

    public boolean modifyVote(SDKHeaderParams headerParams, long threadId, long optionId, String content) throws MatrixException {

        Map<String, String> postParams = new HashMap<String, String>();
        // The thread id is sent under the article_id parameter.
        postParams.put("article_id", String.valueOf(threadId));
        postParams.put("option_id", String.valueOf(optionId));

        // Blank content is not sent at all, so only the option's identity reaches the server.
        if (!StringUtils.isBlank(content)) {
            postParams.put("content", content);
        }

        String responseData = "";
        try {
            responseData =
                    LenovoHttpClientFactory.createHttpClientInstanceByUrl(MODIFY_VOTE_URL)
                            .post(MODIFY_VOTE_URL, headerParams.getHederaMap(), postParams).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
            // 这个地方要在前端区分是本地问题还是网络连接超时的问题
        }
        // Returns the boolean "res" of a successful response; a nonzero status throws instead.
        return Vote.formatTOstatus(responseData);
    }

    public boolean optionVote(SDKHeaderParams headerParams, long articleId, long optionId) throws MatrixException {

        List<Long> opList = new ArrayList<Long>();
        opList.add(optionId);
        // The single option is wrapped in a one-element list and handled by the list overload, so
        // both forms send the same request.
        return optionVote(headerParams, articleId, opList);

    }

    public boolean optionVote(SDKHeaderParams headerParams, long articleId, List<Long> optionIds) throws MatrixException {

        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("article_id", String.valueOf(articleId));

        // Ids are joined with commas and no trailing comma: [12, 34, 56] gives "12,34,56". An
        // empty list sends an empty string, and a null list throws at size().
        String ids = "";
        for (int i = 0; i < optionIds.size(); i++) {
            ids += String.valueOf(optionIds.get(i));
            if (i < optionIds.size() - 1) {
                ids += ",";
            }
        }

        postParams.put("option_ids", String.valueOf(ids));
        String responseData = "";
        try {
            responseData =
                    LenovoHttpClientFactory.createHttpClientInstanceByUrl(OPTION_VOTE_URL)
                            .post(OPTION_VOTE_URL, headerParams.getHederaMap(), postParams).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
            // 这个地方要在前端区分是本地问题还是网络连接超时的问题
        }
        // As in modifyVote, success is the boolean "res", and a failing status raises an
        // exception.
        return Vote.formatTOstatus(responseData);
    }

    public Vote getVote(SDKHeaderParams headParams, long articleId) throws MatrixException {
        String getVoteUrl = "";
        String responseData = "";
        try {
            // articleId is appended as a query parameter, and the request carries headers but no
            // form body.
            getVoteUrl = GET_VOTE_URL + "?article_id=" + articleId;
            responseData =
                    LenovoHttpClientFactory.createHttpClientInstanceByUrl(getVoteUrl).query(getVoteUrl, headParams.getHederaMap())
                            .getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
            // 这个地方要在前端区分是本地问题还是网络连接超时的问题
        }

        // The response is parsed the same way as in addVote, including the "time" timestamp.
        return Vote.format(responseData);
    }

    /**
     * Wraps the option in a list, like optionVote, so one id and a list of ids build the same
     * request.
     */
    public boolean h5OptionVote(SDKHeaderParams headerParams, long articleId, long optionId) throws MatrixException {
        List<Long> opList = new ArrayList<Long>();
        opList.add(optionId);
        return h5OptionVote(headerParams, articleId, opList);
    }

    public boolean h5OptionVote(SDKHeaderParams headerParams, long articleId, List<Long> optionIds) throws MatrixException {

        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("article_id", String.valueOf(articleId));

        String ids = "";
        // Builds the same comma-joined option_ids value as optionVote, so the same empty-list and
        // null-list cases apply.
        for (int i = 0; i < optionIds.size(); i++) {
            ids += String.valueOf(optionIds.get(i));
            if (i < optionIds.size() - 1) {
                ids += ",";
            }
        }

        postParams.put("option_ids", String.valueOf(ids));

        String responseData = "";

        try {
            responseData =
                    LenovoHttpClientFactory.createHttpClientInstanceByUrl(OPTION_VOTE_URL)
                            .post(H5_OPTION_VOTE_URL, headerParams.getHederaMap(), postParams).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
            // 这个地方要在前端区分是本地问题还是网络连接超时的问题
        }

        // Parsed like the other voting calls: the boolean "res" on status 0, otherwise an
        // exception.
        return Vote.formatTOstatus(responseData);

    }

}
