/*
 * Typed ORMLite DAO for NavigationItem rows keyed by Integer. Its one added method wraps
 * queryForAll, returning every row in no set order and an empty list when the table is empty.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.elements.NavigationItem;

import java.sql.SQLException;
import java.util.List;

public class NavigationItemDAO extends BaseDaoImpl<NavigationItem, Integer> {
    public NavigationItemDAO(ConnectionSource connectionSource, Class<NavigationItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<NavigationItem> getAllNavigationItems() throws SQLException
    {
        return queryForAll();
    }
}
