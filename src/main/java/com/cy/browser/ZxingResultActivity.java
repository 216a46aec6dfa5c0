/*
 * Shows scanned text that is not a web address and lets the user copy it or open it in
 * BrowserActivity, acting on the selected part of the text when there is one.
 */
package com.cy.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tormetra.publiccode.util.AppConfig;

/**
 * 二维码结果显示界面
 */
public class ZxingResultActivity extends RootActivity {
    private String qrcodeResult;
    private TextView resultText;
    private String selectedText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_result;
    }

    /**
     * 显示结果
     */
    private void bindResultText() {
        resultText = findViewById(R.id.qrcode_result_text);
        resultText.setText(qrcodeResult);
    }

    /**
     * 扫描结果处理：复制选中文本，或在浏览器中打开
     */
    public void onClick(View view) {
        // Selections can run backwards, hence min and max. With no selection the start is
        // negative, and a zero-length selection gives an empty substring; both fall back to the
        // whole result.
        int start = resultText.getSelectionStart();
        int end = resultText.getSelectionEnd();
        String tempStr = start < 0 ? "" : qrcodeResult.substring(Math.min(start, end), Math.max(start, end));
        if ("".equals(tempStr)) {
            selectedText = qrcodeResult;
        } else {
            selectedText = tempStr;
        }

        int id = view.getId();
        if (id == R.id.qrcode_result_text_copy_button) {
            AppConfig.copyText(this, selectedText);
            Toast.makeText(this, getString(R.string.xia_main_string18), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.qrcode_result_text_open_button) {
            // Opening finishes this screen and passes the text to BrowserActivity under the key
            // zxing_result.
            if (selectedText != null && !"".equals(selectedText)) {
                Intent intent = new Intent();
                intent.setClass(this, BrowserActivity.class);
                intent.putExtra("zxing_result", selectedText);
                finish();
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The text arrives from ZxingCaptureActivity under the key qrcode_result and must be read
        // before bindResultText shows it.
        qrcodeResult = getIntent().getStringExtra("qrcode_result");
        bindResultText();

        showBackButton();
        setTitle(R.string.xia_main_string20);
    }
}
