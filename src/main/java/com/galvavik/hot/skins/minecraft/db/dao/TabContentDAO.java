/*
 * Typed ORMLite DAO for TabItemContent rows keyed by Integer, returning either all rows or the
 * rows tied to one tab through the tab column.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.elements.TabItemContent;

import java.sql.SQLException;
import java.util.List;

public class TabContentDAO extends BaseDaoImpl<TabItemContent, Integer> {
    public TabContentDAO(ConnectionSource connectionSource, Class<TabItemContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItemContent> getAllTabContents() throws SQLException
    {
        return queryForAll();
    }

    /**
     * Compares the numeric id with the tab column using LIKE and returns every match in no set
     * order; for id 4, rows whose tab value is 4, or an empty list if there are none.
     */
    public List<TabItemContent> getTabItemContents(int id) throws SQLException
    {
        QueryBuilder<TabItemContent, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("tab", id);

        PreparedQuery<TabItemContent> preparedQuery = queryBuilder.prepare();
        return  query(preparedQuery);
    }
}
