package com.cy.browser.entity;

/**
 * 标题栏的状态
 */
public enum TitleEnum {
    HOME, INDEX, WEBSITE, SEARCH, INPUTURL
}
