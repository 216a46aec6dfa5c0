package com.cy.browser.yuedu.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadAloudServiceTest {
    private final List<ReadAloudService.Status> states = new ArrayList<>();

    @Subscribe
    public void onStatus(ReadAloudService.Status status) {
        states.add(status);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test // read aloud speaks the page paragraph by paragraph; when the last one is done it asks for the next page
    public void speaksThePageThenAsksForTheNext() {
        EventBus.getDefault().register(this);
        Application app = RuntimeEnvironment.getApplication();
        ReadAloudService.play(app, Boolean.FALSE, "第一段\n\n第二段", "", "", 0);
        Intent intent = shadowOf(app).getNextStartedService();
        ServiceController<ReadAloudService> service = Robolectric.buildService(ReadAloudService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the speech engine is ready
        assertEquals(Arrays.asList("第一段", "第二段"), tts.getSpokenTextList());
        tts.getUtteranceProgressListener().onDone("0");
        assertEquals(Arrays.asList(ReadAloudService.Status.PLAY), states);
        tts.getUtteranceProgressListener().onDone("1");
        assertEquals(Arrays.asList(ReadAloudService.Status.PLAY, ReadAloudService.Status.NEXT), states);
        service.destroy();
    }
}
