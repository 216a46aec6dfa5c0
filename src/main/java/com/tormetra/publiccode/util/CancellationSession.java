package com.tormetra.publiccode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销流程的状态：当前步骤（0-2）、已打开的步骤页面、每一步的提示
 */
public class CancellationSession {
    public static int currentStep = 0;
    public static List<Activity> activities = new ArrayList<>();
    public static String[] stepTitles = {
            "注销须知：账号注销后，登录信息和云端收藏将被清除，且无法恢复。",
            "请确认已备份需要保留的收藏网址，注销后不能再同步。",
            "最后一步：确认注销后将退出登录，注销期间再次登录可撤销注销。"
    };
}
