/*
 * Typed ORMLite DAO for Link rows keyed by Integer; it adds only a method that returns every row
 * as a list, which is empty when the table holds none.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.items.Link;

import java.sql.SQLException;
import java.util.List;

public class LinkDAO extends BaseDaoImpl<Link, Integer> {
    public LinkDAO(ConnectionSource connectionSource, Class<Link> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Link> getAllLinks() throws SQLException
    {
        return queryForAll();
    }
}
