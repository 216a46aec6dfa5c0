package com.cy.browser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.entity.ScriptEntity;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.TextHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdBlockRuleAdapter extends BaseAdapter<ScriptEntity, AdBlockRuleAdapter.AdBlockDomainHolder> {
    protected RuleClickListener itemClickListener;

    public AdBlockRuleAdapter(Context context) {
        super(context);
    }


    @Override
    protected AdBlockDomainHolder createViewHolder(View view) {
        return new AdBlockDomainHolder(view);
    }

    @Override
    protected void bindItem(AdBlockDomainHolder holder, final ScriptEntity item, int position) {

        String title = item.getTitle();
        String[] split = title.split("##");
        if (split!=null && split.length > 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String d = sdf.format(new Date(Long.parseLong(split[1])));
            item.setAddtime(d);
        } else {
            item.setAddtime("暂无时间");
        }
        TextHelper.setTextSafely(holder.ruleText, item.getJshtml());
        TextHelper.setTextSafely(holder.addTimeText, item.getAddtime());
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    public void setItemClickListener(RuleClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return 2131493088;
    }

    public static class AdBlockDomainHolder extends RecyclerView.ViewHolder {
        TextView ruleText;
        TextView clickView;
        TextView addTimeText;

        public AdBlockDomainHolder(View itemView) {
            super(itemView);
            ruleText = itemView.findViewById(2131297153);
            clickView = itemView.findViewById(2131297152);
            addTimeText = itemView.findViewById(2131297154);
        }
    }

    public interface RuleClickListener {
        void onItemClick(ScriptEntity item);
    }

}
