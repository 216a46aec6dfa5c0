/*
 * Lets the user pick a city, either from a fixed grid of hot cities or from a keyword search run
 * on the server, and hands the choice back to the screen that opened it. Typing in the search box
 * reaches afterTextChanged, which checks the network and calls searchCities. The HTTP callback
 * parses a JSON array into the shared searchResults list and posts a message to handler, which
 * switches the result panels and creates or refreshes the adapter. Both click listeners fill the
 * city and district fields before calling selectCity. selectCity saves the choice, puts both
 * fields into the result intent and finishes with RESULT_OK, while back navigation finishes with
 * no result.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.adapter.HotCityAdapter;
import com.cy.browser.adapter.SearchCityAdapter;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.WebUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;

public class ChoiceCityActivity extends RootActivity implements View.OnClickListener, TextWatcher {

    private RelativeLayout hotCityLay, locateLay, searchEmptyLay, searchResultLay;
    private RelativeLayout searchBarLay;
    private TextView locateText, cancelBtn;
    // 热门城市
    private GridView hotCityGrid;
    private String[] hotCities;
    private EditText searchEdit;
    private ListView searchList;
    private SearchCityAdapter searchAdapter;
    private Context context;
    private ArrayList<String> searchResults = new ArrayList<String>();
    // Counts keyword changes; a response is only applied when it belongs to the latest one.
    private volatile int searchSeq;

    /**
     * Written by the two item click listeners and read by selectCity into the "city" and
     * "district" extras; district is empty for hot cities and for search entries without a comma.
     */
    private String city, district;
    /**
     * Message codes for handler; msgShowLocation expects the location text in msg.obj.
     */
    private final int msgShowLocation = 100;
    private final int msgLocateDone = 101;
    private final int msgNoSearchResults = 102;
    private final int msgShowSearchResults = 103;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgShowSearchResults:
                    searchResultLay.setVisibility(View.VISIBLE);
                    searchEmptyLay.setVisibility(View.GONE);
                    // The adapter is created lazily on the first result set; later sets only need
                    // notifyDataSetChanged because parseCityList refills the same searchResults
                    // list the adapter was given.
                    if (searchAdapter == null) {
                        searchAdapter = new SearchCityAdapter(ChoiceCityActivity.this, searchResults);
                        searchList.setAdapter(searchAdapter);
                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }
                    break;
                case msgNoSearchResults:
                    searchEmptyLay.setVisibility(View.VISIBLE);
                    searchResultLay.setVisibility(View.GONE);
                    break;
                case msgLocateDone:
                    // The generic failure text is set first and then replaced with a prompt to
                    // enable location when location services are off.
                    locateText.setText(getString(R.string.str_main_locate_fail));
                    locateLay.setEnabled(true);
                    if (!WebUtils.isLocationEnabled(context)) {
                        locateText.setText("自动精准定位，点击去开启定位权限");
                    }
                    break;
                case msgShowLocation:
                    String loc = (String) msg.obj;
                    locateText.setText(loc);
                    locateLay.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the handler's WebUtils.isLocationEnabled call.
        context = this;
        initViews();
        initHotCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private AdapterView.OnItemClickListener hotCityClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes hotCities directly because the grid adapter is built from this
            // same array in initHotCities.
            city = hotCities[position];
            district = "";
            selectCity(city, false);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        searchSeq++;
        String keyWord = searchEdit.getText().toString();
        // An empty keyword, such as the one left after setSearchMode(2) clears the box, hides both
        // panels instead of sending a query.
        if (!keyWord.isEmpty()) {
            // A null connectivity result means no network, so the request is skipped and earlier
            // results stay in place.
            if (BrowserUtils.getNetworkConnected(this) == null) {
                BrowserUtils.showToastForDuration(this, "搜索失败，请检查网络", 2000);
                return;
            }
            searchCities(keyWord);
        } else {
            searchResultLay.setVisibility(View.GONE);
            searchEmptyLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Passing true makes selectCity finish at once, with no result and nothing saved.
        selectCity(city, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLay:
                selectCity(city, true);
                break;
            case R.id.cancelBtn:
                searchEdit.setCursorVisible(false);
                // Any mode other than 1 leaves search mode.
                setSearchMode(2);
                break;
            case R.id.searchEdit:
                searchEdit.setCursorVisible(true);
                setSearchMode(1);
                break;
        }
    }

    private void initViews() {
        findViewById(R.id.backLay).setOnClickListener(this);

        searchEdit = findViewById(R.id.searchEdit);
        searchEdit.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        searchBarLay = findViewById(R.id.searchBarLay);
        locateText = findViewById(R.id.autoLocateText);
        locateLay = findViewById(R.id.autoLocateLay);
        locateLay.setOnClickListener(this);
        hotCityGrid = findViewById(R.id.hotCityGrid);
        hotCityGrid.setOnItemClickListener(hotCityClickListener);
        hotCityLay = findViewById(R.id.hotCityLay);
        searchEmptyLay = findViewById(R.id.searchEmptyLay);
        searchResultLay = findViewById(R.id.searchResultLay);
        searchList = findViewById(R.id.searchList);
        searchList.setOnItemClickListener(searchItemClickListener);
        ImageView searchIcon1 = findViewById(R.id.searchIcon1);
        ImageView searchIcon2 = findViewById(R.id.searchIcon2);
        // The night or day icons and border are chosen once, when the views are created.
        if (BrowserApplication.nightMode) {
            searchBarLay.setBackgroundResource(R.drawable.search_and_locate_border_night);
            searchIcon2.setImageResource(R.drawable.ic_search_city_night);
            searchIcon1.setImageResource(R.drawable.ic_loc_night);
        } else {
            searchBarLay.setBackgroundResource(R.drawable.search_and_locate_border);
            searchIcon2.setImageResource(R.drawable.ic_search_day);
            searchIcon1.setImageResource(R.drawable.ic_loc_day);
        }
    }

    // 根据关键字搜索城市
    private void searchCities(String keyword) {
        try {
            // Encodes the keyword as UTF-8 for the query string; for example, a space becomes "+".
            // If encoding throws, the raw keyword is sent.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The host comes from AppPreferences.getValidDomain; type=41 and key select the city
        // lookup on that endpoint.
        String url = AppPreferences.getInstance().getValidDomain() +
                "/AppSettings.ashx?type=41&key=" + keyword;
        // The raw response body goes to parseCityList unless the keyword has changed since.
        final int seq = searchSeq;
        HttpClient2.get(this, url,shResult -> {if (seq == searchSeq) parseCityList(shResult);});
    }

    // 解析返回的城市列表
    private void parseCityList(String result) {
        try {
            // The body must be a top-level JSON array of strings; a non-string element fails the
            // cast, the exception is caught, and no message is sent.
            JSONArray arr = new JSONArray(result);
            // An empty array leaves the previous searchResults untouched and only changes the
            // panels.
            if (arr.length() == 0) {
                handler.sendEmptyMessage(msgNoSearchResults);
            } else {
                // The list is cleared in place rather than replaced, because the adapter keeps a
                // reference to this list.
                searchResults.clear();
                for (int i = 0; i < arr.length(); i++) {
                    String cityName = (String) arr.get(i);
                    searchResults.add(cityName);
                }
                handler.sendEmptyMessage(msgShowSearchResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 搜索结果列表元素点击事件
    private AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                String str = searchResults.get(position);
                // A comma-separated entry is read as district first, city second; for example,
                // "A,B" gives district A and city B. Any parts after the second are ignored.
                if (str.contains(",")) {
                    String[] cityDistrict = str.split(",");
                    city = cityDistrict[1];
                    district = cityDistrict[0];
                } else {
                    city = str;
                    district = "";
                }
                // The saved preference gets the whole entry string, while the extras get the split
                // city and district.
                selectCity(str, false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 设置搜索模式，识别是否处于搜索模式
    private void setSearchMode(int mode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBarLay.getLayoutParams();
        if (mode == 1) {
            // enter searching mode
            if (cancelBtn.getVisibility() == View.GONE) {
                cancelBtn.setVisibility(View.VISIBLE);
            }
            // In search mode the right margin is 0 and only the 16 dp left margin is kept, while
            // the cancel button is visible.
            params.setMargins(BrowserUtils.dpToPxRounded(16), 0, 0, 0);
            if (hotCityLay.getVisibility() == View.VISIBLE) {
                hotCityLay.setVisibility(View.GONE);
            }
        } else {
            // exit searching mode
            cancelBtn.setVisibility(View.GONE);
            params.setMargins(BrowserUtils.dpToPxRounded(16), 0,
                    BrowserUtils.dpToPxRounded(16), 0);
            // 隐藏软键盘
            WebUtils.hideSoftKeyboard(this, searchEdit);
            hotCityLay.setVisibility(View.VISIBLE);
            searchEmptyLay.setVisibility(View.GONE);
            searchResultLay.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged with an empty keyword, which hides both
            // panels again.
            searchEdit.setText("");
        }
    }

    // 选取城市返回上个界面
    private void selectCity(String loc, boolean cancelLoc) {
        if (cancelLoc) {
            finish();
            return;
        }

        // The network check comes before anything is saved, so a failed choice leaves the stored
        // city and the screen unchanged.
        if (BrowserUtils.getNetworkConnected(this) == null) {
            BrowserUtils.showToastForDuration(this, "选择失败，请检查网络", 2000);
            return;
        }

        ConfigPrefs.setCurrentChoiceCity(this, loc);

        // The launching intent is reused as the result, so its original extras go back along with
        // city and district.
        Intent intent = getIntent();
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 初始化并设置热门城市数组
    private void initHotCities() {
        // The array order sets the grid order, and hotCityClickListener maps positions back
        // through this array.
        hotCities = new String[]{
                getString(R.string.city_name_beijing),
                getString(R.string.city_name_wuhan),
                getString(R.string.city_name_changsha),
                getString(R.string.city_name_kunming),
                getString(R.string.city_name_chengdu),
                getString(R.string.city_name_shenzhen),
                getString(R.string.city_name_hangzhou),
                getString(R.string.city_name_nanning),
                getString(R.string.city_name_wulumuqi),
                getString(R.string.city_name_guangzhou),
                getString(R.string.city_name_qingdao),
                getString(R.string.city_name_fuzhou),
                getString(R.string.city_name_sanya),
                getString(R.string.city_name_haikou),
                getString(R.string.city_name_lasa),
                getString(R.string.city_name_hefei)
        };
        HotCityAdapter adapter = new HotCityAdapter(this, hotCities);
        hotCityGrid.setAdapter(adapter);
    }

}
