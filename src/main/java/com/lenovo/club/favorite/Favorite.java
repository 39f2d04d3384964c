/*
 * Models one favorited article and builds it from server JSON. format checks the reply's status,
 * then passes its res node to formatTOObject, which reads the id, the creation time and an
 * optional nested article. Favorites.format also calls formatTOObject once per list element.
 * formatTOstatus handles replies whose res is just a boolean.
 */
package com.lenovo.club.favorite;

import com.lenovo.club.article.Article;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

/**
 *<p>
 * 收藏实体类
 *</p>
 */
public class Favorite implements Serializable {

    /**
     * serial id.
     */
    private static final long serialVersionUID =  5834053712757684544L;
    /**
     * 收藏ID
     */
    private long favoriteId;
    /**
     * 收藏文章时间
     */
    private Date favoriteCreateTime;
    /**
     * 被收藏的文章
     */
    private Article article;

    
    public long getFavoriteId() {
        return favoriteId;
    }

    
    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    
    public Date getFavoriteCreateTime() {
        return favoriteCreateTime;
    }

    
    public void setFavoriteCreateTime(Date favoriteCreateTime) {
        this.favoriteCreateTime = favoriteCreateTime;
    }

    
    public Article getArticle() {
        return article;
    }

    
    public void setArticle(Article article) {
        this.article = article;
    }

    /**
     * 收藏对象构建
     * 
     * @param jsonResult
     *            json串
     * @return
     * @throws MatrixException
     */
    public static Favorite format(String jsonResult) throws MatrixException {
        // A null reply yields null rather than an exception, so callers must handle that.
        if (jsonResult == null) {
            return null;

        }
        JsonWrapper jw = new JsonWrapper(jsonResult);
        int status = jw.getInt("status", -1);
        // Any status other than 0, including the -1 default, raises the server's error decoded
        // from the same JSON.
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonResult));
        }

        JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));

        return formatTOObject(res.getRootNode());
    }

    /**
     * 组装收藏对象
     * @param jsonNode 以收藏对象为根结点的结构
     * @return 收藏对象
     * @throws MatrixException
     */
    public static Favorite formatTOObject(JsonNode jsonNode) throws MatrixException {
        // Unlike format, a missing node is an error here, since there is nothing to build from.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        Favorite favorite = new Favorite();
        favorite.setFavoriteId(jw.getLong("favorite_id"));
        favorite.setFavoriteCreateTime(DateUtil.parseDateTime(jw.getString("favorite_create_time"), null));

        JsonNode article = jw.getJsonNode("article");
        // The article is optional; when it is absent, the favorite keeps a null article.
        if (article != null) {
            favorite.setArticle(com.lenovo.club.article.Article.formatTOObject(article));
        }
        
        return favorite;
    }


    /**
     * 解析status：true/false
     * 
     * @param jsonResult
     * @return
     * @throws MatrixException
     */
    public static boolean formatTOstatus(String jsonResult) throws MatrixException {
        // Unlike format, a null reply throws here, so the method never returns a boolean it did
        // not read.
        if (jsonResult == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonResult));

        }
        JsonWrapper jw = new JsonWrapper(jsonResult);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonResult));
        }
        return jw.getBoolean("res");
    }

}
