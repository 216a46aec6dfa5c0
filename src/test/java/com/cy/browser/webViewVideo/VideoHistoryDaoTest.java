package com.cy.browser.webViewVideo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.cy.browser.webViewVideo.db.VideoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoHistoryDaoTest {

    private static WebVideBean play(long position) {
        WebVideBean bean = new WebVideBean();
        bean.setTitle("Clip");
        bean.setPageUrl("https://g.example/watch");
        bean.setVideoUrl("https://g.example/v.mp4");
        bean.setPlayTime(position);
        return bean;
    }

    @Test
    public void playPositionIsResumedPerPage() {
        Context context = RuntimeEnvironment.getApplication();
        VideoDatabaseHelper.setHelper(new VideoHelper(context));
        VideoHistoryDao dao = new VideoHistoryDao(VideoDatabaseHelper.getInstance().getDatabase(), context);

        dao.save(play(0L));
        dao.save(play(42000L));
        assertEquals(1, dao.getAll().size());
        assertEquals(42000L, dao.getPlayTime("https://g.example/watch"));
        assertEquals("https://g.example/v.mp4", dao.resolveVideoUrl("https://g.example/watch"));
        assertEquals("https://g.example/watch", dao.getPageUrl("https://g.example/v.mp4"));
        assertEquals(-1L, dao.findVideoId("https://g.example/other"));

        dao.deleteByUrl("https://g.example/watch");
        assertEquals(0L, dao.getPlayTime("https://g.example/watch"));
    }
}
