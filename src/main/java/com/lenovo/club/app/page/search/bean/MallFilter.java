/*
 * Wraps a mall search filter parameter and, when constructed, turns each of its search tags into a
 * MallFilterTag, keeping both the raw parameter and the derived list for callers.
 */
package com.lenovo.club.app.page.search.bean;

import com.lenovo.club.mall.beans.search.MallSearchFilterParam;
import com.lenovo.club.mall.beans.search.MallSearchTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallFilter implements Serializable {

    private MallSearchFilterParam mMallSearchFilterParam;
    private List<MallFilterTag> mallFilterTagList;

    public MallFilter(MallSearchFilterParam filterParam) {
        this.mMallSearchFilterParam = filterParam;
        // The tag list is built once here from the tags present at construction, so later changes
        // to the parameter's tags are not reflected; a null parameter or tag list throws
        // NullPointerException.
        this.mallFilterTagList = transformFilterTagData(filterParam.getSearchTagInfos());
    }

    public MallSearchFilterParam getmMallSearchFilterParam() {
        return mMallSearchFilterParam;
    }

    public List<MallFilterTag> getMallFilterTagList() {
        return mallFilterTagList;
    }

    /**
     * Keeps the source order, one MallFilterTag per MallSearchTag; an empty input gives an empty
     * list.
     */
    private List<MallFilterTag> transformFilterTagData(List<MallSearchTag> searchTagInfos) {
        List<MallFilterTag> mallFilterTagList = new ArrayList<>();
        for (MallSearchTag searchTag : searchTagInfos) {
            mallFilterTagList.add(new MallFilterTag(searchTag));
        }
        return mallFilterTagList;
    }
}
