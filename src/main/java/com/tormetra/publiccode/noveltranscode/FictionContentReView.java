/*
 * Row view for a fiction entry: it inflates item_fiction_content into itself, exposes the url and
 * title text, scales three text sizes from one value, and can host a native express ad in
 * adContainer. setGDTAdData decides when the ad appears: at once for most ads, or only after the
 * media listener reports the video cached when the pattern type is 2. A video error or clearAd
 * empties and hides the container.
 */
package com.tormetra.publiccode.noveltranscode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormetra.publiccode.R;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

/**
 * 小说内容条目视图，可展示原生模板广告
 */
public class FictionContentReView extends RelativeLayout {

    private String logTag = "FictionContentReView";
    private TextView urlView;
    private TextView titleView;
    private TextView contentView;
    private FrameLayout adContainer;
    private NativeExpressADView adView;
    private OnContentClickListener clickListener;
    /**
     * Set by setGDTAdData and read in onVideoCached; it stays true only when the bound ad's
     * pattern type is 2, so only such ads are attached from the cache callback.
     */
    private boolean isVideoAd = false;
    private  Context context;

    //视频监听
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView ad) {
            String state = "onVideoInit: " + playerInfo(ad.getBoundData()
                    .getProperty(AdData.VideoPlayer.class));
        }

        @Override
        public void onVideoLoading(NativeExpressADView ad) {
        }

        @Override
        public void onVideoReady(NativeExpressADView ad, long l) {
        }

        @Override
        public void onVideoStart(NativeExpressADView ad) {
            String state = "onVideoStart: " + playerInfo(ad.getBoundData()
                    .getProperty(AdData.VideoPlayer.class));
        }

        @Override
        public void onVideoPause(NativeExpressADView ad) {
            String state = "onVideoPause: " + playerInfo(ad.getBoundData()
                    .getProperty(AdData.VideoPlayer.class));
        }

        @Override
        public void onVideoComplete(NativeExpressADView ad) {
            String state = "onVideoComplete: " + playerInfo(ad.getBoundData()
                    .getProperty(AdData.VideoPlayer.class));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            String message = "onVideoError 加载失败 == " + adError.getErrorMsg();

            // 视频广告加载失败时清空并隐藏广告容器
            clearAd();


        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
        }

        // For a pattern-type-2 ad this is where the view first joins the container and becomes
        // visible, after preloadVideo has cached the video.
        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            if (isVideoAd) {
                adContainer.addView(adView);
                adContainer.setVisibility(VISIBLE);
                adView.render();
            }
        }

    };

    /**
     * Formats the player's state, duration and current position as one brace-wrapped string, or
     * returns null when the ad has no video player.
     */
    private String playerInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer == null) {
            return null;
        } else {
            return ("{state:" + videoPlayer.getVideoState()
                    + ",duration:" + videoPlayer.getDuration()
                    + ",position:" + videoPlayer.getCurrentPosition()
                    + "}");
        }
    }

    /**
     * Inflating with this as root attaches the layout to this view and returns it, so the lookups
     * search the inflated children; the local contentView shadows the field, hence
     * this.contentView.
     */
    private void initViews(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(R.layout.item_fiction_content, this);
        urlView = contentView.findViewById(R.id.tv_fiction_item_url);
        titleView = contentView.findViewById(R.id.tv_fiction_item_title);
        this.contentView = contentView.findViewById(R.id.tv_fiction_item_content);
        adContainer = contentView.findViewById(R.id.fiction_ad_container);

    }

    public String getFicitonTile() {
        return titleView.getText().toString();
    }

    public String getFicitonUrl() {
        return urlView.getText().toString();
    }

    /**
     * Takes the ad to show in this row. With pattern type 2 it registers mediaListener and
     * preloads the video, leaving display to onVideoCached; with any other type the view is
     * rendered, added and shown immediately.
     */
    public void setGDTAdData(NativeExpressADView nativeExpressADView) {
        adView = nativeExpressADView;
        adView.render();
        isVideoAd = true;
        if (adView.getBoundData().getAdPatternType() == 2) {
            adView.setMediaListener(mediaListener);
            if (isVideoAd) {
                adView.preloadVideo();
            }
        }  else {
            isVideoAd = false;
        }

        if (!isVideoAd){
            adView.render();
            adContainer.addView(adView);
            adContainer.setVisibility(VISIBLE);
        }
    }

    public void setMyOnClick(OnContentClickListener listener) {
        this.clickListener = listener;

    }

    public interface OnContentClickListener {
    }

    /**
     * Title uses tvSize, content 4 less and url 9 less, in sp; for example 20 gives url 11, title
     * 20, content 16.
     */
    public void setTvViewSize(float tvSize){
        urlView.setTextSize(tvSize-9);
        titleView.setTextSize(tvSize);
        contentView.setTextSize(tvSize-4);
    }


    /**
     * 清除广告容器内容
     */
    public void clearAd() {
        // Also run from onVideoError; GONE rather than INVISIBLE so the empty container takes no
        // space in the row.
        adContainer.removeAllViews();
        adContainer.setVisibility(GONE);
    }

    public FictionContentReView(Context context) {
        super(context);
        initViews(context);
        this.context = context;
    }

    public FictionContentReView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FictionContentReView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
