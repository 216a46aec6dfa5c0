package com.cy.browser.novel.aloud;

/**
 * 朗读文字的处理
 */
public class AloudTextUtils {

    /** 只有空白（或没有文字）时不朗读 */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** 按段落切分朗读文字，去掉空段 */
    public static java.util.List<String> splitParagraphs(String text) {
        java.util.List<String> paragraphs = new java.util.ArrayList<>();
        if (text == null) {
            return paragraphs;
        }
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                paragraphs.add(line);
            }
        }
        return paragraphs;
    }
}
