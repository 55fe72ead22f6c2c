/*
 * Maps the textoptions table for ORMLite; a row holds only its generated id.
 */
package com.galvavik.hot.skins.minecraft.db.tables.options;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A text options row.
 */
@DatabaseTable
public class TextOptions
{
    @DatabaseField(generatedId = true)
    private Integer id;

    public TextOptions()
    {
    }
}
