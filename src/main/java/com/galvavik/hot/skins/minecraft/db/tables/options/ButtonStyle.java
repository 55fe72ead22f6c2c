/*
 * Maps the buttonstyle table for ORMLite: a generated id plus the styleID text used as the lookup
 * key.
 */
package com.galvavik.hot.skins.minecraft.db.tables.options;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A button style, looked up by styleID.
 */
@DatabaseTable
public class ButtonStyle
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String styleID;

    public ButtonStyle()
    {
    }
}
