/*
 * Maps the pagecontent table for ORMLite: a generated id plus the int screen that groups rows;
 * ORMLite builds rows through the empty constructor.
 */
package com.galvavik.hot.skins.minecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Content of a screen; PageContentDAO lists it by the screen column.
 */
@DatabaseTable
public class PageContent
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private int screen;

    public PageContent()
    {
    }
}
