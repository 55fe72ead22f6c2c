/*
 * Maps the sound table for ORMLite and is read by the player screen. getSoundId gives the key that
 * the screen's sound-id extra is matched against, and getValue gives the stored path.
 */
package com.galvavik.hot.skins.minecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A sound: idSound names it, value is its file path under the app's assets.
 */
@DatabaseTable
public class Sound
{
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String idSound;

    @DatabaseField
    private String value;

    public Sound()
    {
    }

    public String getSoundId()
    {
        return idSound;
    }

    public String getValue()
    {
        return value;
    }
}
