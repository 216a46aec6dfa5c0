package com.cy.browser.entity;

/**
 * script 表的一行：用户脚本（addfrom 0）、下载的脚本（1）或广告元素屏蔽规则（9）
 */
public class ScriptEntity {
    private int id;
    private int downloadid;
    private int switchtype;
    private int addfrom;
    private int rulecount;
    private String title;
    private String domain;
    private String jshtml;
    private String addtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDownloadid() {
        return downloadid;
    }

    public void setDownloadid(int downloadid) {
        this.downloadid = downloadid;
    }

    public int getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(int switchtype) {
        this.switchtype = switchtype;
    }

    public int getAddfrom() {
        return addfrom;
    }

    public void setAddfrom(int addfrom) {
        this.addfrom = addfrom;
    }

    public int getRulecount() {
        return rulecount;
    }

    public void setRulecount(int rulecount) {
        this.rulecount = rulecount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getJshtml() {
        return jshtml;
    }

    public void setJshtml(String jshtml) {
        this.jshtml = jshtml;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
