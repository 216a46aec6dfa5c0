/*
 * Public-field record of one weather report: city, wendu, condition, pm reading, date, area and
 * day and night picture names.
 */
package com.cy.browser.entity;

public class WeatherInfo {

    public String city;

    public String wendu;

    /** 天气情况 */
    public String weather;

    /**
     * Defaults to 0 until assigned.
     */
    public int pm;

    public String date;

    public String area;

    public String picDay;
    public String picNight;

    @Override
    public String toString() {
        // Builds a one-line text for logging. The date field is not included.
        return "Weather{" +
                "area='" + area + "'" +
                "city='" + city + '\'' +
                ", pm=" + pm +
                ", wendu='" + wendu + '\'' +
                ", weather='" + weather + '\'' +
                ", picDay='" + picDay + '\'' +
                ", picNight='" + picNight + '\'' +
                '}';
    }
}
