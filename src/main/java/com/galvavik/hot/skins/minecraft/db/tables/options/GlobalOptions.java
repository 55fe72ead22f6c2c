/*
 * Maps the globaloptions table for ORMLite; a row holds only its generated id, built through the
 * empty constructor.
 */
package com.galvavik.hot.skins.minecraft.db.tables.options;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A global options row, read whole by GlobalOptionsDAO.
 */
@DatabaseTable
public class GlobalOptions
{
    @DatabaseField(generatedId = true)
    private Integer id;

    public GlobalOptions()
    {
    }
}
