/*
 * One category row: its image resource, title and category text.
 */
package com.obmevio.EIDGuide;

public class RowItem_Cat {
    private final int imageId;
    private final String title;
    private final String cat;

    public RowItem_Cat(int imageId, String title, String cat) {
        this.imageId = imageId;
        this.title = title;
        this.cat = cat;
    }

    public int getImageId() { return imageId; }

    public String getTitle() { return title; }

    public String getCat() { return cat; }
}
