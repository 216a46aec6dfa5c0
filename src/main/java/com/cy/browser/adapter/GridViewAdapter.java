/*
 * Supplies grid cells for PageRecord entries, each showing the record's folder text and a
 * thumbnail. A record with no URL gets a generated 150×150 tile showing the first character of its
 * folder text on the colour held in its tag. A record with a URL is first matched to a bundled
 * drawable whose name is derived from the URL's file name, and ImageLoader fetches the URL only
 * when no such drawable exists. Bundled images are decoded as RGB_565 and at half size when
 * ConfigPrefs.isVersionFlag is false.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.ImageLoader;

import java.util.List;

import org.adblockplus.libadblockplus.R;

public class GridViewAdapter extends BaseAdapter {
    private List<PageRecord> mDatas;
    private LayoutInflater inflater;
    private Context context;

    public GridViewAdapter(Context context, List<PageRecord> mDatas) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * The bounds-only pass fills in the image size without allocating pixels; the second pass
     * decodes for real, so a 96×96 file comes back as 48×48 when inSampleSize is 2.
     */
    private Bitmap decodeBitmapFromPath(String filepath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, opts);
        opts.inJustDecodeBounds = false;
        if (!ConfigPrefs.isVersionFlag(BrowserApplication.appContext)) {
            opts.inSampleSize = 2;
        }
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(filepath, opts);
        return bitmap;
    }

    /**
     * When no drawable has the given name, getIdentifier yields 0 and the decode returns null,
     * which is what lets getView fall back to loading the URL.
     */
    private Bitmap decodeBitmapFromResource(String filepath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                getResource(filepath));
        opts.inJustDecodeBounds = false;
        if (!ConfigPrefs.isVersionFlag(BrowserApplication.appContext)) {
            opts.inSampleSize = 2;
        }
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeResource(context.getResources(),
                getResource(filepath), opts);
        return bitmap;
    }

    private int getResource(String filepath) {
        return context.getResources().getIdentifier(filepath, "drawable",
                context.getPackageName());
    }

    /**
     * The colour string must be in a form Color.parseColor accepts; if it isn't, the exception is
     * caught and the undrawn bitmap is still returned. White text (-1) is centred horizontally at
     * x 75, with its baseline at y 100.
     */
    private Bitmap getThumb(String title, String color) {
        Bitmap bm = Bitmap.createBitmap(150, 150, Bitmap.Config.RGB_565);
        try {
            Canvas canvas = new Canvas(bm);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(color));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            Rect rect = new Rect(0, 0, 150, 150);
            canvas.drawRect(rect, paint);
            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(81);
            canvas.drawText(title, 75, 100, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder = null;
        // New cells store their holder as the view tag so that recycled convertViews skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_view_item,
                    parent, false);
            holder = new GridItemHolder();
            holder.title = convertView.findViewById(R.id.item_title_2);
            holder.thumb = convertView.findViewById(R.id.item_icon_2);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        holder.title.setText(mDatas.get(position).getFolder());
        // Night mode dims the thumbnail to 60% opacity as well as recolouring the title.
        if (BrowserApplication.nightMode) {
            holder.thumb.setAlpha(0.6f);
            holder.title.setTextColor(context.getResources().getColor(R.color.tv_night));
        } else {
            holder.thumb.setAlpha(1.0f);
            holder.title.setTextColor(Color.parseColor("#333333"));
        }
        String url = mDatas.get(position).getUrl();
        // A null or empty URL means there is no image to look up, so a letter tile is drawn
        // instead.
        if (url == null || url.equals("")) {
            String title = mDatas.get(position).getFolder().substring(0, 1);
            String tag = mDatas.get(position).getTag();
            holder.thumb.setImageBitmap(getThumb(title, tag));
        } else {
            String t = "";
            try {
                if (url.startsWith("http")) {
                    t = url.substring(url.lastIndexOf("/") + 1,
                            url.length() - 4);
                } else {
                    t = url;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                t = url;
            }
            // a bundled drawable named "r" + icon file name is preferred over loading the URL
            Bitmap bm = decodeBitmapFromResource("r" + t);
            if (bm != null) {
                holder.thumb.setImageBitmap(bm);
            } else {
                ImageLoader.loadUrl(context, url, holder.thumb);
            }
        }
        return convertView;
    }

    class GridItemHolder {
        TextView title;
        ImageView thumb;
    }
}
