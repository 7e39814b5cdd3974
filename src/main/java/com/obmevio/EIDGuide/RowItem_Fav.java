/*
 * One list row: title, category and zone texts and a background colour given as "#RRGGBB" or
 * "#AARRGGBB" text.
 */
package com.obmevio.EIDGuide;

public class RowItem_Fav {
    private final String title;
    private final String cat;
    private final String zone;
    private final String bkgd;

    public RowItem_Fav(String title, String cat, String zone, String bkgd) {
        this.title = title;
        this.cat = cat;
        this.zone = zone;
        this.bkgd = bkgd;
    }

    public String getTitle() { return title; }

    public String getCat() { return cat; }

    public String getZone() { return zone; }

    public String getBkgd() { return bkgd; }
}
