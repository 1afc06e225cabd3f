/*
 * Holds a shipment's tracking number, tracking link and its list of dated status entries.
 */
package com.dalsalor.maxnina.work.pay.ship.domain;

import java.util.List;

public class ShipTrackBean {
    public List<ShipTrackStatusBean> status;

    public String track_no;
    public String track_url;
}
