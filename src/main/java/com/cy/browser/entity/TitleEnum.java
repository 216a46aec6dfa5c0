package com.cy.browser.entity;

/**
 * 标题栏的状态
 */
public enum TitleEnum {
    INDEX, WEBSITE, SEARCH, INPUTURL, HOME
}
