/*
 * Maps the text table for ORMLite, where a textID plus a language picks one row.
 */
package com.galvavik.hot.skins.minecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A localized text: one row per textID and language, one of them marked default.
 */
@DatabaseTable
public class Text
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String textID;

    @DatabaseField
    private String language;

    /**
     * default is an SQL keyword, so raw SQL must quote this column, for example with backticks.
     */
    @DatabaseField(columnName = "default")
    private boolean isDefault;

    public Text()
    {
    }
}
