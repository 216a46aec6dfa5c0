/*
 * Feeds a RecyclerView home news list that mixes news rows with ad views of two ad classes, plus
 * an optional header row and a loading footer. getItemCount sizes the list from the news list, the
 * ad list and the ad interval. getItemViewType shifts each adapter position past the header,
 * decides whether it is an ad slot or a news row, and picks the news layout from the item's image
 * count. getNewsPosition and getAdGroupIndex turn positions into indexes of the two lists.
 * onCreateViewHolder inflates one layout per view type, and onBindViewHolder fills it: news rows
 * get text, night-mode colours, images and show-event reports, and ad rows move the ad's own view
 * into the holder's container.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cy.browser.BrowserApplication;
import com.cy.browser.utils.AppUtils;
import com.cy.browser.utils.CommonUtil;
import com.cy.browser.utils.ImageLoader;
import com.cy.browser.view.HomeListviewHeader;
import com.tormetra.publiccode.bean.NewsBean;
import com.tormetra.publiccode.dgAd.ParadigmAPIUtil;
import com.tormetra.publiccode.util.ExceptionUtil;
import com.tormetra.publiccode.util.GlideUtil;
import com.tormetra.publiccode.util.MyCompanyDataReportUtil;
import com.tormetra.publiccode.util.ScreenUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import org.adblockplus.libadblockplus.R;

/**
 * Row layout: adapter position 0 is the header, shifted position 1 and every adInterval-th shifted
 * position after it hold ads while ads remain, the rest are news, and the last position is the
 * footer when showFooter is set.
 */
public class RecycleHomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on when creating and binding; they
     * only need to be distinct, and TYPE_FOOT_LOADING also serves as the fallback when typing a
     * row throws.
     */
    private static final int TYPE_THIRD_IMAGE = 1;
    private static final int TYPE_SINGLE_IMAGE = 2;
    private static final int TYPE_IMOOC_AD = 3;
    private static final int TYPE_NEWS_BANNER = 4;
    private static final int TYPE_CSJ_AD = 5;
    private static final int TYPE_FOOT_LOADING = 6;
    private static final int TYPE_EXPRESS_AD_CONTAINER = 7;
    private static final int TYPE_HEADER = 8;

    /**
     * Caller's list, kept by reference and read on every count, type lookup and bind, so the
     * adapter must be notified after the caller changes it.
     */
    private List<NewsBean> newsList;
    private Context context;
    /**
     * Application context taken in the constructor; only handed to the exception handler in
     * onBindViewHolder.
     */
    private Context appContext;
    /**
     * Raw list of ad objects; getAdViewType picks the row type from each element's class, and
     * binding casts the element to that class.
     */
    private List adList;
    /**
     * Height in pixels applied to the three image views of three-image and banner rows.
     */
    private int itemHeight;

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * When non-null, adapter position 0 is the header row and onCreateViewHolder wraps this one
     * view for it.
     */
    private HomeListviewHeader headerView;
    /**
     * Spacing between ad slots in shifted positions; it must be positive, since getItemViewType
     * and getNewsPosition divide by it.
     */
    private int adInterval;
    /**
     * Only when true is the last position typed as the loading footer.
     */
    private boolean showFooter;

    /**
     * Callback for taps on news and ad rows; receives the adapter position captured at bind time
     * and the row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }

    /**
     * Stores both lists by reference; the inflater comes from the given context, so inflated
     * layouts use its theme.
     */
    public RecycleHomeNewsAdapter(Context context, List<NewsBean> newsList, List adList, int adInterval) {
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.newsList = newsList;
        this.adList = adList;
        this.adInterval = adInterval;
    }

    @Override
    public int getItemCount() {
        // Without a network the list collapses to one row, whatever the lists hold.
        if (!AppUtils.isNetworkAvailable(context)) {
            return 1;
        }
        if (newsList == null || newsList.size() == 0) {
            return 1;
        }
        if (adList != null && adList.size() > 0) {
            int adSize = adList.size(); // 广告数量

            int newsSize = newsList.size(); //新闻数量
            // When news is short compared with the ads, only the ad rows whose slots fall within
            // the rows are counted. For example, 10 news, 5 ads and adInterval 5 give
            // 10 + 3 + 2 = 15 rows. With 30 news and 5 ads the count is 30 + 5 + 2 = 37.
            if (newsSize <= adSize * 4) {
                int adRows = 0;
                while (adRows < adSize && 1 + adRows * adInterval <= newsSize + adRows) {
                    adRows++;
                }
                return newsSize + adRows + 2;
            }

            // With more than four news items per ad every ad gets a row; the extra 2 cover
            // position 0 and the last position, which getItemViewType reserves for the header and
            // the footer.
            return newsSize + adSize + 2;
        } else {
            return newsList.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception while typing, such as an index past the news list or a zero adInterval,
        // makes the row a loading footer.
        try {
            if (headerView != null && (position == 0)) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1&&showFooter) {
                return TYPE_FOOT_LOADING;
            }
            // Shift past the header position; from here shifted position 1 is the first ad slot.
            position = position - 1;

            int adSize = adList == null ? 0 : adList.size();
            // Group index of an ad slot: with adInterval 5, shifted positions 1, 6 and 11 give 0,
            // 1 and 2.
            int adDividePosition = (position - 1) / adInterval;//position是从0开始的所以要-1
            if (adSize > 0) {
                // Before the first full interval only shifted position 1 is an ad; with interval
                // 5, shifted positions 0, 2, 3 and 4 map to news 0, 1, 2 and 3.
                if (position < adInterval) {
                    if (position == 1) {
                        return getAdViewType(position);//第一个广告的位置
                    }
                    String minImgSize = newsList.get(getNewsPosition(position)).getMiniimgsize();

                    // Items whose miniimgsize is "3" use the three-image layout; any other value,
                    // null included, uses the single-image layout.
                    if (TextUtils.equals(minImgSize, "3")) {
                        return TYPE_THIRD_IMAGE;
                    }

                    return TYPE_SINGLE_IMAGE;
                }

                // Later slots are ads only while an ad is left for the group: with 2 ads and
                // interval 5, shifted 6 is an ad (group 1) but shifted 11 falls through to news.
                if (adDividePosition >= 0 && ((position - 1) % adInterval == 0)) {
                    if (adDividePosition + 1 <= adSize) {//当前位置有广告可分配
                        return getAdViewType(position);
                    }
                }
                String minImgSize = newsList.get(getNewsPosition(position)).getMiniimgsize();

                if (TextUtils.equals(minImgSize, "3")) {
                    return TYPE_THIRD_IMAGE;
                }

                return TYPE_SINGLE_IMAGE;
            } else if (adDividePosition >= 0 && (((position - 1) % adInterval == 0) && ((position - 1)%15 != 0))) {//当前位置有广告可分配
                if (adDividePosition + 1 <= adSize) {
                    return getAdViewType(position);
                }
            }
            // With no ads the else-if above cannot return an ad, because adDividePosition + 1 is
            // at least 1 and adSize is 0, so the shifted position is the news index directly.
            String minImgSize = newsList.get(position).getMiniimgsize();

            if (TextUtils.equals(minImgSize, "3")) {
                return TYPE_THIRD_IMAGE;
            }

            return TYPE_SINGLE_IMAGE;
        } catch (Exception e) {
            e.printStackTrace();
            return TYPE_FOOT_LOADING;//加载更多的item 图标
        }
    }

    //指得是分组
    public int getAdGroupIndex(int position) {
        // Divides by a fixed 5, not by adInterval. It gets the shifted position from
        // getItemViewType and the adapter position from onBindViewHolder; with interval 5 both
        // give the same group for each slot, e.g. shifted 6 gives 5 / 5 = 1 and adapter 7 gives 6
        // / 5 = 1.
        position = position - 1;
        int detaPosition = position;
        return detaPosition / 5;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever rows are inserted above it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The header holder wraps the single stored header view, so only one header row can exist.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }
        switch (viewType) {
            case TYPE_THIRD_IMAGE:
                // Inflating with a null parent drops the layout root's own width and height
                // attributes; the ad, banner and footer rows pass parent without attaching, so
                // theirs are kept.
                view = inflater.inflate(R.layout.home_listview_item_third, null, false);
                holder = new ThirdImageViewHolder(view);
                break;
            case TYPE_SINGLE_IMAGE:
                view = inflater.inflate(R.layout.home_listview_item_single, null, false);
                holder = new SingleImageViewHolder(view);
                break;
            case TYPE_IMOOC_AD:
                view = inflater.inflate(R.layout.home_listview_item_iamoctad, parent, false);
                holder = new ExpressAdViewHolder(view);
                break;
            case TYPE_EXPRESS_AD_CONTAINER:
                view = inflater.inflate(R.layout.layout_feedlist_item_express_ad, null, false);
                holder = new ExpressAdContainerViewHolder(view);
                break;
            case TYPE_NEWS_BANNER:
                view = inflater.inflate(R.layout.home_listview_item_third_fixed_height, parent, false);
                holder = new ThirdImageFixedHeightViewHolder(view);
                break;
            case TYPE_CSJ_AD:
                view = inflater.inflate(R.layout.home_listivew_csj_ad_item, parent, false);
                holder = new CsjAdViewHolder(view);
                break;
            case TYPE_FOOT_LOADING:
                view = inflater.inflate(R.layout.home_listview_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    private int getAdViewType(int position) {
        // Picks the ad for the slot's group and types the row by its class; any other class falls
        // back to TYPE_IMOOC_AD.
        Object this_ad = adList.get(getAdGroupIndex(position));
        if (this_ad instanceof NativeExpressADView) {
            return TYPE_IMOOC_AD;
        } else if (this_ad instanceof TTNativeExpressAd) {
            return TYPE_CSJ_AD;
        }
        return TYPE_IMOOC_AD;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // The listener captures the position at bind time; footer and header rows get no
            // listener.
            if (onItemClickListener != null) {
                if (getItemViewType(position) != TYPE_FOOT_LOADING
                        && getItemViewType(position) != TYPE_HEADER) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                onItemClickListener.onItemClick(position, holder.itemView);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            final RequestOptions singleImageRequestOptions = new RequestOptions().㛊();
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dp2px(4)))
                    .ᒄ(R.drawable.imgload_default_icon);
            // Each case casts holder to the class onCreateViewHolder made for the same type, so
            // this lookup has to agree with the one made at creation.
            int itemType = getItemViewType(position);
            switch (itemType) {

                case TYPE_THIRD_IMAGE://三图
                    ThirdImageViewHolder thirdHolder = (ThirdImageViewHolder) holder;

                    // A single LayoutParams object with height itemHeight is shared by all three
                    // images.
                    ViewGroup.LayoutParams ip1 = thirdHolder.image1.getLayoutParams();
                    ip1.height = (int) itemHeight;
                    thirdHolder.image1.setLayoutParams(ip1);
                    thirdHolder.image2.setLayoutParams(ip1);
                    thirdHolder.image3.setLayoutParams(ip1);
                    thirdHolder.baiduImage.setVisibility(View.GONE);
                    // position - 1 skips the header before mapping to a news index, matching the
                    // shift in getItemViewType.
                    final int newsPosition = getNewsPosition(position - 1);
                    thirdHolder.title.setText(newsList.get(newsPosition).getTopic());
                    // Both branches set every colour and alpha, since a recycled holder may still
                    // carry the other mode's values.
                    if(BrowserApplication.nightMode){
                        thirdHolder.image1.setAlpha(0.6f);
                        thirdHolder.image2.setAlpha(0.6f);
                        thirdHolder.image3.setAlpha(0.6f);
                        thirdHolder.divider.setBackgroundColor(Color.parseColor("#23262B"));
                        thirdHolder.title.setTextColor(Color.parseColor("#999999"));
                    }else {
                        thirdHolder.image1.setAlpha(1f);
                        thirdHolder.image2.setAlpha(1f);
                        thirdHolder.image3.setAlpha(1f);
                        thirdHolder.divider.setBackgroundColor(Color.parseColor("#e9e9e9"));
                        thirdHolder.title.setTextColor(Color.parseColor("#151515"));
                    }

                    // The first two news items always show a fixed label in place of their date; a
                    // date of "-1" hides the time view.
                    if(newsPosition < 2){
                        thirdHolder.time.setVisibility(View.VISIBLE);
                        thirdHolder.time.setText("刚刚");
                    }else if ("-1".equals(newsList.get(newsPosition).getNewsdate())) {
                        thirdHolder.time.setVisibility(View.GONE);
                    } else {
                        thirdHolder.time.setVisibility(View.VISIBLE);
                        thirdHolder.time.setText(newsList.get(newsPosition).getNewsdate());
                    }

                    thirdHolder.source.setText(newsList.get(newsPosition).getNewssource());

                    // Needs at least three thumbnails; a shorter list throws into the catch at the
                    // end and the row stays partly bound.
                    ImageLoader.load(context, newsList.get(newsPosition).getMiniimgList().get(0).getSrc(), thirdHolder.image1);
                    ImageLoader.load(context, newsList.get(newsPosition).getMiniimgList().get(1).getSrc(), thirdHolder.image2);
                    ImageLoader.load(context, newsList.get(newsPosition).getMiniimgList().get(2).getSrc(), thirdHolder.image3);

                    //上报展示行为
                    CommonUtil.onEvent("HomeIKSShowAction");
                    // Show events fire on every bind, so a row scrolled back into view reports
                    // again; items with abilitytype "4" get an extra report keyed by "1_" plus the
                    // news id, with the request id.
                    if ("4".equals(newsList.get(newsPosition).getAbilitytype())) {
                        ParadigmAPIUtil.addNeedReportNews(context, "1_" + newsList.get(newsPosition).getDnewsid(), "rec_show",
                                newsList.get(newsPosition).getRequestid(), 0, 0);
                        CommonUtil.onEvent("HomeDGShowAction");
                    }
                    MyCompanyDataReportUtil.addNeedReportNewsForMyCompany("0", newsList.get(newsPosition).getDnewsid(), "show", "0");
                    break;
                case TYPE_NEWS_BANNER://二图
                    // Banner rows need no binding here; their holder sets image heights in its
                    // constructor.
                    break;
                case TYPE_SINGLE_IMAGE://单图
                    SingleImageViewHolder holderSingle = (SingleImageViewHolder) holder;
                    final int newsPositionBtn = getNewsPosition(position - 1);
                    final NewsBean news_Btn = newsList.get(newsPositionBtn);
                    //标题是两行，否则大字体影响展示效果
                    if(ScreenUtil.px2sp(context,holderSingle.title.getTextSize())>16){
                        holderSingle.title.setMaxLines(2);
                    }else {
                        holderSingle.title.setMaxLines(3);
                    }
                    holderSingle.title.setText(news_Btn.getTopic());
                    if(BrowserApplication.nightMode){
                        holderSingle.image.setAlpha(0.6f);
                        holderSingle.divider.setBackgroundColor(Color.parseColor("#23262B"));
                        holderSingle.title.setTextColor(Color.parseColor("#999999"));
                    }else {
                        holderSingle.image.setAlpha(1f);
                        holderSingle.divider.setBackgroundColor(Color.parseColor("#e9e9e9"));
                        holderSingle.title.setTextColor(Color.parseColor("#424242"));
                    }

                    // Same date rule as the three-image rows.
                    if(newsPositionBtn < 2){
                        holderSingle.time.setVisibility(View.VISIBLE);
                        holderSingle.time.setText("刚刚");
                    }else if ("-1".equals(news_Btn.getNewsdate())) {
                        holderSingle.time.setVisibility(View.GONE);
                    } else {
                        holderSingle.time.setVisibility(View.VISIBLE);
                        holderSingle.time.setText(news_Btn.getNewsdate());
                    }
                    holderSingle.source.setText(news_Btn.getNewssource());

                    // Only the first thumbnail is used; a null list leaves the image view showing
                    // whatever it held before.
                    if (newsList.get(newsPositionBtn).getMiniimgList() != null) {
                        ImageLoader.load(context, news_Btn.getMiniimgList().get(0).getSrc(), holderSingle.image);
                    }
                    //上报展示行为
                    CommonUtil.onEvent("HomeIKSShowAction");
                    if ("4".equals(newsList.get(newsPositionBtn).getAbilitytype())) {
                        ParadigmAPIUtil.addNeedReportNews(context, "1_" + newsList.get(newsPositionBtn).getDnewsid(), "rec_show",
                                newsList.get(newsPositionBtn).getRequestid(), 0, 0);
                        CommonUtil.onEvent("HomeDGShowAction");
                    }
                    MyCompanyDataReportUtil.addNeedReportNewsForMyCompany("0", newsList.get(newsPositionBtn).getDnewsid(), "show", "0");
                    break;
                case TYPE_IMOOC_AD://广点通广告展示

                    final ExpressAdViewHolder adHolder = ((ExpressAdViewHolder) holder);

                    // 设置广告容器的高度
                    if (AppUtils.adHeight != 0) {
                        ViewGroup.LayoutParams p = adHolder.adContainer.getLayoutParams();
                        p.height = AppUtils.adHeight;
                    }

                    final FrameLayout mAdFrameLayout = adHolder.adContainer;

                    int adPosition = getAdGroupIndex(position);//指获取广告在第几组
                    // A group past the end of adList leaves the container as it was.
                    if (adPosition < adList.size()) {
                        NativeExpressADView nativeExpressADView = (NativeExpressADView) adList.get(adPosition);
                        // Skips the work when this container already shows the ad; otherwise the
                        // ad view is detached from any earlier parent, since a view can have only
                        // one, and added here.
                        if (mAdFrameLayout.getChildCount() <= 0 || mAdFrameLayout.getChildAt(0) != nativeExpressADView) {
                            if (mAdFrameLayout.getChildCount() > 0) {
                                mAdFrameLayout.removeAllViews();
                            }

                            if (nativeExpressADView.getParent() != null) {
                                ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                            }

                            mAdFrameLayout.addView(nativeExpressADView);
                        }
                    }
                    break;
                case TYPE_EXPRESS_AD_CONTAINER:
                    break;
                case TYPE_CSJ_AD:
                    CsjAdViewHolder bindHolder = (CsjAdViewHolder) holder;
                    int adPosition2 = getAdGroupIndex(position);// 获取广告在第几个组
                    // Same group lookup as the ad row above, here for TTNativeExpressAd elements.
                    if (adPosition2 < adList.size()) {
                        TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) adList.get(adPosition2);

                        if (bindHolder.adContainer != null) {
                            // A null express view leaves the container with its old content.
                            View expressAdView = ttNativeExpressAd.getExpressAdView();
                            // A view can have only one parent, so the ad view is detached from
                            // any earlier holder before it is added to this container.
                            if (expressAdView != null && expressAdView.getParent() != bindHolder.adContainer) {
                                if (expressAdView.getParent() != null) {
                                    ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                                }
                                // Clearing first drops any other ad a recycled holder still shows.
                                bindHolder.adContainer.removeAllViews();
                                bindHolder.adContainer.addView(expressAdView);
                            }
                        }
                    }
                    break;
                case TYPE_FOOT_LOADING:
                    FooterViewHolder footViewHolder = (FooterViewHolder) holder;
                    // Reloads the loading animation into the footer image on each bind.
                    GlideUtil.loadResource(footViewHolder.loadingImage, context, R.drawable.loading_browser);
                    break;
            }
        }catch (Throwable e){
            // Any failure while binding, such as a failed cast or index, goes to the exception
            // handler with the application context, and the row keeps what was set before the
            // failure.
            ExceptionUtil.handleException(appContext,e);
        }
    }

    /**
     * Maps a shifted position to a news index by subtracting the ad slots at or before it. With
     * interval 5 and 3 ads, position 7 comes after ads at 1 and 6, so (7 - 1) / 5 + 1 = 2 is
     * subtracted, giving 5; past the last slot all adSize ads are subtracted, so position 17 gives
     * 14.
     */
    public int getNewsPosition(int position) {
        if (adList != null && adList.size() > 0) {
            int adSize = adList.size();
            if (position <= 1) {
                // Positions 0 and 1 map to themselves; shifted 1 is the first ad slot and is not
                // typed as news.
                return position;
            } else if (((position - 1) / adInterval) <= adSize - 1) {
                return position - (position - 1) / adInterval - 1;
            } else {
                return position - adSize;
            }
        } else {
            return position;
        }
    }

    /**
     * Holds the footer image that onBindViewHolder fills with the loading animation.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private ImageView loadingImage;

        public FooterViewHolder(View foot) {
            super(foot);
            loadingImage = foot.findViewById(R.id.iv_loading);
        }
    }

    /**
     * Holder for three-image news rows; its extra image view is hidden on each bind.
     */
    private class ThirdImageViewHolder extends RecyclerView.ViewHolder {
        private TextView divider;
        private TextView title;
        private TextView time;
        private TextView source;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView baiduImage;

        private ThirdImageViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.third_title);
            time = (TextView) view.findViewById(R.id.third_time);
            source = (TextView) view.findViewById(R.id.third_source);
            image1 = (ImageView) view.findViewById(R.id.third_img1);
            image2 = (ImageView) view.findViewById(R.id.third_img2);
            image3 = (ImageView) view.findViewById(R.id.third_img3);
            divider = (TextView) view.findViewById(R.id.divideLine_third);
            baiduImage = (ImageView) view.findViewById(R.id.thirdpic_baidu_iv);
        }
    }

    /**
     * Holder for TYPE_NEWS_BANNER rows; it finds the same view ids as the three-image holder and,
     * being an inner class, reads the adapter's itemHeight once at construction.
     */
    private class ThirdImageFixedHeightViewHolder extends RecyclerView.ViewHolder {
        private TextView divider;
        private TextView title;
        private TextView time;
        private TextView source;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView baiduImage;

        public ThirdImageFixedHeightViewHolder(final View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.third_title);
            time = (TextView) view.findViewById(R.id.third_time);
            source = (TextView) view.findViewById(R.id.third_source);
            image1 = (ImageView) view.findViewById(R.id.third_img1);
            image2 = (ImageView) view.findViewById(R.id.third_img2);
            image3 = (ImageView) view.findViewById(R.id.third_img3);
            divider = (TextView) view.findViewById(R.id.divideLine_third);
            baiduImage = (ImageView) view.findViewById(R.id.thirdpic_baidu_iv);

            ViewGroup.LayoutParams ip1 = image1.getLayoutParams();
            ip1.height = itemHeight;
            image1.setLayoutParams(ip1);
            image2.setLayoutParams(ip1);
            image3.setLayoutParams(ip1);
        }
    }


    /**
     * Holder for single-image news rows; the title's line limit is chosen at bind time from its
     * text size.
     */
    private class SingleImageViewHolder extends RecyclerView.ViewHolder {
        private TextView divider;
        private TextView title;
        private ImageView image;
        private TextView source;
        private TextView time;

        private SingleImageViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.single_title);
            time = (TextView) view.findViewById(R.id.single_time);
            source = (TextView) view.findViewById(R.id.single_source);
            image = (ImageView) view.findViewById(R.id.single_img);
            divider = (TextView) view.findViewById(R.id.divideLine_s);

        }
    }

    /**
     * Holder for NativeExpressADView rows; the ad's own view is added into adContainer at bind
     * time.
     */
    private class ExpressAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer; //广告父容器布局，用于显示模板广告

        public ExpressAdViewHolder(View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.express_ad_container);
        }
    }

    /**
     * Holder created for TYPE_EXPRESS_AD_CONTAINER; binding leaves it untouched.
     */
    private class ExpressAdContainerViewHolder extends RecyclerView.ViewHolder {

        FrameLayout adContainer; //广告父容器布局

        private ExpressAdContainerViewHolder(View itemView) {
            super(itemView);

            adContainer = (FrameLayout) itemView.findViewById(R.id.express_ad_container);
        }
    }


    /**
     * Holder for TTNativeExpressAd rows; the ad's express view is placed in adContainer at bind
     * time.
     */
    private class CsjAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;

        public CsjAdViewHolder(View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.news_csj_ad_item_framelayout);
        }
    }


    /**
     * Wraps the adapter's header view; onBindViewHolder has no case for it, so the header view is
     * never rebound.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
