/*
 * Typed ORMLite DAO for TabItem rows keyed by Integer, with lookups by string id, by the screen
 * column and by the tab_item column. The two list queries take numeric ids and return every match,
 * while getTab returns a single row.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.elements.TabItem;

import java.sql.SQLException;
import java.util.List;

public class TabItemDAO extends BaseDaoImpl<TabItem, Integer>
{
    public TabItemDAO(ConnectionSource connectionSource, Class<TabItem> dataClass) throws SQLException
    {
        super(connectionSource, dataClass);
    }

    public List<TabItem> getAllTabItems() throws SQLException
    {
        return queryForAll();
    }

    /**
     * Uses LIKE on idTabItem, so wildcards in id widen the match; only the first row is returned,
     * and null when nothing matches.
     */
    public TabItem getTab(String id) throws SQLException
    {
        QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("idTabItem", id);
        PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }

    /**
     * Returns all tab items whose screen column equals id, in no set order, or an empty list when
     * none do.
     */
    public List<TabItem> getTabsFromScreen(int id) throws SQLException
    {
        QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("screen", id);
        PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();

        return query(preparedQuery);

    }

    /**
     * Same shape as getTabsFromScreen but filters on the tab_item column; for id 2 it returns the
     * rows whose tab_item value is 2.
     */
    public List<TabItem> getItemsFromTab(int id) throws SQLException
    {
        QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("tab_item", id);
        PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
        return  query(preparedQuery);
    }
}
