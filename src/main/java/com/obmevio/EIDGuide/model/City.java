/*
 * City or zone entry with an id and two title variants, as returned by getZoneList.
 */
package com.obmevio.EIDGuide.model;

public class City {
    public int id;
    public String title;
    public String title_en;
}
