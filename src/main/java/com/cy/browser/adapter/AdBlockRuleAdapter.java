/*
 * Lists single ad-block rules for editing, showing each rule's script text and the time it was
 * added, with a clickable view that hands the rule back to the RuleClickListener. The time is not
 * stored as its own value but is read from the title, where it follows a "##" separator as epoch
 * milliseconds.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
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
        // A title such as "rule##0" splits into two parts, and the second is read as milliseconds
        // since the epoch; in a UTC time zone that gives 1970-01-01 00:00:00. A non-numeric second
        // part makes Long.parseLong throw.
        String[] split = title.split("##");
        if (split!=null && split.length > 1) {
            // SimpleDateFormat uses the device's default time zone and locale, so the shown time
            // depends on the device.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String d = sdf.format(new Date(Long.parseLong(split[1])));
            item.setAddtime(d);
        } else {
            // Titles with no "##" get a fixed placeholder text in place of a time.
            item.setAddtime("暂无时间");
        }
        TextHelper.setTextSafely(holder.ruleText, item.getJshtml());
        TextHelper.setTextSafely(holder.addTimeText, item.getAddtime());
        // The click calls the listener directly, so setItemClickListener must be called before any
        // row is clicked.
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
        return R.layout.item_setting_ad_rule;
    }

    public static class AdBlockDomainHolder extends RecyclerView.ViewHolder {
        TextView ruleText;
        TextView clickView;
        TextView addTimeText;

        public AdBlockDomainHolder(View itemView) {
            super(itemView);
            ruleText = itemView.findViewById(R.id.item_setting_ad_domain);
            clickView = itemView.findViewById(R.id.item_setting_ad_delete_domain);
            addTimeText = itemView.findViewById(R.id.item_setting_ad_time);
        }
    }

    public interface RuleClickListener {
        void onItemClick(ScriptEntity item);
    }

}
