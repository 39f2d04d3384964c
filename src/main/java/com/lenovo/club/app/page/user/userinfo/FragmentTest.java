/*
 * Shows a two-column staggered list of 18 placeholder strings in a fragment. onCreateView inflates
 * the layout, sets the layout manager, fills datas through initData, passes the list to the
 * adapter, adds a 16-unit inset decoration and wires item clicks to a Snackbar.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentTest extends Fragment {

    RecyclerView recyclerView;
    List<String> datas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rv_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // two columns, vertical orientation (1)
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Must run before the adapter is built, because the adapter is handed the datas reference,
        // which would still be null on the first creation.
        initData();

        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(datas);
        recyclerView.setAdapter(recyclerViewAdapter);
        //设置间距离
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        recyclerView.a(decoration);
        // The message concatenates view.getTag(), so a view without a tag shows "Click Item null".
        recyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // duration 0: long
                Snackbar.a(view, "Click Item " + view.getTag(), 0).c();
            }
        });

        return view;
    }


    public void initData() {
        datas = new ArrayList<>();
        // Fills "item 0" through "item 17"; changing the bound changes the item count.
        for (int i = 0; i < 18; i++) {
            datas.add("item " + i);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public class SpacesItemDecoration extends RecyclerView.g {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            // Left and right both take space, so with space 16 two items side by side are 32 apart
            // while the outer edges get 16; bottom alone separates rows.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item
            if (parent.f(view) == 0) {
                outRect.top = space;
            }
        }
    }

}
