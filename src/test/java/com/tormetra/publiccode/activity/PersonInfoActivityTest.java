package com.tormetra.publiccode.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonInfoActivityTest {

    @Test
    public void deviceInfoGroupListsTheDeviceOverTheChosenDays() {
        PersonInfoActivity list = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        list.findViewById(R.id.pinfo3).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        PersonInfoDetailActivity detail = Robolectric.buildActivity(PersonInfoDetailActivity.class, open).setup().get();
        assertEquals("用户设备信息", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        detail.findViewById(R.id.ll_show_detail_day).performClick();
        PopupWindow days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        days.getContentView().findViewById(R.id.cl_chose_thirty_day).performClick();
        assertEquals("近30天", ((TextView) detail.findViewById(R.id.tv_calculate)).getText().toString());

        RecyclerView messages = detail.findViewById(R.id.rv_message_list);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        View model = messages.getChildAt(1);
        assertEquals("设备型号", ((TextView) model.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) model.findViewById(R.id.tv_collect_content)).getText().toString());
        assertEquals("近30天已收集", ((TextView) model.findViewById(R.id.tv_collections)).getText().toString());
    }
}
