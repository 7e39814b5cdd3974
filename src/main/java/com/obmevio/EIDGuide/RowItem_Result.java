/*
 * One search result row: whether it shows images, logo and ad image URLs, category id, company
 * id, name, activity, mail, phone, the whole JSON record, read mark, background colour and its
 * index in the result list.
 */
package com.obmevio.EIDGuide;

/**
 * Holds one search result and never changes it. The constructor stores its thirteen arguments in
 * field order, and each getter returns one unchanged. Nothing is parsed, checked or defaulted
 * here, so a null argument comes back as null.
 */
public class RowItem_Result {
    private final boolean image_view;
    private final String imageId_logo;
    private final String imageId_ads;
    private final String txtComp_cat;
    private final String txtCompID;
    private final String txtCompName;
    private final String txtCompActive;
    private final String txtCompMail;
    private final String txtCompCall;
    /**
     * Stored unparsed, so nothing here checks that it is valid JSON.
     */
    private final String txtcompAllData;
    private final String txtCompRead;
    /**
     * Colour text stored as given; nothing here parses it.
     */
    private final String bkgd;
    /**
     * Stored as given; nothing here checks it against the result list's size.
     */
    private final int cmpIndex;

    public RowItem_Result(boolean image_view, String imageId_logo, String imageId_ads, String txtComp_cat,
                          String txtCompID, String txtCompName, String txtCompActive, String txtCompMail,
                          String txtCompCall, String txtcompAllData, String txtCompRead, String bkgd, int cmpIndex) {
        this.image_view = image_view;
        this.imageId_logo = imageId_logo;
        this.imageId_ads = imageId_ads;
        this.txtComp_cat = txtComp_cat;
        this.txtCompID = txtCompID;
        this.txtCompName = txtCompName;
        this.txtCompActive = txtCompActive;
        this.txtCompMail = txtCompMail;
        this.txtCompCall = txtCompCall;
        this.txtcompAllData = txtcompAllData;
        this.txtCompRead = txtCompRead;
        this.bkgd = bkgd;
        this.cmpIndex = cmpIndex;
    }

    /**
     * Getter names keep the fields' own spelling and case, such as getimage_view and gettxtCompID,
     * so callers must use these exact names.
     */
    public boolean getimage_view() { return image_view; }

    public String getimageId_logo() { return imageId_logo; }

    public String gettxtComp_cat() { return txtComp_cat; }

    public String gettxtCompID() { return txtCompID; }

    public String gettxtCompName() { return txtCompName; }

    public String gettxtCompActive() { return txtCompActive; }

    public String gettxtCompMail() { return txtCompMail; }

    public String gettxtCompCall() { return txtCompCall; }

    public String gettxtcompAllData() { return txtcompAllData; }

    public String gettxtCompRead() { return txtCompRead; }

    public String getBkgd() { return bkgd; }

    public int getCmpIndex() { return cmpIndex; }
}
