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
        String[] split = title.split("##");
        if (split != null && title.length() > 1) {
            title = split[0];
            item.setTitle(title);
        }
        TextHelper.setTextSafely(holder.titleText, item.getTitle());
        TextHelper.setTextSafely(holder.countText, "已标识" + item.getRulecount() + "种广告");
        TextHelper.setTextSafely(holder.domainText, item.getDomain());
        AppPreferences.isAdShown(context);
        if ( holder.switchIcon != null ) {
            holder.switchIcon.setImageResource(item.getSwitchtype()==1?(2131166648):(2131166649));

        }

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
        return 2131493087;
    }

    public static class AdBlockDomainHolder extends RecyclerView.ViewHolder {
        TextView domainText;
        TextView titleText;
        TextView countText;
        ImageView switchIcon;
        View divider;

        public AdBlockDomainHolder(View itemView) {
            super(itemView);
            domainText = itemView.findViewById(2131298595);
            titleText = itemView.findViewById(2131298596);
            countText = itemView.findViewById(2131298593);
            switchIcon = itemView.findViewById(2131297189);
            divider = itemView.findViewById(R.id.line);
        }
    }

    public interface DomainClickListener {
        void onItemClick(ScriptEntity item);
    }

}
