package com.tormetra.publiccode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.util.CancellationSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancellationActivityTest {

    @Test
    public void walksThreeStepsConfirmsAndStartsOverAfterContinue() {
        List<ActivityController<CancellationActivity>> steps = new ArrayList<>();
        Intent next = null;
        for (int step = 0; step < 3; step++) {
            steps.add(Robolectric.buildActivity(CancellationActivity.class, next).setup());
            CancellationActivity page = steps.get(step).get();
            assertEquals(CancellationSession.stepTitles[step], text(page, R.id.activity_cancellation_tv));
            assertEquals(step == 2 ? "确认注销" : "下一步", text(page, R.id.activity_cancellation_next));
            if (step < 2) {
                page.findViewById(R.id.activity_cancellation_next).performClick();
                next = shadowOf(page).getNextStartedActivity();
            }
        }
        Context[] confirmed = {null};
        CancellationActivity.setCallback(context -> confirmed[0] = context);
        steps.get(2).get().findViewById(R.id.activity_cancellation_next).performClick();
        assertSame(steps.get(2).get(), confirmed[0]);

        // "keep using" closes every step page; the next cancellation starts at the first step again
        steps.get(2).get().findViewById(R.id.activity_cancellation_continue).performClick();
        for (ActivityController<CancellationActivity> step : steps) {
            assertTrue(step.get().isFinishing());
            step.pause().stop().destroy();
        }
        CancellationActivity again = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        assertEquals(CancellationSession.stepTitles[0], text(again, R.id.activity_cancellation_tv));
    }

    @Test
    public void aRotatedStepPageStaysOnItsStepAndLetsGoOfTheOldPage() {
        ActivityController<CancellationActivity> first = Robolectric.buildActivity(CancellationActivity.class).setup();
        first.get().findViewById(R.id.activity_cancellation_next).performClick();
        ActivityController<CancellationActivity> second = Robolectric.buildActivity(CancellationActivity.class,
                shadowOf(first.get()).getNextStartedActivity()).setup();
        CancellationActivity beforeRotation = second.get();
        Configuration landscape = new Configuration(beforeRotation.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        second.configurationChange(landscape);

        assertEquals(CancellationSession.stepTitles[1], text(second.get(), R.id.activity_cancellation_tv));
        assertFalse(CancellationSession.activities.contains(beforeRotation));
        second.get().finish();
        second.pause().stop().destroy();
        first.get().finish();
        first.pause().stop().destroy();
        assertEquals(0, CancellationSession.currentStep);
    }

    private static String text(CancellationActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
