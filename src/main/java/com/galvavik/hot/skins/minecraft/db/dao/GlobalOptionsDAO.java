/*
 * Typed ORMLite DAO for GlobalOptions rows keyed by Integer; its one extra method returns every
 * stored row.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.options.GlobalOptions;

import java.sql.SQLException;
import java.util.List;

public class GlobalOptionsDAO extends BaseDaoImpl<GlobalOptions, Integer>
{
    public GlobalOptionsDAO(ConnectionSource connectionSource, Class<GlobalOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    public List<GlobalOptions> getAllGlobalOptions() throws SQLException
    {
        return queryForAll();
    }

}
