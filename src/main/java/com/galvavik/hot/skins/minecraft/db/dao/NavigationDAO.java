/*
 * Typed ORMLite DAO for Navigation rows keyed by Integer. getAllNavigations wraps queryForAll,
 * returning all rows in no set order and an empty list for an empty table.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.screens.Navigation;

import java.sql.SQLException;
import java.util.List;

public class NavigationDAO extends BaseDaoImpl<Navigation, Integer> {
    public NavigationDAO(ConnectionSource connectionSource, Class<Navigation> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Navigation> getAllNavigations() throws SQLException
    {
        return queryForAll();
    }
}
