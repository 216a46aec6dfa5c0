package com.cy.browser.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.entity.TaskEntity;
import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserDaoTest {
    private BrowserDao dao;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        dao = TestBrowserDatabase.open(context);
    }

    private static UrlEntity record(int type, String title, String url, long timestamp, long parent) {
        UrlEntity entity = new UrlEntity();
        entity.setType(type);
        entity.setTitle(title);
        entity.setUrl(url);
        entity.setTimestamp(timestamp);
        entity.setOrderby(timestamp);
        entity.setParentfileid(parent);
        return entity;
    }

    @Test
    public void bookmarkGoesIntoItsFolderAndBothWaitForSync() {
        UrlEntity folder = record(2, "news", null, 1000L, 0L);
        assertTrue(dao.insertRecord(folder));
        assertTrue(dao.saveRecord(record(2, "Site", "https://a.example/", 2000L, 1000L), false));

        ArrayList<UrlEntity> folders = dao.getFolderRecords();
        assertEquals(1, folders.size());
        assertEquals("news", folders.get(0).getTitle());
        ArrayList<UrlEntity> inFolder = dao.getRecordsByParent(1000L);
        assertEquals(1, inFolder.size());
        assertEquals("https://a.example/", inFolder.get(0).getUrl());
        ArrayList<UrlEntity> root = dao.getRecordsByParent(0L);
        assertEquals(1, root.size());
        assertEquals(1, root.get(0).getFiletype());
        assertEquals(2, dao.getPendingTimestamps().length);

        dao.deleteRecords(inFolder);
        assertEquals(0, dao.getRecordsByParent(1000L).size());
        assertEquals("2000,", dao.getDeletedTimestamps());
    }

    @Test
    public void historyKeepsOneRowPerUrl() {
        dao.saveRecord(record(1, "old", "https://b.example/", 1L, 0L), false);
        dao.saveRecord(record(1, "new", "https://b.example/", 2L, 0L), false);
        dao.saveRecord(record(1, "other", "https://c.example/", 3L, 0L), false);

        ArrayList<UrlEntity> history = dao.queryHistories();
        assertEquals(2, history.size());
        assertEquals("https://c.example/", history.get(0).getUrl());
        assertEquals("new", history.get(1).getTitle());
        assertEquals(0, dao.getBookmarks().size());
    }

    private static ScriptEntity rule(String domain, String js) {
        ScriptEntity script = new ScriptEntity();
        script.setTitle("rule##1");
        script.setDomain(domain);
        script.setJshtml(js);
        script.setSwitchtype(1);
        script.setAddfrom(9);
        return script;
    }

    @Test
    public void adRulesAreSwitchedPerDomain() {
        dao.saveScript(rule("a.example", "#ad1"));
        dao.saveScript(rule("a.example", "#ad2"));
        dao.saveScript(rule("a.example", "#ad2"));
        dao.saveScript(rule("b.example", "#ad3"));

        assertEquals(2, dao.getScriptsByDomain("a.example", false).size());
        dao.setScriptSwitchType("a.example", 0);
        assertEquals(0, dao.getScriptsByDomain("a.example", true).size());
        assertEquals(1, dao.getScriptsByDomain("b.example", true).size());
        List<ScriptEntity> summaries = dao.getScriptDomainSummaries();
        assertEquals(2, summaries.size());
        assertEquals(0, dao.getScripts(false).size());
    }

    @Test
    public void labelReadsBackAsWritten() {
        TaskEntity site = new TaskEntity();
        site.setTitle("Name");
        site.setTag("https://d.example/");
        site.setFolder("https://d.example/icon.png");
        site.setIconUrl("#ff0000");
        site.setProgress(7);
        assertTrue(dao.saveLabel(site, 2));

        ArrayList<TaskEntity> top = dao.getTopLabels();
        assertEquals(1, top.size());
        assertEquals("Name", top.get(0).getTitle());
        assertEquals("https://d.example/", top.get(0).getTag());
        assertEquals("https://d.example/icon.png", top.get(0).getFolder());
        assertEquals("#ff0000", top.get(0).getIconUrl());
        assertEquals(7, top.get(0).getProgress());
        assertEquals(0, dao.getBottomLabels().size());
    }
}
