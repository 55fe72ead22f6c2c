/*
 * Typed ORMLite DAO for Sound rows keyed by Integer, adding a lookup by the string idSound column.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.items.Sound;

import java.sql.SQLException;
import java.util.List;

public class SoundDAO extends BaseDaoImpl<Sound, Integer>
{
    public SoundDAO(ConnectionSource connectionSource, Class<Sound> dataClass) throws SQLException
    {
        super(connectionSource, dataClass);
    }

    public List<Sound> getAllSounds() throws SQLException
    {
        return queryForAll();
    }

    /**
     * Finds a sound by its idSound string rather than by the Integer key; LIKE treats % and _ in
     * id as wildcards, and the first matching row is returned, or null if none matches.
     */
    public Sound getSound(String id) throws SQLException
    {
        QueryBuilder<Sound, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("idSound", id);
        PreparedQuery<Sound> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }
}
