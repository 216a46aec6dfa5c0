/*
 * Backs a grid of bookmark folders that mixes two row layouts: getItemViewType marks every fifth
 * position as a header, and getView inflates or recycles the matching layout, caches its TextView
 * in a holder stored as the view's tag, then colours and fills it from the BookmarkDao at that
 * position. The text colour depends on the shared BrowserApplication.nightMode flag, read on every
 * bind.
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
import com.cy.browser.entity.BookmarkDao;

import java.util.List;

public class SortGridViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<BookmarkDao> modelList;

    public SortGridViewAdapter(Context context, List<BookmarkDao> list) {
        mInflater = LayoutInflater.from(context);
        modelList = list;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }
    /**
     * Hands back the position itself rather than the BookmarkDao, so callers of getItem get an
     * index to look up in their own list.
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
     * Positions 0, 5, 10, … are headers (type 1) and all others are plain cells (type 0); for
     * example position 7 gives 7 % 5 = 2 and is plain.
     */
    @Override
    public int getItemViewType(int position) {
        return position % 5 == 0 ? 1 : 0;
    }

    /**
     * Two types let the grid recycle header and plain views separately, so a convertView passed to
     * getView was built from the same layout and its tag is the holder made for that type.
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
                SortGridHolder gridHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_sort_grid_view, null);
                    gridHolder = new SortGridHolder();
                    gridHolder.textView = convertView.findViewById(R.id.fixed_item_site);
                    convertView.setTag(gridHolder);
                } else {
                    gridHolder = (SortGridHolder) convertView.getTag();
                }
                if(BrowserApplication.nightMode){
                    gridHolder.textView.setTextColor(Color.parseColor("#999999"));
                }else {
                    gridHolder.textView.setTextColor(Color.parseColor("#5e5e5e"));
                }
                gridHolder.textView.setText(modelList.get(position).getFolder());
                break;

            case 1:
                SortGridHolder gridHeadHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_sort_head_grid_view, null);
                    gridHeadHolder = new SortGridHolder();
                    gridHeadHolder.textView = convertView
                            .findViewById(R.id.fixed_item_site_left);
                    convertView.setTag(gridHeadHolder);
                } else {
                    gridHeadHolder = (SortGridHolder) convertView.getTag();
                }
                if(BrowserApplication.nightMode){
                    gridHeadHolder.textView.setTextColor(Color.parseColor("#999999"));
                }else {
                    gridHeadHolder.textView.setTextColor(Color.parseColor("#5e5e5e"));
                }
                // This green replaces whichever day or night colour was set just above, so header
                // text ends up green in both modes.
                gridHeadHolder.textView.setTextColor(Color.parseColor("#47ac36"));
                // An empty url shows the folder name as is; any other url wraps it in brackets, so
                // folder "News" with a url reads "[News]".
                if(modelList.get(position).getUrl().equals("")) {
                    gridHeadHolder.textView.setText(modelList.get(position).getFolder());
                } else {
                    gridHeadHolder.textView.setText("["+modelList.get(position).getFolder()+"]");
                }
                break;
        }
        return convertView;
    }

    private class SortGridHolder {
        private TextView textView;
    }
}
