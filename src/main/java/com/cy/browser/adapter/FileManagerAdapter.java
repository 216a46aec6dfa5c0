/*
 * Lists file categories as rows of icon, name and item count, and opens a detail screen for the
 * tapped category. openDetail starts DownloadDetailActivity for a result with request code 100 and
 * passes the category name. It does so through the context cast to DownloadManagerActivity, so the
 * adapter must be built with that activity. The category name drives both the label and the choice
 * of icon in onBindViewHolder.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.DownloadDetailActivity;
import com.cy.browser.DownloadManagerActivity;
import com.cy.browser.entity.FileManagerEntity;

import java.util.ArrayList;

import org.adblockplus.libadblockplus.R;

public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.FileViewHolder> {

    private Context context;
    private ArrayList<FileManagerEntity> entities;
    private LayoutInflater inflater;

    public FileManagerAdapter(Context context, ArrayList<FileManagerEntity> entities) {
        this.context = context;
        this.entities = entities;
        this.inflater = LayoutInflater.from(context);
    }


    private void openDetail(int position, View v) {
        FileManagerEntity entity = entities.get(position);
        Intent intent = new Intent(context, DownloadDetailActivity.class);
        // The detail screen must read the category under this exact extra key.
        intent.putExtra("categryName", entity.getCategryName());
        ((DownloadManagerActivity) context).startActivityForResult(intent, 100);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return entities == null ? 0 : entities.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.item_file_manager, null);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // The lambda captures this bind's position, and rebinding a reused row replaces it.
        holder.itemLayout.setOnClickListener(v -> openDetail(position, v));

        FileManagerEntity entity = entities.get(position);
        holder.nameText.setText(entity.getCategryName());
        // The count is followed by the unit character "项".
        holder.countText.setText(entity.getCategryNum() + "项");

        // Only the six known names set an icon; any other name leaves whatever image the recycled
        // row showed last.
        switch (entity.getCategryName()) {
            case "视频":
                holder.icon.setImageResource(R.drawable.icon_video);
                break;
            case "音频":
                holder.icon.setImageResource(R.drawable.icon_music);
                break;
            case "文档":
                holder.icon.setImageResource(R.drawable.icon_wd);
                break;
            case "安装包":
                holder.icon.setImageResource(R.drawable.icon_apk);
                break;
            case "其它":
                holder.icon.setImageResource(R.drawable.icon_other);
                break;
            case "压缩文件":
                holder.icon.setImageResource(R.drawable.icon_ys);
                break;
        }
    }

    /**
     * Holds the row's icon, texts and clickable root, looked up once when the row is inflated.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView nameText, countText;
        private RelativeLayout itemLayout;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.nameText);
            countText = itemView.findViewById(R.id.countText);
            itemLayout = itemView.findViewById(R.id.rootLayout);
        }
    }
}
