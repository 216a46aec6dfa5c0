package com.cy.browser.core.controller;

// What the built-in video player (MyJzvdStd) asks of the browser UI
public interface UiController {
    Tab getCurrentWebTab();
}
