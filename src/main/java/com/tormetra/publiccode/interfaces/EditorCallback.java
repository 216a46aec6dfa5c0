package com.tormetra.publiccode.interfaces;

import android.widget.EditText;

/**
 * 编辑器回调
 */
public interface EditorCallback {

    /**
     * 字体大小改变
     *
     * @param textSize 文本大小
     */
    void onFindAction(int textSize);

    /**
     * 文本改变
     *
     * @param text 文本
     */
    void onTextChanged(String text);

    /**
     * 编辑器准备好
     *
     * @param editor 编辑器
     */
    void onEditorReady(EditText editor);
}
