package com.cy.browser.entity;

/**
 * 朗读语速选项：显示文字、是否选中、语速值
 */
public class ReadSpeedBean {
    private String speedstr;
    private boolean pick;
    private int speed;

    public ReadSpeedBean(String speedstr, boolean pick, int speed) {
        this.speedstr = speedstr;
        this.pick = pick;
        this.speed = speed;
    }

    public String getSpeedstr() {
        return speedstr;
    }

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

    public int getSpeed() {
        return speed;
    }
}
