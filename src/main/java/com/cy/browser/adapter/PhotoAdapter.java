/*
 * Backs a photo grid that switches between a browse mode and a multi-select edit mode, chosen by
 * isEdit when each row is bound. In browse mode a tap opens PhotoWallAcitvity for a result with
 * the tapped index. A long press calls the long-click callback and marks that photo selected. In
 * edit mode checkboxes are shown, and tapping a photo toggles its checkbox, whose listener records
 * the change. Selection lives in mSelectMap keyed by list position, and each change sends
 * PHOTO_SELECTED to the supplied handler. setAllSetlect and setAllUnselect also reach into the
 * on-screen grid children to update checkboxes and image alpha directly. setItemLongClickInterface
 * must be called before a long press in browse mode, since the callback is used without a null
 * check.
 */
package com.cy.browser.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cy.browser.PhotoWallAcitvity;
import com.cy.browser.R;
import com.cy.browser.view.photowall.PhotoView;
import com.tormetra.publiccode.bean.ImageSys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoAdapter extends BaseAdapter {
    private Context context;
    private List<ImageSys> listData;
    private GridView mGridView;

    /**
     * Maps a list position to its checked state. A position can be absent, true or false, and only
     * true entries count as selected. Keys are positions, not images, so a key keeps pointing at
     * whatever image sits at that index.
     */
    private HashMap<Integer, Boolean> mSelectMap = new HashMap<Integer, Boolean>();

    private ItemLongClickInterface mItemLongClickInterface;
    /**
     * Request code passed to startActivityForResult when a photo is opened full size.
     */
    private static final int PHOTO_COMIN_BIG_IMAGE = 5;
    /**
     * Message what value sent to mHandler after every selection change, so the host can refresh
     * its selection UI.
     */
    private static final int PHOTO_SELECTED = 4;

    private static final int PHOTO_DELETE = 8;

    private LayoutInflater mInflater;

    /**
     * Read by getView on each bind; after setEdit, rows already on screen show the old mode until
     * they are bound again.
     */
    private boolean isEdit = false;
    private Handler mHandler;

    public PhotoAdapter(Context context, List<ImageSys> listData, GridView imagegrid, Handler handler) {
        this.context = context;
        this.listData = listData;
        this.mGridView = imagegrid;
        mHandler = handler;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Walks the map and looks up each true key in listData, so the order follows HashMap
     * iteration, not grid order; for example {5:true, 0:false, 2:true} yields the images at 2 and
     * 5.
     */
    public List<ImageSys> getSelectImages() {
        List<ImageSys> images = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : mSelectMap.entrySet()) {
            if (entry.getValue()) {
                images.add(listData.get(entry.getKey()));

            }
        }
        return images;
    }


    /**
     * Same walk as getSelectImages but returns the selected positions instead of the images.
     */
    public List<Integer> getSelectItems() {
        List<Integer> items = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : mSelectMap.entrySet()) {
            if (entry.getValue()) {
                items.add(entry.getKey());
            }
        }
        return items;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final PhotoViewHolder photoViewHolder;
        ImageSys image = listData.get(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.photo_iten_layout, null);
            photoViewHolder = new PhotoViewHolder();
            photoViewHolder.photoView = view.findViewById(R.id.photoimage);
            photoViewHolder.checkBox = view.findViewById(R.id.select);
            view.setTag(photoViewHolder);
        } else {
            photoViewHolder = (PhotoViewHolder) view.getTag();
        }

        // Recorded on every bind because a recycled holder still carries the position it showed
        // before.
        photoViewHolder.position = position;

        // Browse mode resets the checkbox and the alpha so that a view recycled from edit mode
        // does not look selected.
        if (isEdit == false) {
            photoViewHolder.checkBox.setVisibility(View.GONE);
            photoViewHolder.checkBox.setChecked(false);
            photoViewHolder.photoView.setAlpha(1.0f);
            // Listeners are set again on every bind so that each one captures this row's current
            // position.
            photoViewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotoWallAcitvity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", position);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, PHOTO_COMIN_BIG_IMAGE);
                }
            });
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the photo.
            photoViewHolder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mItemLongClickInterface.onItemLongClick();
                    itemSelectMethod(true, position, photoViewHolder);
                    return true;
                }
            });
        } else {
            photoViewHolder.checkBox.setVisibility(View.VISIBLE);
            // The listener is attached before the setChecked calls below. Any call that really
            // changes the box therefore runs itemSelectMethod: a recycled checked view bound to an
            // unselected position stores false for it and sends PHOTO_SELECTED.
            photoViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    itemSelectMethod(isChecked, position, photoViewHolder);
                }
            });
            // Tapping the photo only flips the checkbox; the selection itself is recorded by the
            // checkbox listener.
            photoViewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSelectMap.containsKey(position)) {
                        if (mSelectMap.get(position)) {
                            photoViewHolder.checkBox.setChecked(false);
                        } else {
                            photoViewHolder.checkBox.setChecked(true);
                        }
                    } else {
                        photoViewHolder.checkBox.setChecked(true);
                    }
                }
            });
            if (mSelectMap.containsKey(position) && mSelectMap.get(position)) {
                photoViewHolder.checkBox.setChecked(true);
                // 0.5882353f equals 150/255, the same dimming that setAllSetlect applies through
                // drawable alpha 150.
                photoViewHolder.photoView.setAlpha(0.5882353f);
            } else {
                photoViewHolder.checkBox.setChecked(false);
                photoViewHolder.photoView.setAlpha(1f);
            }
        }

        // Load errors are caught and printed so that getView still returns the bound view.
        try {
            Glide.with(context).load(image.path).into(photoViewHolder.photoView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * When the position already has an entry, the alpha is taken from the old stored value,
     * inverted: true gives full opacity and false gives the dimmed alpha. A new position takes the
     * alpha from isChecked directly. The new state is then stored and PHOTO_SELECTED is sent.
     */
    private void itemSelectMethod(boolean isChecked, int position, PhotoViewHolder photoViewHolder) {
        if (mSelectMap.containsKey(position)) {
            if (mSelectMap.get(position) == true) {
                photoViewHolder.photoView.setAlpha(1f);
            } else {
                photoViewHolder.photoView.setAlpha(0.5882353f);
            }
        } else {
            photoViewHolder.photoView.setAlpha((isChecked) ? 0.5882353f : 1f);
        }
        mSelectMap.put(position, isChecked);
        mHandler.sendEmptyMessage(PHOTO_SELECTED);
    }

    /**
     * Empties the map without sending a handler message or redrawing, so on-screen checkboxes keep
     * their state until they are bound again.
     */
    public void clearSelect() {
        mSelectMap.clear();
    }

    /**
     * Public static holder for one grid cell's checkbox and photo view, plus the position it was
     * last bound to.
     */
    public static class PhotoViewHolder {
        public int position;
        public CheckBox checkBox;
        public PhotoView photoView;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setItemLongClickInterface(ItemLongClickInterface itemLongClickInterface) {
        mItemLongClickInterface = itemLongClickInterface;
    }

    /**
     * Marks positions 0 to size-1 as true and sends one PHOTO_SELECTED per item. For rows on
     * screen it turns a list index into a child index by subtracting the first visible position:
     * with first visible 12, item 14 is child 2. getChildAt returns null outside the visible
     * range, and each row root is cast to RelativeLayout.
     */
    public void setAllSetlect(List<ImageSys> images) {
        for (int i = 0; i < images.size(); i++) {
            mSelectMap.put(i, true);
            mHandler.sendEmptyMessage(PHOTO_SELECTED);
            RelativeLayout item = (RelativeLayout) mGridView.getChildAt(i - mGridView.getFirstVisiblePosition());
            if (item != null) {
                int childCount = item.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View view = item.getChildAt(j);
                    // If the row was bound in edit mode, checking the box fires its listener,
                    // which also runs itemSelectMethod for that row.
                    if (view instanceof CheckBox) {
                        ((CheckBox) view).setChecked(true);
                    }
                    if (view != null && view instanceof PhotoView) {
                        Drawable drawable = ((PhotoView) view).getDrawable();
                        if (drawable != null) {
                            // Dims the drawable itself rather than the view, using 150 out of 255.
                            drawable.setAlpha(150);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears every state first and sends a single PHOTO_SELECTED, then walks only the rows
     * currently on screen.
     */
    public void setAllUnselect(List<ImageSys> images) {
        mSelectMap.clear();
        mHandler.sendEmptyMessage(PHOTO_SELECTED);
        for (int i = 0; i < images.size(); i++) {
            RelativeLayout item = (RelativeLayout) mGridView.getChildAt(i - mGridView.getFirstVisiblePosition());
            if (item != null) {
                int childCount = item.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View view = item.getChildAt(j);
                    if (view instanceof CheckBox) {
                        ((CheckBox) view).setChecked(false);
                    }
                    if (view instanceof PhotoView) {
                        Drawable drawable = ((PhotoView) view).getDrawable();
                        if (drawable != null) {
                            // 255 restores the drawable to full opacity.
                            drawable.setAlpha(255);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the list reference only; it neither redraws the grid nor clears mSelectMap.
     */
    public void setData(List<ImageSys> images) {
        listData = images;
    }

    /**
     * Implemented by the host to react when a long press starts selection in browse mode.
     */
    public interface ItemLongClickInterface {
        void onItemLongClick();
    }
}
