package com.lenovo.club.directmessage.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.directmessage.DirectMessage;
import com.lenovo.club.directmessage.DirectMessages;
import com.lenovo.club.directmessage.MsgClearResult;
import com.lenovo.club.directmessage.MsgCount;
import com.lenovo.club.directmessage.PCConversationMgs;
import com.lenovo.club.directmessage.PCMessages;
import com.lenovo.club.directmessage.PmDeleteResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 私信与消息数：会话列表、会话内消息、发送、删除、未读数与清除
 */
public class DirectMessageService {

    private final String HOST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key());
    private final String DM_LIST_URL = HOST + "/direct_messages/list";
    private final String DM_CONVERSATION_URL = HOST + "/direct_messages/conversation";
    private final String DM_SEND_URL = HOST + "/direct_messages/new";
    private final String PM_LIST_URL = HOST + "/pm/list";
    private final String PM_CONVERSATION_URL = HOST + "/pm/conversation";
    private final String PM_SEND_URL = HOST + "/pm/send";
    private final String PM_PLID_URL = HOST + "/pm/plid";
    private final String PM_DELETE_V2_URL = HOST + "/pm/delete_v2";
    private final String MSG_COUNT_URL = HOST + "/messages/count";
    private final String MSG_COUNT_V2_URL = HOST + "/messages/count_v2";
    private final String MSG_CLEAR_URL = HOST + "/messages/clear";

    public DirectMessages getDmList(SDKHeaderParams params, long maxId, int pageSize) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(2);
        query.put("max_id", String.valueOf(maxId));
        query.put("count", String.valueOf(pageSize));
        return DirectMessages.format(query(params, DM_LIST_URL, query));
    }

    public DirectMessages getConversation(SDKHeaderParams params, long contactUid, long maxId, int pageSize) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(3);
        query.put("contact_uid", String.valueOf(contactUid));
        query.put("max_id", String.valueOf(maxId));
        query.put("count", String.valueOf(pageSize));
        return DirectMessages.format(query(params, DM_CONVERSATION_URL, query));
    }

    public DirectMessage send(SDKHeaderParams params, String content, long toUid) throws MatrixException {
        Map<String, String> form = new HashMap<String, String>(2);
        form.put("content", content);
        form.put("to_uid", String.valueOf(toUid));
        return DirectMessage.format(post(params, DM_SEND_URL, form));
    }

    public PCMessages getPmList(SDKHeaderParams params, int start, int limit) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(2);
        query.put("start", String.valueOf(start));
        query.put("limit", String.valueOf(limit));
        return PCMessages.format(query(params, PM_LIST_URL, query));
    }

    public PCConversationMgs getConversationPC(SDKHeaderParams params, long toUid, int start, int limit) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(3);
        query.put("to_uid", String.valueOf(toUid));
        query.put("start", String.valueOf(start));
        query.put("limit", String.valueOf(limit));
        return PCConversationMgs.format(query(params, PM_CONVERSATION_URL, query));
    }

    /**
     * True when the server took the message.
     */
    public Boolean sendPC(SDKHeaderParams params, String content, long toUid) throws MatrixException {
        Map<String, String> form = new HashMap<String, String>(2);
        form.put("content", content);
        form.put("to_uid", String.valueOf(toUid));
        return resultOf(post(params, PM_SEND_URL, form)).getBoolean("res");
    }

    /**
     * The id of the conversation with toUid.
     */
    public Long getPlid(SDKHeaderParams params, long toUid) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(1);
        query.put("to_uid", String.valueOf(toUid));
        return resultOf(query(params, PM_PLID_URL, query)).getLong("res");
    }

    public PmDeleteResult deletePCConversationV2(SDKHeaderParams params, long plid) throws MatrixException {
        Map<String, String> form = new HashMap<String, String>(1);
        form.put("plid", String.valueOf(plid));
        return PmDeleteResult.format(post(params, PM_DELETE_V2_URL, form));
    }

    public MsgCount getMsgCount(SDKHeaderParams params) throws MatrixException {
        return MsgCount.format(query(params, MSG_COUNT_URL, null));
    }

    public MsgCount getMsgCountV2(SDKHeaderParams params) throws MatrixException {
        return MsgCount.format(query(params, MSG_COUNT_V2_URL, null));
    }

    public MsgClearResult clearMsg(SDKHeaderParams params) throws MatrixException {
        return MsgClearResult.format(post(params, MSG_CLEAR_URL, new HashMap<String, String>(0)));
    }

    private static JsonWrapper resultOf(String json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(json);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        return jw;
    }

    private static String query(SDKHeaderParams params, String url, Map<String, String> query) throws MatrixException {
        String realUrl;
        try {
            realUrl = StringUtils.getParameterUrl(query, url);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            return LenovoHttpClientFactory.createHttpClientInstanceByUrl(realUrl)
                    .query(realUrl, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw failure(e);
        }
    }

    private static String post(SDKHeaderParams params, String url, Map<String, String> form) throws MatrixException {
        try {
            return LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .post(url, params.getHederaMap(), form).getBody();
        } catch (HttpclientException e) {
            throw failure(e);
        }
    }

    private static MatrixException failure(HttpclientException e) {
        Throwable cause = e.getCause();
        if (cause instanceof InvalidKeyException) {
            return new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
        }
        return new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
    }
}
