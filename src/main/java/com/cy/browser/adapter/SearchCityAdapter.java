/*
 * Shows a list of city names in an AdapterView, one text row per string. getView inflates
 * item_city only when no recycled row is given, caching the name view in a holder stored in the
 * row's tag, then sets the name for the position. The list is kept by reference, not copied.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.browser.R;

import java.util.ArrayList;

public class SearchCityAdapter extends BaseAdapter{
    private Context mContext;

    private ArrayList<String> mList;

    private LayoutInflater inflater;

    public SearchCityAdapter(Context context,ArrayList<String> list){
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the city string itself, so a caller can use getItem directly instead of indexing
        // its own copy of the list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchCityHolder holder;
        if(convertView ==null){
            holder = new SearchCityHolder();
            //把布局文件定制成一个布局对象(convertView)
            convertView = inflater.inflate(R.layout.item_city,null);

            //从定制好的convertView中提取实际的UI控件

            holder.nameView = convertView.findViewById(R.id.city_name);
            //把Holder对象存入布局对象(convertView)，
            // 存放了列表项需要使用到的UI控件对象
            convertView.setTag(holder);

        }else {
            //复用已有的UI控件
            //从指定的布局对象convertView中重新提取Holder对象,
            // 保持了每个列表项的UI控件对象
            holder = (SearchCityHolder) convertView.getTag();
        }
        // The name is set on every call because a recycled row still shows the city it was last
        // bound to.
        String city = mList.get(position);
        holder.nameView.setText(city);

        return convertView;
    }

    /**
     * Caches the single name view so that reused rows skip findViewById.
     */
    private class SearchCityHolder{

        private TextView nameView;
    }
}
