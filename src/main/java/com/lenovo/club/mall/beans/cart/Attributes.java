/*
 * Holds the attributes of one cart item and builds them from a JSON node. The static
 * formatTOObject reads scalar fields from keys through JsonWrapper and turns the integer flags
 * isOptions and isHours into booleans. It passes each nested node to the parser of that node's
 * type: PriceInfo, Personalization, CTO, ThinkCTO, OmoStockInfo or TagMsg. Nested objects and
 * lists are set only when their node is present, so absent keys leave those fields null. Getters
 * and setters are plain field access with no checks, and toString renders the fields as text.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.settlement.TagMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;
import org.codehaus.jackson.map.impl.NullNode;

public class Attributes implements Serializable {

    private String   personalization;// 个性化
    private String   dispatchStoreCode;// 发货仓库编码
    /**
     * Set true only when the JSON integer is exactly 1.
     */
    private boolean  isOptions;// 是否包含搭配商品
    private String   dispatchProductCode;// 发货产品编码
    private String   originStoreCode;// 原始仓库编码
    private String   originStoreId;// 原始仓库Id
    private String   dispatchStoreId;// 发货仓库Id
    private PriceInfo agentPrice;// 渠道售价信息
    private String   dispatchFaName;// 发货服务商名称
    private List<Personalization> personalizations;// 定制项
    private String  dispatchFaId;// 发货服务商Id
    /**
     * Kept as the raw integer from JSON; no mapping of its values is done here.
     */
    private int   dispatchFaType; // 发货服务商类型
    /**
     * Like isOptions, true only for a JSON value of 1.
     */
    private boolean isHours;//是否支持小时达

    public OmoStockInfo getOmoStockInfo() {
        return omoStockInfo;
    }

    public void setOmoStockInfo(OmoStockInfo omoStockInfo) {
        this.omoStockInfo = omoStockInfo;
    }

    /**
     * Parsed from the omoStockInfo key; left null when that key is absent or holds a JSON null.
     */
    private OmoStockInfo omoStockInfo;

    /**
     * Filled from the lowercase thinkcto key.
     */
    private ThinkCTO  thinkCto;

    public ThinkCTO getThinkCto() {
        return thinkCto;
    }

    public void setThinkCto(ThinkCTO thinkCto) {
        this.thinkCto = thinkCto;
    }

    public ThinkCTO getFakethinkcto() {
        return fakethinkcto;
    }

    public void setFakethinkcto(ThinkCTO fakethinkcto) {
        this.fakethinkcto = fakethinkcto;
    }

    /**
     * Filled from the fakethinkcto key, using the same ThinkCTO parser as thinkCto.
     */
    private ThinkCTO fakethinkcto;
    /**
     * Filled from the diy key, also parsed as a ThinkCTO.
     */
    private ThinkCTO diy;

    public ThinkCTO getDiy() {
        return diy;
    }

    public void setDiy(ThinkCTO diy) {
        this.diy = diy;
    }


    public CTO getOldCTO() {
        return oldCTO;
    }

    public void setOldCTO(CTO oldCTO) {
        this.oldCTO = oldCTO;
    }

    /**
     * Filled from the JSON key cto, not oldCTO; it is the only field of type CTO.
     */
    private CTO oldCTO;

    public String getPersonalization() {
        return personalization;
    }

    public void setPersonalization(String personalization) {
        this.personalization = personalization;
    }

    public String getDispatchStoreCode() {
        return dispatchStoreCode;
    }

    public void setDispatchStoreCode(String dispatchStoreCode) {
        this.dispatchStoreCode = dispatchStoreCode;
    }

    /**
     * Under JavaBeans naming this accessor pair exposes a property called options, not isOptions,
     * which matters to any bean-based serializer.
     */
    public boolean isOptions() {
        return isOptions;
    }

    public void setOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public String getDispatchProductCode() {
        return dispatchProductCode;
    }

    public void setDispatchProductCode(String dispatchProductCode) {
        this.dispatchProductCode = dispatchProductCode;
    }

    public String getOriginStoreCode() {
        return originStoreCode;
    }

    public void setOriginStoreCode(String originStoreCode) {
        this.originStoreCode = originStoreCode;
    }

    public String getOriginStoreId() {
        return originStoreId;
    }

    public void setOriginStoreId(String originStoreId) {
        this.originStoreId = originStoreId;
    }

    public String getDispatchStoreId() {
        return dispatchStoreId;
    }

    public void setDispatchStoreId(String dispatchStoreId) {
        this.dispatchStoreId = dispatchStoreId;
    }

    public PriceInfo getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(PriceInfo agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getDispatchFaName() {
        return dispatchFaName;
    }

    public void setDispatchFaName(String dispatchFaName) {
        this.dispatchFaName = dispatchFaName;
    }

    public List<Personalization> getPersonalizations() {
        return personalizations;
    }

    public void setPersonalizations(List<Personalization> personalizations) {
        this.personalizations = personalizations;
    }

    public String getDispatchFaId() {
        return dispatchFaId;
    }

    public void setDispatchFaId(String dispatchFaId) {
        this.dispatchFaId = dispatchFaId;
    }


    public int getDispatchFaType() {
        return dispatchFaType;
    }

    public void setDispatchFaType(int dispatchFaType) {
        this.dispatchFaType = dispatchFaType;
    }

    public boolean isHours() {
        return isHours;
    }

    /**
     * As with isOptions, the bean property seen through this pair is hours.
     */
    public void setHours(boolean hours) {
        this.isHours = hours;
    }

    public long getHoudaId() {
        return houdaId;
    }

    public void setHoudaId(long houdaId) {
        this.houdaId = houdaId;
    }

    /**
     * Read with getLong from the houdaId key.
     */
    private long houdaId;
    /**
     * Holds only the non-null results of TagMsg.formatTOObject, so it can be shorter than the JSON
     * array.
     */
    private List<TagMsg> tagMsgs;

    public List<TagMsg> getTagMsgs() {
        return tagMsgs;
    }

    public void setTagMsgs(List<TagMsg> tagMsgs) {
        this.tagMsgs = tagMsgs;
    }

    /**
     * Throws MatrixException with E_JSON_NULL when the node is null; otherwise returns a new
     * instance. Exceptions from the nested parsers are not caught, so one bad nested node fails
     * the whole item.
     */
    public static Attributes formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jw = new JsonWrapper(rootNode);
        Attributes attributes = new Attributes();
        attributes.setPersonalization(jw.getString("personalization"));
        attributes.setDispatchStoreCode(jw.getString("dispatchStoreCode"));
        // Maps 1 to true and any other value to false: 1 gives true, while 0 or 2 give false.
        attributes.setOptions(jw.getInt("isOptions") == 1 ? true : false);
        attributes.setDispatchProductCode(jw.getString("dispatchProductCode"));
        attributes.setOriginStoreCode(jw.getString("originStoreCode"));
        attributes.setOriginStoreId(jw.getString("originStoreId"));
        attributes.setDispatchStoreId(jw.getString("dispatchStoreId"));
        attributes.setHours(jw.getInt("isHours")==1);
        JsonNode agentPrice = jw.getJsonNode("agentPrice");
        // Guarded so that a missing agentPrice leaves the field null and PriceInfo.formatTOObject
        // is not called.
        if (agentPrice != null) {
            attributes.setAgentPrice(PriceInfo.formatTOObject(agentPrice));
        }
        attributes.setDispatchFaName(jw.getString("dispatchFaName"));
        attributes.setDispatchFaId(jw.getString("dispatchFaId"));
        JsonNode pz = jw.getJsonNode("personalization_list");
        // The list is created before iterating. A present but empty array therefore yields an
        // empty list, while an absent key leaves the field null.
        if (pz != null) {
            Iterator<JsonNode> iterator = pz.getElements();
            attributes.setPersonalizations(new ArrayList<Personalization>());
            while (iterator.hasNext()) {
                JsonNode personalizationNode = iterator.next();
                // Each array element becomes one Personalization, added in array order.
                Personalization personalization = Personalization.formatTOObject(personalizationNode);
                attributes.getPersonalizations().add(personalization);
            }
        }
        attributes.setDispatchFaType(jw.getInt("dispatchFaType"));
        // The JSON key is cto, but the field it fills is oldCTO.
        JsonNode cto=jw.getJsonNode("cto");
        if(cto!=null){
        	attributes.setOldCTO(CTO.formatTOObject(cto));
        }
        JsonNode thinktcto=jw.getJsonNode("thinkcto");
        if(thinktcto!=null){
        	attributes.setThinkCto(ThinkCTO.formatTOObject(thinktcto));
        }
        JsonNode omoStockInfo = jw.getJsonNode("omoStockInfo");
        // Besides the absent case, a JSON null value is skipped here, so
        // OmoStockInfo.formatTOObject only receives a real node.
        if (omoStockInfo != null && !(omoStockInfo instanceof NullNode)) {
            attributes.setOmoStockInfo(OmoStockInfo.formatTOObject(omoStockInfo));
        }

        // The thinktcto variable is reused for the fakethinkcto node, because its earlier value
        // has already been consumed.
        thinktcto=jw.getJsonNode("fakethinkcto");
        if(thinktcto!=null){
        	attributes.setFakethinkcto(ThinkCTO.formatTOObject(thinktcto));
        }
        JsonNode diy=jw.getJsonNode("diy");
        if(diy!=null){
        	attributes.setDiy(ThinkCTO.formatTOObject(diy));
        }
        attributes.setHoudaId(jw.getLong("houdaId"));
        
	    JsonNode tagMsgs = jw.getJsonNode("tagMsgs");
	    if (tagMsgs != null) {
	    	Iterator<JsonNode> tagMsgsNode = tagMsgs.getElements();
	    	// As with personalizations, the list exists whenever the key does, even when the array
	    	// is empty.
	    	attributes.setTagMsgs(new ArrayList<TagMsg>());
	   		while (tagMsgsNode.hasNext()) {
	   			TagMsg tagMsg = TagMsg.formatTOObject(tagMsgsNode.next());
	   			// Null results are dropped: an array of three elements where one parses to null
	   			// gives a list of two.
	   			if(tagMsg != null)attributes.getTagMsgs().add(tagMsg);
	   		}
	   	}
        return attributes;
    }


    /**
     * String fields are wrapped in single quotes; nested objects and lists rely on their own
     * toString.
     */
    @Override
    public String toString() {
        return "Attributes{" +
                "thinkCto=" + thinkCto +
                ", fakethinkcto=" + fakethinkcto +
                ", diy=" + diy +
                ", oldCTO=" + oldCTO +
                ", personalization='" + personalization + '\'' +
                ", dispatchStoreCode='" + dispatchStoreCode + '\'' +
                ", isOptions=" + isOptions +
                ", dispatchProductCode='" + dispatchProductCode + '\'' +
                ", originStoreCode='" + originStoreCode + '\'' +
                ", originStoreId='" + originStoreId + '\'' +
                ", dispatchStoreId='" + dispatchStoreId + '\'' +
                ", agentPrice=" + agentPrice +
                ", dispatchFaName='" + dispatchFaName + '\'' +
                ", personalizations=" + personalizations +
                ", dispatchFaId='" + dispatchFaId + '\'' +
                ", dispatchFaType=" + dispatchFaType +
                ", isHours=" + isHours +
                ", houdaId=" + houdaId +
                ", tagMsgs=" + tagMsgs +
                '}';
    }
}
