/*
 * Handles the same status/res envelope as MallAiRecommendGoods, but reads its items from
 * recommendResources into MallAiRecommendGoodNew objects. The items are paired with a desc string
 * instead of a flag.
 */
package com.lenovo.club.mall.beans.recommend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MallAiRecommendGoodsNew {
  private String desc;
  private List<MallAiRecommendGoodNew> products;

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public List<MallAiRecommendGoodNew> getProducts() {
    return products;
  }

  public void setProducts(List<MallAiRecommendGoodNew> products) {
    this.products = products;
  }

  /**
   * A null body returns null. Status 0 unwraps res. Any other status, or a missing one defaulted
   * to -1, throws an exception built from the raw body.
   */
  public static MallAiRecommendGoodsNew format(String s) throws MatrixException {
    if (s != null) {
      JsonWrapper jsonWrapper = new JsonWrapper(s);
      int status = jsonWrapper.getInt("status", -1);
      if (status == 0) {
        JsonWrapper jsonWrapper1 = new JsonWrapper(jsonWrapper.getJsonNode("res"));
        return formatTOObject(jsonWrapper1.getRootNode());
      }
      throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(s));
    }
    return null;
  }

  public static MallAiRecommendGoodsNew formatTOObject(JsonNode node) throws MatrixException {
    if (node == null) {
      throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
    }
    JsonWrapper jsonWrapper = new JsonWrapper(node);
    MallAiRecommendGoodsNew margn = new MallAiRecommendGoodsNew();
    // The JSON key is recommendResources, but the list is exposed as products. An absent key gives
    // a missing node with no elements, so the list is empty.
    Iterator<JsonNode> iterator = jsonWrapper.getRootNode().getPath("recommendResources").getElements();
    List<MallAiRecommendGoodNew> mallAiRecommendGoodList = new ArrayList<MallAiRecommendGoodNew>();
    while (iterator.hasNext()) {
      // Elements are parsed in array order. A MatrixException from any element ends the whole
      // parse.
      MallAiRecommendGoodNew mg = MallAiRecommendGoodNew.formatTOObject(iterator.next());
      mallAiRecommendGoodList.add(mg);
    }
    margn.setProducts(mallAiRecommendGoodList);
    // desc is read from the same res object as the array.
    margn.setDesc(jsonWrapper.getString("desc"));
    return margn;
  }

  @Override
  public String toString() {
    return "MallAiRecommendGoodsNew{" +
        "products=" + products +
        ", desc='" + desc + '\'' +
        '}';
  }
}
