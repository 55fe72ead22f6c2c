/*
 * Maps the navigation table for ORMLite; a row holds only its generated id, built through the
 * empty constructor.
 */
package com.galvavik.hot.skins.minecraft.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A navigation row, read whole by NavigationDAO.
 */
@DatabaseTable
public class Navigation
{
    @DatabaseField(generatedId = true)
    private Integer id;

    public Navigation()
    {
    }
}
