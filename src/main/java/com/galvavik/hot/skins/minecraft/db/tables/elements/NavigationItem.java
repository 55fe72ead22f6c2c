/*
 * Maps the navigationitem table for ORMLite: a row holds only its generated id, and ORMLite uses
 * the empty constructor to build rows.
 */
package com.galvavik.hot.skins.minecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A navigation item row, read whole by NavigationItemDAO.
 */
@DatabaseTable
public class NavigationItem
{
    @DatabaseField(generatedId = true)
    private Integer id;

    public NavigationItem()
    {
    }
}
