package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZxingResultActivityTest {

    @Test
    public void copyWithNothingSelectedCopiesAllAndSearchTakesTheSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZxingResultActivity.class).putExtra("qrcode_result", "hello scanner");
        ZxingResultActivity activity = Robolectric.buildActivity(ZxingResultActivity.class, intent).setup().get();

        TextView text = activity.findViewById(R.id.qrcode_result_text);
        Selection.removeSelection((Spannable) text.getText());
        activity.findViewById(R.id.qrcode_result_text_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello scanner", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Selection.setSelection((Spannable) text.getText(), 6, 13);
        activity.findViewById(R.id.qrcode_result_text_open_button).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("scanner", browser.getStringExtra("zxing_result"));

        Selection.setSelection((Spannable) text.getText(), 13, 6); // dragged backwards
        activity.findViewById(R.id.qrcode_result_text_open_button).performClick();
        assertEquals("scanner", shadowOf(activity).getNextStartedActivity().getStringExtra("zxing_result"));
    }
}
