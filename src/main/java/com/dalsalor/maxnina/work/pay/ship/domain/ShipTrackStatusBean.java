/*
 * Pairs one tracking status date string with its description string; the constructor fills both
 * public fields.
 */
package com.dalsalor.maxnina.work.pay.ship.domain;

public class ShipTrackStatusBean {
    public String status_date;
    public String status_description;
    public ShipTrackStatusBean(String status_date, String status_description) {
        this.status_date = status_date;
        this.status_description = status_description;
    }
}
