/*
 * Wraps the user-relationship endpoints of the same remote service. It covers following and
 * unfollowing a user, checking one relation, and paging lists of mutual friends, followed users,
 * followers, home users and suggested users. Writes (create, destroy) POST form parameters. Reads
 * build a GET URL from the parameter map and call query. Each method converts the response body
 * with the format method of its return type. All eight URLs are built from the host system
 * property when the instance is created, so that property must be set before construction.
 */
package com.lenovo.club.friend.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.Friend;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.friend.LenovoSayFriends;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 关注
 * FriendService
 */
public class FriendService {

    /**
     * System.getProperty returns null when the host property is missing, which turns each URL into
     * a string starting with "null". The value is captured per instance and is not re-read later.
     */
    private final String createFriendUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/create";
    private final String bilateralUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/bilateral";
    private final String destroyUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/destroy";
    private final String friendsUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/friends";
    private final String followersUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/followers";
    private final String friendsShowUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/show";
    private final String lenovoSayFriendsUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/home_users";
    private final String interestedUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/friend/interested";

    /**
     * 关注好友
     * @param sdkHeaderParams
     * @param friendId
     * @return
     */
    public Friend addFriend(SDKHeaderParams sdkHeaderParams, Long friendId) throws MatrixException {
        // friend_id comes from String.valueOf, so a null friendId is sent as "null". source_id is
        // the constant "1", as in the forum follow call.
        Map<String, String> pars = new HashMap<String, String>(2);
        pars.put("friend_id", String.valueOf(friendId));
        pars.put("source_id","1");
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(createFriendUrl)
                    .post(createFriendUrl, sdkHeaderParams.getHederaMap(), pars).getBody();
        } catch (HttpclientException e) {
            // An InvalidKeyException cause maps to E_PRIVATE_KEY_EXCEPTION, and any other client
            // error maps to E_NETWORK_CONNECT_TIMEOUT. Every other method here maps all client
            // errors to the timeout code.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Friend.format(body);
    }

    /**
     * 获取相互关注的好友
     * @param sdkHeaderParams
     * @param cursor
     * @param size
     * @return
     */
    public Friends bilateral(SDKHeaderParams sdkHeaderParams, int cursor, int size) throws MatrixException {
        // No uid is sent, so only cursor, size and the request headers reach the server.
        Map<String, String> pars = new HashMap<String, String>(1);
        // cursor and size are ints passed through unchecked, so zero or negative values are sent
        // as given. For example, cursor 0 and size 20 become "0" and "20".
        pars.put("cursor", String.valueOf(cursor));
        pars.put("size", String.valueOf(size));
        String url;
        try {
            // getParameterUrl combines the map with the base URL. Its UnsupportedEncodingException
            // is mapped to E_UNSUPPORTED_ENCODING before any network call.
            url = StringUtils.getParameterUrl(pars, bilateralUrl);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Friends.format(body);
    }

    /**
     * 解除关注
     * @param sdkHeaderParams
     * @param friendId
     * @return
     * @throws MatrixException
     */
    public Friend destroy(SDKHeaderParams sdkHeaderParams, Long friendId) throws MatrixException {
        // destroy posts only friend_id. Unlike addFriend, it sends no source_id and does not
        // single out key errors.
        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("friend_id", String.valueOf(friendId));
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(destroyUrl)
                    .post(destroyUrl, sdkHeaderParams.getHederaMap(), pars).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Friend.format(body);
    }


    /**
     * 判断是否关注该用户
     * @param sdkHeaderParams
     * @param userId
     * @return
     * @throws MatrixException
     */
    public Friend show(SDKHeaderParams sdkHeaderParams, Long userId) throws MatrixException {
        // The userId argument is sent under the key friend_id, the same key that addFriend and
        // destroy use.
        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("friend_id", String.valueOf(userId));
        String url;
        try {
            url = StringUtils.getParameterUrl(pars, friendsShowUrl);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            // The URL carrying the parameters both selects the client and is the query target. No
            // body is sent.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Friend.format(body);
    }

    /**
     * 获取正在关注好友列表
     * @param sdkHeaderParams
     * @param cursor
     * @param size
     * @return
     * @throws MatrixException
     */
    public Friends friends(SDKHeaderParams sdkHeaderParams, Long uid, int cursor, int size) throws MatrixException {
        // uid, cursor and size are all sent. A null uid becomes the text "null", because no check
        // precedes String.valueOf.
        Map<String, String> pars = new HashMap<String, String>(3);
        pars.put("uid", String.valueOf(uid));
        pars.put("cursor", String.valueOf(cursor));
        pars.put("size", String.valueOf(size));
        String url;
        try {
            url = StringUtils.getParameterUrl(pars, friendsUrl);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Friends.format(body);
    }

    /**
     * 获取关注者列表
     * @param sdkHeaderParams
     * @param cursor
     * @param size
     * @return
     * @throws MatrixException
     */
    public Followers followers(SDKHeaderParams sdkHeaderParams, Long uid, int cursor, int size) throws MatrixException {
        // The initial capacity only sizes the map; the HashMap grows to hold all three entries.
        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("uid", String.valueOf(uid));
        pars.put("cursor", String.valueOf(cursor));
        pars.put("size", String.valueOf(size));
        String url;
        try {
            url = StringUtils.getParameterUrl(pars, followersUrl);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The request has the same shape as friends, but the body is parsed into Followers instead
        // of Friends.
        return Followers.format(body);
    }

    /**
     * 获取联想说好友列表
     * @param sdkHeaderParams
     * @param cursor
     * @param size
     * @return
     * @throws MatrixException
     */
    public LenovoSayFriends getLenovoSayFriends(SDKHeaderParams sdkHeaderParams, Long uid, int cursor, int size) throws MatrixException {
        // Same parameters as friends, but sent to the home_users endpoint, and the result is
        // parsed by LenovoSayFriends.format.
        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("uid", String.valueOf(uid));
        pars.put("cursor", String.valueOf(cursor));
        pars.put("size", String.valueOf(size));
        String url;
        try {
            url = StringUtils.getParameterUrl(pars, lenovoSayFriendsUrl);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return LenovoSayFriends.format(body);
    }


    /**
     * 根据用户id获取其感兴趣的人
     * @param sdkHeaderParams
     * @param uid
     * @return
     * @throws MatrixException
     */
    public Friends interested(SDKHeaderParams sdkHeaderParams, Long uid, int cursor, int size) throws MatrixException {
        // interested has the same request shape as friends and also returns Friends. Only the
        // endpoint differs.
        Map<String, String> pars = new HashMap<String, String>(3);
        pars.put("uid", String.valueOf(uid));
        pars.put("cursor", String.valueOf(cursor));
        pars.put("size", String.valueOf(size));
        String url;
        try {
            url = StringUtils.getParameterUrl(pars, interestedUrl);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // As in every read method here, any client error, including one caused by a key
            // problem, is reported as a connect timeout.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Friends.format(body);
    }
}
