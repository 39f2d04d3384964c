/*
 * Parses a response that describes either a favorites list or a cart, choosing between them by the
 * "response_source" string inside "res". formatTOObject checks the status, reads that string, and
 * passes the whole response text, not the "res" node, to NewFavorite or NewCartResult. Only the
 * matching field is filled and the other stays null.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.NewCartResult;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class FavoriteAndDelete implements Serializable {

    /**
     * Compared with equals against "response_source". Any other value, null included, leaves both
     * favorites and cart null.
     */
    private static final String CART     = "cart";
    private static final String FAVORITE = "favorites";

    private String responseSource;
    private NewFavorite favorites;
    private NewCartResult cart;

    public String getResponseSource() {
        return responseSource;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }

    public NewFavorite getFavorites() {
        return favorites;
    }

    public void setFavorites(NewFavorite favorites) {
        this.favorites = favorites;
    }

    public NewCartResult getCart() {
        return cart;
    }

    public void setCart(NewCartResult cart) {
        this.cart = cart;
    }


    public static FavoriteAndDelete formatTOObject(String json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonWrapper jw = new JsonWrapper(json);
        int status = jw.getInt("status", -1);
        // A missing status defaults to -1, so only an explicit 0 gets past this check.
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode node = jw.getJsonNode("res");
        FavoriteAndDelete result = new FavoriteAndDelete();

        // Even when "res" is missing, the method returns a non-null result whose fields are all
        // null.
        if (node != null) {
            String responseSource = new JsonWrapper(node).getString("response_source");

            result.setResponseSource(responseSource);

            if (FAVORITE.equals(responseSource)) {
                // The full JSON string is passed on, so the delegate parses the envelope again
                // itself.
                result.setFavorites(NewFavorite.formatTOObject(json));
            } else if (CART.equals(responseSource)) {
                result.setCart(NewCartResult.formatTOObject(json));
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "FavoriteAndDelete [responseSource=" + responseSource + ", favorites=" + favorites + ", cart=" + cart + "]";
    }
}
