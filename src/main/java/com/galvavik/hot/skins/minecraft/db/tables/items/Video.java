/*
 * Maps the video table for ORMLite; a row holds only its generated id.
 */
package com.galvavik.hot.skins.minecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A video row.
 */
@DatabaseTable
public class Video
{
    @DatabaseField(generatedId = true)
    private Integer id;

    public Video()
    {
    }
}
