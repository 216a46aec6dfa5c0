package com.cy.browser.ui;

import com.cy.browser.view.BrowserWebView;

public interface WebViewHolder {

    BrowserWebView getWebView();

}
