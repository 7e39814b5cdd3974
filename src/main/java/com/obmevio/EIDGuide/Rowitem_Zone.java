/*
 * One zone row: the zone title shown by Adapter_Zone.
 */
package com.obmevio.EIDGuide;

public class Rowitem_Zone {
    private final String title;

    public Rowitem_Zone(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
}
