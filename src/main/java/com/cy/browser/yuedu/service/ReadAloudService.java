package com.cy.browser.yuedu.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.cy.browser.event.BundleEvent;
import com.cy.browser.novel.ReaderConfig;
import com.cy.browser.novel.aloud.AloudTextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * 朗读服务：用系统的 TextToSpeech 逐段读出阅读页交来的文字。
 * 状态（Status）和进度（BundleEvent "readAloudStart" / "readAloudNumber"）经 EventBus 发给阅读页；
 * 一页读完发 NEXT，阅读页翻页后再交来下一页。
 */
public class ReadAloudService extends Service {

    public enum Status {
        STOP, PLAY, PAUSE, NEXT
    }

    /** 朗读服务在运行（包括暂停中） */
    public static boolean running = false;
    /** 正在出声 */
    public static boolean isPlaying = false;

    private static final String ACTION_PLAY = "play";
    private static final String ACTION_PAUSE = "pause";
    private static final String ACTION_RESUME = "resume";
    private static final String ACTION_STOP = "stop";
    private static final String ACTION_PREV_OFFSET = "prevOffset";
    private static final String ACTION_RESUME_PREV = "resumePrevious";
    private static final String ACTION_PLAY_PREV = "playPrevious";

    private TextToSpeech textToSpeech;
    private boolean ttsReady;
    private String content = "";
    private List<String> paragraphs;
    private int paragraphIndex;
    private int prevOffset;

    public static void play(Context context, Boolean aloudButton, String content, String title, String author, int start) {
        Intent intent = new Intent(context, ReadAloudService.class);
        intent.setAction(ACTION_PLAY);
        intent.putExtra("aloudButton", aloudButton);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("author", author);
        intent.putExtra("start", start);
        context.startService(intent);
    }

    public static void pause(Context context) {
        send(context, ACTION_PAUSE);
    }

    public static void resume(Context context) {
        send(context, ACTION_RESUME);
    }

    public static void stop(Context context) {
        send(context, ACTION_STOP);
    }

    /** 往回读时退回的字数 */
    public static void setPrevOffset(Context context, int offset) {
        Intent intent = new Intent(context, ReadAloudService.class);
        intent.setAction(ACTION_PREV_OFFSET);
        intent.putExtra("offset", offset);
        context.startService(intent);
    }

    public static void resumePrevious(Context context) {
        send(context, ACTION_RESUME_PREV);
    }

    public static void playPrevious(Context context) {
        send(context, ACTION_PLAY_PREV);
    }

    private static void send(Context context, String action) {
        if (!running) {
            return;
        }
        Intent intent = new Intent(context, ReadAloudService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ttsReady = status == TextToSpeech.SUCCESS;
                if (ttsReady) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    textToSpeech.setOnUtteranceProgressListener(new ProgressListener());
                    if (isPlaying) {
                        speak();
                    }
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case ACTION_PLAY:
                content = intent.getStringExtra("content");
                paragraphs = AloudTextUtils.splitParagraphs(content);
                paragraphIndex = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("readAloudStart", intent.getIntExtra("start", 0));
                BundleEvent.postWithBundle("readAloudStart", bundle);
                startSpeaking();
                break;
            case ACTION_PAUSE:
                isPlaying = false;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                EventBus.getDefault().post(Status.PAUSE);
                break;
            case ACTION_RESUME:
                startSpeaking();
                break;
            case ACTION_PREV_OFFSET:
                prevOffset = intent.getIntExtra("offset", 0);
                break;
            case ACTION_RESUME_PREV:
            case ACTION_PLAY_PREV:
                rewind();
                startSpeaking();
                break;
            case ACTION_STOP:
                stopSelf();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    /** 退回 prevOffset 个字所在的段落 */
    private void rewind() {
        int chars = 0;
        while (paragraphIndex > 0 && chars < prevOffset) {
            paragraphIndex--;
            chars += paragraphs.get(paragraphIndex).length();
        }
    }

    private void startSpeaking() {
        isPlaying = true;
        EventBus.getDefault().post(Status.PLAY);
        if (ttsReady) {
            speak();
        }
    }

    private void speak() {
        if (paragraphs == null || paragraphs.isEmpty()) {
            return;
        }
        textToSpeech.setSpeechRate(ReaderConfig.getInstance().getTtsSpeed() / 10f);
        for (int i = paragraphIndex; i < paragraphs.size(); i++) {
            textToSpeech.speak(paragraphs.get(i), i == paragraphIndex ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                    null, String.valueOf(i));
        }
    }

    /** TextToSpeech 的进度回调（在它自己的线程上） */
    private class ProgressListener extends UtteranceProgressListener {
        @Override
        public void onStart(String utteranceId) {
            paragraphIndex = Integer.parseInt(utteranceId);
            Bundle bundle = new Bundle();
            bundle.putInt("readAloudNumber", paragraphIndex);
            BundleEvent.postWithBundle("readAloudNumber", bundle);
        }

        @Override
        public void onDone(String utteranceId) {
            if (isPlaying && Integer.parseInt(utteranceId) == paragraphs.size() - 1) {
                EventBus.getDefault().post(Status.NEXT);
            }
        }

        @Override
        public void onError(String utteranceId) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        isPlaying = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        EventBus.getDefault().post(Status.STOP);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
