/*
 * Collects the customized sides of one product, at most one PersonalizationParams per side "A",
 * "C", "L" or "Z". Each side is kept both in its own field and in the ordered mList, which
 * getJsonStr serializes. The constructor converts cart Personalization beans. The setters then
 * replace or clear a side while keeping the field and mList in step, so each side appears at most
 * once in the list.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.text.TextUtils;

import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.mall.beans.cart.Personalization;

import java.util.ArrayList;
import java.util.List;

public class PersonalizationParamsList {

    public static final String TYPE_A = "A";
    public static final String TYPE_C = "C";
    public static final String TYPE_L = "L";
    public static final String TYPE_Z_PHONE_HINGE = "Z";

    /**
     * Holds no nulls, because only non-null entries are ever added. This makes removing a
     * still-null side field find nothing.
     */
    private List<PersonalizationParams> mList = new ArrayList<>();


    PersonalizationParams personalizationParamsA = null;
    PersonalizationParams personalizationParamsC = null;
    PersonalizationParams personalizationParamsL = null;
    PersonalizationParams personalizationParamsZ = null;


    public PersonalizationParamsList(List<Personalization> dataList, String spuCode) {

        // A null or empty list, null beans and beans with an unknown side all leave the collection
        // empty for that data.
        if (dataList != null && !dataList.isEmpty()) {
            for (Personalization bean: dataList) {
                if (bean != null) {
                    transform(bean, spuCode);
                }
            }
        }
    }

    public PersonalizationParams getPersonalizationA() {
        return personalizationParamsA;
    }
    public PersonalizationParams getPersonalizationC() {
        return personalizationParamsC;
    }
    public PersonalizationParams getPersonalizationL() {
        return personalizationParamsL;
    }
    public PersonalizationParams getPersonalizationZ() {
        return personalizationParamsZ;
    }


    public void setPersonalizationA(PersonalizationParams obj) {
        if (obj == null) {
            if (this.personalizationParamsA != null) {
                mList.remove(this.personalizationParamsA);
                this.personalizationParamsA = null;
            }
        } else {
            if (this.personalizationParamsA != null) {
                mList.remove(this.personalizationParamsA);
            }
            // A and L go to the front of mList, while C and Z are appended. For example, starting
            // from [A, C], setPersonalizationL(x) gives [x, A, C].
            mList.add(0, obj);
            this.personalizationParamsA = obj;
        }
    }

    public void setPersonalizationC(PersonalizationParams obj) {
        // Passing null clears the side from both the field and mList; clearing an unset side does
        // nothing.
        if (obj == null) {
            if (this.personalizationParamsC != null) {
                mList.remove(this.personalizationParamsC);
                this.personalizationParamsC = null;
            }
        } else {
            if (this.personalizationParamsC != null) {
                mList.remove(this.personalizationParamsC);
            }
            mList.add(obj);
            this.personalizationParamsC = obj;
        }
    }

    public void setPersonalizationL(PersonalizationParams obj) {
        if (obj == null) {
            if (this.personalizationParamsL != null) {
                mList.remove(this.personalizationParamsL);
                this.personalizationParamsL = null;
            }
        } else {
            if (this.personalizationParamsL != null) {
                mList.remove(this.personalizationParamsL);
            }
            mList.add(0, obj);
            this.personalizationParamsL = obj;
        }
    }

    public void setPersonalizationZ(PersonalizationParams obj) {
        if (obj == null) {
            if (this.personalizationParamsZ != null) {
                mList.remove(this.personalizationParamsZ);
                this.personalizationParamsZ = null;
            }
        } else {
            if (this.personalizationParamsZ != null) {
                mList.remove(this.personalizationParamsZ);
            }
            mList.add(obj);
            this.personalizationParamsZ = obj;
        }
    }

    /**
     * 单面定制转换
     *
     * @param spuCode
     * @param personalization
     */
    public void transform(Personalization personalization, String spuCode) {
        String ptSide = personalization.getPtside();
        // The isEmpty check skips null or empty sides before equals is called; sides other than A,
        // C, L and Z are ignored.
        if (!TextUtils.isEmpty(ptSide) && ptSide.equals(TYPE_A)) {
            // Like the setters, the old entry for the side leaves mList before the new one is
            // appended, so a second bean for the same side replaces the first.
            mList.remove(this.personalizationParamsA);
            this.personalizationParamsA = new PersonalizationParams().transform(spuCode, personalization);
            mList.add(this.personalizationParamsA);
        } else if (!TextUtils.isEmpty(ptSide) && ptSide.equals(TYPE_C)) {
            mList.remove(this.personalizationParamsC);
            this.personalizationParamsC = new PersonalizationParams().transform(spuCode, personalization);
            mList.add(this.personalizationParamsC);
        } else if (!TextUtils.isEmpty(ptSide) && ptSide.equals(TYPE_L)) {
            mList.remove(this.personalizationParamsL);
            this.personalizationParamsL = new PersonalizationParams().transform(spuCode, personalization);
            mList.add(this.personalizationParamsL);
        } else if (!TextUtils.isEmpty(ptSide) && ptSide.equals(TYPE_Z_PHONE_HINGE)) {
            mList.remove(this.personalizationParamsZ);
            this.personalizationParamsZ = new PersonalizationParams().transform(spuCode, personalization);
            mList.add(this.personalizationParamsZ);
        }
    }


    public String getJsonStr() {
        // With no sides, an empty string is returned instead of a JSON array.
        if (mList == null || mList.isEmpty()) {
            return "";
        }
        return JsonUtil.list2Json(mList);
    }
}
