/*
 * Builds the dropdown of matches for text typed into the address bar, merging local bookmarks,
 * local history and web search suggestions into one list. loadUrl starts a chain of callbacks. For
 * text containing Chinese characters it fetches suggestions and then history. For other text it
 * loads bookmarks, then history, shows those, then fetches suggestions and shows the list again.
 * Each stage appends to pendingItems, copies them into displayList, and refreshList asks the
 * PhoneUiController to show or close the view. Every stage first checks that its query still
 * equals keyword, so results for older input are dropped.
 */
package com.cy.browser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.UrlCount;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.AnalyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryView extends LinearLayout {
    /**
     * Kept so a new search can cancel the previous database query; a cancelled AsyncTask runs
     * onCancelled instead of onPostExecute.
     */
    private AsyncTask<String, String, List<UrlEntity>> historyTask;
    private AsyncTask<String, String, List<UrlCount>> bookmarkTask;
    private ListView listView;
    private HistoryAdapter adapter;
    /**
     * Latest text passed to loadUrl. A slow reply for "ne" that arrives after "new" was typed
     * fails the equals check in every callback and adds nothing.
     */
    String keyword = "";
    /**
     * Set from BrowserUtils.hasChineseChars rather than any address check; true chooses the
     * suggestions-then-history order and skips bookmarks.
     */
    boolean isUrl = false;
    /**
     * Collects rows from every stage of one search in stage order; loadUrl and showLocalResults
     * clear it.
     */
    private List<UrlCount> pendingItems = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged then sees the new rows.
     */
    private List<UrlCount> displayList = new ArrayList<>();
    private PhoneUiController controller;
    private Context context;

    public HistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadHistory(final String query) {
        try {
            if (null != historyTask)
                historyTask.cancel(true);
            historyTask = new AsyncTask<String, String, List<UrlEntity>>() {
                @Override
                protected void onPostExecute(List<UrlEntity> list) {
                    // History rows get count 1 as their source tag. The page title goes into the
                    // url field, which the row shows as its title, and the address goes into name,
                    // which a click loads.
                    if (query.equals(keyword)) {
                        if (list != null) {
                            for (int i = 0; i < 10 && i < list.size(); i++) {
                                UrlCount item = new UrlCount();
                                item.setUrl(list.get(i).getTitle());
                                item.setName(list.get(i).getUrl());
                                item.setCount(1);
                                pendingItems.add(item);
                            }
                        }
                        // Both branches show the collected rows when there are any, but only the
                        // non-Chinese path goes on to web suggestions, because the Chinese path
                        // fetched them before history. Example: "news" with 3 bookmark and 2
                        // history hits shows 5 rows here, then up to 6 suggestions follow for up
                        // to 11.
                        if (isUrl) {
                            if (pendingItems.size() > 0) {
                                displayList.clear();
                                displayList.addAll(pendingItems);
                                refreshList();
                            }
                        } else {
                            if (pendingItems.size() > 0) {
                                displayList.clear();
                                displayList.addAll(pendingItems);
                                refreshList();
                            }
                            fetchSuggestions(query);
                        }
                    }
                }

                @Override
                protected List<UrlEntity> doInBackground(String... params) {
                    SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
                    // Without a database the task returns null, which onPostExecute treats as no
                    // rows while still continuing the chain.
                    if (database == null) {
                        return null;
                    }
                    BrowserDao dao = new BrowserDao(database, getContext());
                    return dao.searchRecords(params[0]);
                }
            };
            historyTask.execute(query);
        }catch (Throwable t){
            AnalyticsHelper.reportException(BrowserApplication.appContext,t);
        }
    }


    /**
     * First stage of the non-Chinese path; clearing here makes the bookmarks the first rows.
     */
    private void showLocalResults(String query) {
        pendingItems.clear();
        loadBookmarks(query);
    }

    private void refreshList() {
        // The adapter and its click listener are built once, on the first non-empty result; later
        // calls only notify. Exceptions while building them are swallowed.
        if (adapter == null) {
            try {
                adapter = new HistoryAdapter(displayList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // When both ConfigPrefs flags are false, setSaveSearchNum records 1 before
                        // navigating.
                        if (!ConfigPrefs.isWhetherHwComment(context) && !ConfigPrefs.getCancelSearchDialog(context)) {
                            ConfigPrefs.setSaveSearchNum(context, 1);
                        }
                        controller.closeHistoryView();
                        // The position indexes displayList directly; name holds the address to
                        // open, which for a suggestion is the search engine URL plus the encoded
                        // text.
                        controller.loadUrl(displayList.get(i).getName());
                    }
                });
            } catch (Exception e) {

            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // A non-empty list asks the controller to refresh the history view; an empty list closes
        // it.
        if (displayList != null && displayList.size() > 0) {
            controller.refreshHistoryView();
        } else if (displayList == null || displayList.size() <= 0) {
            controller.closeHistoryView();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadBookmarks(final String query) {
        try {
            if (null != bookmarkTask) {
                bookmarkTask.cancel(true);
            }
            bookmarkTask = new AsyncTask<String, String, List<UrlCount>>() {
                @Override
                protected void onPostExecute(List<UrlCount> list) {
                    // Bookmark rows get count 0, capped at ten. loadHistory runs afterwards even
                    // when no bookmark matched, so the history stage always follows.
                    if (query.equals(keyword)) {
                        if (list != null) {
                            for (int i = 0; i < 10 && i < list.size(); i++) {
                                UrlCount item = new UrlCount();
                                item.setUrl(list.get(i).getUrl());
                                item.setName(list.get(i).getName());
                                item.setCount(0);
                                pendingItems.add(item);
                            }
                        }
                        loadHistory(query);
                    }
                }

                @Override
                protected List<UrlCount> doInBackground(String... params) {
                    SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
                    if (database == null) {
                        return null;
                    }
                    BrowserDao dao = new BrowserDao(database, getContext());
                    return dao.searchSuggestions(params[0]);
                }
            };
            bookmarkTask.execute(query);
        }catch (Throwable t){
            AnalyticsHelper.reportException(BrowserApplication.appContext,t);
        }
    }

    private void fetchSuggestions(final String query) {
        // The query is URL-encoded as the wd parameter. The host comes from the "appserver" system
        // property when it is set, otherwise from the default suggestion service, and the callback
        // passes the raw response with the original query to parseSuggestions.
        String encode = "";
        try {
            encode = URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient2.get(BrowserApplication.appContext, System.getProperty("appserver", "https://suggestion.baidu.com") + "/su?wd=" + encode,
                response -> parseSuggestions(query, response));
    }

    private void parseSuggestions(final String query, String response) {
        try {
            if (!query.equals(keyword)) {
                return;
            }
            // The reply is JSONP. Example: window.baidu.sug({"q":"ab","s":["abc","abd"]}); loses
            // everything up to ".sug(" and its last two characters ");", leaving a JSON object
            // whose "s" array holds the suggestions.
            if (!response.equals("")) {
                if (response.contains("baidu.sug")) {
                    String json = response.substring(response.indexOf(".sug(") + 5, response.length() - 2);
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray array = jsonObject.optJSONArray("s");
                    // At most six suggestions are added with count 2, which selects the suggestion
                    // row layout. Example: "abc" gets the name default-search-URL + "abc".
                    for (int i = 0; i < 6 && i < array.length(); i++) {
                        UrlCount item = new UrlCount();
                        item.setUrl(array.optString(i));
                        item.setName(AppPreferences.getInstance().getDefaultSearchUrl(BrowserApplication.appContext) + Uri.encode(array.optString(i)));
                        item.setCount(2);
                        pendingItems.add(item);
                    }
                    // On the Chinese path suggestions came first, so the history stage runs next
                    // and shows the list. On the other path this is the last stage and shows
                    // bookmarks, history and suggestions together. Responses that do not parse
                    // throw inside the try, are printed and leave the list unchanged.
                    if (isUrl) {
                        loadHistory(query);
                    } else {
                        if (pendingItems.size() > 0) {
                            displayList.clear();
                            displayList.addAll(pendingItems);
                            refreshList();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater mInflater = LayoutInflater.from(context);
        //加载布局
        View view = mInflater.inflate(R.layout.history_view, this);
        listView = view.findViewById(R.id.lst_history);
    }

    /**
     * Only this constructor sets controller and context, which touch dispatch, refreshList and the
     * item click handler use.
     */
    public HistoryView(Context context, PhoneUiController uiController) {
        super(context);
        this.context = context;
		this.controller = uiController;
        initView(context);
	}

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch down inside the list hides the bottom bar first; the event is then dispatched
        // normally.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //隐藏底部菜单
                controller.hideBottomBar();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Called for each text change. Example: "news" has no Chinese characters, so bookmarks load
     * first, while text containing a Chinese character goes straight to web suggestions.
     */
    public void loadUrl(String url) {
        keyword = url;
        isUrl = BrowserUtils.hasChineseChars(url);
        pendingItems.clear();
        if (isUrl) {
            fetchSuggestions(url);
        } else {
            showLocalResults(url);
        }
    }

    /**
     * Renders the shared displayList, choosing each row's layout from the count source tag.
     */
    public class HistoryAdapter extends BaseAdapter {
        private List<UrlCount> suggestList;

        HistoryAdapter(List<UrlCount> list) {
            this.suggestList = list;
        }

        @Override
        public int getCount() {
            return suggestList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Count 2 maps to type 1, the suggestion_item layout; counts 0 and 1 map to type 0,
            // the history_item layout. With two view types, ListView only recycles a convertView
            // into a row of the same type, so the getTag casts below match their holders.
            if (suggestList.get(position).getCount() == 2) {
                return 1;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    HistoryViewHolder historyViewHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.history_item, parent, false);
                        historyViewHolder = new HistoryViewHolder();

                        historyViewHolder.icon = convertView.findViewById(R.id.item_icon);
                        historyViewHolder.title = convertView.findViewById(R.id.item_title);
                        historyViewHolder.url = convertView.findViewById(R.id.item_url);
                        convertView.setTag(historyViewHolder);
                    } else {
                        historyViewHolder = (HistoryViewHolder) convertView.getTag();
                    }
                    UrlCount item = suggestList.get(position);
                    historyViewHolder.title.setText(item.getUrl());
                    historyViewHolder.url.setText(item.getName());

                    if (BrowserApplication.nightMode) {
                        historyViewHolder.title.setTextColor(Color.parseColor("#999999"));
                    } else {
                        historyViewHolder.title.setTextColor(Color.parseColor("#444444"));
                    }
                    // Within history rows, count 0 gets the bookmark icon and count 1 the history
                    // icon.
                    if (item.getCount() == 0) {
                        historyViewHolder.icon.setImageResource(R.drawable.bookmark_ic);
                    } else if (item.getCount() == 1) {
                        historyViewHolder.icon.setImageResource(R.drawable.history_ic);
                    }
                    break;
                case 1:
                    SuggestViewHolder suggestViewHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_item, parent, false);
                        suggestViewHolder = new SuggestViewHolder();
                        suggestViewHolder.icon = convertView.findViewById(R.id.suggestion_item_img);
                        suggestViewHolder.title = convertView.findViewById(R.id.suggestion_text);
                        convertView.setTag(suggestViewHolder);
                    } else {
                        suggestViewHolder = (SuggestViewHolder) convertView.getTag();
                    }
                    UrlCount suggest = suggestList.get(position);
                    // Suggestion rows show only the suggestion text; the search address in name is
                    // used only when the row is clicked.
                    suggestViewHolder.title.setText(suggest.getUrl());
                    if (BrowserApplication.nightMode) {
                        suggestViewHolder.title.setTextColor(Color.parseColor("#999999"));
                    } else {
                        suggestViewHolder.title.setTextColor(Color.parseColor("#444444"));
                    }
                    suggestViewHolder.icon.setImageResource(R.drawable.ic_search);
                    break;
            }
            return convertView;
        }

        class HistoryViewHolder {
            ImageView icon;
            TextView title;
            TextView url;
        }

        class SuggestViewHolder {
            ImageView icon;
            TextView title;
        }
    }
}
