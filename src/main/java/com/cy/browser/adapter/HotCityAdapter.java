package com.cy.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.browser.R;

/**
 * 热门城市网格的适配器（与 SearchCityAdapter 相同，数据为数组）
 */
public class HotCityAdapter extends BaseAdapter {
    private String[] mCities;

    private LayoutInflater inflater;

    public HotCityAdapter(Context context, String[] cities) {
        mCities = cities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCities.length;
    }

    @Override
    public Object getItem(int position) {
        return mCities[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, parent, false);
        }
        TextView nameView = convertView.findViewById(R.id.city_name);
        nameView.setText(mCities[position]);
        return convertView;
    }
}
