/*
 * Wraps the club server's article and community HTTP endpoints, with one method per call. Each
 * method turns its Java arguments into request parameters and parses the response body into a
 * result object. Every endpoint URL is fixed when an instance is built, as the host system
 * property plus a path, so the property must be set before construction; after that the instance
 * keeps no other state. A method fills a parameter map, then either posts it or folds it into a
 * query URL. It sends the request with the header map from SDKHeaderParams through a client
 * created for that URL, and passes the body to the format method of the matching result type.
 * Client failures become MatrixException codes: in most methods an InvalidKeyException cause
 * becomes E_PRIVATE_KEY_EXCEPTION and anything else E_NETWORK_CONNECT_TIMEOUT, and most URL
 * building failures become E_UNSUPPORTED_ENCODING.
 */
package com.lenovo.club.article.service;

import com.lenovo.club.article.UploadImgCodeResult;
import com.lenovo.club.article.UploadImgResult;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.ArticleBoolean;
import com.lenovo.club.article.ArticleDynamics;
import com.lenovo.club.article.Articles;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.article.HomeArticles;
import com.lenovo.club.article.LikeArticle;
import com.lenovo.club.article.MyCircleInfo;
import com.lenovo.club.article.News;
import com.lenovo.club.article.ReportResult;
import com.lenovo.club.article.RewardCharts;
import com.lenovo.club.article.SmartLifeHeaderTypes;
import com.lenovo.club.article.SmartLifeList;
import com.lenovo.club.article.WantoBuyArticles;
import com.lenovo.club.article.WantoBuyTopAll;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.FileUtils;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.reply.Reply;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only final URL strings, so calls share no mutable data through the instance, and each
 * request builds its own parameter map and client.
 */
public class ArticleService {
  /**
   * Each URL field joins the value of the host system property, read once when the instance is
   * constructed, with a fixed path. If the property holds H, this field is H + "/articles/add". If
   * the property is unset, System.getProperty returns null and string concatenation yields
   * "null/articles/add".
   */
  private final String ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/add";
   private final String ADD_V2_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/add_v2";
   /**
    * Used by destory; deleteArticle posts the same article_id field to DELETE_ARTICLE_URL instead.
    */
   private final String DESTORY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/destroy";
   private final String SHOW_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/show";
   private final String TIMELINE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/timeline";
   /**
    * Every uploadFile overload reaches this endpoint, the captcha path overload through its
    * byte-array sibling.
    */
   private final String UPLOAD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/upload_pic";
   private final String NEW_RECOMMEND_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/new_recommend_list";
   private final String REPLY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/reply";
   private final String USER_TIMELINE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/user_timeline";
   private final String RECOMMEND_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/recommend_list";
   private final String EVENT_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/event_list";
   private final String TIMELINE_DIGEST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/timeline_digest";
   private final String TIMELINE_HOT = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/timeline_hot";
   /**
    * RECOMMEND_LISTV2, RECOMMEND_LISTV267, RECOMMEND_LISTV275 and RECOMMEND_LISTV277 each back the
    * new_recommendList method with the matching suffix.
    */
   private final String RECOMMEND_LISTV2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/recommend/listV26";
   private final String ARTICLE_DYNAMIC_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/dynamic_list";
   private final String LIKE_ARTICLE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/like";
   private final String REWARD_CHART = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/reward_ranking_list";
   private final String RECOMMEND_LISTV267 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/recommend/listV267";
   private final String RECOMMEND_LISTV275 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/recommend/listV275";
   /**
    * Feeds getRecommendForum, whose body is parsed as ClubHomeModes rather than as an article
    * list.
    */
   private final String CLUB_MODES = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/recommend/club/listV277";
   private final String RECOMMEND_LISTV277 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/recommend/listV277";
   private final String NEWS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/news";
   /**
    * This and the next two endpoints back getHistoryListMore, DeleteHistoryListOne and
    * DeleteHistoryListAll, in that order.
    */
   private final String Club_History_List = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/browse_history_timeline";
   private final String Club_History_Delete_One = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/del_single_article_browse_history";
   private final String Club_History_Delete_All = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/del_article_browse_history";
   private final String WANT_TO_BUY_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/want_buy_timeline";
   private final String SMART_LIFE_HOME_TOP = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/home/all";
   /**
    * The smart-life timeline comes in three endpoint variants, used by querySmartLifeList,
    * querySmartLifeListV2 and querySmartLifeListV3 with identical parameters.
    */
   private final String SMART_LIFE_HOME_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/smart_timeline";
   private final String SMART_LIFE_HOME_LIST_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/smart_timeline_v2";
   private final String COMMUNITY_CIRCLEINFO = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/circleInfo";
   private final String WANT_TO_BUY_TOP_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/want_buy_all";
   private final String ARTICLE_REPORT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/article_report";
   private final String SMART_LIFE_HOME_LIST_V3 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/community/smart_timeline_v3";
   private final String DELETE_ARTICLE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/delete";
   
    /**
     * Captcha endpoint, used only by verifyImgCode.
     */
    private final String UPLOAD_IMG_CODE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/articles/upload/imgCode";

   /**
    * Posts a new article as form fields. content and subject are always put; pic_urls and extend
    * are put only when their strings are not blank. forum_id is put only when index is 0 or more,
    * so index 0 sends forum_id=0 while -1 leaves it out.
    */
   public Article add(SDKHeaderParams myHeaderParams, String content, int index, String message, String decodeAttachment, String digestImage) throws MatrixException
   {
     Map postParams = new HashMap(3);
     postParams.put("content", content);
     postParams.put("subject", message);
     if (!StringUtils.isBlank(decodeAttachment)) {
       postParams.put("pic_urls", decodeAttachment);
     }
     if (index >= 0) {
       postParams.put("forum_id", String.valueOf(index));
     }
     if (!StringUtils.isBlank(digestImage)) {
       postParams.put("extend", digestImage);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
          createHttpClientInstanceByUrl(this.ADD_URL).post(this.ADD_URL, myHeaderParams.getHederaMap(), postParams).getBody();
     } catch (HttpclientException e) {
       e.printStackTrace();
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }

     // resultStr is only assigned inside the try, and every catch path throws, so format runs only
     // after a completed post.
     return Article.format(resultStr);
   }

   /**
    * Posts article_id to the destroy endpoint and returns the boolean that Article.formatTOstatus
    * reads from the body. The id goes through String.valueOf, so a null index is sent as the text
    * null rather than rejected here.
    */
   public boolean destory(SDKHeaderParams myHeaderParams, Long index) throws MatrixException
   {
     Map postParams = new HashMap(1);
     postParams.put("article_id", String.valueOf(index));
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.DESTORY_URL).post(this.DESTORY_URL, myHeaderParams.getHederaMap(), postParams).getBody();
     }
     catch (HttpclientException e)
     {
       // The cause decides the error code. An InvalidKeyException cause becomes
       // E_PRIVATE_KEY_EXCEPTION; any other cause, or none, is reported as a network timeout. The
       // same mapping recurs in most methods below.
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
       }
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }

     return Article.formatTOstatus(resultStr);
   }

   /**
    * Same request shape and error mapping as destory, but sent to the delete endpoint; the two
    * methods differ only in the URL they use.
    */
   public boolean deleteArticle(SDKHeaderParams myHeaderParams, Long aid) throws MatrixException
   {
	     Map postParams = new HashMap(1);
	     postParams.put("article_id", String.valueOf(aid));
	     String resultStr = null;
	     try {
	       resultStr = LenovoHttpClientFactory.
	         createHttpClientInstanceByUrl(this.DELETE_ARTICLE_URL).post(this.DELETE_ARTICLE_URL, myHeaderParams.getHederaMap(), postParams).getBody();
	     }
	     catch (HttpclientException e)
	     {
	       Throwable throwable = e.getCause();
	       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
	       {
	         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
	       }
	       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
	     }

	     return Article.formatTOstatus(resultStr);
   }
   
   /**
    * Fetches one article by appending article_id straight to the endpoint; a null id returns null
    * without any request. For aid 42 the request URL is SHOW_URL + "?article_id=42", and no
    * encoding step is used because a Long prints only digits and a minus sign.
    */
   public Article show(SDKHeaderParams myHeaderParams, Long aid)
     throws MatrixException
   {
     if (aid == null) {
       return null;
     }
     String requestUrl = this.SHOW_URL;
     requestUrl = requestUrl + "?article_id=" + aid;
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e)
     {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

       }
       else
       {
         throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
       }
     }

     return Article.format(resultStr);
   }

   /**
    * Same lookup as the two-argument show. When mwh is exactly 1 it also adds wormhole=5s to the
    * map passed as headers; any other mwh, such as 0 or 2, sends the plain header map.
    */
   public Article show(SDKHeaderParams myHeaderParams, Long aid, int mwh)
     throws MatrixException
   {
     if (aid == null) {
       return null;
     }
     // The map returned by getHederaMap is written to directly, so the extra entry is part of the
     // headers argument given to query below.
     Map postParams = myHeaderParams.getHederaMap();
     if (mwh == 1) {
    	 postParams.put("wormhole","5s");
     }
     String requestUrl = this.SHOW_URL;
     requestUrl = requestUrl + "?article_id=" + aid;
     String resultStr = null;
     try {
    	 resultStr = LenovoHttpClientFactory.
          createHttpClientInstanceByUrl(requestUrl).query(requestUrl, postParams).getBody();
     }catch (HttpclientException e)
     {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

       }
       else
       {
         throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
       }
     }

    return Article.format(resultStr);
   }

   /**
    * Reads the image bytes from imgPath through FileUtils and uploads them as the picture part
    * with type=0. Returns the pic_id from the res node of the reply. Unlike the captcha overloads,
    * this one checks the status itself.
    */
   public String uploadFile(SDKHeaderParams myHeaderParams, String imgPath) throws MatrixException
   {
     Map params = new HashMap(2);
     params.put("type", String.valueOf(0));
     Map files = new HashMap(1);
     byte[] media = FileUtils.readFileFromDiskCache(imgPath);
     files.put("picture", media);
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
		  createHttpClientInstanceByUrl(this.UPLOAD_URL).upload(this.UPLOAD_URL, myHeaderParams.getHederaMap(), params, files).getBody();
       JsonWrapper jsonWrapper = new JsonWrapper(resultStr);
       // A missing status field defaults to -1, so a body without one counts as failure. Any
       // non-zero status raises a MatrixException built from the whole response text. The catch
       // below handles only HttpclientException, so this exception reaches the caller unchanged.
       int status = jsonWrapper.getInt("status", -1);
       if (status != 0) {
         throw new MatrixException(new ExcepFactor(resultStr));
       }
       // Only reached on status 0. The picture id is read from res.pic_id: a body with status 0
       // and res holding pic_id "p1" returns "p1".
       JsonWrapper node = jsonWrapper.getNode("res");
       return node.getString("pic_id");
     }catch (HttpclientException e) {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
       }

       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }
   }

   /**
    * Same upload, status check and pic_id extraction as the path overload, for bytes already in
    * memory; the path overload differs only in reading the file first.
    */
   public String uploadFile(SDKHeaderParams myHeaderParams, byte[] picture) throws MatrixException {
     Map params = new HashMap(2);
     params.put("type", String.valueOf(0));
     Map files = new HashMap(1);
     files.put("picture", picture);
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
    		  createHttpClientInstanceByUrl(this.UPLOAD_URL).upload(this.UPLOAD_URL, myHeaderParams.getHederaMap(), params, files).getBody();
       JsonWrapper jsonWrapper = new JsonWrapper(resultStr);
       int status = jsonWrapper.getInt("status", -1);
       if (status != 0) {
         throw new MatrixException(new ExcepFactor(resultStr));
       }
       JsonWrapper node = jsonWrapper.getNode("res");
       return node.getString("pic_id");
     }catch (HttpclientException e) {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
       }

       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }
   }

   /**
    * Uploads a picture read from imgPath with the picture captcha (code, randomKey) and the token
    * of the previous upload; the result holds the picture id and the token for the next upload.
    */
   public UploadImgResult uploadFile(SDKHeaderParams myHeaderParams, String imgPath, String code, String randomKey, String token) throws MatrixException {
     // Reads the file and delegates to the byte-array captcha overload, so both captcha variants
     // share one request path.
     return uploadFile(myHeaderParams, FileUtils.readFileFromDiskCache(imgPath), code, randomKey, token);
   }

   /**
    * Builds the upload form with type=0 and adds code, randomKey and token only when each is not
    * null; an empty string is still sent, since only null is filtered. This method makes no status
    * check and passes the body to UploadImgResult.format whether or not the server accepted it.
    * randomKey is the same field name that verifyImgCode posts.
    */
   public UploadImgResult uploadFile(SDKHeaderParams myHeaderParams, byte[] picture, String code, String randomKey, String token) throws MatrixException {
     Map params = new HashMap(5);
     params.put("type", String.valueOf(0));
     if (code != null) {
       params.put("code", code);
     }
     if (randomKey != null) {
       params.put("randomKey", randomKey);
     }
     if (token != null) {
       params.put("token", token);
     }
     Map files = new HashMap(1);
     files.put("picture", picture);
     String resultStr;
     try {
       resultStr = LenovoHttpClientFactory.
    		  createHttpClientInstanceByUrl(this.UPLOAD_URL).upload(this.UPLOAD_URL, myHeaderParams.getHederaMap(), params, files).getBody();
     } catch (HttpclientException e) {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
       }

       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }
     return UploadImgResult.format(resultStr);
   }

   /**
    * Queries the forum timeline, adding each int filter only when positive and each Long cursor
    * only when non-null and positive. The mapping is type_id to forum_id, sid to since_id, mid to
    * max_id, type to count, waitUrl to show_reply, startUrl to model and aiid to feature. For
    * example (3, null, 120L, 20, 0, 1, 0) yields forum_id=3, max_id=120, count=20 and model=1, and
    * nothing else.
    */
   public Articles timeline(SDKHeaderParams myHeaderParams, int type_id, Long sid, Long mid, int type, int waitUrl, int startUrl, int aiid)
     throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(6);
     if (type_id > 0) {
       postParams.put("forum_id", String.valueOf(type_id));
     }
     // The null test comes first so that compareTo is never called on a null Long; a sid of 0 or
     // -7 is also dropped.
     if ((sid != null) && (sid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sid));
     }
     if ((mid != null) && (mid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mid));
     }
     if (type > 0) {
       postParams.put("count", String.valueOf(type));
     }
     if (waitUrl > 0) {
       postParams.put("show_reply", String.valueOf(waitUrl));
     }
     if (startUrl > 0) {
       postParams.put("model", String.valueOf(startUrl));
     }
     if (aiid > 0) {
       postParams.put("feature", String.valueOf(aiid));
     }
     try {
       // The parameter map is merged into the endpoint URL here. An encoding failure is the only
       // checked error of this step and is reported as E_UNSUPPORTED_ENCODING before any request
       // is sent.
       requestUrl = StringUtils.getParameterUrl(postParams, this.TIMELINE_URL);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e)
     {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

       }
       else
       {
         throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
       }
     }

    // The body is passed to Articles.format without a status check in this method.
    return Articles.format(resultStr);
   }

   /**
    * Same as the eight-argument timeline, plus typeId, which is always sent as type_id with
    * negatives clamped to 0. typeId -5 sends type_id=0 and typeId 2 sends type_id=2, so unlike
    * forum_id a type_id is present on every call of this overload.
    */
   public Articles timeline(SDKHeaderParams myHeaderParams, int type_id, int typeId, Long sid, Long mid, int type, int waitUrl, int startUrl, int aiid)
     throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(6);
     if (type_id > 0) {
       postParams.put("forum_id", String.valueOf(type_id));
     }
     postParams.put("type_id", String.valueOf(typeId < 0 ? 0 : typeId));
     if ((sid != null) && (sid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sid));
     }
     if ((mid != null) && (mid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mid));
     }
     if (type > 0) {
       postParams.put("count", String.valueOf(type));
     }
     if (waitUrl > 0) {
       postParams.put("show_reply", String.valueOf(waitUrl));
     }
     if (startUrl > 0) {
       postParams.put("model", String.valueOf(startUrl));
     }
     if (aiid > 0) {
       postParams.put("feature", String.valueOf(aiid));
     }
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.TIMELINE_URL);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try
     {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e)
     {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

       }
       else
       {
         throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
       }
     }

     return Articles.format(resultStr);
   }

   /**
    * Posts a reply. type_id becomes reply_id and message becomes article_id, each only when
    * non-null and positive; sid is always sent as content. imgPath and picId go as pic_urls and
    * extend only when not blank. With type_id null and message 77, only article_id=77 names the
    * target, and the result comes from Reply.format.
    */
   public Reply reply(SDKHeaderParams myHeaderParams, Long type_id, Long message, String sid, String imgPath, String picId) throws MatrixException
   {
     Map postParams = new HashMap(3);
     if ((type_id != null) && (type_id.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("reply_id", String.valueOf(type_id));
     }
     if ((message != null) && (message.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("article_id", String.valueOf(message));
     }
     postParams.put("content", sid);
     if (!StringUtils.isBlank(imgPath)) {
       postParams.put("pic_urls", imgPath);
     }
     if (!StringUtils.isBlank(picId)) {
       postParams.put("extend", picId);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.REPLY_URL).post(this.REPLY_URL, myHeaderParams.getHederaMap(), postParams).getBody();
     }catch (HttpclientException e) {
       Throwable throwable = e.getCause();
       if ((throwable != null) && ( throwable instanceof InvalidKeyException))
       {
         throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

       }
       else
       {
         throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
       }
     }

     return Reply.format(resultStr);
   }

   /**
    * Queries one user's articles. uid, sinceId and mxid are sent only when non-null and positive,
    * and count only when positive, so a null uid sends no uid field at all.
    */
   public Articles userTimeline(SDKHeaderParams myHeaderParams, Long uid, Long sinceId, Long mxid, int count)
     throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     if ((uid != null) && (uid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("uid", String.valueOf(uid));
     }
     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sinceId));
     }
     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mxid));
     }
     if (count > 0) {
       postParams.put("count", String.valueOf(count));
     }
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.USER_TIMELINE);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return Articles.format(resultStr);
   }

   /**
    * Same cursor paging as userTimeline without a user id. since_id and max_id are included only
    * for positive values and count only above 0; with none of them set, the map passed to
    * getParameterUrl is empty.
    */
   public Articles recommendList(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int count) throws MatrixException {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sinceId));
     }
     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mxid));
     }
     if (count > 0) {
       postParams.put("count", String.valueOf(count));
     }
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.RECOMMEND_LIST);
     }catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return Articles.format(resultStr);
   }

   /**
    * Parameter handling identical to recommendList, sent to the event list endpoint; for example
    * (null, 500L, 10) sends max_id=500 and count=10.
    */
   public Articles eventList(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int count) throws MatrixException {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sinceId));
     }
     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mxid));
     }
     if (count > 0) {
       postParams.put("count", String.valueOf(count));
     }
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.EVENT_LIST);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return Articles.format(resultStr);
   }

   /**
    * Same optional since_id, max_id and count as recommendList, sent to the newer recommend list
    * endpoint.
    */
   public Articles new_recommendList(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int count)
     throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sinceId));
     }
     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mxid));
     }
     if (count > 0) {
       postParams.put("count", String.valueOf(count));
     }
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.NEW_RECOMMEND_LIST);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return Articles.format(resultStr);
   }

   /**
    * Pages the recommend list by cursor and by index. total is sent as count and index as index,
    * each only when positive, alongside the optional since_id and max_id. For example index 2 and
    * total 15 give index=2 and count=15, while index 0 leaves the index out.
    */
   public Articles new_recommendListV2(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int index, int total)
     throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sinceId));
     }
     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mxid));
     }
     if (total > 0) {
       postParams.put("count", String.valueOf(total));
     }
     if (index > 0) {
       postParams.put("index", String.valueOf(index));
     }
     try
     {
       requestUrl = StringUtils.getParameterUrl(postParams, this.RECOMMEND_LISTV2);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return Articles.format(resultStr);
   }
   /**
    * Same parameters, filtering and error mapping as new_recommendListV2; only the endpoint
    * differs.
    */
   public Articles new_recommendListV267(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int index, int total)
   	     throws MatrixException
   	   {
   	     String requestUrl = null;
   	     Map postParams = new HashMap(3);
   	     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
   	       postParams.put("since_id", String.valueOf(sinceId));
   	     }
   	     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
   	       postParams.put("max_id", String.valueOf(mxid));
   	     }
   	     if (total > 0) {
   	       postParams.put("count", String.valueOf(total));
   	     }
   	     if (index > 0) {
   	       postParams.put("index", String.valueOf(index));
   	     }
   	     try
   	     {
   	       requestUrl = StringUtils.getParameterUrl(postParams, this.RECOMMEND_LISTV267);
   	     }
   	     catch (UnsupportedEncodingException e)
   	     {
   	       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
   	     }

   	     String resultStr = null;
   	     try {
   	       resultStr = LenovoHttpClientFactory.
   	         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
   	     }
   	     catch (HttpclientException e) {
   	          Throwable throwable = e.getCause();
   	           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
   	           {
   	             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

   	           }
   	           else
   	           {
   	             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
   	           }
   	      }

   	     return Articles.format(resultStr);
   	   }
   /**
    * Same parameters, filtering and error mapping as new_recommendListV2, sent to the V275
    * endpoint.
    */
   public Articles new_recommendListV275(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int index, int total)
   	     throws MatrixException
   	   {
   	     String requestUrl = null;
   	     Map postParams = new HashMap(3);
   	     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
   	       postParams.put("since_id", String.valueOf(sinceId));
   	     }
   	     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
   	       postParams.put("max_id", String.valueOf(mxid));
   	     }
   	     if (total > 0) {
   	       postParams.put("count", String.valueOf(total));
   	     }
   	     if (index > 0) {
   	       postParams.put("index", String.valueOf(index));
   	     }
   	     try
   	     {
   	       requestUrl = StringUtils.getParameterUrl(postParams, this.RECOMMEND_LISTV275);
   	     }
   	     catch (UnsupportedEncodingException e)
   	     {
   	       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
   	     }

   	     String resultStr = null;
   	     try {
   	       resultStr = LenovoHttpClientFactory.
   	         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
   	     }
   	     catch (HttpclientException e) {
   	          Throwable throwable = e.getCause();
   	           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
   	           {
   	             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

   	           }
   	           else
   	           {
   	             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
   	           }
   	      }

   	     return Articles.format(resultStr);
   }
   
   
   /**
    * Same request as the other versioned recommend lists, but the body is parsed by
    * HomeArticles.format, so it returns HomeArticles where the earlier versions return Articles.
    */
   public HomeArticles new_recommendListV277(SDKHeaderParams myHeaderParams, Long sinceId, Long mxid, int index, int total)   
	     throws MatrixException
	   {
	     String requestUrl = null;
	     Map postParams = new HashMap(3);
	     if ((sinceId != null) && (sinceId.compareTo(Long.valueOf(0L)) > 0)) {
	       postParams.put("since_id", String.valueOf(sinceId));
	     }
	     if ((mxid != null) && (mxid.compareTo(Long.valueOf(0L)) > 0)) {
	       postParams.put("max_id", String.valueOf(mxid));
	     }
	     if (total > 0) {
	       postParams.put("count", String.valueOf(total));
	     }
	     if (index > 0) {
	       postParams.put("index", String.valueOf(index));
	     }
	     try
	     {
	       requestUrl = StringUtils.getParameterUrl(postParams, this.RECOMMEND_LISTV277);
	     }
	     catch (UnsupportedEncodingException e)
	     {
	       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
	     }

	     String resultStr = null;
	     try {
	       resultStr = LenovoHttpClientFactory.
	         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
	     }
	     catch (HttpclientException e) {
	          Throwable throwable = e.getCause();
	           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
	           {
	             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

	           }
	           else
	           {
	             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
	           }
	      }

	     return HomeArticles.format(resultStr);
	   }
   
   
   /**
    * Digest timeline. since_id, max_id and count are optional as in the other lists, but four
    * fields are always sent, even when 0 or negative: the argument type_id as forum_id, type as
    * type_id, startUrl as model and waitUrl as show_reply. For example type_id 3, type 0, waitUrl
    * 1 and startUrl 0 send forum_id=3, type_id=0, show_reply=1 and model=0.
    */
   public Articles timeline_digest(SDKHeaderParams myHeaderParams, int type_id, int type, int waitUrl, Long sid, Long mid, int count, int startUrl) throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(6);
     if ((sid != null) && (sid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("since_id", String.valueOf(sid));
     }
     if ((mid != null) && (mid.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_id", String.valueOf(mid));
     }

     if (count > 0) {
       postParams.put("count", String.valueOf(count));
     }
     postParams.put("type_id", String.valueOf(type));
     postParams.put("forum_id", String.valueOf(type_id));
     postParams.put("model", String.valueOf(startUrl));
     postParams.put("show_reply", String.valueOf(waitUrl));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.TIMELINE_DIGEST);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return Articles.format(resultStr);
   }

   /**
    * Hot timeline, paged by max_hot instead of since_id and max_id. maxHot is sent only when
    * non-null and positive, count only when positive, and the same four always-present fields as
    * timeline_digest follow. Passing null or 0 for maxHot sends no max_hot.
    */
   public Articles timeline_hot(SDKHeaderParams myHeaderParams, int type_id, int type, int waitUrl, Long maxHot, int count, int startUrl) throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(6);
     if ((maxHot != null) && (maxHot.compareTo(Long.valueOf(0L)) > 0)) {
       postParams.put("max_hot", String.valueOf(maxHot));
     }
     if (count > 0) {
       postParams.put("count", String.valueOf(count));
     }
     postParams.put("type_id", String.valueOf(type));
     postParams.put("forum_id", String.valueOf(type_id));
     postParams.put("model", String.valueOf(startUrl));
     postParams.put("show_reply", String.valueOf(waitUrl));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.TIMELINE_HOT);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return Articles.format(resultStr);
   }

   /**
    * Posts an article with its body in content_json along with the subject. forum_id and type_id
    * are included only for values of 0 or more, so -1 omits either one. As in add, every client
    * failure is printed and raised as a network timeout.
    */
   public Article addv2(SDKHeaderParams myHeaderParams, String message, int type_id, int type, String subject)
     throws MatrixException
   {
     Map postParams = new HashMap(3);
     postParams.put("content_json", message);
     postParams.put("subject", subject);
     if (type_id >= 0) {
       postParams.put("forum_id", String.valueOf(type_id));
     }
     if (type >= 0) {
       postParams.put("type_id", String.valueOf(type));
     }
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.ADD_V2_URL).post(this.ADD_V2_URL, myHeaderParams.getHederaMap(), postParams).getBody();
     }
     catch (HttpclientException e) {
       e.printStackTrace();
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }

     return Article.format(resultStr);
   }

   /**
    * Queries the dynamic list with type_id as start and type as limit, both always sent; for
    * example (0, 20) sends start=0 and limit=20.
    */
   public ArticleDynamics getDynamicList(SDKHeaderParams myHeaderParams, int type_id, int type) throws MatrixException {
     String requestUrl = null;
     Map postParams = new HashMap(3);

     postParams.put("start", String.valueOf(type_id));
     postParams.put("limit", String.valueOf(type));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.ARTICLE_DYNAMIC_LIST);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return ArticleDynamics.format(resultStr);
   }

   /**
    * Posts the id to the like endpoint and returns what LikeArticle.format builds. Every client
    * failure becomes a network timeout, with no separate key error.
    */
   public LikeArticle likeArticle(SDKHeaderParams myHeaderParams, long likeId) throws MatrixException
   {
     Map postParams = new HashMap(1);
     postParams.put("id", String.valueOf(likeId));

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
    		   createHttpClientInstanceByUrl(this.LIKE_ARTICLE).post(this.LIKE_ARTICLE, myHeaderParams.getHederaMap(), postParams).getBody();
     }catch (HttpclientException e) {
       e.printStackTrace();
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }

     return LikeArticle.format(resultStr);
   }

   /**
    * Queries the reward ranking for aid, sending type_id as count; both values are always sent,
    * including 0.
    */
   public RewardCharts rewardCharts(SDKHeaderParams myHeaderParams, long aid, int type_id) throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(2);
     postParams.put("article_id", String.valueOf(aid));
     postParams.put("count", String.valueOf(type_id));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.REWARD_CHART);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return RewardCharts.format(resultStr);
   }

   /**
    * Queries the club list endpoint with no parameters and parses the body with
    * ClubHomeModes.format. Any client failure is printed and raised as a network timeout.
    */
   public ClubHomeModes getRecommendForum(SDKHeaderParams myHeaderParams) throws MatrixException
   {
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.CLUB_MODES).query(this.CLUB_MODES, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e)
     {
       e.printStackTrace();
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }
     return ClubHomeModes.format(resultStr); }

   /**
    * Parameterless query of the news endpoint; the error handling matches getRecommendForum, and
    * the body is parsed by News.format.
    */
   public News getNews(SDKHeaderParams myHeaderParams) throws MatrixException {
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.NEWS).query(this.NEWS, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
       e.printStackTrace();
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }
     return News.format(resultStr);
   }

   /**
    * Pages the browse history. All three values are always sent, and because each Long goes
    * through String.valueOf, a null max_id or since_id is sent as the text null rather than left
    * out.
    */
   public Articles getHistoryListMore(SDKHeaderParams myHeaderParams, Long max_id, Long since_id, int count) throws MatrixException {
     Map param = new HashMap();
     param.put("since_id", String.valueOf(since_id));
     param.put("max_id", String.valueOf(max_id));
     param.put("count", String.valueOf(count));
     String url = "";
     try {
       url = StringUtils.getParameterUrl(param, this.Club_History_List);
     } catch (UnsupportedEncodingException e) {
       e.printStackTrace();
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(url).query(url, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return Articles.format(resultStr);
   }

   /**
    * Removes one article from the browse history. The id travels as article_id in the query URL, a
    * null id becomes the text null, and the outcome is read by ArticleBoolean.format.
    */
   public ArticleBoolean DeleteHistoryListOne(SDKHeaderParams myHeaderParams, Long id) throws MatrixException {
     Map param = new HashMap();
     param.put("article_id", String.valueOf(id));
     String url = "";
     try {
       url = StringUtils.getParameterUrl(param, this.Club_History_Delete_One);
     } catch (UnsupportedEncodingException e) {
       e.printStackTrace();
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(url).query(url, myHeaderParams.getHederaMap()).getBody();
     } catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return ArticleBoolean.format(resultStr);
   }

   /**
    * Clears the whole browse history with a parameterless query; the outcome comes from
    * ArticleBoolean.format.
    */
   public ArticleBoolean DeleteHistoryListAll(SDKHeaderParams myHeaderParams) throws MatrixException {
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.Club_History_Delete_All).query(this.Club_History_Delete_All, myHeaderParams.getHederaMap()).getBody();
     } catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return ArticleBoolean.format(resultStr);
   }

   /**
    * Want-to-buy timeline. max_id, count and index are primitives and always sent, so a 0 goes out
    * as 0, whereas the article lists drop Long cursors that are 0.
    */
   public WantoBuyArticles queryWantoBuyListAll(SDKHeaderParams myHeaderParams, long max_id, int count, int index) throws MatrixException {
     String requestUrl = null;
     Map postParams = new HashMap();
     postParams.put("max_id", String.valueOf(max_id));
     postParams.put("count", String.valueOf(count));
     postParams.put("index", String.valueOf(index));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.WANT_TO_BUY_LIST_URL);
     }
     catch (UnsupportedEncodingException e)
     {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }

     return WantoBuyArticles.format(resultStr);
   }

   /**
    * Queries the smart-life top section with appId and versionCode, both always sent as their
    * decimal text.
    */
   public SmartLifeHeaderTypes querySmartLifeHeader(SDKHeaderParams myHeaderParams, int appId, int versionCode) throws MatrixException
   {
     String requestUrl = null;
     Map postParams = new HashMap(2);
     postParams.put("appId", String.valueOf(appId));
     postParams.put("versionCode", String.valueOf(versionCode));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.SMART_LIFE_HOME_TOP);
     }
     catch (UnsupportedEncodingException e) {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return SmartLifeHeaderTypes.format(resultStr);
   }

   /**
    * Queries the smart-life timeline with count, index and max_id always sent. The V2 and V3
    * methods build the same map and parse with the same SmartLifeList.format, differing only in
    * the endpoint.
    */
   public SmartLifeList querySmartLifeList(SDKHeaderParams myHeaderParams, int count, int index, long max_id) throws MatrixException {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     postParams.put("count", String.valueOf(count));
     postParams.put("index", String.valueOf(index));
     postParams.put("max_id", String.valueOf(max_id));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.SMART_LIFE_HOME_LIST);
     }
     catch (UnsupportedEncodingException e) {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return SmartLifeList.format(resultStr);
   }

   /**
    * Same map and parsing as querySmartLifeList, sent to the v2 timeline endpoint.
    */
   public SmartLifeList querySmartLifeListV2(SDKHeaderParams myHeaderParams, int count, int index, long max_id) throws MatrixException {
     String requestUrl = null;
     Map postParams = new HashMap(3);
     postParams.put("count", String.valueOf(count));
     postParams.put("index", String.valueOf(index));
     postParams.put("max_id", String.valueOf(max_id));
     try {
       requestUrl = StringUtils.getParameterUrl(postParams, this.SMART_LIFE_HOME_LIST_V2);
     }
     catch (UnsupportedEncodingException e) {
       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return SmartLifeList.format(resultStr);
   }
   /**
    * Same map and parsing as querySmartLifeList, sent to the v3 timeline endpoint.
    */
   public SmartLifeList querySmartLifeListV3(SDKHeaderParams myHeaderParams, int count, int index, long max_id) throws MatrixException {
	     String requestUrl = null;
	     Map postParams = new HashMap(3);
	     postParams.put("count", String.valueOf(count));
	     postParams.put("index", String.valueOf(index));
	     postParams.put("max_id", String.valueOf(max_id));
	     try {
	       requestUrl = StringUtils.getParameterUrl(postParams, this.SMART_LIFE_HOME_LIST_V3);
	     }
	     catch (UnsupportedEncodingException e) {
	       throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
	     }

	     String resultStr = null;
	     try {
	       resultStr = LenovoHttpClientFactory.
	         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
	     }
	     catch (HttpclientException e) {
	          Throwable throwable = e.getCause();
	           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
	           {
	             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

	           }
	           else
	           {
	             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
	           }
	      }


	     return SmartLifeList.format(resultStr);
	   }
   
   /**
    * Fetches the want-to-buy top data with no parameters and parses the body with
    * WantoBuyTopAll.format; key failures and other client errors map as in most methods.
    */
   public WantoBuyTopAll queryWantoBuyTopAll(SDKHeaderParams myHeaderParams) throws MatrixException {
     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(this.WANT_TO_BUY_TOP_URL).query(this.WANT_TO_BUY_TOP_URL, myHeaderParams.getHederaMap()).getBody();
       System.out.println(resultStr);
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     return WantoBuyTopAll.format(resultStr);
   }

   /**
    * Passes empty strings for reportType and userLenovoId, which the isEmpty checks of the full
    * form leave out. Only source, the non-empty ids and the message are then sent.
    */
   public boolean report(SDKHeaderParams myHeaderParams, String source, String articleId, String replyId, String reason) throws MatrixException {
     return report(myHeaderParams, source, articleId, replyId, "", "", reason);
   }

   /**
    * Posts a report. source and message are always put, even when null, while article_id,
    * reply_id, rtype and tolenovoid go only when not empty. For example articleId "" and replyId
    * "9" send source, reply_id=9 and message. The boolean comes from ReportResult.format, and
    * every client failure becomes a network timeout.
    */
   public boolean report(SDKHeaderParams myHeaderParams, String source, String articleId, String replyId, String reportType, String userLenovoId, String reason)
     throws MatrixException
   {
     Map postParams = new HashMap(3);
     postParams.put("source", source);
     if (!StringUtils.isEmpty(articleId)) {
       postParams.put("article_id", articleId);
     }
     if (!StringUtils.isEmpty(replyId)) {
       postParams.put("reply_id", replyId);
     }
     if (!StringUtils.isEmpty(reportType)) {
       postParams.put("rtype", reportType);
     }
     if (!StringUtils.isEmpty(userLenovoId)) {
       postParams.put("tolenovoid", userLenovoId);
     }
     postParams.put("message", reason);

     String resultStr = null;
     try {
       resultStr = LenovoHttpClientFactory.
    		   createHttpClientInstanceByUrl(this.ARTICLE_REPORT_URL).post(this.ARTICLE_REPORT_URL, myHeaderParams.getHederaMap(), postParams).getBody();
     }catch (HttpclientException e) {
       e.printStackTrace();
       throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
     }

     return ReportResult.format(resultStr);
   }

   public MyCircleInfo getCircleInfo(SDKHeaderParams myHeaderParams, long lastTime) throws MatrixException {
     String requestUrl = null;

     Map postParams = new HashMap(1);
     String resultStr;
     // lastTime is added as a query parameter only when positive. With 0 or a negative value the
     // bare endpoint is queried, so the encoding step and its error arise only in this branch.
     if (lastTime > 0L) {
       postParams.put("lastTime", String.valueOf(lastTime));
       try {
         requestUrl = StringUtils.getParameterUrl(postParams, this.COMMUNITY_CIRCLEINFO);
       }
       catch (UnsupportedEncodingException e)
       {
         throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
       }
     } else {
       requestUrl = this.COMMUNITY_CIRCLEINFO;
     }
     try {
       resultStr = LenovoHttpClientFactory.
         createHttpClientInstanceByUrl(requestUrl).query(requestUrl, myHeaderParams.getHederaMap()).getBody();
       System.out.println(resultStr);
     }
     catch (HttpclientException e) {
          Throwable throwable = e.getCause();
           if ((throwable != null) && ( throwable instanceof InvalidKeyException))
           {
             throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);

           }
           else
           {
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
           }
      }


     // The body is parsed by MyCircleInfo.format once the query completes; client failures have
     // already thrown with the usual key or timeout code.
     return MyCircleInfo.format(resultStr);

   }


    /**
     * The picture captcha for an upload, for the given random key.
     */
    public UploadImgCodeResult verifyImgCode(SDKHeaderParams header, String randomKey) throws MatrixException {
        // Posts randomKey to the captcha endpoint. Key failures and other client errors map to the
        // same two codes as most methods, and the body is parsed by UploadImgCodeResult.format.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("randomKey", randomKey);
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UPLOAD_IMG_CODE_URL).post(UPLOAD_IMG_CODE_URL, header.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return UploadImgCodeResult.format(body);
    }
}
