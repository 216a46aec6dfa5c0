package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.cy.browser.webViewVideo.VideoHistoryDao;
import com.cy.browser.webViewVideo.WebVideBean;
import com.cy.browser.webViewVideo.db.VideoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoHistoryActivityTest {

    // a played video is listed, opens its page again, and "clear" deletes it
    @Test
    public void listPlayAndClear() {
        Application app = RuntimeEnvironment.getApplication();
        VideoDatabaseHelper.setHelper(new VideoHelper(app));
        VideoHistoryDao dao = new VideoHistoryDao(VideoDatabaseHelper.getInstance().getDatabase(), app);
        WebVideBean played = new WebVideBean();
        played.setTitle("Clip");
        played.setPageUrl("http://127.0.0.1:8080/watch.html");
        played.setVideoUrl("http://127.0.0.1:8080/clip.mp4");
        played.setPlayTime(42000L);
        dao.save(played);

        VideoHistoryActivity activity = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.historyLv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        assertEquals("Clip", ((TextView) list.getChildAt(0).findViewById(R.id.title_list)).getText().toString());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/watch.html", open.getStringExtra("url"));

        activity.findViewById(R.id.clearBt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_overlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.getAll().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}
