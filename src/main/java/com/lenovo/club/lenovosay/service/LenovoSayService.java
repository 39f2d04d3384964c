/*
 * Wraps the lenovo_say HTTP endpoints as blocking calls. Each call turns its arguments into a
 * string parameter map, sends it, and hands the raw reply body to the matching result type's
 * static format method. Lookups build a request URL from the map with StringUtils.getParameterUrl
 * and call query. Most changes post the map instead, and addSay, addComment and addSayV2 first
 * pass it through encryptMap, which adds a sign value. Every endpoint URL is fixed from the host
 * system property when the instance is built. Transport failures become MatrixException, and most
 * methods tell a key error apart from any other failure.
 */
package com.lenovo.club.lenovosay.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.AesUtil;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.lenovosay.AllSayItems;
import com.lenovo.club.lenovosay.DeleteActionResult;
import com.lenovo.club.lenovosay.DeleteComment;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.LikedUsers;
import com.lenovo.club.lenovosay.ResultBoolean;
import com.lenovo.club.lenovosay.SayComments;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.lenovosay.SayDynamicList;
import com.lenovo.club.lenovosay.SayMsgReadStatusResult;
import com.lenovo.club.lenovosay.SayReply;
import com.lenovo.club.lenovosay.SayResult;
import com.lenovo.club.lenovosay.Weather;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state beyond the final URL strings, so one instance can serve any number of calls.
 * Those strings read the host property once, at construction, so it must be set first; if it is
 * unset, String concatenation puts the text null in front of each path.
 */
public class LenovoSayService {

    //文章详情url
    private final String SHOW_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/show";

    //文章时间线url
    private final String USER_TIMELINE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/user_timeline";

    //评论列表
    private final String COMMENT_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/comment/timeline";

    //某说说点赞用户列表url
    private final String USER_LIKED_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/like/article/list";

    //说说点赞url
    private final String USER_LIKE_ARTICLE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/like/article";

    //评论点赞url
    private final String USER_LIKE_COMMENT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/like/comment";

    //评论说说url
    private final String ADD_COMMENT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/comment/add";

    //发说说
    private final String ADD_SAY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/add";

    //天气接口
    private final String WEATHER_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/weather/info";

    //首页用户关注的达人动态url
    private final String SAY_HOMELIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/timeline" ;

    //取消评论点赞
    private final String LIKE_COMMENT_DEL_URL =  System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/like/comment/del" ;

    //取消说说点赞
    private final String LIKE_ARTICLE_DEL_URL =  System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/like/article/del" ;

    //要destroy说说
    private final String DESTROY_SAY_ARTICLE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/destroy";

    //要destroy说说评论
    private final String DESTROY_SAY_COMMENT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/comment/destroy";

    // 个人中心动态列表
    private final String SAY_DYNAMIC_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/dynamic_list";

    //主人未读消息改为已读状态
    private final String SAY_MSG_READ_STATUS_UPDATE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/comment/status";

    //发布文章V2
    private final String ADD_SAY_V2_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/add_v2";

    //发布文章V3
    private final String ADD_SAY_V3_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/add_v3";

    //发布文章V4
    private final String ADD_SAY_V4_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/articles/add_v4";

    //评论说说V2
    private final String ADD_COMMENT_V2_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lenovo_say/comment/add_v2";

    /**
     * 根据说说的id显示详情
     *
     * @param params
     * @param id     说说的id
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public SayDetail showSayDetail(SDKHeaderParams params, String id) throws MatrixException {
        // The detail lookup sends only this one parameter, and the id is passed through as given,
        // with no emptiness check.
        Map<String, String> map = new HashMap<>();
        map.put("article_id", id);
        String urlEntity;
        try {
            // The request URL is built from SHOW_URL and the map; the encoding failure this can
            // throw is the only checked error at this step and is reported as
            // E_UNSUPPORTED_ENCODING.
            urlEntity = StringUtils.getParameterUrl(map, SHOW_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String content;
        try {
            // A client is obtained from the URL for every call, the caller's headers from
            // getHederaMap go with the request, and only the body text is kept; no status is
            // checked here, so whatever body comes back reaches format.
            content = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntity).query(urlEntity, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            // A cause of InvalidKeyException is reported as E_PRIVATE_KEY_EXCEPTION. Any other
            // HttpclientException, whatever its real reason, becomes E_NETWORK_CONNECT_TIMEOUT.
            // The new MatrixException carries only the factor, not the original exception.
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayDetail.format(content);
    }

    /**
     * 文章时间线url
     *
     * @param params
     * @param uid       需要查询用户uid
     * @param since_id  返回ID比since_id大的（相对于最新的），即比since_id时间晚的。
     * @param max_id    返回ID小于或等于max_id的记录
     * @param count     单页返回的记录条数
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public AllSayItems showSayTimeLine(SDKHeaderParams params, long uid, long since_id, long max_id, int count) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // uid is always sent, even when zero. Each paging value below is optional and is left out
        // when zero or negative. For example, showSayTimeLine(p, 42, 0, 900, 20) sends uid=42,
        // max_id=900 and count=20 but no since_id.
        map.put("uid", String.valueOf(uid));
        if (since_id > 0) {
            map.put("since_id", String.valueOf(since_id));
        }
        if (max_id > 0) {
            map.put("max_id", String.valueOf(max_id));
        }
        if (count > 0) {
            map.put("count", String.valueOf(count));
        }
        String urlEntiyt;
        try {
            urlEntiyt = StringUtils.getParameterUrl(map, USER_TIMELINE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String content;
        try {
            // Same query, key-error and timeout mapping as showSayDetail; the body is parsed as
            // AllSayItems.
            content = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntiyt).query(urlEntiyt, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return AllSayItems.format(content);
    }

    /**
     * 天气接口
     *
     * @param params
     * @param longitude 经度
     * @param latitude  纬度
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public Weather getWeatherInfo(SDKHeaderParams params, String longitude, String latitude) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>();
        // Each coordinate is sent only when non-empty, so a call with neither leaves the map
        // empty. The strings are passed through as given, with no numeric check.
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        String urlEntity;
        try {
            urlEntity = StringUtils.getParameterUrl(map, WEATHER_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String content;
        try {
            content = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntity).query(urlEntity, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Weather.format(content);
    }

    /**
     * 发表说说
     *
     * @param params
     * @param content   说说的内容
     * @param pic_urls  说说的图片
     * @param extend    扩展信息
     * @param post_id   帖子ID
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public SayDetail addSay(SDKHeaderParams params, String content, String pic_urls, String extend,
                            long post_id) throws MatrixException, Exception {
        // The capacity hint of 3 only sizes the table; up to four keys go in, and the map grows as
        // needed.
        Map<String, String> map = new HashMap<String, String>(3);
        // content is put even when null or blank; in encryptMap a null value is appended to the
        // signed text as the word null.
        map.put("content", content);
        if (!StringUtils.isBlank(pic_urls)) {
            map.put("pic_urls", pic_urls);
        }

        if (!StringUtils.isBlank(extend)) {
            map.put("extend", extend);
        }

        // A post_id of 0 is sent, unlike the paging ids elsewhere, which need a positive value.
        // Only a negative post_id leaves the key out, so pass -1 for a say tied to no post.
        if (post_id >= 0L) {
            map.put("post_id", String.valueOf(post_id));
        }

        // Signing must come after every parameter is in the map, because the sign covers only the
        // keys present at this point.
        Map<String, String> mupMap = encryptMap(map);

        String resultJson;
        try {
            // The signed map, now also holding sign, is posted; the fourth argument false appears
            // only on the three signed posts in this class.
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_SAY_URL).post(ADD_SAY_URL, params.getHederaMap(), mupMap, false).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayDetail.format(resultJson);
    }

    /**
     * 取说说的评论
     *
     * @param params
     * @param articleId 说说id
     * @param maxId     最大的评论ID
     * @param count     返回的条目数
     * @param isDesc    是否为降序
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public SayComments getCommentTimeLine(SDKHeaderParams params, String articleId, long maxId, int count, String isDesc) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        map.put("article_id", articleId);
        // maxId and count follow the same positive-only rule as the timelines: for example, maxId
        // 0 and count 10 send count=10 and no max_id.
        if (maxId > 0) {
            map.put("max_id", String.valueOf(maxId));
        }
        if (count > 0) {
            map.put("count", String.valueOf(count));
        }
        // isDesc goes out as the caller's own text, only when it is neither empty nor blank, so
        // the caller chooses the exact value form sent.
        if (!StringUtils.isBlank(isDesc) && !StringUtils.isEmpty(isDesc)) {
            map.put("is_desc", isDesc);
        }

        String urlEntity;
        try {
            urlEntity = StringUtils.getParameterUrl(map, COMMENT_LIST_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String content;
        try {
            content = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntity).query(urlEntity, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayComments.format(content);
    }

    /**
     * 某说说点赞用户列表
     *
     * @param params
     * @param id      说说的id
     * @param max_id  点赞列表最大id
     * @param count   返回的记录条数
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public LikedUsers getUsersLikedList(SDKHeaderParams params, long id, long max_id, int count) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // The article id goes out under the key id here, not article_id as in the detail and
        // comment calls, and it is always sent, zero included.
        map.put("id", String.valueOf(id));

        if (max_id > 0) {
            map.put("max_id", String.valueOf(max_id));
        }
        if (count > 0) {
            map.put("count", String.valueOf(count));
        }

        String urlEntity;
        try {
            urlEntity = StringUtils.getParameterUrl(map, USER_LIKED_LIST_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String content;
        try {
            content = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntity).query(urlEntity, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return LikedUsers.format(content);
    }

    /**
     * 对说说进行点赞
     *
     * @param params
     * @param id     该说说id
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public LikeResult likeSay(SDKHeaderParams params, String id) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // Likes are posted with the plain map through the three-argument post, so no sign or time
        // is sent.
        map.put("id", id);

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_LIKE_ARTICLE_URL).post(USER_LIKE_ARTICLE_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return LikeResult.format(resultJson);
    }

    /**
     * 对说说评论进行点赞
     *
     * @param params
     * @param id     评论点的ID
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public LikeResult likeComment(SDKHeaderParams params, String id) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // Same request shape as likeSay; only the endpoint differs, so the comment id is sent
        // under the same key id.
        map.put("id", id);

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_LIKE_COMMENT_URL).post(USER_LIKE_COMMENT_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return LikeResult.format(resultJson);
    }

    /**
     * 给说说评论
     *
     * @param params
     * @param article_id 说说id
     * @param content    评论内容
     * @param pic_urls   评论的图片
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public SayReply addComment(SDKHeaderParams params, String article_id,
                               String content, String pic_urls) throws MatrixException, Exception {
        // article_id and content are always put, null included; pic_urls is added only when it
        // holds visible text.
        Map<String, String> map = new HashMap<>();
        map.put("article_id", article_id);
        map.put("content", content);
        if (!StringUtils.isEmpty(pic_urls) && !StringUtils.isBlank(pic_urls)) {
            map.put("pic_urls", pic_urls);
        }
        // Signed like addSay: the sign covers article_id, content and any pic_urls, in sorted key
        // order (article_id, content, pic_urls).
        Map<String, String> mupMap = this.encryptMap(map);
        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_COMMENT_URL)
                    .post(ADD_COMMENT_URL, params.getHederaMap(), mupMap, false).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayReply.format(resultJson);
    }

    /**
     * 首页用户关注的达人动态url
     * @param params
     * @param since_id 返回ID比since_id大的（相对于最新的），即比since_id时间晚的。
     * @param max_id   返回ID小于或等于max_id的记录
     * @param count    单页返回的记录条数
     * @param show_comment  是否展示某条说说的评论信息,0不展示，1展示
     * @param model    列表模式
     * @return
     * @throws MatrixException
     */
    public AllSayItems getSayHomeList (SDKHeaderParams params, long since_id, long max_id, int count, int show_comment,int model ) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // Unlike the user timeline, these checks use != 0, so a negative since_id, max_id or count
        // is still sent; for example, count -1 goes out as count=-1.
        if(since_id != 0) {
            map.put("since_id", String.valueOf(since_id));
        }
        if(max_id != 0) {
            map.put("max_id", String.valueOf(max_id));
        }
        if(count != 0) {
            map.put("count", String.valueOf(count));
        }
        // show_comment and model are always sent, a value of 0 included.
        map.put("show_comment", String.valueOf(show_comment));
        map.put("model", String.valueOf(model));
        String resultJson;
        String urlEntity;
        try {
            urlEntity = StringUtils.getParameterUrl(map, SAY_HOMELIST_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            // The home list is parsed with AllSayItems, the same type as the user timeline.
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntity).query(urlEntity,params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return AllSayItems.format(resultJson);
    }



    // 按键排序拼接参数并附加时间戳，加密后作为sign参数
    private Map<String, String> encryptMap(Map<String, String> commentArrays) throws Exception {
        // The comparator gives plain String order, the same as the TreeMap default, so keys sort
        // by UTF-16 code unit. With pic_urls and post_id, pic_urls comes first because i sorts
        // before o.
        Map<String, String> treeMap = new TreeMap<String, String>(new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }

        });
        // Copying into a TreeMap fixes the order in which the signed text is built, whatever order
        // the HashMap iterates in; the caller's map is not changed.
        treeMap.putAll(commentArrays);

        StringBuffer content = new StringBuffer();

        // Each entry adds key=value& to the text, with the value appended as it stands and no
        // encoding.
        for (String key : treeMap.keySet()) {
            String value = treeMap.get(key);
            content.append(key).append("=").append(value).append("&");
        }
        // The timestamp closes the text after the last &. For {content=hi, post_id=5}, the signed
        // text is content=hi&post_id=5&time=<current millis>. time is never put into the map, so
        // only the encrypted sign carries it.
        StringBuffer sb = content.append("time=" + System.currentTimeMillis());
        // sign is put after the text is built, so it is not part of what it signs. The returned
        // TreeMap holds every caller entry plus sign, and two calls with the same input produce
        // different plaintexts whenever their millisecond values differ.
        treeMap.put("sign",AesUtil.getInstance().encrypt(sb.toString()));

        return treeMap;
    }

    /**
     * 删除说说
     *
     * @param params
     * @param articleId 说说id
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public DeleteActionResult destroySayArticle(SDKHeaderParams params, long articleId) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // The article id is sent as a decimal string under article_id and posted unsigned, like
        // the like calls.
        map.put("article_id", String.valueOf(articleId));

        String resutJson;
        try {
            resutJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DESTROY_SAY_ARTICLE_URL)
                    .post(DESTROY_SAY_ARTICLE_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return DeleteActionResult.format(resutJson);
    }

    /**
     * 取消评论点赞
     *
     * @param params
     * @param id
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public LikeResult deleteCommentLike(SDKHeaderParams params, String id) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // Cancels a comment like with the same unsigned id-only post as likeComment, and the reply
        // is parsed with the same LikeResult type.
        map.put("id", id);

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LIKE_COMMENT_DEL_URL)
                    .post(LIKE_COMMENT_DEL_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return LikeResult.format(resultJson);
    }

    /**
     * 取消说说点赞
     *
     * @param params
     * @param id
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public LikeResult deleteArticleLike(SDKHeaderParams params, String id) throws MatrixException {
        Map<String, String> map = new HashMap<>();
        // Mirror of deleteCommentLike for says: same id key, same unsigned post, and only the
        // endpoint differs.
        map.put("id", id);

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LIKE_ARTICLE_DEL_URL)
                    .post(LIKE_ARTICLE_DEL_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return LikeResult.format(resultJson);
    }

    /**
     * destroy说说评论
     *
     * @param params
     * @return
     * @throws com.lenovo.club.commons.MatrixException
     */
    public DeleteComment destroySayComment(SDKHeaderParams params, long commentId) throws MatrixException{
        Map<String, String> map = new HashMap<>();
        // comment_id is the only parameter; the reply is parsed as DeleteComment, not the
        // DeleteActionResult used for articles.
        map.put("comment_id", String.valueOf(commentId));

        String resutJson;
        try {
            resutJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DESTROY_SAY_COMMENT_URL)
                    .post(DESTROY_SAY_COMMENT_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return DeleteComment.format(resutJson);
    }

    /*
    *   获取个人中心的动态列表
    *   @param params
    *   @param pageNum 分页搜索页码
    *   @param limit 每页返回记录条数
    *   @return
    *   @throws MatrixException
    */

    public SayDynamicList getSayDynamicList(SDKHeaderParams params, int pageNum, int limit) throws MatrixException{


        String url;
        Map<String,String> map = new HashMap<>();
        String resultJson;

        // pageNum and limit are always sent, zero or negative included, and their keys are camel
        // case, unlike the snake case used elsewhere in this class.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("limit", String.valueOf(limit));
        try {
            url = StringUtils.getParameterUrl(map,SAY_DYNAMIC_LIST);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url,params.getHederaMap()).getBody();
        } catch (HttpclientException e){
            // Here every HttpclientException, a key error included, is printed to standard error
            // and reported as E_NETWORK_CONNECT_TIMEOUT.
            e.printStackTrace();
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayDynamicList.format(resultJson);
    }

    /**
     * 主人未读消息改为已读状态
     *
     * @param uid 用户id
     * @param cid 评论id
     * @return
     */
    public SayMsgReadStatusResult updateMsgReadStatus(SDKHeaderParams params, Long uid, Long cid) throws MatrixException{

        Map<String,String> map = new HashMap<>();
        String resultJson;
        String urlEntity;
        // String.valueOf on a null Long gives the text null, so a null uid or cid is sent as that
        // word rather than failing here.
        map.put("uid", String.valueOf(uid));
        map.put("cid",String.valueOf(cid));

        try {
            urlEntity =  StringUtils.getParameterUrl(map,SAY_MSG_READ_STATUS_UPDATE);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        try {
            // The read-status change goes out through query, the same call the lookups use, not
            // through post.
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlEntity).query(urlEntity,params.getHederaMap()).getBody();
        } catch (HttpclientException e){
            Throwable cause = e.getCause();
            if (cause !=null && cause instanceof InvalidKeyException) {
                throw  new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException((ExcepFactor.E_NETWORK_CONNECT_TIMEOUT));
        }

        return SayMsgReadStatusResult.format(resultJson);
    }

    /**
     * 发布文章V2
     *
     * @param params
     * @param content
     * @param codes
     * @param pic_urls
     * @param extend
     * @param post_id
     * @return
     * @throws MatrixException
     * @throws Exception
     */
    public ResultBoolean addSayV2(SDKHeaderParams params, String content, String codes, String pic_urls, String extend,
                                  long post_id) throws MatrixException, Exception {
        // Same parameters as addSay plus codes, which is always put. The capacity 3 is only a
        // sizing hint for up to five keys.
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("content", content);
        map.put("codes", codes);

        if (!StringUtils.isBlank(pic_urls)) {
            map.put("pic_urls", pic_urls);
        }

        if (!StringUtils.isBlank(extend)) {
            map.put("extend", extend);
        }

        if (post_id >= 0L) {
            map.put("post_id", String.valueOf(post_id));
        }

        // Here the sign also covers codes, which sorts first, giving the order codes, content,
        // extend, pic_urls, post_id.
        Map<String, String> mupMap = encryptMap(map);

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_SAY_V2_URL).post(ADD_SAY_V2_URL, params.getHederaMap(), mupMap, false).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return ResultBoolean.format(resultJson);
    }

    /**
     * 发布文章V3
     *
     * @param params
     * @param content
     * @param codes
     * @param pic_urls
     * @param extend
     * @param post_id
     * @return
     * @throws MatrixException
     * @throws Exception
     */
    public ResultBoolean addSayV3(SDKHeaderParams params, String content, String codes, String pic_urls, String extend,
                                  long post_id) throws MatrixException, Exception {
        // Builds the same parameters as addSayV2 but posts them unsigned through the
        // three-argument post, so neither sign nor time is sent.
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("content", content);
        map.put("codes", codes);

        if (!StringUtils.isBlank(pic_urls)) {
            map.put("pic_urls", pic_urls);
        }

        if (!StringUtils.isBlank(extend)) {
            map.put("extend", extend);
        }

        if (post_id >= 0L) {
            map.put("post_id", String.valueOf(post_id));
        }

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_SAY_V3_URL).post(ADD_SAY_V3_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return ResultBoolean.format(resultJson);
    }


    /**
     * 发布文章V4
     * @param params
     * @param content
     * @param codes
     * @param pic_urls
     * @param extend
     * @param post_id
     * @return
     * @throws MatrixException
     * @throws Exception
     */
    public SayResult addSayV4(SDKHeaderParams params, String content, String codes, String pic_urls, String extend,
                                  long post_id) throws MatrixException, Exception {
        // Same parameters as addSayV3, also sent unsigned; only the capacity hint, 5 here,
        // differs.
        Map<String, String> map = new HashMap<String, String>(5);
        map.put("content", content);
        map.put("codes", codes);

        if (!StringUtils.isBlank(pic_urls)) {
            map.put("pic_urls", pic_urls);
        }

        if (!StringUtils.isBlank(extend)) {
            map.put("extend", extend);
        }

        if (post_id >= 0L) {
            map.put("post_id", String.valueOf(post_id));
        }

        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_SAY_V4_URL).post(ADD_SAY_V4_URL, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            // As in getSayDynamicList, every transport error is printed and reported as a network
            // timeout, and a successful reply is parsed as SayResult.
            e.printStackTrace();
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayResult.format(resultJson);
    }

    /**
     * 给说说评论
     *
     * @param params
     * @param article_id 说说id
     * @param content 评论内容
     * @param pic_urls 评论的图片
     * @return
     * @throws MatrixException
     */
    public SayReply addCommentV2 (SDKHeaderParams params, String article_id,String content, String pic_urls) throws MatrixException, Exception {
        // Same parameters and pic_urls rule as addComment, but the map is posted unsigned to the
        // V2 endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("article_id",article_id);
        map.put("content",content);
        if(!StringUtils.isEmpty(pic_urls) && !StringUtils.isBlank(pic_urls)) {
            map.put("pic_urls", pic_urls);
        }
        String resultJson;
        try {
            resultJson = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_COMMENT_V2_URL).post(ADD_COMMENT_V2_URL, params.getHederaMap(),map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SayReply.format(resultJson);
    }


}
