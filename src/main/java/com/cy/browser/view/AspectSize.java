/*
 * Plain holder for a view's width, height and ratio; the constructor leaves ratio at zero.
 */
package com.cy.browser.view;

/** 控件的宽和高 */
public class AspectSize {
    public int width;
    public int height;
    public float ratio;

    public AspectSize(int w, int h) {
        width=w;
        height=h;
    }
}
