package com.tormetra.publiccode.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.bean.PersonalInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息清单详情的列表：信息名称、内容、收集情况
 */
public class PersonalListAdapter extends RecyclerView.Adapter<PersonalListAdapter.MessageHolder> {
    private final Activity activity;
    private final List<PersonalInfoEntity.MessageBean> messages = new ArrayList<>();

    public PersonalListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setMessages(List<PersonalInfoEntity.MessageBean> list) {
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(activity).inflate(R.layout.item_personal_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        PersonalInfoEntity.MessageBean bean = messages.get(position);
        holder.messageView.setText(bean.getMessage());
        holder.contentView.setText(bean.getCollectContent());
        holder.collectionsView.setText(bean.getCollections());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView messageView;
        final TextView contentView;
        final TextView collectionsView;

        MessageHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.tv_message);
            contentView = itemView.findViewById(R.id.tv_collect_content);
            collectionsView = itemView.findViewById(R.id.tv_collections);
        }
    }
}
