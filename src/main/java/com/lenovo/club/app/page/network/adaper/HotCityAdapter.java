package com.lenovo.club.app.page.network.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.GridCellCityBinding;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.network.City;

import java.util.List;

/**
 * The hot cities grid of the city list: one name per cell, the selected city in the theme colour.
 */
public class HotCityAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<City> cities;

    public HotCityAdapter(Context context, List<City> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridCellCityBinding binding = convertView == null
                ? GridCellCityBinding.inflate(inflater, parent, false)
                : GridCellCityBinding.bind(convertView);
        City city = getItem(position);
        binding.getRoot().setText(city.getCityname());
        if (city.isSelected()) {
            binding.getRoot().setTextColor(ThemeUtil.getValueOfColorAttr(parent.getContext(), R.attr.themeColor));
        } else {
            binding.getRoot().setTextColor(parent.getResources().getColor(R.color.text_color_theme_black));
        }
        return binding.getRoot();
    }
}
