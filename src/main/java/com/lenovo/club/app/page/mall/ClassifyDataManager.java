/*
 * App-wide singleton that holds one MallClassifyItemFragment per classification. setClassifyData
 * rebuilds the whole list, telling each fragment whether it is first or last, and getClassifyCell
 * hands them out by position.
 */
package com.lenovo.club.app.page.mall;

import com.lenovo.club.mall.beans.Classifications;

import java.util.ArrayList;
import java.util.List;

public class ClassifyDataManager  {
    private List<MallClassifyItemFragment> mCell = new ArrayList<>();
    /**
     * Created lazily inside the synchronized getInstance; the list itself is not synchronized.
     */
    private static ClassifyDataManager instance= null;

    private ClassifyDataManager(){}

    public static synchronized ClassifyDataManager getInstance()
    {
        if(instance == null){
            instance = new ClassifyDataManager();
        }
        return instance;
    }

    public void setClassifyData(List<Classifications> data,MallClassifyItemFragment.OnPageChangeListener listener)
    {
        // Cleared before rebuilding, so old fragments are dropped even when data is empty; a null
        // list throws.
        mCell.clear();
        if (!data.isEmpty()) {
            for (int k = 0; k < data.size(); k++) {
                Classifications Classifications = data.get(k);
                MallClassifyItemFragment cfc = new MallClassifyItemFragment();
                // With 3 items, k=0 is first and k=2 is last; a single item is both first and
                // last.
                boolean isFirst = k == 0;
                boolean isLast = k == data.size() - 1;
                cfc.SetData(Classifications, listener, isFirst, isLast);
                mCell.add(cfc);
            }
        }
    }

    /**
     * Returns null when the list is empty or pos is at or past its size; a negative pos throws
     * from get.
     */
    public MallClassifyItemFragment getClassifyCell(int pos) {
        MallClassifyItemFragment cell = null;
        if (mCell != null && mCell.size() != 0) {
            if (pos < mCell.size()) {
                cell = mCell.get(pos);
            }
        }
        return cell;
    }
}
