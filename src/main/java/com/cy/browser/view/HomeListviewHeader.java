/*
 * Builds the home page header: a weather and calendar strip, a search box with engine and scan
 * entries, a horizontal row of secondary sites, and a five-column grid of shortcut sites that can
 * be dragged to reorder. The constructor inflates the layout, binds the views and only then fills
 * both lists from the controller. Taps on sites and header widgets become URLs handed to the
 * UrlLoader callback, or become controller calls. A long press puts the grid into edit mode by
 * writing a flag and the grid bounds into BrowserApplication statics, which the home scroll and
 * recycler views read; a short tap on the grid ends edit mode through addWebsite. Weather arrives
 * through bindWeather, theme changes through updateTheme, and refreshIfNeeded reloads both lists
 * when needsRefresh was set.
 */
package com.cy.browser.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.ChoiceCityActivity;
import com.cy.browser.adapter.HeadNewWebAdapter;
import com.cy.browser.adapter.HomeMangerAdapter;
import com.cy.browser.core.controller.BrowserView;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.entity.WeatherInfo;
import com.cy.browser.fragment.HomeFragment;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ChineseCalendar;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.EntityDragHelper;
import com.cy.browser.view.dialog.PermissionDialog;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.ViewUtils;
import com.tormetra.publiccode.util.WebUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.adblockplus.libadblockplus.R;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeListviewHeader extends RelativeLayout implements View.OnClickListener {
    private HomeFragment.UrlLoader urlCallback;
    private TextView tvLunar;
    private TextView tvDay;
    private TextView tvTemperature;
    private TextView tvWeatherLabel;
    private TextView tvAqiLevel;
    private TextView tvAqiValue;
    private TextView tvWeatherDetail;
    private TextView tvWeather;
    private TextView tvCondition;
    private ImageView ivMode;
    private ImageView ivCity;
    private ImageView loadingView;
    private RecyclerView recyclerManager;
    public View clickArea;
    private LinearLayout layoutPromo;
    private RelativeLayout layoutBanner;
    private RelativeLayout layoutWeather;
    private RelativeLayout layoutCalendar;
    private RelativeLayout layoutBackground;
    private RelativeLayout layoutAir;
    HomeFragment fragment;
    private BrowserView controller;
    private List<PageRecord> websites = new ArrayList<>();
    private RecyclerView recyclerWebSites;
    private HeadNewWebAdapter webAdapter;
    /**
     * Set from outside this class; refreshIfNeeded reloads only while it is true and clears it
     * before reloading.
     */
    public boolean needsRefresh = false;
    /**
     * Backing list of the shortcut grid. The long-press handler drops its last entry and
     * addWebsite appends a new one, so the last slot is handled apart from the rest.
     */
    private List<PageRecord> managerItems = new ArrayList<>();
    private Context context;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Read once in the constructor, before setupLists uses it.
     */
    private boolean nightMode = false;
    HomeMangerAdapter managerAdapter;
    private LayoutInflater inflater;
    /**
     * Hour (0 to 23) at the last bindWeather call; below 15 picks the day weather picture,
     * otherwise the night one.
     */
    int hourOfDay;

    /**
     * Order matters: inflateLayout must bind the views before setupLists touches the recycler
     * views, and nightMode must be read before setupLists.
     */
    public HomeListviewHeader(Context context, HomeFragment.UrlLoader urlCallback, BrowserView controller, HomeFragment fragment) {
        super(context);
        this.context = context;
        this.urlCallback = urlCallback;
        this.controller = controller;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        nightMode = DeviceInfo.isPublicCodeEnabled(HomeListviewHeader.this.context);
        inflateLayout();
        setupLists();
    }

    /**
     * Static; asks ChineseCalendar for the lunar description of today's date on the device clock.
     */
    public static String getDayLunar() {
        ChineseCalendar chineseCalendar = null;
        int year = 0, month = 0, day = 0;
        String displayString = "";
        chineseCalendar = new ChineseCalendar();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        displayString = chineseCalendar.getLunarDescription(year, month, day);
        return displayString;
    }

    /**
     * Created on first use and reused by every later call.
     */
    private PermissionDialog permissionDialog;

    /**
     * Shows a dialog that offers to open the app settings page when the camera permission has to
     * be granted there; any exception while building or showing it is only printed.
     */
    private void showCameraPermissionDialog() {
        try {
            if (permissionDialog == null) {
                permissionDialog = new PermissionDialog(context,
                        new PermissionDialog.PermissionListener() {
                            @Override
                            public void onConfirm() {
                                // Uses request code 5002, the same code as the runtime camera
                                // request in requestLocationPermission; context must be an
                                // Activity when the button is pressed.
                                BrowserUtils.openAppSettings((android.app.Activity) context, 5002);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onExit() {
                            }
                        },3);
            }
            // Neither a touch outside nor the back key dismisses it, so it closes only through its
            // own buttons.
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.show();
            permissionDialog.setCancelable(false);
            // The title is set on every call, after show, with the app label in front.
            permissionDialog.setTitleText(BrowserUtils.getAppLabel(context) + "需要相机权限为您提供服务，是否去设置？");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inflateLayout() {
        this.setPadding(0, 0, 0, 0);
        // Inflated with this view as root, so the layout's views become children that bindViews
        // can find by id.
        inflater.inflate(R.layout.home_listview_header, this);
        bindViews();
    }

    private void setupLists() {
        // websites starts empty and is only appended to here, while managerItems is cleared first.
        websites.addAll(controller.reloadSecondaryNavItems());
        managerItems.clear();
        managerItems.addAll(controller.reloadNavItems());

        recyclerWebSites.setFocusable(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerWebSites.setLayoutManager(linearLayoutManager);
        webAdapter = new HeadNewWebAdapter(context, websites);
        recyclerWebSites.setAdapter(webAdapter);
        // Spacing is 6 dp converted to pixels; the count passed in is the list size at this
        // moment.
        recyclerWebSites.addItemDecoration(new SpacesItemDecoration(websites.size(), WebUtils.dpToPx(context, 6)));
        webAdapter.setItemClickListener(new HeadNewWebAdapter.HeadItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A secondary site opens the URL kept in its summary field.
                openUrl(websites.get(position).getSummary());
            }
        });

        managerAdapter = new HomeMangerAdapter(context, managerItems);
        // 2 is View.OVER_SCROLL_NEVER, so the grid shows no overscroll glow.
        recyclerManager.setOverScrollMode(2);
        recyclerManager.setAnimationCacheEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
        recyclerManager.setLayoutManager(gridLayoutManager);
        // The drag helper receives the grid, its adapter and the list. It is attached to the grid
        // and also handed to the adapter.
        itemTouchHelper = new EntityDragHelper().createDragHelper(recyclerManager, managerAdapter, managerItems); //item 拖动句柄
        itemTouchHelper.attachToRecyclerView(recyclerManager);
        managerAdapter.setItemTouchHelper(itemTouchHelper);
        recyclerManager.setAdapter(managerAdapter);
        managerAdapter.setOnItemClickListener(new HomeMangerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For every slot except the last, a non-empty author must parse as an int, or
                // NumberFormatException leaves the handler before any URL opens. The last slot
                // instead asks the controller to mark the home page for refresh.
                if (position != managerAdapter.getItemCount() - 1) {
                    String pagename = managerItems.get(position).getAuthor();
                    if (pagename != null && !pagename.isEmpty()) {
                        Integer.parseInt(pagename);
                    }
                } else {
                    controller.markHomeRefreshNeeded();
                }
                // The URL comes from summary, and folder is dereferenced, so each item needs a
                // non-null folder and summary.
                String url = managerItems.get(position).getSummary();
                String folder = managerItems.get(position).getFolder();
                // Checks run in order and the first match wins. A folder equal to 小说 opens the
                // book URL. A folder containing 游戏 opens the configured spgameurl, with a built-in
                // default. A summary containing s=myfilm switches to the film search URL only when
                // DeviceInfo allows it. One exact news URL is replaced while ConfigPrefs reports
                // the app as not reviewed.
                if (folder.equals("小说")) {
                    url = DeviceInfo.getBookUrl();
                } else if (folder.contains("游戏")) {
                    url = ConfigPrefs.getString2(context, "spgameurl", "http://wap.gamersky.com/news/");
                } else if (url.contains("s=myfilm")) {
                    if (DeviceInfo.isPublicCodeAllowed()) {
                        url = AppPreferences.getInstance().getFilmSearchUrl(context);
                    }
                } else if (url.equals("https://news.portal.example/newshome?deviceid=") && !ConfigPrefs.isReviewed(context)) {
                    url = "http://m.people.cn/";
                }
                openUrl(url);
            }
        });

        managerAdapter.setOnItemLongClickListener(new HomeMangerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press during edit mode is ignored, so the last entry is removed only once
                // per edit session.
                if (managerAdapter.isEditMode()) {
                    return;
                }
                controller.markHomeRefreshNeeded();
                // Drops the last entry for the edit session; addWebsite appends a rebuilt one when
                // editing ends. An empty list throws IndexOutOfBoundsException here.
                managerItems.remove(managerItems.size() - 1);
                managerAdapter.updateData(managerItems, true);
                BrowserApplication.homeGridEditing = true;
                // The grid bounds are stored for HomeRecyclerView and HomeScrollview, which end
                // editing on a lift outside them. The top is a screen y, and the bottom is the
                // grid's bottom within its parent.
                int[] location = new int[2];
                recyclerManager.getLocationOnScreen(location);
                BrowserApplication.editGridTop = location[1];
                BrowserApplication.editGridBottom = recyclerManager.getBottom();
            }
        });
        // onListTouch returns false, so the grid still gets every event for scrolling, dragging
        // and item clicks.
        recyclerManager.setOnTouchListener((v, event) -> onListTouch(v, event));
        // The promo row is hidden in both modes.
        if (nightMode) {
            layoutPromo.setVisibility(GONE);
        } else {
            layoutPromo.setVisibility(GONE);
        }
    }

    /**
     * Looks up the header's views and makes this view the click listener of each clickable one;
     * onClick dispatches by view id.
     */
    private void bindViews() {
        tvTemperature = findViewById(R.id.tvTemperature);
        tvWeatherLabel = findViewById(R.id.fixed_slash);
        layoutCalendar = findViewById(R.id.search_lunar);
        tvWeatherDetail = findViewById(R.id.tv_wd_Interval);
        tvAqiValue = findViewById(R.id.tvPmNumber);
        tvAqiLevel = findViewById(R.id.tvPmDescription);
        tvCondition = findViewById(R.id.tvAddress);
        tvWeather = findViewById(R.id.tvWeather);
        layoutWeather = findViewById(R.id.relative_weather);
        ivCity = findViewById(R.id.imageview_search_location);
        RelativeLayout layoutCityChoice = findViewById(R.id.rl_Weather);
        tvDay = findViewById(R.id.today_date);
        tvLunar = findViewById(R.id.today_lunar_date);

        layoutCityChoice.setOnClickListener(this);
        layoutWeather.setOnClickListener(this);
        ivCity.setOnClickListener(this);
        layoutCalendar.setOnClickListener(this);
        tvCondition.setOnClickListener(this);
        layoutBackground = findViewById(R.id.rlSearchbox);
        layoutAir = findViewById(R.id.search_img_relative);
        ivMode = findViewById(R.id.search_img);
        RelativeLayout layoutScan = findViewById(R.id.search_scan_relative);
        TextView promoText = findViewById(R.id.search_tv);

        promoText.setOnClickListener(this);
        layoutBackground.setOnClickListener(this);
        layoutAir.setOnClickListener(this);
        ivMode.setOnClickListener(this);
        layoutScan.setOnClickListener(this);
        recyclerWebSites = findViewById(R.id.head_div_porthole);
        recyclerManager = findViewById(R.id.home_header_rview);
        layoutPromo = findViewById(R.id.home_news_list_ll);
        layoutBanner = findViewById(R.id.rl_loading);

        loadingView = findViewById(R.id.iv_loading);
        ViewUtils.loadDrawableResource(loadingView, context, R.drawable.loading_browser);
        clickArea = findViewById(R.id.image_news_control_display);
        clickArea.setOnClickListener(this);
    }

    /**
     * Every URL the header opens goes through this one path to the callback.
     */
    private void openUrl(String url) {
        urlCallback.loadUrl(url);
    }

    /**
     * Starts the scanner only once the camera permission set is held. From API 23, when it is
     * missing and ConfigPrefs reports its camera flag, the settings dialog is shown. Otherwise an
     * explanation dialog is shown and the permissions are requested at run time with code 5002.
     * Below API 23 permissions are granted at install, so the scan starts at once.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BrowserUtils.hasStoragePermission(context, PermissionHelper.cameraPermissions)) {
                fragment.startScan();
            } else {
                if (ConfigPrefs.isCameraPermissionState(context)) {
                    showCameraPermissionDialog();
                } else {
                    PermissionHelper.showDialog(context, 5002).show();
                    // context must be a BrowserActivity here, which receives the permission
                    // result.
                    EasyPermissions.requestPermissions((BrowserActivity) context, "需要相机的权限", 5002, PermissionHelper.cameraPermissions);
                }
            }
        } else {
            fragment.startScan();
        }
    }

    /**
     * Position of the last ACTION_DOWN on the grid, used to tell a tap from a drag.
     */
    float touchDownX = 0, touchDownY = 0;

    private boolean onListTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        }
        // A tap is a lift within 5 px of the down position on both axes. For example, down at
        // (100,200) and up at (103,204) counts, while up at (107,200) does not. Only a tap during
        // grid editing calls addWebsite.
        if (event.getAction() == MotionEvent.ACTION_UP &&
                view.getId() != 0 &&
                Math.abs(touchDownX - event.getX()) <= 5 &&
                Math.abs(touchDownY - event.getY()) <= 5) {
            if (BrowserApplication.homeGridEditing) {
                addWebsite();
            }
        }
        return false;
    }

    /**
     * Weather picture URL built by bindWeather; it keeps its old value when the matching picture
     * field is null.
     */
    String imageUrl = "";
    String baseImageUrl = "http://images.weather.example/hwz/images/weather/";

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids without a case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.imageview_search_location: // ivCity
            case R.id.tvAddress: // tvCondition
                intent = new Intent(context, ChoiceCityActivity.class);
                ((Activity) context).startActivityForResult(intent, 108);
                break;
            case R.id.relative_weather: // layoutWeather
                // Searches the default engine for the area name shown, followed by 天气.
                openUrl(AppPreferences.getInstance().getDefaultSearchUrl(context) + tvCondition.getText().toString() + "天气");
                break;
            case R.id.rlSearchbox: // layoutBackground
            case R.id.search_tv: // promo text
                BrowserApplication.offerClipboardLink = true;
                controller.showProgress();
                break;
            case R.id.search_img: // ivMode
            case R.id.search_img_relative: // layoutAir
                controller.chooseSearchEngine();
                break;
            case R.id.search_lunar: // layoutCalendar
                openUrl(AppPreferences.getInstance().getDefaultSearchUrl(context) + "日历");
                break;
            case R.id.search_scan_relative: // scan entry
                requestLocationPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Reads browser_model from the default shared preferences, treating a missing value as day,
     * and picks the text colour and header background for day or for any other value. Notifying
     * the grid adapter rebinds its items under the new theme.
     */
    public void updateTheme() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String sp = mPrefs.getString("browser_model", "day");
        boolean isDayMode = "day".equals(sp);
        int textColor = getResources().getColor(isDayMode ? R.color.reader_text_night : R.color.tv_night);
        int iconColor = getResources().getColor(isDayMode ? com.kwad.sdk.R.color.white : R.color.titlebar_bg_night);
        int userIcon = isDayMode ? R.drawable.home_header_bg_day : R.drawable.home_header_bg_night;
        tvTemperature.setTextColor(textColor);
        tvWeatherDetail.setTextColor(textColor);
        tvWeather.setTextColor(textColor);
        tvCondition.setTextColor(textColor);
        layoutBackground.setBackgroundResource(userIcon);
        managerAdapter.notifyDataSetChanged();
    }

    /**
     * Ends grid editing by appending a new last entry. Its summary is the site page URL with the
     * nonzero counts of all entries, each followed by a comma; for example, counts 3, 0 and 7 give
     * siteid=3,7,. With no nonzero count the siteid value is empty.
     */
    public void addWebsite() {
        StringBuilder sitestr = new StringBuilder();
        for (int i = 0; i < managerItems.size(); i++) {
            if (managerItems.get(i).getCount() != 0) {
                sitestr.append(managerItems.get(i).getCount() + ",");
            }
        }
        PageRecord item = new PageRecord();
        String url = AppPreferences.getInstance().getValidDomain() + "/site.aspx?siteid=" + sitestr.toString();
        item.setFolder("");
        item.setUrl("addweburl");
        item.setTag("#4bb466");
        item.setSummary(url);
        managerItems.add(item);
        managerAdapter.updateData(managerItems, false);
        // Clearing the flag stops the scroll and recycler views from treating later lifts as the
        // end of editing.
        BrowserApplication.homeGridEditing = false;
    }

    /**
     * A value of 1 selects the first search engine drawable; any other value selects the second.
     */
    public void setDayNightIcon(int nightmode) {
        if (nightmode == 1) {
            ivMode.setImageResource(R.drawable.home_search_engine_baidu);
        } else {
            ivMode.setImageResource(R.drawable.home_search_engine_other);
        }
    }

    /**
     * Fills the weather strip from one WeatherInfo: date text, area, weather, today's day number
     * and lunar date, the air quality band and the temperature. It also rebuilds imageUrl. The
     * city marker shows only when city is non-empty.
     */
    public void bindWeather(WeatherInfo weatherinfo) {
        hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        tvWeatherDetail.setText(weatherinfo.date);
        tvCondition.setText(weatherinfo.area);
        tvWeather.setText(weatherinfo.weather);
        int pm = weatherinfo.pm;
        tvWeatherLabel.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(weatherinfo.city)) {
            ivCity.setVisibility(VISIBLE);
        } else {
            ivCity.setVisibility(GONE);
        }
        String today = BrowserUtils.getTodayDate();
        if (!TextUtils.isEmpty(today)) {
            // Characters at index 6 and 7 become the day label; a non-empty string shorter than 8
            // characters throws StringIndexOutOfBoundsException.
            String day = today.substring(6, 8);
            tvDay.setText(day);
        }
        // The lunar date comes from the device clock, not from the WeatherInfo.
        String lunar = getDayLunar();
        tvLunar.setText(lunar);
        int color = 0;
        // pm falls into the first band it exceeds: 300, 200, 150, 100, 50, or else the lowest. For
        // example, 120 exceeds 100 and shows 轻度污染 in aqi_moderate. The number itself is shown in
        // every band.
        if (pm > 300) {
            tvAqiValue.setText(weatherinfo.pm + "");
            tvAqiLevel.setText("严重污染");
            color = context.getResources().getColor(R.color.aqi_good);
        } else if (pm > 200) {
            tvAqiValue.setText(weatherinfo.pm + "");
            tvAqiLevel.setText("重度污染");
            color = context.getResources().getColor(R.color.aqi_good);
        } else if (pm > 150) {
            tvAqiValue.setText(weatherinfo.pm + "");
            tvAqiLevel.setText("中度污染");
            color = context.getResources().getColor(R.color.aqi_good);
        } else if (pm > 100) {
            tvAqiValue.setText(weatherinfo.pm + "");
            tvAqiLevel.setText("轻度污染");
            color = context.getResources().getColor(R.color.aqi_moderate);
        } else if (pm > 50) {
            tvAqiValue.setText(weatherinfo.pm + "");
            tvAqiLevel.setText("良");
            color = context.getResources().getColor(R.color.aqi_bad);
        } else {
            tvAqiValue.setText(weatherinfo.pm + "");
            tvAqiLevel.setText("优");
            color = context.getResources().getColor(R.color.aqi_bad);
        }
        if (weatherinfo.wendu != null) {
            String temp2 = weatherinfo.wendu;
            // Keeps the text after the full-width colon, minus the last two characters. For
            // example, abc：25XY has the colon at index 3, so the substring runs from 4 to 6 and
            // shows 25°. Without a colon indexOf gives -1, so the substring starts at 0.
            tvTemperature.setText(temp2.substring(temp2.indexOf("：") + 1, weatherinfo.wendu.length() - 2) + "°");
        }
        // The file name after the last slash is appended under a day or night folder, with a
        // nightmode prefix while BrowserApplication.nightMode is set. For example, picDay
        // a/b/01.png at hour 10 gives baseImageUrl + day/01.png.
        if (hourOfDay < 15) {
            if (weatherinfo.picDay != null) {
                if (BrowserApplication.nightMode) {
                    imageUrl = baseImageUrl + "nightmode/day/" + weatherinfo.picDay.substring(weatherinfo.picDay.lastIndexOf("/") + 1, weatherinfo.picDay.length());
                } else {
                    imageUrl = baseImageUrl + "day/" + weatherinfo.picDay.substring(weatherinfo.picDay.lastIndexOf("/") + 1, weatherinfo.picDay.length());
                }
            }
        } else {
            if (weatherinfo.picNight != null) {
                if (BrowserApplication.nightMode) {
                    imageUrl = baseImageUrl + "nightmode/night/" + weatherinfo.picNight.substring(weatherinfo.picNight.lastIndexOf("/") + 1, weatherinfo.picNight.length());
                } else {
                    imageUrl = baseImageUrl + "night/" + weatherinfo.picNight.substring(weatherinfo.picNight.lastIndexOf("/") + 1, weatherinfo.picNight.length());
                }
            }
        }
        // The colour is applied only when it is nonzero; a zero colour leaves the previous text
        // colour.
        if (color != 0) {
            tvAqiValue.setTextColor(color);
            tvAqiLevel.setTextColor(color);
        }
    }

    /**
     * Refills the same list objects handed to the adapters in setupLists, then notifies both
     * adapters so they rebind.
     */
    public void refreshIfNeeded() {
        if (needsRefresh) {
            needsRefresh = false;
            managerItems.clear();
            websites.clear();
            managerItems.addAll(controller.reloadNavItems());
            websites.addAll(controller.reloadSecondaryNavItems());
            managerAdapter.notifyDataSetChanged();
            webAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Gives each item the same gap on both sides except at the outer edges: the first item has no
     * left gap and the last no right gap. With spacing 6 px, neighbours sit 12 px apart and the
     * row has no gap at its ends.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;

        public SpacesItemDecoration(int spanCount, int spacing) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            outRect.left = spacing;
            if (parent.getChildPosition(view) == 0) {
                outRect.left = 0;
            }
            // A single item is both first and last, so it gets no gap at all.
            if (parent.getChildPosition(view) == state.getItemCount() - 1) {
                outRect.right = 0;
            }
        }
    }
}
