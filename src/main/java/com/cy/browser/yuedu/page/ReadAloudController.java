package com.cy.browser.yuedu.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.cy.browser.novel.ReaderConfig;
import com.cy.browser.yuedu.page.animation.PageAnimation;
import com.cy.browser.yuedu.service.ReadAloudService;
import com.tormetra.publiccode.noveltranscode.FictionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页的内容：已载入的章节、把当前章排成若干页、翻页，以及朗读时交出当前页的文字。
 */
public class ReadAloudController {

    public interface PageListener {
        /** 已载入的章节 */
        List<FictionBean> getFictionBeans();

        /**
         * 翻到了新的一页
         *
         * @param percentage     本章读到的百分比
         * @param currentChapter 当前章之后还载入了几章：0 表示正在读已载入的最后一章
         * @param currentPage    本章的第几页（从 0 起）
         * @param isReadAloud    朗读正在进行
         */
        void onPageChanged(int percentage, int currentChapter, int currentPage, boolean isReadAloud);

        /** 下一页还没有（下一章未载入或已没有下一章） */
        void onPageUnavailable();

        /** 载入提示，例如 "正在加载下一章" */
        void onLoadError(String errorMsg);

        void onProgress(int percent);

        void onPageFinish();

        void onPageCountChanged(int count);
    }

    /** 排好的一页：本页的行，以及本页文字（段落以换行分开） */
    public static class TxtPage {
        public final List<String> lines = new ArrayList<>();
        /** 每行属于本页的第几段 */
        public final List<Integer> paragraphs = new ArrayList<>();
        public String title;
        public String text = "";
    }

    public boolean noMoreChapter = false;

    private final PageView pageView;
    private final PageListener listener;
    private final FictionBean book;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<FictionBean> fictionBeanList = new ArrayList<>();
    private List<TxtPage> pages = new ArrayList<>();
    private int curChapterPos = -1;
    private int curPagePos;
    private boolean waitingForNext;
    private PageAnimation.Mode pageMode = PageAnimation.Mode.getPageMode(ReaderConfig.getInstance().getPageMode());
    private int scrollOffset;
    private int readAloudIndex = -1;

    public ReadAloudController(PageView pageView, FictionBean book, PageListener listener) {
        this.pageView = pageView;
        this.book = book;
        this.listener = listener;
    }

    // ---- 章节 ----

    public void addFiction(FictionBean fictionBean) {
        for (FictionBean bean : fictionBeanList) {
            if (bean.getCurrentUrl() != null && bean.getCurrentUrl().equals(fictionBean.getCurrentUrl())) {
                return;
            }
        }
        fictionBeanList.add(fictionBean);
    }

    public List<FictionBean> getFictionBeanList() {
        return fictionBeanList;
    }

    public void setFictionBeanList(List<FictionBean> list) {
        fictionBeanList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public FictionBean getNextChapter() {
        int next = curChapterPos + 1;
        return next < fictionBeanList.size() ? fictionBeanList.get(next) : null;
    }

    public int getCurChapterPos() {
        return curChapterPos;
    }

    public int getCurPagePos() {
        return curPagePos;
    }

    public TxtPage getCurrentPage() {
        return curPagePos >= 0 && curPagePos < pages.size() ? pages.get(curPagePos) : null;
    }

    /** 打开已载入的第 chapterPos 章的第 pagePos 页 */
    public void openChapter(int chapterPos, int pagePos) {
        if (chapterPos < 0 || chapterPos >= fictionBeanList.size()) {
            return;
        }
        curChapterPos = chapterPos;
        waitingForNext = false;
        paginate();
        curPagePos = pagePos < 0 ? pages.size() - 1 : Math.min(pagePos, pages.size() - 1);
        pageChanged();
    }

    /** 新的一章载入了：若正等着它，就翻过去 */
    public void refreshChapter() {
        if (waitingForNext && getNextChapter() != null) {
            openChapter(curChapterPos + 1, 0);
        }
    }

    /** 丢掉已载入的章节（跳到别的章节前） */
    public void reset() {
        fictionBeanList.clear();
        pages.clear();
        curChapterPos = -1;
        curPagePos = 0;
        resetLoadState();
        pageView.invalidate();
    }

    public void resetLoadState() {
        waitingForNext = false;
        noMoreChapter = false;
    }

    // ---- 翻页 ----

    public boolean turnNextPage() {
        if (curPagePos < pages.size() - 1) {
            curPagePos++;
            pageChanged();
            return true;
        }
        if (getNextChapter() != null) {
            openChapter(curChapterPos + 1, 0);
            return true;
        }
        waitingForNext = !noMoreChapter;
        if (waitingForNext) {
            listener.onLoadError("正在加载下一章");
        }
        listener.onPageUnavailable();
        return false;
    }

    public void skipToNextPage() {
        turnNextPage();
    }

    public boolean turnPrevPage() {
        if (curPagePos > 0) {
            curPagePos--;
            pageChanged();
            return true;
        }
        if (curChapterPos > 0) {
            openChapter(curChapterPos - 1, -1);
            return true;
        }
        return false;
    }

    /** 回到上一页 */
    public void onBackRefresh() {
        turnPrevPage();
    }

    /** 按当前设置重排本章并重画 */
    public void reload() {
        relayout();
    }

    public void relayout() {
        if (curChapterPos < 0) {
            return;
        }
        paginate();
        curPagePos = Math.max(0, Math.min(curPagePos, pages.size() - 1));
        pageView.invalidate();
    }

    public void applyBackground() {
        pageView.invalidate();
    }

    public void setPageMode(PageAnimation.Mode mode) {
        pageMode = mode;
        scrollOffset = 0;
        pageView.invalidate();
    }

    public PageAnimation.Mode getPageMode() {
        return pageMode;
    }

    /** 滚动模式：上移一行，移过一页高时翻页 */
    void scrollLine() {
        scrollOffset += (int) lineHeight();
        if (scrollOffset >= pageHeight() && !turnNextPage()) {
            scrollOffset -= (int) lineHeight();
        }
        pageView.invalidate();
    }

    // ---- 朗读 ----

    /** 当前页的文字 */
    public String getReadAloudText() {
        TxtPage page = getCurrentPage();
        return page == null ? "" : page.text;
    }

    /** 从本页的第几段读起 */
    public int getReadAloudStart() {
        return 0;
    }

    public void startReadAloudAt(int index) {
        readAloudIndex = index;
        pageView.invalidate();
    }

    public void setReadAloudIndex(int index) {
        readAloudIndex = index;
        pageView.invalidate();
    }

    // ---- 排版与绘制 ----

    private void pageChanged() {
        scrollOffset = 0;
        readAloudIndex = -1;
        pageView.invalidate();
        int percentage = pages.isEmpty() ? 0 : (curPagePos + 1) * 100 / pages.size();
        listener.onPageChanged(percentage, fictionBeanList.size() - 1 - curChapterPos, curPagePos, ReadAloudService.running);
    }

    private float px(float sp) {
        DisplayMetrics metrics = pageView.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    private int padding() {
        return (int) px(16);
    }

    private int pageWidth() {
        int width = pageView.getWidth();
        return (width > 0 ? width : pageView.getResources().getDisplayMetrics().widthPixels) - 2 * padding();
    }

    private int pageHeight() {
        int height = pageView.getHeight();
        return (height > 0 ? height : pageView.getResources().getDisplayMetrics().heightPixels) - 2 * padding();
    }

    private float lineHeight() {
        ReaderConfig config = ReaderConfig.getInstance();
        return px(config.getTextSize()) * (1 + config.getRowSpacing() / 2);
    }

    private void paginate() {
        ReaderConfig config = ReaderConfig.getInstance();
        textPaint.setTextSize(px(config.getTextSize()));
        pages = new ArrayList<>();
        FictionBean chapter = fictionBeanList.get(curChapterPos);
        int width = Math.max(1, pageWidth());
        float lineHeight = lineHeight();
        float paragraphGap = lineHeight * (config.getLineSpacing() - 1) / 2;
        float height = pageHeight();
        TxtPage page = new TxtPage();
        page.title = chapter.getChapterTitle();
        float used = page.title == null ? 0 : lineHeight * 2;
        StringBuilder text = new StringBuilder();
        int paragraph = 0;
        String content = chapter.getContent() == null ? "" : chapter.getContent();
        for (String line : content.split("\n")) {
            String rest = line.trim();
            if (rest.isEmpty()) {
                continue;
            }
            rest = "\u3000\u3000" + rest;
            while (!rest.isEmpty()) {
                if (used + lineHeight > height && !page.lines.isEmpty()) {
                    page.text = text.toString().trim();
                    pages.add(page);
                    page = new TxtPage();
                    text = new StringBuilder();
                    used = 0;
                    paragraph = 0;
                }
                int count = Math.max(1, textPaint.breakText(rest, true, width, null));
                page.lines.add(rest.substring(0, count));
                page.paragraphs.add(paragraph);
                text.append(rest, 0, count);
                rest = rest.substring(count);
                used += lineHeight;
            }
            text.append('\n');
            used += paragraphGap;
            paragraph++;
        }
        page.text = text.toString().trim();
        pages.add(page);
        listener.onPageCountChanged(pages.size());
    }

    void drawPage(Canvas canvas) {
        TxtPage page = getCurrentPage();
        if (page == null) {
            return;
        }
        if (pageMode == PageAnimation.Mode.SCROLL) {
            canvas.save();
            canvas.translate(0, -scrollOffset);
            drawLines(canvas, page);
            canvas.restore();
        } else {
            drawLines(canvas, page);
        }
    }

    private void drawLines(Canvas canvas, TxtPage page) {
        ReaderConfig config = ReaderConfig.getInstance();
        float lineHeight = lineHeight();
        float y = padding() + lineHeight;
        textPaint.setColor(config.getTextColor());
        if (page.title != null) {
            canvas.drawText(page.title, padding(), y, textPaint);
            y += lineHeight * 2;
        }
        boolean highlight = ReadAloudService.running && pageView.getAloudMode() == 1;
        for (int i = 0; i < page.lines.size(); i++) {
            textPaint.setColor(highlight && page.paragraphs.get(i) == readAloudIndex ? 0xFF2F80ED : config.getTextColor());
            canvas.drawText(page.lines.get(i), padding(), y, textPaint);
            y += lineHeight;
        }
    }
}
