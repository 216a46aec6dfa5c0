package app.download.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tc.lib.entity.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadDatabaseTest {

    @Test
    public void downloadRowGoesFromUnfinishedToFinished() {
        Context context = RuntimeEnvironment.getApplication();
        ProxyInitializer.init(context);
        DatabaseHelper.setHelper(new ProxyInitializer(context));
        DownloadDatabase dao = new DownloadDatabase(DatabaseHelper.getInstance(context).getDatabase(), context);

        DownloadEntity entity = new DownloadEntity("https://e.example/a.apk");
        entity.FileName = "a.apk";
        entity.totalSize = 100;
        int id = dao.saveDownload(entity);
        assertTrue(id > 0);
        assertEquals(id, dao.saveDownload(entity));
        dao.saveThreadLogs(entity.Url, Collections.singletonMap(0, 40));

        ArrayList<DownloadEntity> unfinished = dao.getUnfinishedDownloads(3);
        assertEquals(1, unfinished.size());
        assertEquals("a.apk", unfinished.get(0).FileName);
        assertEquals(1004, unfinished.get(0).state);
        assertEquals(40, unfinished.get(0).downloadSize);

        entity.state = 1005;
        entity.downloadSize = 100;
        assertTrue(dao.updateDownloadStatus(entity));
        assertEquals(0, dao.getUnfinishedDownloads(3).size());
        assertEquals(1, dao.getDownloadsByType(0).size());

        dao.deleteDownload(entity);
        assertEquals(0, dao.getDownloadsByType(0).size());
        assertEquals(0, dao.getThreadLogs(entity.Url).size());
    }
}
