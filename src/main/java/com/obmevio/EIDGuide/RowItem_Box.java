/*
 * One notification row: the same texts and background colour as a favourite's row.
 */
package com.obmevio.EIDGuide;

public class RowItem_Box extends RowItem_Fav {
    public RowItem_Box(String title, String cat, String zone, String bkgd) {
        super(title, cat, zone, bkgd);
    }
}
