package com.oh.ambedkarjayantivideostatus20181.Model;

/**
 * A saved item; its text may hold HTML.
 */
public class ModelItem {
    /**
     * Stored as read from the database and never changed.
     */
    private String str_sar;

    public ModelItem(String str_sar) {
        this.str_sar = str_sar;
    }

    public String getStr_sar() {
        return str_sar;
    }
}
