package com.cy.browser.webViewVideo;

// One entry of the player's speed menu; bgId 1 marks the speed in use
public class WebVideoDoubleSpeed {
    private Float speed;
    private int bgId;

    public WebVideoDoubleSpeed(Float speed, int bgId) {
        this.speed = speed;
        this.bgId = bgId;
    }

    public Float getSpeed() {
        return speed;
    }

    public int getBgId() {
        return bgId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }
}
