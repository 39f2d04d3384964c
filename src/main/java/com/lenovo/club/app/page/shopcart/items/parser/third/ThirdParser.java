/*
 * Base for parsers that expand one source entry into rows. parseContent empties the shared mResult
 * list and then lets the subclass fill it.
 */
package com.lenovo.club.app.page.shopcart.items.parser.third;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;

import java.util.ArrayList;
import java.util.List;

public abstract class ThirdParser {

    NewSortedItemWrap mSrc;
    List<NewSortedItemWrap> mResult;


    public ThirdParser(NewSortedItemWrap src) {
        mSrc = src;
        mResult = new ArrayList<>();
    }

    public List<NewSortedItemWrap> parseContent() {
        // Both subclasses return mResult itself, so a later call also clears a list returned
        // earlier.
        if (mResult.size() > 0){
            mResult.clear();
        }
        return parse();
    }

    protected abstract List<NewSortedItemWrap> parse();
}
