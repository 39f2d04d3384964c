/*
 * Lists a user's sign-in records as rows that place the "已签到" title alternately on the left and
 * the right, and show the day taken from each record's creation time. When a row holder is
 * created, it records the layout's original title visibilities and divider height. A recycled row
 * can then be returned to those values after an earlier position changed them. The last row gets a
 * taller divider.
 */
package com.lenovo.club.app.page.user.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.general.signin.Signin;

public class MySigninAdapter extends BaseListAdapter<Signin> {

    public MySigninAdapter() {
        Class<Hack> hackClass = Hack.class;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_my_signin, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Signin si = mDatas.get(position);
        // A null record leaves the reused view showing whatever it displayed before.
        if (si != null) {

            // Odd positions show the title on the left and restore the right title to its layout
            // visibility; even positions do the reverse. For position 3, the left title shows the
            // text and the right title goes back to how the layout had it.
            if (position % 2 == 1) {
                vh.rightSigninTitle.setVisibility(vh.rightTitleVisibility);
                vh.leftSigninTitle.setVisibility(View.VISIBLE);
                vh.leftSigninTitle.setText("已签到");
            } else{
                vh.leftSigninTitle.setVisibility(vh.leftTitleVisibility);
                vh.rightSigninTitle.setVisibility(View.VISIBLE);
                vh.rightSigninTitle.setText("已签到");
            }
            // The last row's divider height is set to 25 dp converted to pixels; other rows keep
            // the layout's height.
            if (position == mDatas.size() - 1 ) {
                //最后的item
                ViewGroup.LayoutParams params = vh.divider.getLayoutParams();
                params.height = (int) TDevice.dpToPixel(25);
                System.out.println("设置最后的分割线高度：" + params.height + " position: " + position);
                vh.divider.setLayoutParams(params);
            } else if (vh.divider.getLayoutParams().height != vh.dividerHeight) {
                ViewGroup.LayoutParams params = vh.divider.getLayoutParams();
                params.height = vh.dividerHeight;
                vh.divider.setLayoutParams(params);
            }
            System.out.println("签到时间：" + si.getCreateTime());
            // The empty-string prefix turns whatever getDayOfDate returns into text for setText.
            vh.time.setText("" + StringUtils.getDayOfDate(si.getCreateTime()));
        }
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_left_title)
        TextView leftSigninTitle;

        @InjectView(R.id.view_divider)
        View divider;

        @InjectView(R.id.tv_signin_time)
        TextView time;

        @InjectView(R.id.tv_right_title)
        TextView rightSigninTitle;

        /**
         * These three values are read from the freshly inflated layout in the constructor and
         * later serve as the defaults to restore.
         */
        int leftTitleVisibility;
        int rightTitleVisibility;
        int dividerHeight;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Read after injection, because the fields stay null until ButterKnife binds them.
            leftTitleVisibility = leftSigninTitle.getVisibility();
            rightTitleVisibility = rightSigninTitle.getVisibility();
            dividerHeight = divider.getLayoutParams().height;
            Class<Hack> hackClass = Hack.class;
        }
    }
}
