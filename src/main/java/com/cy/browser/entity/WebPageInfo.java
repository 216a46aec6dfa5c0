/*
 * Public-field snapshot of a page's browser state: title, URL, favicon, back and forward ability,
 * security state, SSL error, error text, load progress and loading flag.
 */
package com.cy.browser.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;

public class WebPageInfo {

    public String title;
    public String url;
    public Bitmap favicon;
    public boolean canGoBack;
    public boolean canGoForward;
    public boolean isSecure;
    public SslError sslError;
    public String errorMessage;
    public SecurityState securityState;

    public enum SecurityState { NOT_SECURE, SECURE, BAD_CERTIFICATE }

    public int progress;
    public boolean loading;

    /**
     * Builds a placeholder entry. The message becomes both the title and the URL, visible sets
     * isSecure, and the bitmap becomes the favicon. All other fields keep their defaults of null,
     * false or 0.
     */
    public WebPageInfo(Context context, boolean visible, String message, Bitmap iconImageView) {
        String faviconText = message;
        this.isSecure = visible;
        this.title = faviconText;
        this.url = faviconText;
        this.favicon = iconImageView;
    }
}
