/*
 * Maps the tabitemcontent table for ORMLite: a generated id plus the int tab that groups rows;
 * ORMLite builds rows through the empty constructor.
 */
package com.galvavik.hot.skins.minecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Content of a tab; TabContentDAO lists it by the tab column.
 */
@DatabaseTable
public class TabItemContent
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private int tab;

    public TabItemContent()
    {
    }
}
