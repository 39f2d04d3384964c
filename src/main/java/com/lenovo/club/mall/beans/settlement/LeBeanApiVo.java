/*
 * Holds the le-bean deduction figures that a settlement reply reports, copied field for field from
 * JSON by formatTOObject. No field is checked or derived here: the counts, the usability code and
 * the conversion proportion are stored exactly as the service sends them, and callers interpret
 * them through the getters.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**.
 * 乐豆抵扣信息实体类 LeBeanApiVo
 */
public class LeBeanApiVo {
    /**.乐豆总数*/
    private int totalLeBean;
    /**.是否可以使用乐豆,0=可以使用，1=都不能使用；2=商品不支持使用，3=个人无乐豆，4=付款方式不支持使用, 5=不能修改购买数量*/
    private int isCanUseLeBean;
    /**.可以使用的乐豆数*/
    private int usableLeBean;
    /**.提供多少个乐豆予以1RMB的抵扣*/
    private int proportion;
    /**.最多可使用的乐豆，如果个人有1000个乐豆，但此时仅可以使用50个。*/
    private int bestUsableLeBean;
    /**.乐豆套餐-非VIP商品是否可重复使用*/
    private boolean leBeanReSet;
    /**.乐豆抵扣描述信息*/
    private String leBeanDesc;
    /**.所有商品使用乐豆的总数*/
    private int useTotalLeBean;

    public int getTotalLeBean() {
        return totalLeBean;
    }

    public void setTotalLeBean(int totalLeBean) {
        this.totalLeBean = totalLeBean;
    }

    /**
     * Returns the raw code: 0 means beans can be used, and 1 to 5 give the reason they cannot, as
     * listed on the field. Test for 0 rather than treating the value as a boolean.
     */
    public int getIsCanUseLeBean() {
        return isCanUseLeBean;
    }

    public void setIsCanUseLeBean(int isCanUseLeBean) {
        this.isCanUseLeBean = isCanUseLeBean;
    }

    public int getUsableLeBean() {
        return usableLeBean;
    }

    public void setUsableLeBean(int usableLeBean) {
        this.usableLeBean = usableLeBean;
    }

    /**
     * This is the number of beans worth 1 RMB; with a proportion of 100, 250 beans would stand for
     * 2.50 RMB. The value is used as sent.
     */
    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public int getBestUsableLeBean() {
        return bestUsableLeBean;
    }

    public void setBestUsableLeBean(int bestUsableLeBean) {
        this.bestUsableLeBean = bestUsableLeBean;
    }

    public boolean isLeBeanReSet() {
        return leBeanReSet;
    }

    public void setLeBeanReSet(boolean leBeanReSet) {
        this.leBeanReSet = leBeanReSet;
    }

    public String getLeBeanDesc() {
        return leBeanDesc;
    }

    public void setLeBeanDesc(String leBeanDesc) {
        this.leBeanDesc = leBeanDesc;
    }

    public int getUseTotalLeBean() {
        return useTotalLeBean;
    }

    public void setUseTotalLeBean(int useTotalLeBean) {
        this.useTotalLeBean = useTotalLeBean;
    }

    /**
     * Throws E_JSON_NULL for a null node. Otherwise every field is read by its own key name with
     * no validation, so an absent key leaves the field at JsonWrapper's default for that type.
     */
    public static LeBeanApiVo formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        LeBeanApiVo leBeanApiVo = new LeBeanApiVo();
        leBeanApiVo.setTotalLeBean(jsonWrapper.getInt("totalLeBean"));
        leBeanApiVo.setIsCanUseLeBean(jsonWrapper.getInt("isCanUseLeBean"));
        leBeanApiVo.setUsableLeBean(jsonWrapper.getInt("usableLeBean"));
        leBeanApiVo.setProportion(jsonWrapper.getInt("proportion"));
        leBeanApiVo.setBestUsableLeBean(jsonWrapper.getInt("bestUsableLeBean"));
        // leBeanReSet is the only boolean and leBeanDesc the only text; the other six values are
        // read as int.
        leBeanApiVo.setLeBeanReSet(jsonWrapper.getBoolean("leBeanReSet"));
        leBeanApiVo.setLeBeanDesc(jsonWrapper.getString("leBeanDesc"));
        leBeanApiVo.setUseTotalLeBean(jsonWrapper.getInt("useTotalLeBean"));

        return leBeanApiVo;
    }

    @Override
    public String toString() {
        return "LeBeanApiVo{" +
                "totalLeBean=" + totalLeBean +
                ", isCanUseLeBean=" + isCanUseLeBean +
                ", usableLeBean=" + usableLeBean +
                ", proportion=" + proportion +
                ", bestUsableLeBean=" + bestUsableLeBean +
                ", leBeanReSet=" + leBeanReSet +
                ", leBeanDesc='" + leBeanDesc + '\'' +
                ", useTotalLeBean=" + useTotalLeBean +
                '}';
    }
}
