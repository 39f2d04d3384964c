/*
 * SigninService is a thin client for the sign-in HTTP API: each public method builds a small
 * parameter map, sends it, and turns the response body into a model object through that model's
 * parser. There are two send paths: read-style methods encode their parameters into the URL with
 * StringUtils.getParameterUrl and call query, while write-style methods hand the map to post
 * unchanged. Every endpoint URL is a final field built once, when the service is constructed, from
 * the system property keyed by LenovoHttpClientFactory.SDKProperties.host, so that property must
 * be set before construction. If it is not set, System.getProperty returns null and each URL
 * begins with the text null. Most methods map an HttpclientException caused by an
 * InvalidKeyException to E_PRIVATE_KEY_EXCEPTION and any other to E_NETWORK_CONNECT_TIMEOUT. Apart
 * from these fixed URL strings, the service holds no state between calls.
 */
package com.lenovo.club.general.signin.service;

import com.lenovo.club.general.signin.UserInviteCode;
import com.lenovo.club.general.signin.SigninTaskForStudent;
import com.lenovo.club.base.GsonUtil;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.general.signin.JoinSigninTask;
import com.lenovo.club.general.signin.NewSigninStatus;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.general.signin.SignTips;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.general.signin.SigninAmount;
import com.lenovo.club.general.signin.SigninAssets;
import com.lenovo.club.general.signin.SigninBanner;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;
import com.lenovo.club.general.signin.SigninCal;
import com.lenovo.club.general.signin.SigninCalV2;
import com.lenovo.club.general.signin.SigninNoticeStatus;
import com.lenovo.club.general.signin.SigninRule;
import com.lenovo.club.general.signin.SigninStatus;
import com.lenovo.club.general.signin.SigninTaskV2;
import com.lenovo.club.general.signin.SigninTasks;
import com.lenovo.club.general.signin.Signins;
import com.lenovo.club.general.signin.rank.RankTops;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signin Service
 */

public class SigninService {
    /**
     * Base url for signin
     */
    private final String BASE_URL = "/common/signin";

    /**
     * Add signin interface
     */
    private final String ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/add";

    /**
     * Get signin list interface
     */
    private final String LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/signin_list";

    /**
     * Get Sign in amount interface
     */
    private final String AMOUNT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/signin_amount";

    /**
     * Get sign in calendar data interface
     */
    private final String SINGIN_CAL_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/signin_cal";

    /**
     * Get sign in calendar data interface v2
     */
    private final String SINGIN_CAL_URL_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/cal";   

    /**
     * Get sign in status interface
     */
    private final String SINGIN_STATUS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/status";

    /**
     * Get sign in ranking list interface
     */
    private final String SINGIN_RANKING_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/ranking_list";

    /**
     * Signin tips
     */
    private final String TIPS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/tips";

    /**
     * Signin challenge tasks
     */
    private final String TASK_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/challenge_task/task_list";

    /**
     * Join Sign in task
     */
    private final String JOIN_TASK = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/challenge_task/join";

    /**
     * Recommend list
     */
    private final String RECOMMEND_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/recommendation/list";

    
    /* New signin interfaces */
    /**
     * Add new signin interface
     */
    private final String NEW_ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/add";

    /**
     * Get signin rule interface
     */
    private final String GET_SIGNIN_RULE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/rule";
    
    /**
     * Get signin user assets interface
     */
    private final String GET_SIGNIN_USER_MEANS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/assetsAndStatus";
    
    /**
     * Get signin user notify msg interface
     */
    private final String GET_SIGNIN_NOTIFY = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/add/signinNotify";
    
    /**
     * Get signin task list interface
     */
    private final String GET_SIGNIN_TASK_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/task/list";
    
    /**
     * Get signin banner information list interface
     */
    private final String GET_SIGNIN_BANNER = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/getBanner";
    
    /**
     * Get signin daily tasks finish interface
     */
    private final String GET_SIGNIN_TASK_FINISH = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/task/finish";
    
    /**
     * Set signin daily browse tasks interface
     */
    private final String SET_SIGNIN_BROWSE_TASK = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/task/view/opt";
    
    /**
     * Get user signin status interface
     */
    private final String USER_SIGNIN_STATUS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/signin/status";
    
    /**
     * The student task and invite code endpoints sit under the /signin/v2 path rather than
     * BASE_URL. Like the other URL fields, they are fixed for the life of this instance, because
     * the host property is read only during construction.
     */
    private final String STUDENT_TASK_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/student/task/list";
    /**
     * Posted to by postTaskReceiveReward with a single taskCode parameter in the post map, not in
     * the query string.
     */
    private final String TASK_RECEIVE_REWARD = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/student/task/receiveReward";
    /**
     * Used by getUserInviteCode, which posts to it with an empty parameter map, so only the header
     * values from SDKHeaderParams go with the request.
     */
    private final String USER_INVITE_CODE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/signin/v2/user/inviteCode";

    /**
     * Signin
     *
     * @param headerParams
     * @param uid
     * @param source
     * @param IMEI
     * @return @see Signin
     * @throws MatrixException
     */
    public Signin add(final SDKHeaderParams headerParams, final long uid, final int source, final String IMEI) throws MatrixException {
        // The map is sized for its three possible keys. Only uid is always present, because source
        // and imei are added conditionally below.
        Map<String, String> uriParams = new HashMap<String, String>(3);
        uriParams.put("uid", String.valueOf(uid));
        // A negative source is dropped rather than sent. For example, source -1 posts only uid
        // (plus imei if given), while source 0 posts source=0.
        if (source >= 0)
            uriParams.put("source", String.valueOf(source));
        // An IMEI that StringUtils.isBlank rejects is left out, so the server never gets an empty
        // imei parameter from this method.
        if (!StringUtils.isBlank(IMEI))
            uriParams.put("imei", IMEI);
        String body;
        try {
            // A client is obtained per call from the factory for this exact URL. The parameters go
            // through post as a map rather than being appended to ADD_URL, which is why no
            // encoding step or UnsupportedEncodingException handling appears here.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_URL).post(ADD_URL, headerParams.getHederaMap(), uriParams).getBody();
        } catch (HttpclientException e) {
            // The cause is inspected so that a key problem in the HTTP layer is reported
            // separately from ordinary network failure. Every other HttpclientException, whatever
            // its cause, is collapsed into the timeout code.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The raw response body is handed to Signin.format. Whatever that parser does with an
        // error payload is what the caller gets back.
        return Signin.format(body);
    }

    /**
     * New signin interface
     * @param headerParams
     * @param uid
     * @param source
     * @param IMEI
     * @return Signin
     * @throws MatrixException
     */
    public Signin newAdd(final SDKHeaderParams headerParams, final long uid, final int source, final String IMEI) throws MatrixException {
        // Parameters follow the same rules as add: uid is always sent, a negative source is
        // omitted, and a blank IMEI is omitted. Only the target is different, the /signin/v2/add
        // endpoint, and the result is parsed into the same Signin type.
        Map<String, String> uriParams = new HashMap<String, String>(3);
        uriParams.put("uid", String.valueOf(uid));
        if (source >= 0)
            uriParams.put("source", String.valueOf(source));
        if (!StringUtils.isBlank(IMEI))
            uriParams.put("imei", IMEI);
        String body;
        try {
            // Posted against NEW_ADD_URL with the same header map and exception mapping as add, so
            // callers can switch between the two without changing error handling.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(NEW_ADD_URL).post(NEW_ADD_URL, headerParams.getHederaMap(), uriParams).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Signin.format(body);
    }

    /**
     * Get sign in amount information
     *
     * @param headerParams
     * @param uid
     * @return @see SigninAmount
     */
    public SigninAmount getSigninAmount(final SDKHeaderParams headerParams, final long uid) throws MatrixException {
        // uid is the only parameter. It is encoded into the query string below instead of being
        // posted.
        Map<String, String> uriParams = new HashMap<String, String>(1);
        uriParams.put("uid", String.valueOf(uid));
        String url = null;
        try {
            // getParameterUrl builds the full request URL from AMOUNT_URL and the map. An
            // UnsupportedEncodingException from it is reported as E_UNSUPPORTED_ENCODING before
            // any network call is made.
            url = StringUtils.getParameterUrl(uriParams, AMOUNT_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            // The encoded URL is passed both to pick the client and as the request target, so the
            // parameters travel in the URL and query receives only headers.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // SigninAmount.format parses the body; this method adds no checks of its own on the
        // response.
        return SigninAmount.format(body);
    }

    /**
     * Get signin list
     *
     * @param headerParams
     * @param uid
     * @param max_report_time queries data earlier than this timestamp
     * @param count           count of items to query
     * @return @see Signins
     * @throws MatrixException
     */
    public Signins list(final SDKHeaderParams headerParams, final long uid, final long max_report_time, final int count) throws MatrixException {
        // All three values are always sent, with no range checks. For example, count 0 goes out as
        // count=0, and max_report_time is passed through as given, so paging depends entirely on
        // the caller supplying a sensible timestamp and count.
        Map<String, String> uriParams = new HashMap<String, String>(4);
        uriParams.put("uid", String.valueOf(uid));
        uriParams.put("max_report_time", String.valueOf(max_report_time));
        uriParams.put("count", String.valueOf(count));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(uriParams, LIST_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed as a Signins collection through its static format method.
        return Signins.format(body);
    }

    /**
     * Get sign in calendar data
     *
     * @param headerParams
     * @param start_day    begin day
     * @param end_day      end day
     * @return @see SigninCal
     * @throws MatrixException
     */
    public SigninCal signin_cal(final SDKHeaderParams headerParams, final Long start_day, final Long end_day) throws MatrixException {
        // start_day and end_day are boxed Longs so that each bound can be left out. A null bound
        // adds no key, so passing both as null calls getParameterUrl with an empty map.
        Map<String, String> uriParams = new HashMap<String, String>(2);
        if (start_day != null)
            uriParams.put("start_day", String.valueOf(start_day));
        if (end_day != null)
            uriParams.put("end_day", String.valueOf(end_day));
        String url = null;
        try {
            // Encoding failure maps to E_UNSUPPORTED_ENCODING, the same as in the other
            // query-string methods.
            url = StringUtils.getParameterUrl(uriParams, SINGIN_CAL_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // SigninCal.format is the parser for the v1 calendar endpoint. signin_cal_V2 uses
        // SigninCalV2 instead.
        return SigninCal.format(body);
    }

    /**
     * Get sign in calendar data V2
     *
     * @param headerParams
     * @param start_day    begin day
     * @param end_day      end day
     * @return @see SigninCalV2
     * @throws MatrixException
     */
    public SigninCalV2 signin_cal_V2(final SDKHeaderParams headerParams, final Long start_day, final Long end_day) throws MatrixException {
        // Same optional day bounds as signin_cal. A null start_day or end_day is simply absent
        // from the request.
        Map<String, String> uriParams = new HashMap<String, String>(2);
        if (start_day != null)
            uriParams.put("start_day", String.valueOf(start_day));
        if (end_day != null)
            uriParams.put("end_day", String.valueOf(end_day));
        String url = null;
        try {
            // Differs from signin_cal only in its target: the /signin/v2/cal endpoint, which is
            // not under BASE_URL.
            url = StringUtils.getParameterUrl(uriParams, SINGIN_CAL_URL_V2);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The v2 calendar response is parsed with SigninCalV2.format, so the two calendar methods
        // return different model types.
        return SigninCalV2.format(body);
    }	

	
    /**
     * Get sign in status information
     *
     * @param headerParams
     * @param source
     * @return @see SigninStatus
     */
    public SigninStatus signin_status(final SDKHeaderParams headerParams, final int source) throws MatrixException {
        // Unlike add, source is always sent here, even when it is negative. For example, -1
        // becomes source=-1.
        Map<String, String> uriParams = new HashMap<String, String>(1);
        uriParams.put("source", String.valueOf(source));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(uriParams, SINGIN_STATUS);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // This parser is formatToObject rather than format. The method name differs between model
        // classes, so each method must call the one its model defines.
        return SigninStatus.formatToObject(body);
    }

    /**
     * Get signin rule by new api
     *
     * @param headerParams
     * @return SigninRule
     */
    public SigninRule getSigninRule(final SDKHeaderParams headerParams) throws MatrixException {
        // No parameters are needed, so the constant URL is used directly and no encoding step can
        // fail.
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(GET_SIGNIN_RULE).query(GET_SIGNIN_RULE, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The rule body is parsed by SigninRule.formatToObject.
        return SigninRule.formatToObject(body);
    }

    /**
     * Get signin user assets by new api
     *
     * @param headerParams
     * @param source
     * @return SigninAssets
     * @throws MatrixException
     */
    public SigninAssets getSigninUserAssets(final SDKHeaderParams headerParams, final int source) throws MatrixException {
        // source is always included, whatever its sign, and it is encoded into the
        // assets-and-status URL.
        Map<String, String> uriParams = new HashMap<String, String>(1);
        uriParams.put("source", String.valueOf(source));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(uriParams, GET_SIGNIN_USER_MEANS);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // SigninAssets.formatToObject builds the result from the response body.
        return SigninAssets.formatToObject(body);
    }

    /**
     * set signin browse task by new api
     *
     * @param headerParams
     * @param taskCode
     * @param opt
     * @return SigninBrowseTaskStatus
     * @throws MatrixException
     */
    public SigninBrowseTaskStatus setSignBrowseTask(final SDKHeaderParams headerParams, final String taskCode, final int opt) throws MatrixException {
        Map<String, String> uriParams = new HashMap<String, String>(2);
        // String.valueOf on a String argument turns null into the literal text null, so a null
        // taskCode is still sent, as that four-letter value.
        uriParams.put("taskCode", String.valueOf(taskCode));
        // opt is posted as its decimal text with no range check. What each value selects is
        // decided by the server.
        uriParams.put("opt", String.valueOf(opt));
        String body;
        try {
            // This is a post to the view/opt endpoint, so taskCode and opt travel in the request
            // map, not in the URL.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SET_SIGNIN_BROWSE_TASK).post(SET_SIGNIN_BROWSE_TASK, headerParams.getHederaMap(), uriParams).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The response is parsed into SigninBrowseTaskStatus, the same type that getSigninFinish
        // returns.
        return SigninBrowseTaskStatus.formatToObject(body);
    }

    /**
     * Get signin user notify msg by new api
     *
     * @param headerParams
     * @param notifyStatus
     * @return SigninNoticeStatus
     * @throws MatrixException
     */
    public SigninNoticeStatus getSigninNotify(final SDKHeaderParams headerParams, final int notifyStatus) throws MatrixException {
        Map<String, String> uriParams = new HashMap<String, String>(1);
        // notifyStatus is sent as given. It is the only parameter of the notify call.
        uriParams.put("notifyStatus", String.valueOf(notifyStatus));
        String body;
        try {
            // Even though the method name starts with "get", it posts the notifyStatus map to the
            // notify endpoint.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(GET_SIGNIN_NOTIFY).post(GET_SIGNIN_NOTIFY, headerParams.getHederaMap(), uriParams).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // SigninNoticeStatus.formatToObject parses the body.
        return SigninNoticeStatus.formatToObject(body);
    }

    /**
     * Get signin task list by new api
     *
     * @param headerParams
     * @return SigninTaskV2
     * @throws MatrixException
     */
    public SigninTaskV2 getSigninTaskList(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            // No parameters are sent. The request is identified only by the headers from
            // SDKHeaderParams.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(GET_SIGNIN_TASK_LIST).query(GET_SIGNIN_TASK_LIST, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // SigninTaskV2.format parses the v2 task list.
        return SigninTaskV2.format(body);
    }

    /**
     * Get signin banner information list api
     *
     * @param headerParams
     * @return SigninBanner
     * @throws MatrixException
     */
    public SigninBanner getSigninBanner(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            // Banner data is fetched with a query that has no parameters, against the fixed banner
            // URL.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(GET_SIGNIN_BANNER).query(GET_SIGNIN_BANNER, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // SigninBanner.formatToObject turns the body into the banner model.
        return SigninBanner.formatToObject(body);
    }

    /**
     * Get signin daily task finish api
     *
     * @param headerParams
     * @param taskCode
     * @return SigninBrowseTaskStatus
     * @throws MatrixException
     */
    public SigninBrowseTaskStatus getSigninFinish(final SDKHeaderParams headerParams, final String taskCode) throws MatrixException {
        Map<String, String> uriParams = new HashMap<String, String>(1);
        // taskCode is put into the map as is, without the String.valueOf conversion used in
        // setSignBrowseTask. How a null value is encoded is therefore left to getParameterUrl.
        uriParams.put("taskCode", taskCode);
        String url = null;
        try {
            // Encoding failure is caught here, before any request is sent, and reported as
            // E_UNSUPPORTED_ENCODING.
            url = StringUtils.getParameterUrl(uriParams, GET_SIGNIN_TASK_FINISH);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The result type matches setSignBrowseTask, so both browse-task calls can be handled by
        // the same caller code.
        return SigninBrowseTaskStatus.formatToObject(body);
    }


    /**
     * Get information of ranking list
     *
     * @param headerParams
     * @param count        count, 20 when not positive
     * @return @see RankTops
     * @throws MatrixException
     */
    public RankTops ranking_list(final SDKHeaderParams headerParams, final int count) throws MatrixException {
        Map<String, String> uriParams = new HashMap<String, String>(1);
        // A count that is zero or negative is replaced by 20. For example, count -5 sends count=20
        // and count 50 sends count=50, so the server never receives a count below 1 from this
        // method.
        uriParams.put("count", String.valueOf(count <= 0 ? 20 : count));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(uriParams, SINGIN_RANKING_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // RankTops uses a parser named formatObject, which is not the same as the format and
        // formatToObject names used elsewhere.
        return RankTops.formatObject(body);
    }

    /**
     * Fetches the sign-in tips from TIPS_URL with no parameters and parses the body with
     * SignTips.format. It uses the same two-way exception mapping as the other methods.
     */
    public SignTips signTips(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(TIPS_URL).query(TIPS_URL, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SignTips.format(body);
    }

    /**
     * query sign tasks
     *
     * @param headerParams
     * @param uid          user id, sent as a query parameter only when it is not 0
     * @return @see SigninTasks
     * @throws MatrixException
     */
    public SigninTasks querySignTasks(final SDKHeaderParams headerParams, final long uid) throws MatrixException {
        String body;
        // Only a non-zero uid, positive or negative, adds a query parameter. A uid of exactly 0
        // sends the bare TASK_URL, so no uid reaches the server in that case.
        if (uid != 0L) {
            Map<String, String> uriParams = new HashMap<String, String>(1);
            uriParams.put("uid", String.valueOf(uid));
            String url = null;
            try {
                url = StringUtils.getParameterUrl(uriParams, TASK_URL);
            } catch (UnsupportedEncodingException e) {
                throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
            }
            try {
                body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, headerParams.getHederaMap()).getBody();
            } catch (HttpclientException e) {
                // This catch does not look at the cause. Every HttpclientException from this call
                // becomes E_NETWORK_CONNECT_TIMEOUT, including one caused by an
                // InvalidKeyException.
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        } else {
            try {
                body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(TASK_URL).query(TASK_URL, headerParams.getHederaMap()).getBody();
            } catch (HttpclientException e) {
                // The bare-URL branch uses the same single mapping, so neither branch of
                // querySignTasks ever reports E_PRIVATE_KEY_EXCEPTION.
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        // Both branches leave body assigned or throw, so SigninTasks.format always receives a body
        // from one of them.
        return SigninTasks.format(body);
    }

    /**
     * Get recommendation list
     *
     * @param headerParams
     * @return @see RecommendData
     * @throws MatrixException
     */
    public List<RecommendData> recommendData(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            // This request has no parameters and returns a list parsed directly by
            // RecommendData.format rather than a wrapper object.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(RECOMMEND_LIST).query(RECOMMEND_LIST, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // All HTTP failures map to the timeout code here, with no separate private-key case.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return RecommendData.format(body);
    }

    /**
     * Join sign in task
     *
     * @param headerParams
     * @param taskId       task id
     * @return @see JoinSigninTask
     * @throws MatrixException
     */
    public JoinSigninTask joinSigninTask(final SDKHeaderParams headerParams, final long taskId) throws MatrixException {
        Map<String, String> uriParams = new HashMap<String, String>(1);
        // The task id goes out under the snake_case key task_id, unlike the camelCase taskCode
        // used by the v2 task methods.
        uriParams.put("task_id", String.valueOf(taskId));
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(JOIN_TASK).post(JOIN_TASK, headerParams.getHederaMap(), uriParams).getBody();
        } catch (HttpclientException e) {
            // As in querySignTasks, any HttpclientException here is reported as
            // E_NETWORK_CONNECT_TIMEOUT whatever its cause.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return JoinSigninTask.format(body);
    }

    /**
     * Get user sign in status
     * @param headerParams
     * @return NewSigninStatus
     * @throws MatrixException
     */
    public NewSigninStatus signinStatus(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            // USER_SIGNIN_STATUS resolves to the same path as SINGIN_STATUS, BASE_URL plus
            // /status. This call sends no source parameter and parses into NewSigninStatus instead
            // of SigninStatus.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_SIGNIN_STATUS).query(USER_SIGNIN_STATUS, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // NewSigninStatus.format parses the body. Other status fields of this response are left to
        // that model.
        return NewSigninStatus.format(body);
    }

    /**
     * The student tasks of the sign-in page.
     */
    public SigninTaskForStudent getSignInStudentTaskList(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            // Queries the student task list with no parameters. The endpoint lives under
            // /signin/v2/student.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(STUDENT_TASK_LIST).query(STUDENT_TASK_LIST, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed with the shared GsonUtil instance into SigninTaskForStudent, rather
        // than through a static parser on the model class.
        return GsonUtil.getInstance().format(body, SigninTaskForStudent.class);
    }

    /**
     * Takes the reward of a finished student task.
     */
    public SigninTaskForStudent postTaskReceiveReward(final SDKHeaderParams headerParams, final String taskCode) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(1);
        // taskCode is the only post parameter and is placed in the map unchanged.
        params.put("taskCode", taskCode);
        String body;
        try {
            // The reward request is a post, so taskCode travels in the request map against the
            // receiveReward URL.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(TASK_RECEIVE_REWARD).post(TASK_RECEIVE_REWARD, headerParams.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The reward response is parsed into the same SigninTaskForStudent type as the task list,
        // using GsonUtil.
        return GsonUtil.getInstance().format(body, SigninTaskForStudent.class);
    }

    /**
     * The user's invite code.
     */
    public UserInviteCode getUserInviteCode(final SDKHeaderParams headerParams) throws MatrixException {
        String body;
        try {
            // An empty map is posted, so the request carries no form parameters and relies on the
            // header values from SDKHeaderParams to identify the user.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_INVITE_CODE).post(USER_INVITE_CODE, headerParams.getHederaMap(), new HashMap<String, String>(0)).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // UserInviteCode.format parses the body, with the same exception mapping as the other
        // student and v2 calls.
        return UserInviteCode.format(body);
    }
}
