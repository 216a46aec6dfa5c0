package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.browser.R;
import com.cy.browser.entity.AdEntity;

import java.util.ArrayList;

public class AdAdapter extends BaseAdapter {
    private ArrayList<AdEntity> mlist;
    private final LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private boolean misEdit = false;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AdAdapter(ArrayList<AdEntity> entities, Context context, boolean isEdit) {
        mInflater = LayoutInflater.from(context);
        mlist = entities;
        mContext = context;
        misEdit = isEdit;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps track of references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        AdViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            convertView = mInflater.inflate(2131493089, null);

            // Creates a ViewHolder and store references to the two children views
            // we want to bind data to.
            holder = new AdViewHolder();
            holder.domainView = convertView.findViewById(R.id.item_setting_ad_domain);
            holder.deleteView = convertView.findViewById(R.id.item_setting_ad_delete_domain);

            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (AdViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
        AdEntity e = mlist.get(position);
        holder.domainView.setText(e.getDomain());

        if (misEdit) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else {
            convertView.setBackgroundColor(Color.parseColor("#e5e5e5"));
            holder.deleteView.setOnClickListener(null);
        }

        return convertView;
    }

    public void setEdit(boolean isEdit) {
        misEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class AdViewHolder {
        TextView domainView;
        TextView deleteView;
    }
}
