package com.cy.browser.novel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.tormetra.publiccode.noveltranscode.AppContextHolder;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.util.AppConfig;

/**
 * 阅读页的设置：字号、背景（日间四种，夜间四种）、行距、翻页方式、朗读语速。
 * 字号和背景存在 FictionPrefs（"fiction_config"），其余存在 "reader_config"。
 */
public class ReaderConfig {
    private static final int[] DAY_BACKGROUNDS = {0xFFFBF6EC, 0xFFE6EEDF, 0xFFDCE6F0, 0xFFF3E1E1};
    private static final int[] NIGHT_BACKGROUNDS = {0xFF0F1217, 0xFF15191F, 0xFF1A1714, 0xFF101510};
    private static final int DAY_TEXT = 0xFF333333;
    private static final int NIGHT_TEXT = 0xFF6B717A;

    private static ReaderConfig instance;

    private int textSize = 20;
    private int themeIndex = 1;
    private float rowSpacing = 1.2f;
    private float lineSpacing = 2.0f;
    private int pageMode = 0;
    private int ttsSpeed = 10;
    private int backgroundColor = DAY_BACKGROUNDS[0];
    private int textColor = DAY_TEXT;

    private ReaderConfig() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            textSize = FictionPrefs.getFontSize(context);
            SharedPreferences prefs = prefs(context);
            rowSpacing = prefs.getFloat("rowSpacing", rowSpacing);
            lineSpacing = prefs.getFloat("lineSpacing", lineSpacing);
            pageMode = prefs.getInt("pageMode", pageMode);
            ttsSpeed = prefs.getInt("ttsSpeed", ttsSpeed);
        }
        loadTheme();
    }

    public static synchronized ReaderConfig getInstance() {
        if (instance == null) {
            instance = new ReaderConfig();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("reader_config", Context.MODE_PRIVATE);
    }

    private static boolean isNight(Context context) {
        return context != null && AppConfig.isNightMode(context);
    }

    /** 按日夜模式和所选背景取颜色 */
    public void loadTheme() {
        Context context = AppContextHolder.getContext();
        boolean night = isNight(context);
        if (context != null) {
            themeIndex = night ? FictionPrefs.getTextColorNight(context) : FictionPrefs.getTextColorType(context);
        }
        int index = Math.max(1, Math.min(4, themeIndex)) - 1;
        backgroundColor = night ? NIGHT_BACKGROUNDS[index] : DAY_BACKGROUNDS[index];
        textColor = night ? NIGHT_TEXT : DAY_TEXT;
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            if (isNight(context)) {
                FictionPrefs.setTextColorNight(context, themeIndex);
            } else {
                FictionPrefs.setTextColorType(context, themeIndex);
            }
        }
    }

    public Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(backgroundColor);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getStatusBarColor() {
        return backgroundColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            FictionPrefs.setFontSize(context, textSize);
        }
    }

    /** 行距倍数（相对字号） */
    public float getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
        save("rowSpacing", rowSpacing);
    }

    /** 段距（以行距计） */
    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        save("lineSpacing", lineSpacing);
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            prefs(context).edit().putInt("pageMode", pageMode).apply();
        }
    }

    /** 朗读语速：10 为正常速度 */
    public int getTtsSpeed() {
        return ttsSpeed;
    }

    public void setTtsSpeed(int ttsSpeed) {
        this.ttsSpeed = ttsSpeed;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            prefs(context).edit().putInt("ttsSpeed", ttsSpeed).apply();
        }
    }

    private void save(String key, float value) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            prefs(context).edit().putFloat(key, value).apply();
        }
    }
}
