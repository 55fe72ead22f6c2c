/*
 * Maps the screen table for ORMLite: a generated id plus the idScreen text used as the lookup key.
 */
package com.galvavik.hot.skins.minecraft.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A screen row, looked up by idScreen.
 */
@DatabaseTable
public class Screen
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String idScreen;

    public Screen()
    {
    }
}
