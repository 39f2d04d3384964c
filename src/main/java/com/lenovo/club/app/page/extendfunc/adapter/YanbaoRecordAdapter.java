/*
 * Fills each row of a ListView list of earned extended-warranty records, each a UserYanBao,
 * reusing ViewHolders kept in the row tags. Each row shows the days earned, the reason text, and a
 * formatted date when one is present.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.general.UserYanBao;

import java.util.Date;

public class YanbaoRecordAdapter extends BaseListAdapter<UserYanBao> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A tagged recycled view already carries its holder; only views without a tag are inflated
        // and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_yanbao_list_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        UserYanBao userYanBao = mDatas.get(position);

        // The score is joined into the text as a day count, so a score of 30 appears as 30 days
        // gained.
        holder.mTvYanbaoDes.setText("获得 "+userYanBao.getScore()+"天延保");
        holder.mTvYanbaoSource.setText(userYanBao.getReasonDesc());
        // A createTime of 0 or less clears the time text.
        if(userYanBao.getCreateTime()>0){
            // The positive createTime is read as epoch milliseconds and formatted by
            // StringUtils.getDateString3.
            String  yanbaoTime=StringUtils.getDateString3(new Date(userYanBao.getCreateTime()));
            holder.mTvYanbaoTime.setText(yanbaoTime);
        } else {
            holder.mTvYanbaoTime.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_yanbao_des)
        TextView mTvYanbaoDes;
        @BindView(R.id.tv_yanbao_source)
        TextView mTvYanbaoSource;
        @BindView(R.id.tv_yanbao_time)
        TextView mTvYanbaoTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
