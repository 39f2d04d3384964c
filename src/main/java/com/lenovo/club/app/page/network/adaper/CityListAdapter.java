/*
 * Drives a city picker list in which one flat list of City rows also carries marker rows. A pinyin
 * of "0" renders a location cell, "1" renders a hot-city cell holding a nested grid, and any other
 * value renders an ordinary city row with an optional letter header. getItemViewType picks the row
 * kind from the pinyin and getView inflates a view for that kind. getAlpha turns a pinyin into a
 * header label, and getPositionForSection maps a sidebar label back to a row index. The location
 * and hot rows take their data from separate lists given to the constructor, while updateListView
 * replaces only the main list.
 */
package com.lenovo.club.app.page.network.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.network.City;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.regex.Pattern;

public class CityListAdapter extends BaseAdapter {

    /**
     * Pinyin markers for the location and hot rows; getAlpha tests the same literals "0" and "1".
     */
    public static final String TYPE_LOCATION_TAG = "0";
    public static final String TYPE_HOT_TAG = "1";

    /**
     * View type ids stay within 0 to VIEW_TYPE - 1, as the range reported by getViewTypeCount
     * requires.
     */
    private final int TYPE_LOCATION = 0;
    private final int TYPE_HOT = 1;
    private final int TYPE_CITY = 2;
    private final int VIEW_TYPE = 3; // 标签项的种类

    private Context context;
    private List<City> allCities;
    private List<City> locationCities;
    private List<City> hotCities;
    private LayoutInflater inflater;

    private OnCityClick onCityClick; //定义一个城市点击回调


    public interface OnCityClick {
        void onClick(AdapterView<?> parent, View view, int position, long id);

        void onLocationClick(City city, View view);
    }

    public CityListAdapter(Context context, List<City> allCities, List<City> locationCities,
                           List<City> hotCities, OnCityClick onCityClick) {
        this.context = context;
        this.allCities = allCities;
        this.locationCities = locationCities;
        this.hotCities = hotCities;
        this.onCityClick = onCityClick;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        // A String switch throws NullPointerException if a row's pinyin is null.
        String pinyin = allCities.get(position).getPinyin();
        switch (pinyin) {
            case TYPE_LOCATION_TAG:
                return TYPE_LOCATION;
            case TYPE_HOT_TAG:
                return TYPE_HOT;
            default:
                return TYPE_CITY;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    /**
     * Only the main list changes; the location and hot lists keep the values given at
     * construction.
     */
    public void updateListView(List<City> allCities) {
        this.allCities = allCities;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.allCities.size();
    }

    public Object getItem(int position) {
        return allCities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Location and hot rows ignore convertView and inflate a fresh view on every call; only
        // city rows reuse views through the Holder tag.
        if (getItemViewType(position) == TYPE_LOCATION) {
            convertView = inflater.inflate(R.layout.view_cell_location_city, null);
            TextView tv_location_city = convertView.findViewById(R.id.tv_location_city);
            // Only the first location entry is shown, so locationCities must be non-empty whenever
            // a "0" row is present.
            City city = locationCities.get(0);
            // A citycode of "-1" shows the bare name, while any other code wraps the name in the
            // tv_city_location_city format string.
            if (city.getCitycode().equals("-1")) {
                tv_location_city.setText(city.getCityname());
            } else {
                tv_location_city.setText(parent.getContext().getResources().getString(R.string.tv_city_location_city, city.getCityname()));
            }
            if (city.isSelected()) {
                tv_location_city.setTextColor(ThemeUtil.getValueOfColorAttr(parent.getContext(), R.attr.themeColor));
            } else {
                tv_location_city.setTextColor(parent.getResources().getColor(R.color.text_color_theme_black));
            }
            tv_location_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityClick.onLocationClick(city, v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (getItemViewType(position) == TYPE_HOT) {
            convertView = inflater.inflate(R.layout.view_cell_city, null);
            TextView tv_city_title = (TextView) convertView.findViewById(R.id.city_title);
            tv_city_title.setText(parent.getResources().getString(R.string.tv_city_hot_city));
            GridView gridView = (GridView) convertView.findViewById(R.id.grid_city);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position and id passed on are indexes within the hot grid, not within
                    // the outer list.
                    onCityClick.onClick(parent, view, position, id);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // A new HotCityAdapter over hotCities is built on every bind of this row.
            HotCityAdapter adapter = new HotCityAdapter(context, hotCities);
            gridView.setAdapter(adapter);
        } else if (getItemViewType(position) == TYPE_CITY) {
            Holder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_cell_city, null);
                holder = new Holder();
                holder.letter = (TextView) convertView.findViewById(R.id.tv_letter);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            City mContent = allCities.get(position);
            holder.name.setText(mContent.getCityname());
            holder.name.setSelected(mContent.isSelected());
            String currentStr = getAlpha(parent.getContext(), mContent.getPinyin());
            // Position 0 compares against a single space, so the first city row shows its letter
            // or "#" header. Otherwise a header appears only when the letter changes: "beijing",
            // "baoding", "changsha" show B, hide it, then show C.
            String previewStr = (position - 1) >= 0 ? getAlpha(parent.getContext(), allCities.get(position - 1).getPinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                holder.letter.setVisibility(View.VISIBLE);
                holder.letter.setText(currentStr);
            } else {
                holder.letter.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * Caches the letter and name views of a city row in the view's tag so that recycled rows skip
     * findViewById.
     */
    class Holder {
        TextView letter;
        TextView name;
    }


    /**
     * For a letter section, returns the first row whose uppercased pinyin initial equals it, or -1
     * if no row has it. The section must be upper case, because sortStr is uppercased before the
     * comparison. For a non-letter section the first loop pass returns at once: 0 for the location
     * label, 1 for the hot label, otherwise the last index. An empty list returns -1.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = allCities.get(i).getPinyin().substring(0, 1).toUpperCase();
            if (Pattern.compile("^[A-Za-z]+$").matcher(section).matches()) {
                if (sortStr.equals(section)) {
                    return i;
                } else {
                    continue;
                }
            } else {
                if (section.equals(context.getResources().getString(R.string.tv_city_location))) {
                    return 0;
                } else if (section.equals(context.getResources().getString(R.string.tv_city_hot))) {
                    return 1;
                } else {
                    return getCount() - 1;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the header label from a pinyin. A null or blank value gives "#", and a leading letter
     * after trimming gives that letter in upper case, so "  shanghai" gives "S". Otherwise the
     * untrimmed value "0" gives the location label, "1" gives the hot label, and anything else,
     * such as "3d", gives "#".
     */
    public String getAlpha(Context context, String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            if (str.equals("0")) {
                return context.getResources().getString(R.string.tv_city_location);
            } else if (str.equals("1")) {
                return context.getResources().getString(R.string.tv_city_hot);
            } else {
                return "#";
            }
        }
    }
}
