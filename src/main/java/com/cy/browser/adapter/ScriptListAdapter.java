/*
 * Lists stored scripts in a RecyclerView, showing each one's title, domain, the first 100
 * characters of its script text and an on/off switch icon. Tapping the switch flips the state kept
 * in the icon's tag, writes 1 (on) or 2 (off) for the script's id through BrowserDao, and updates
 * the icon. Tapping the row or the action area forwards the position or the entity to the
 * listeners set by the host. The DAO is created in the constructor only when DatabaseManager
 * returns a database. Both listeners must be set before the user taps, since they are invoked
 * without null checks.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ScriptEntity;
import com.tormetra.publiccode.util.LoadingHelper;

import java.util.List;

public class ScriptListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScriptEntity> scripts;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnEntityClickListener entityClickListener;

    /**
     * Shared by all rows and overwritten on every bind and every switch tap, so it only ever holds
     * the latest value; each row's own state is kept in its icon tag.
     */
    private boolean switchOn;
    private BrowserDao scriptDao;
    public ScriptListAdapter(Context context, List<ScriptEntity> data) {
        this.context = context;
        this.scripts = data;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db != null) {
            // scriptDao stays null when no database is available, and the switch tap handler uses
            // it directly.
            scriptDao = new BrowserDao(db, BrowserApplication.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        return scripts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // A switchtype of 1 shows the switch as on; any other value shows it as off.
        switchOn = scripts.get(position).getSwitchtype() == 1;
        viewHolder.titleView.setText(scripts.get(position).getTitle());
        viewHolder.domainView.setText(scripts.get(position).getDomain());
        viewHolder.switchIcon.setBackgroundResource(switchOn ? R.drawable.ic_webscripts_sw_on : R.drawable.ic_webscripts_sw_off);
        // The tag stores this row's state so that the click handler reads what this view shows
        // rather than the shared switchOn field.
        viewHolder.switchIcon.setTag(switchOn);
        String str = scripts.get(position).getJshtml();
        // The text is set in a posted Runnable, after this bind returns, and each such run also
        // hides the loading indicator. A 250-character script shows characters 0 to 99, and one of
        // 100 characters or fewer is shown whole.
        viewHolder.contentView.post(new Runnable() {
            @Override
            public void run() {
                // 只显示脚本的前100个字符
                viewHolder.contentView.setText(str.length() > 100 ? str.substring(0, 100) : str);
                LoadingHelper.hide();
            }
        });
        // The click lambdas capture the position passed to this bind, and the action handler reads
        // the entity from the list at that index when tapped.
        viewHolder.itemLayout.setOnClickListener(v->{
            itemClickListener.onItemClick(v, position);
        });
        viewHolder.switchIcon.setOnClickListener(v -> {
            // Boolean.TRUE.equals treats a missing or non-Boolean tag as off, so a tap on such a
            // row turns the switch on.
            switchOn = !Boolean.TRUE.equals(viewHolder.switchIcon.getTag());
            viewHolder.switchIcon.setTag(switchOn);
            // 1 表示开启，2 表示关闭
            scriptDao.updateScriptSwitchType(switchOn ? 1 : 2, scripts.get(position).getId());
            viewHolder.switchIcon.setBackgroundResource(switchOn ? R.drawable.ic_webscripts_sw_on : R.drawable.ic_webscripts_sw_off);
        });
        viewHolder.actionLayout.setOnClickListener(v -> {
            ScriptEntity scriptEntity = scripts.get(position);
            entityClickListener.onEntityClick(v, scriptEntity);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.script_list_item, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<ScriptEntity> list) {
        scripts = list;
        notifyDataSetChanged();
    }

    public void setOnEntityClickListener(OnEntityClickListener listener) {
        entityClickListener = listener;
    }

    public interface OnEntityClickListener {
        void onEntityClick(View view, ScriptEntity entity);
    }

    /**
     * Holds one row's views, found once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView domainView;
        TextView contentView;
        ImageView switchIcon;
        RelativeLayout actionLayout;
        LinearLayout itemLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            actionLayout = itemView.findViewById(R.id.script_action_layout);
            titleView = itemView.findViewById(R.id.script_titleview);
            domainView = itemView.findViewById(R.id.tv_domain);
            switchIcon = itemView.findViewById(R.id.script_switch);
            contentView = itemView.findViewById(R.id.script_content);
            itemLayout = itemView.findViewById(R.id.item_srcipt_layout);
        }
    }
}
