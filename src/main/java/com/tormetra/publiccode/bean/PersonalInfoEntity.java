package com.tormetra.publiccode.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息清单：每一类下应用保存的个人信息及其在所选天数内的收集情况
 */
public class PersonalInfoEntity {

    public static class MessageBean {
        private final String message;
        private final String collectContent;
        private final String collections;

        public MessageBean(String message, String collectContent, String collections) {
            this.message = message;
            this.collectContent = collectContent;
            this.collections = collections;
        }

        public String getMessage() {
            return message;
        }

        public String getCollectContent() {
            return collectContent;
        }

        public String getCollections() {
            return collections;
        }
    }

    /**
     * @param title 类别，即 PersonInfoActivity 的四项之一
     * @param days  7、30 或 90
     */
    public static List<MessageBean> getPersonalMessageByTitle(Context context, String title, int days) {
        SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        List<MessageBean> list = new ArrayList<>();
        if ("用户网络身份标识信息".equals(title)) {
            String userId = prefs.getString("name_userid_sp", "0");
            add(list, "账号ID", "0".equals(userId) ? null : userId, days);
            add(list, "昵称", prefs.getString("name_username_sp", null), days);
            add(list, "头像", prefs.getString("name_usericon_sp", null), days);
        } else if ("用户使用过程信息".equals(title)) {
            int loginType = prefs.getInt("name_userlogintype_sp", 0);
            add(list, "登录方式", loginType == 1 ? "微信" : loginType == 2 ? "QQ" : null, days);
            add(list, "天气城市", prefs.getString("name_current_choice_city", null), days);
        } else if ("用户设备信息".equals(title)) {
            add(list, "设备品牌", Build.BRAND, days);
            add(list, "设备型号", Build.MODEL, days);
            add(list, "系统版本", "Android " + Build.VERSION.RELEASE, days);
            add(list, "设备标识", prefs.getString("THE_DEVICE_ID", null), days);
            add(list, "OAID", prefs.getString("thedeviceoaid", null), days);
        } else if ("设备连接信息".equals(title)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            add(list, "网络类型", info == null ? null : info.getTypeName(), days);
        }
        return list;
    }

    private static void add(List<MessageBean> list, String name, String value, int days) {
        boolean collected = !TextUtils.isEmpty(value);
        list.add(new MessageBean(name, collected ? value : "无", "近" + days + "天" + (collected ? "已收集" : "未收集")));
    }
}
