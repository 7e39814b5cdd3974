/*
 * Flat record for one industry entry, holding contact numbers, addresses, management names, media
 * and links. Most text fields come as a pair, a base field and an _en counterpart, the same
 * pairing Category.getTitle chooses between by language code. Reference ids such as industry_id,
 * type_id and industrial_city_id are strings, while id is an int. Unlike Category and Medium, it
 * does not implement Serializable.
 */
package com.obmevio.EIDGuide.model;

import java.util.ArrayList;

public class Industry
{
    public int id;
    /**
     * Typed as Object so Gson accepts whatever JSON value arrives for the fax fields, such as a
     * string, a number or null, without failing.
     */
    public Object admin_fax;
    public Object factory_fax;
    public String admin_phone;
    public String factory_phone;
    public String hotline;
    public String email;
    public String mobile;
    public String web_site;
    public String industry_id;
    public String type_id;
    public String link;
    public String map;
    public String title;
    public String title_en;
    public String admin_address;
    public String admin_address_en;
    public String factory_address;
    public String factory_address_en;
    public String managing_director;
    public String managing_director_en;
    public String ceo;
    public String ceo_en;
    public String chairman;
    public String chairman_en;
    public String vice_chairman;
    public String vice_chairman_en;
    public String general_manager;
    public String general_manager_en;
    public String factory_manager;
    public String factory_manager_en;
    public String commercial_manager;
    public String commercial_manager_en;
    public String financial_manager;
    public String financial_manager_en;
    public String marketing_manager;
    public String marketing_manager_en;
    public String r_dmanager;
    public String r_dmanager_en;
    public String production_manager;
    public String production_manager_en;
    public String operations_manager_en;
    public String operations_manager;
    public String quality_certificates;
    public String ads;
    public String sales_manager;
    public String sales_manager_en;
    public String export_manager;
    public String export_manager_en;
    public String procurement_manager;
    public String procurement_manager_en;
    public String task_manager;
    public String task_manager_en;
    public String main_image;
    public String activity;
    public String activity_en;
    public ArrayList<String> images;
    public ArrayList<Medium> media;
    public String industrial_city_id;
    public String video;
    public String sort_id;
    public String active;
}
