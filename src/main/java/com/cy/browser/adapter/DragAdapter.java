/*
 * Backs a draggable grid of saved page records: each cell shows a name, an icon and a delete
 * button, and one cell can be hidden while it is being dragged. Reordering arrives either through
 * the DragController callbacks reorderItems and setHideItem or through a broadcast carrying from
 * and to positions, and a second broadcast turns a cell into a launcher shortcut. The in-memory
 * list is the working copy; UpdataDatebase writes it back in its current order, while deletions
 * remove the stored label keyed by the record's summary. Both receivers are registered in the
 * constructor and must be released with unregisterReceivers.
 */
package com.cy.browser.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.FileUtils2;
import com.cy.browser.utils.ImageLoader;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.view.myGridview.DragController;
import com.cy.browser.view.myGridview.DragGridView;

import java.util.Collections;
import java.util.List;

/**
 * 网址长按拖拽adapter
 */
public class DragAdapter extends BaseAdapter implements DragController {


    private List<PageRecord> items;
    private DragGridView gridview;
    /**
     * Index of the cell drawn invisible during a drag; -1 means every cell is visible.
     */
    private int mHidePosition = -1;
    private Context context;
    /**
     * Stays null when the shared database is not open, in which case the methods that write to
     * storage return early.
     */
    BrowserDao browserDao;

    public DragAdapter(Context context, List<PageRecord> items, DragGridView gridview) {

        this.items = items;
        this.gridview = gridview;
        this.context = context;


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.miao");
        intentFilter.setPriority(Integer.MAX_VALUE);
        // On API 33 and later a receiver registered at runtime must declare whether it is
        // exported; RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }

        IntentFilter intentFilterK = new IntentFilter();
        intentFilterK.addAction("com.miao.kuaijiefangshi");
        intentFilterK.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiverK, intentFilterK, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiverK, intentFilterK);
        }

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The receivers are registered before this check, so they stay active even when no DAO is
        // created.
        if (db == null) {
            return;
        }
        browserDao = new BrowserDao(db, BrowserApplication.getInstance());

    }

    /**
     * 接收拖动位置的广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0, which then passes the range check as a valid index.
            int fromPosition = intent.getIntExtra("first", 0);
            int toPosition = intent.getIntExtra("final", 0);
            if (fromPosition < 0 || fromPosition >= items.size() || toPosition < 0 || toPosition >= items.size()) {
                return;
            }

            // Moves one element by inserting it at its new place and removing the original. With
            // from 4 and to 1 the item goes in at 1, the original shifts to 5 and index 5 is
            // removed. With from 1 and to 3 it goes in at 4, and removing index 1 brings it to 3.
            if (fromPosition > toPosition) {
                items.add(toPosition, items.get(fromPosition));
                items.remove(fromPosition + 1);
            } else {
                items.add(toPosition + 1, items.get(fromPosition));
                items.remove(fromPosition);
            }
            // Only the list and the views change here; storage is brought in line later by
            // UpdataDatebase.
            notifyDataSetChanged();
        }
    };

    private BroadcastReceiver receiverK = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("final", 0);
            if (position < 0 || position >= items.size()) {
                return;
            }
            Bitmap bitmap = getBitmap(position);
            // The record's summary holds the address the shortcut opens, and its folder field
            // supplies the shortcut label.
            Uri uri = Uri.parse(items.get(position).getSummary());
            addShortcut(items.get(position).getFolder(), uri, bitmap);
            // The toast is shown right after the broadcast is sent; whether the launcher accepted
            // it is not checked.
            Toast.makeText(context, "向桌面发送快捷方式成功", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 创建快捷方式
     */
    private void addShortcut(String folder, Uri data, Bitmap bitmap) {
        // Uses the launcher install-shortcut broadcast; the "duplicate" extra set to false asks
        // the launcher not to add a second shortcut with the same name.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, folder);
        shortcut.putExtra("duplicate", false);
        // 快捷图标
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);

        // The shortcut starts BrowserActivity by class name with ACTION_VIEW and the page URI as
        // its data.
        Intent i = new Intent();
        i.setClassName(context, "com.cy.browser.BrowserActivity");
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setData(data);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, i);
        context.sendBroadcast(shortcut);
    }


    private Bitmap decodeBitmapFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Unless the version flag is set, inSampleSize 2 decodes at half width and half height, a
        // quarter of the pixels; RGB_565 uses two bytes per pixel instead of four.
        if (!ConfigPrefs.isVersionFlag(BrowserApplication.appContext)) {
            options.inSampleSize = 2;
        }
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        return BitmapFactory.decodeFile(path, options);
    }


    private Bitmap decodeBitmapFromResource(String icon) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(BrowserApplication.appContext.getResources(), getResource(icon));
        options.inJustDecodeBounds = false;
        // Uses the same sampling and pixel format rules as decodeBitmapFromPath.
        if (!ConfigPrefs.isVersionFlag(BrowserApplication.appContext)) {
            options.inSampleSize = 2;
        }
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(BrowserApplication.appContext.getResources(), getResource(icon), options);

    }


    /**
     * 获取网址对应的图标
     */
    private Bitmap getBitmap(int statef) {
        try {
            // Treats getUrl as a local file path holding the icon bytes; a null path or a failed
            // read falls through to the generated thumbnail.
            if (items.get(statef).getUrl() != null) {

                byte[] blobDatas = FileUtils2.readBytes(items.get(statef).getUrl());

                return BitmapFactory.decodeByteArray(blobDatas, 0, blobDatas.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The thumbnail shows the first character of the folder name on a background coloured by
        // the tag.
        return getThumb(items.get(statef).getFolder().substring(0, 1), items.get(statef).getTag());

    }

    private int getResource(String imageName) {
        Context ctx = BrowserApplication.appContext;
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        //如果没有在"drawable"下找到imageName,将会返回0
        return resId;
    }


    private Bitmap getThumb(String folderName, String color) {


        // Fills a 150 by 150 square with the parsed colour and draws the letter in white, centred
        // at x 75 with its baseline at y 100. If parseColor rejects the tag, the exception is
        // caught and the unpainted bitmap is returned.
        Bitmap icon = Bitmap.createBitmap(150, 150, Bitmap.Config.RGB_565);
        try {
            Canvas canvas = new Canvas(icon);//初始化画布绘制的图像到icon上

            Paint photoPaint = new Paint(); //建立画笔
            photoPaint.setColor(Color.parseColor(color));
            photoPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            Rect src = new Rect(0, 0, 150, 150);//创建一个指定的新矩形的坐标
            canvas.drawRect(src, photoPaint);//画出矩形
            photoPaint.setColor(Color.WHITE);
            photoPaint.setTextAlign(Paint.Align.CENTER);
            photoPaint.setTextSize(81);
            canvas.drawText(folderName, 75, 150 - 50, photoPaint);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }


    public void unregisterReceivers() {
        // Must be paired with the constructor's registrations; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(receiverK);
    }

    public void UpdataDatebase() {
        if (browserDao == null) {
            return;
        }
        // Clears all top labels before saving again, so the stored rows end up in exactly the
        // list's current order.
        browserDao.deleteTopLabels();
        for (int i = 0; i < items.size(); i++) {
            TaskEntity entity = new TaskEntity();
            // Fields are mapped crosswise between the two entity types: summary to tag, folder to
            // title, url to folder, title to summary and tag to icon URL.
            entity.setTag(items.get(i).getSummary());
            entity.setTitle(items.get(i).getFolder());
            entity.setFolder(items.get(i).getUrl());
            entity.setSummary(items.get(i).getTitle());
            entity.setIconUrl(items.get(i).getTag());

            String hide = items.get(i).getAuthor();
            if (hide != null) {
                // A non-numeric author value throws NumberFormatException here, which stops the
                // loop after the earlier delete has already run.
                entity.setProgress(Integer.parseInt(hide));
            }

            browserDao.saveLabel(entity, 2);
        }
    }

    public void deletInfo(int position) {
        if (browserDao == null) {
            return;
        }
        // Deletes the stored label first, keyed by the summary address, then drops the item and
        // clears the hidden index so it cannot point at a shifted row.
        browserDao.deleteLabelByHref(items.get(position).getSummary());
        items.remove(position);
        mHidePosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size() ;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DragItemHolder holder;
        // A new cell gets its holder stored in the view tag, and a recycled cell reads it back
        // instead of looking up the child views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drag_grid_item, parent, false);
            holder = DragItemHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DragItemHolder) convertView.getTag();
        }

        holder.nameText.setText(items.get(position).getFolder());

        // The text colour is set on every bind because a recycled view keeps the colour from its
        // previous item.
        if (BrowserApplication.nightMode) {
            holder.nameText.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#767676"));
        }
        // The delete listener is reattached on each bind so it carries the position of the item
        // now shown.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position);
            }
        });

        String faviconPath = items.get(position).getUrl();
        if (faviconPath != null && !faviconPath.equals("")) {

            String faviconName = faviconPath;
            try {
                // For web addresses, the last path segment minus its final four characters is
                // used, so ".../site.png" gives "site", which is then looked up as the drawable
                // "rsite". Paths that are not web addresses are used whole.
                if (faviconPath.startsWith("http")) {
                    faviconName = faviconPath.substring(faviconPath.lastIndexOf("/") + 1, faviconPath.length() - 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bitmap mDefaultIcon = decodeBitmapFromResource("r" + faviconName);
            // A null bitmap means no bundled drawable matched, so the icon is loaded from
            // faviconPath instead.
            if (mDefaultIcon != null) {
                holder.icon.setImageBitmap(mDefaultIcon);
            } else {
                ImageLoader.display(context, faviconPath, holder.icon);
            }
        } else {
            holder.icon.setImageBitmap(getThumb(items.get(position).getFolder().substring(0, 1), items.get(position).getTag()));

        }

        // Visibility is set in both branches because a recycled view may have been the hidden
        // cell.
        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    @Override
    public void reorderItems(int oldPosition, int newPosition) {
        // Moves the item by swapping it one step at a time toward newPosition, which shifts
        // everything in between by one. With 0 to 2 on [A,B,C] the swaps give [B,A,C] and then
        // [B,C,A]; the final set writes back the element that is already there.
        PageRecord temp = items.get(oldPosition);
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else if (oldPosition > newPosition) {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        items.set(newPosition, temp);
    }

    @Override
    public void setHideItem(int hidePosition) {
        // Redraws the grid so the chosen cell disappears, or so every cell shows again after -1.
        this.mHidePosition = hidePosition;
        notifyDataSetChanged();
    }


    private void showDeleteDialog(final int position) {
        ActionDialog actionDialog = new ActionDialog(context, new ActionDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // Failures here, including a null browserDao, are caught and printed so confirming
                // does not crash.
                try {
                    browserDao.deleteLabelByHref(items.get(position).getSummary());
                    // Once the stored label is deleted, removing the cell is handed to the grid
                    // view.
                    gridview.removeItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        }, R.style.ActionsheetDialogStyle);
        String name = items.get(position).getFolder();
        // Names longer than seven characters are cut to their first six, while a name of exactly
        // seven is shown whole.
        if (name.length() > 7) {
            name = name.substring(0, 6);
        }
        actionDialog.setDialogTitle("您确定要删除“" + name + "”吗?");
        actionDialog.setCancelText("取消");
        actionDialog.setConfirmText("确认");
        actionDialog.setCancelable(true);
        actionDialog.show();
        actionDialog.showResult();
    }


    /**
     * View holder for drag_grid_item, created once per inflated cell and kept in the view tag.
     */
    private static class DragItemHolder {
        ImageView icon;
        ImageView deleteButton;
        TextView nameText;


        DragItemHolder(ImageView icon, TextView nameText, ImageView deleteButton) {
            this.icon = icon;
            this.deleteButton = deleteButton;
            this.nameText = nameText;

        }

        public static DragItemHolder create(View view) {
            ImageView icon = view.findViewById(R.id.item_image);
            ImageView deleteButton = view.findViewById(R.id.item_delete);
            TextView nameText = view.findViewById(R.id.item_text);

            return new DragItemHolder(icon, nameText, deleteButton);
        }
    }


}
