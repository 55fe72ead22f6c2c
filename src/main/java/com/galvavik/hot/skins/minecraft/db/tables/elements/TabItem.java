/*
 * Maps the tabitem table for ORMLite: a generated id, the text key idTabItem, and two int columns,
 * screen and tab_item, each of which selects a group of rows.
 */
package com.galvavik.hot.skins.minecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A tab row: looked up by idTabItem, listed by screen or by tab_item.
 */
@DatabaseTable
public class TabItem
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String idTabItem;

    @DatabaseField
    private int screen;

    @DatabaseField
    private int tab_item;

    public TabItem()
    {
    }
}
