/*
 * Fills a grid of icon tiles from BookmarkDao records: the caption comes from getFolder, and the
 * icon is loaded by Glide from the value returned by getTitle. getView inflates gv_search_url only
 * when no recycled tile is given, keeping the caption and icon views in a holder stored in the
 * tile's tag. The text colour is set on every bind from the app-wide night mode flag.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.entity.BookmarkDao;

import java.util.List;

public class SerGridViewAdapter extends BaseAdapter {

    //加载布局服务
    private LayoutInflater mInflater;
    //数据模型列表
    private List<BookmarkDao> modelList;

    private Context context;

    public SerGridViewAdapter(Context context, List<BookmarkDao> modelList){
        //获取布局服务绑定对象
        this.mInflater = LayoutInflater.from(context);
        //设置模型对象列表
        this.modelList = modelList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the BookmarkDao, so callers must index
        // modelList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SerGridHolder holder;
        if(convertView ==null){

            //把布局文件定制成一个布局对象(convertView)
            convertView = mInflater.inflate(R.layout.gv_search_url,null);
            holder = new SerGridHolder();
            //从定制好的convertView中提取实际的UI控件

            holder.titleView = convertView.findViewById(R.id.ser_text);
            holder.iconView = convertView.findViewById(R.id.ser_icon);
            //把Holder对象存入布局对象(convertView)，
            // 存放了列表项需要使用到的UI控件对象

            convertView.setTag(holder);
        }else {
            //复用已有的UI控件
            //从指定的布局对象convertView中重新提取Holder对象,
            // 保持了每个列表项的UI控件对象
            holder = (SerGridHolder) convertView.getTag();
        }

        // Both colours are set explicitly because a recycled tile may carry the colour of the
        // other mode.
        if (BrowserApplication.nightMode)
            holder.titleView.setTextColor(Color.parseColor("#999999"));
        else
            holder.titleView.setTextColor(Color.parseColor("#454545"));

        //把数据逐项设置到UI控件上面
        holder.titleView.setText(modelList.get(position).getFolder());
        // The options are rebuilt on every bind: default_comic shows until the image arrives, both
        // the original and the transformed image are disk-cached, and no fade is applied.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_comic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                .dontAnimate();//不要动画过度模式
        // The record's title value is used as the image source, while its folder value is the
        // caption.
        Glide.with(context).load(modelList.get(position).getTitle()).apply(requestOptions).into(holder.iconView);
        return convertView;
    }

    /**
     * Holds one tile's caption and icon views, so reused tiles skip findViewById.
     */
    private class SerGridHolder{

        private TextView titleView;
        private ImageView iconView;

    }
}
