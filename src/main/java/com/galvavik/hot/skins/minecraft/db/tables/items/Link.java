/*
 * Maps the link table for ORMLite; a row holds only its generated id and is built through the
 * empty constructor.
 */
package com.galvavik.hot.skins.minecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A link row, read whole by LinkDAO.
 */
@DatabaseTable
public class Link
{
    @DatabaseField(generatedId = true)
    private Integer id;

    public Link()
    {
    }
}
