/*
 * Maps the image table for ORMLite. Its columns are named TabItem and Screen with capitals, so raw
 * SQL must use those exact names.
 */
package com.galvavik.hot.skins.minecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image of a tab item or of a screen.
 */
@DatabaseTable
public class Image
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField(columnName = "TabItem")
    private int tabItem;

    @DatabaseField(columnName = "Screen")
    private int screen;

    public Image()
    {
    }
}
