/*
 * One drawer entry: its title, icon resource and, for the notifications entry, a counter text
 * that shows only when the counter is marked visible.
 */
package com.obmevio.EIDGuide.model;

public class NavDrawerItem {
    private final String title;
    private final int icon;
    private String count = "0";
    private boolean isCounterVisible = false;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public NavDrawerItem(String title, int icon, boolean isCounterVisible, String count) {
        this(title, icon);
        this.isCounterVisible = isCounterVisible;
        this.count = count;
    }

    public String getTitle() { return title; }

    public int getIcon() { return icon; }

    public String getCount() { return count; }

    public boolean getCounterVisibility() { return isCounterVisible; }
}
