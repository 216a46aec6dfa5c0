/*
 * Renders a row of reading-speed options in which each item has two text views with the same
 * label: one styled for the picked option and one for the rest. bindItem shows only the picked
 * view when the bean is picked. Otherwise it shows the normal view, giving the first and last
 * items rounded-end backgrounds and restoring the layout's own background for middle items. The
 * item count comes from the inherited items list.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.cy.browser.entity.ReadSpeedBean;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.TextHelper;
import com.tormetra.publiccode.util.ViewUtils;

public class ReadSpeedAdapter extends BaseAdapter<ReadSpeedBean, ReadSpeedAdapter.ReadSpeedHolder> {

    public ReadSpeedAdapter(Context context) {
        super(context);
    }

    @Override
    protected ReadSpeedHolder createViewHolder(View view) {
        return new ReadSpeedHolder(view);
    }

    @Override
    protected void bindItem(ReadSpeedHolder holder, ReadSpeedBean speedBean, int position) {
        // Both views get the label on every bind, so switching visibility later never shows stale
        // text.
        TextHelper.setTextSafely(holder.normalText, speedBean.getSpeedstr());
        TextHelper.setTextSafely(holder.pickedText, speedBean.getSpeedstr());
        if (speedBean.isPick()){
            ViewUtils.setVisibility(holder.pickedText,View.VISIBLE);
            ViewUtils.setVisibility(holder.normalText,View.GONE);
        }else {
            // The first check wins, so a list with one item gets the left-rounded background; with
            // three items, positions 0 and 2 get the ends and 1 gets the stored original.
            if (position==0){
                ViewUtils.setBackgroundResource(holder.normalText, R.drawable.bg_leftradius_red_white);
            }else if (position==items.size()-1){
                ViewUtils.setBackgroundResource(holder.normalText, R.drawable.bg_rightraidus_red_white);
            }else if (holder.normalText != null){
                // The original background is restored because a recycled holder may still carry an
                // end background from a first or last item.
                holder.normalText.setBackground(holder.normalBackground);
            }
            ViewUtils.setVisibility(holder.pickedText,View.GONE);
            ViewUtils.setVisibility(holder.normalText,View.VISIBLE);
        }
    }

    public static class ReadSpeedHolder extends RecyclerView.ViewHolder{

        TextView normalText;
        TextView pickedText;
        Drawable normalBackground;

        public ReadSpeedHolder(View itemView) {
            super(itemView);
            normalText = itemView.findViewById(R.id.txt_speed_normal);
            pickedText = itemView.findViewById(R.id.txt_speed_picked);
            // Captured once when the holder is created, before any bindItem swaps in an end
            // background, so middle items can be given the original back.
            normalBackground = normalText != null ? normalText.getBackground() : null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_txt_speed;
    }
}
