package com.cy.browser.yuedu.page.animation;

/**
 * 阅读页的翻页方式（设置面板的五个按钮依次对应）
 */
public abstract class PageAnimation {

    public enum Mode {
        /** 仿真 */
        SIMULATION,
        /** 覆盖 */
        COVER,
        /** 平移 */
        SLIDE,
        /** 上下滚动：只有这一种能自动阅读 */
        SCROLL,
        /** 无动画 */
        NONE;

        public static Mode[] getAllPageMode() {
            return values();
        }

        public static Mode getPageMode(int index) {
            Mode[] modes = values();
            return index >= 0 && index < modes.length ? modes[index] : SIMULATION;
        }
    }
}
