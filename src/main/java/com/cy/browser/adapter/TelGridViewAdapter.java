/*
 * Supplies a grid of StringPair titles in which fixed position ranges use a header layout and the
 * rest a plain cell layout. getItemViewType picks the layout by position, getView inflates or
 * recycles it with a tag-held holder, sets a grey chosen by the global nightMode flag and shows
 * the pair's second value. Both layouts show the same text, differing only in the layout and view
 * id used.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.utils.StringPair;

import java.util.List;

public class TelGridViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<StringPair> modelList;

    public TelGridViewAdapter(Context context, List<StringPair> list) {
        mInflater = LayoutInflater.from(context);
        modelList = list;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }
    /**
     * Returns the position, not the StringPair, so callers index the list themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Positions 0–2, 6–8 and 12–14 use the header layout and 3–5, 9–11 and 15 onward the plain
     * one; for example position 7 falls in 6–8 and gets type 1, while position 10 gets type 0.
     */
    @Override
    public int getItemViewType(int position) {
        return (position > 5 && position < 9) || (position > 11 && position < 15) || (position >= 0 && position < 3) ? 1 : 0;
    }

    /**
     * Matches the two values getItemViewType can return, so recycled views only come back to the
     * branch that built them.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                TelGridHolder gridHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_create_tel_grid_view, null);
                    gridHolder = new TelGridHolder();
                    gridHolder.textView = convertView.findViewById(R.id.tel_title);
                    convertView.setTag(gridHolder);
                } else {
                    gridHolder = (TelGridHolder) convertView.getTag();
                }
                if(BrowserApplication.nightMode){
                    gridHolder.textView.setTextColor(Color.parseColor("#999999"));
                }else {
                    gridHolder.textView.setTextColor(Color.parseColor("#5e5e5e"));
                }
                // Both branches show getSecond; the first value of the pair is not displayed.
                gridHolder.textView.setText(modelList.get(position).getSecond());
                break;

            case 1:
                TelGridHolder gridHeadHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_create_tel_head_grid_view, null);
                    gridHeadHolder = new TelGridHolder();
                    gridHeadHolder.textView = convertView
                            .findViewById(R.id.tel_title_padding);
                    convertView.setTag(gridHeadHolder);
                } else {
                    gridHeadHolder = (TelGridHolder) convertView.getTag();
                }
                if(BrowserApplication.nightMode){
                    gridHeadHolder.textView.setTextColor(Color.parseColor("#999999"));
                }else {
                    gridHeadHolder.textView.setTextColor(Color.parseColor("#5e5e5e"));
                }
                gridHeadHolder.textView.setText(modelList.get(position).getSecond());
                break;
        }
        return convertView;
    }

    private class TelGridHolder {
        private TextView textView;
    }
}
