/*
 * Serializable category record parsed by Gson, with per-language titles and its images and media.
 */
package com.obmevio.EIDGuide.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable
{

    public int id;
    public String title;
    public String title_en;
    public String description;
    public String description_en;
    public String sort_id;
    public ArrayList<String> images;
    public ArrayList<Medium> media;

    /**
     * Returns title only for exactly "ar", and title_en for any other code; a null code throws
     * NullPointerException.
     */
    public String getTitle(String currentLang) {
            if(currentLang.equals(  "ar")) {
                return title;
            }
            else {
                return title_en;
            }
    }

    /**
     * Gives the first image URL, or an empty string for an empty list; images must not be null.
     */
    public String getImage() {
            if (!images.isEmpty())
                return images.get(0);
            return "";
    }
}
