/*
 * Typed ORMLite DAO for PageContent rows keyed by Integer, returning either all rows or the rows
 * tied to one screen.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.elements.PageContent;

import java.sql.SQLException;
import java.util.List;

public class PageContentDAO extends BaseDaoImpl<PageContent, Integer>
{
    public PageContentDAO(ConnectionSource connectionSource, Class<PageContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<PageContent> getAllPageContents() throws SQLException
    {
        return queryForAll();
    }

    /**
     * Compares id with the screen column using LIKE, so it selects the page contents attached to
     * one screen; for example, id 3 returns every row whose screen value is 3, or an empty list.
     */
    public List<PageContent> getPageContents(int id) throws SQLException
    {
        QueryBuilder<PageContent, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("screen", id);
        PreparedQuery<PageContent> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }

}
