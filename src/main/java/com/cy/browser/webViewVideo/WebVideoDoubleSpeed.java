package com.cy.browser.webViewVideo;

// One entry of the player's speed menu; bgId 1 marks the speed in use
public class WebVideoDoubleSpeed {
    private Float aFloat;
    private int bgId;

    public WebVideoDoubleSpeed(Float aFloat, int bgId) {
        this.aFloat = aFloat;
        this.bgId = bgId;
    }

    public Float getaFloat() {
        return aFloat;
    }

    public int getBgId() {
        return bgId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }
}
