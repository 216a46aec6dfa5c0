/*
 * Shows ad-block rule sources as list rows, each with a title, a rule count, a domain and an
 * on/off switch icon. The class supplies the row layout, the holder that finds the row's views,
 * and the binding step to the shared base adapter. A click on the switch icon is passed to the
 * DomainClickListener, which gets the whole ScriptEntity so the caller can toggle it.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.entity.ScriptEntity;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.TextHelper;

import org.adblockplus.libadblockplus.R;

public class AdBlockDomainAdapter extends BaseAdapter<ScriptEntity, AdBlockDomainAdapter.AdBlockDomainHolder> {
    protected DomainClickListener itemClickListener;

    public AdBlockDomainAdapter(Context context) {
        super(context);
    }


    @Override
    protected AdBlockDomainHolder createViewHolder(View view) {
        return new AdBlockDomainHolder(view);
    }

    @Override
    protected void bindItem(AdBlockDomainHolder holder, final ScriptEntity item, int position) {
        String title = item.getTitle();
        // When the title is longer than one character, only the text before the first "##" is kept
        // and written back into the entity, e.g. "Easy##1700" becomes "Easy". Later binds of the
        // same item then see the shortened title.
        String[] split = title.split("##");
        if (split != null && title.length() > 1) {
            title = split[0];
            item.setTitle(title);
        }
        TextHelper.setTextSafely(holder.titleText, item.getTitle());
        // The rule count is joined into a fixed label, so a count of 12 shows as 已标识12种广告.
        TextHelper.setTextSafely(holder.countText, "已标识" + item.getRulecount() + "种广告");
        TextHelper.setTextSafely(holder.domainText, item.getDomain());
        AppPreferences.isAdShown(context);
        if ( holder.switchIcon != null ) {
            // A switchtype of 1 shows the "on" drawable; any other value shows the "off" one.
            holder.switchIcon.setImageResource(item.getSwitchtype()==1?(R.drawable.setting_ad_switch_on):(R.drawable.setting_ad_switch_off));

        }

        // The click handler is attached only if a listener was set before this row was bound; rows
        // bound earlier keep no handler until they are bound again.
        if (itemClickListener != null) {
            holder.switchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(item);
                }
            });
        }
    }


    public void setItemClickListener(DomainClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_setting_ad_domain;
    }

    public static class AdBlockDomainHolder extends RecyclerView.ViewHolder {
        TextView domainText;
        TextView titleText;
        TextView countText;
        ImageView switchIcon;
        View divider;

        public AdBlockDomainHolder(View itemView) {
            super(itemView);
            domainText = itemView.findViewById(R.id.tv_adblock_domain);
            titleText = itemView.findViewById(R.id.tv_adblock_title);
            countText = itemView.findViewById(R.id.tv_adblock_count);
            switchIcon = itemView.findViewById(R.id.iv_adblock_switch);
            divider = itemView.findViewById(R.id.line);
        }
    }

    public interface DomainClickListener {
        void onItemClick(ScriptEntity item);
    }

}
