/*
 * Base for the second-level parsers. It holds the source item, one wrapper built from that item,
 * and the result list that subclasses fill in parse.
 */
package com.lenovo.club.app.page.shopcart.items.parser.second;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SecondParser {
    protected NewSortedItem                 mSrc;                                                    // 源数据
    protected List<NewSortedItemWrap> mResult = new ArrayList<>();                             // 解析完成的数据
    private   NewSortedItemWrap             mBaseItem;

    public SecondParser(NewSortedItem src) {
        this.mSrc = src;
        this.mBaseItem = new NewSortedItemWrap(src);
    }

    protected abstract List<NewSortedItemWrap> parse();

    /**
     * Clears the earlier result before parse runs. The list returned is mResult itself, so a
     * caller that keeps it must copy it, as the subclasses do with addAll, before the same parser
     * parses again.
     */
    public List<NewSortedItemWrap> parseContent() {
        if (mResult.size() > 0) {
            mResult.clear();
        }
        return parse();
    }

    /**
     * Every row starts as a clone of the one wrapper made in the constructor, and callers then set
     * its row type, index and flags.
     */
    protected NewSortedItemWrap cloneItem() {
        return mBaseItem.clone();
    }
}
