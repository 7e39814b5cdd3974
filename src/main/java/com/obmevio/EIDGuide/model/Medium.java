/*
 * Metadata for one stored file attached to a Category or Industry; every field except id is a
 * string, even size and the timestamps.
 */
package com.obmevio.EIDGuide.model;

import java.io.Serializable;

public class Medium implements Serializable
{
public int id;
    public String model_type;
    public String model_id;
    public String collection_name;
    public String name;
    public String file_name;
    public String disk;
    public String size;
    public String order_column;
    public String created_at;
    public String updated_at;
}
