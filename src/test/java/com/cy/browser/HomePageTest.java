package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.fragment.BookmarkFragment;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.view.myGridview.DragGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Starts the program from its launcher activity, agrees to the policy and opens the main screen it hands over to. */
    private static BrowserScreen start() throws InterruptedException {
        BrowserScreen browser = new BrowserScreen();
        settle();
        return browser;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTheSiteGridsAndASiteOpens() throws Exception {
        BrowserScreen browser = start();
        BrowserActivity activity = browser.activity;
        RecyclerView sites = activity.findViewById(R.id.home_header_rview);
        RecyclerView bottomSites = activity.findViewById(R.id.head_div_porthole);
        assertTrue(sites.getChildCount() > 5);
        assertTrue(bottomSites.getChildCount() > 0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/home-page.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals("搜狗", ((TextView) sites.getChildAt(1).findViewById(R.id.item_title)).getText().toString());
        sites.getChildAt(1).performClick();
        settle();
        assertEquals("https://wap.sogou.com/", browser.loadedUrl());
    }

    private static String siteTitle(RecyclerView sites, int position) {
        return ((TextView) sites.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void theDefaultSitesAreStoredAndASiteSentFromTheBookmarksJoinsThem() throws Exception {
        BrowserScreen browser = start();
        RecyclerView sites = browser.activity.findViewById(R.id.home_header_rview);
        assertEquals(15, sites.getAdapter().getItemCount());            // 14 sites and the add button
        EditActivity edit = BrowserScreen.open(EditActivity.class, new Intent(browser.activity, EditActivity.class));
        DragGridView grid = edit.findViewById(R.id.userGridView);
        assertEquals(14, grid.getAdapter().getCount());
        assertEquals(siteTitle(sites, 0), ((TextView) grid.getChildAt(0).findViewById(R.id.item_text)).getText().toString());

        new BrowserDao(DatabaseManager.getInstance().getDatabase(), browser.activity)
                .saveRecord(BookmarkHistoryActivityTest.bookmark("Pinned", "https://pinned.example/", 3000L, 0L), true);
        browser.menu(R.id.popup_open_bookmark);
        ShadowActivity.IntentForResult started = browser.nextForResult();
        BookmarkHistoryActivity screen = BrowserScreen.open(BookmarkHistoryActivity.class, started.intent);
        BookmarkHistoryActivityTest.row(BookmarkHistoryActivityTest.list(screen, BookmarkFragment.class, 1), R.id.item_title, "Pinned").performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_bookmarks_homepage).performClick();
        screen.finish();
        browser.comeBack(started, screen);
        settle();
        assertEquals(16, sites.getAdapter().getItemCount());
        assertEquals("Pinned", siteTitle(sites, 14));

        browser.controller.pause().stop().destroy();
        RecyclerView restarted = start().activity.findViewById(R.id.home_header_rview);
        assertEquals(16, restarted.getAdapter().getItemCount());
        assertEquals("搜狗", siteTitle(restarted, 1));
    }

    @Test
    public void chosenCityWeatherShowsOnTheHomePage() throws Exception {
        BrowserActivity activity = start().activity;
        activity.findViewById(R.id.imageview_search_location).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(108, picker.requestCode);
        ChoiceCityActivity cities = Robolectric.buildActivity(ChoiceCityActivity.class, picker.intent).setup().get();
        GridView hot = cities.findViewById(R.id.hotCityGrid);
        hot.performItemClick(hot.getChildAt(2), 2, 2);                    // 长沙
        shadowOf(activity).receiveResult(picker.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        for (int i = 0; i < 50 && !"长沙".equals(text(activity, R.id.tvAddress)); i++) settle();
        assertEquals("长沙", text(activity, R.id.tvAddress));
        assertEquals("阴", text(activity, R.id.tvWeather));
        assertEquals("61", text(activity, R.id.tvPmNumber));
        assertEquals("8°", text(activity, R.id.tvTemperature));
    }

    @Test
    public void choosingSogouMakesTypedWordsSearchThere() throws Exception {
        BrowserScreen browser = start();
        BrowserActivity activity = browser.activity;
        activity.findViewById(R.id.search_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sougou_searchengine).performClick();
        assertEquals(AppPreferences.getInstance().getSogouSearchUrl(activity), AppPreferences.getInstance().getDefaultSearchUrl(activity));

        browser.type("weather");
        settle();
        assertNotNull(browser.webView());
        assertEquals(AppPreferences.getInstance().getSogouSearchUrl(activity) + "weather", browser.loadedUrl());
    }
}
