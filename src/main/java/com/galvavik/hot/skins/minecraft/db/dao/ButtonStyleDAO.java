/*
 * Typed ORMLite DAO for ButtonStyle rows with Integer keys, adding one lookup by the string
 * styleID column.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.options.ButtonStyle;

import java.sql.SQLException;

public class ButtonStyleDAO extends BaseDaoImpl<ButtonStyle, Integer>
{

    public ButtonStyleDAO(ConnectionSource connectionSource, Class<ButtonStyle> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Matches styleID with SQL LIKE, so any % or _ in id acts as a wildcard, and returns the first
     * matching row, or null when none matches.
     */
    public ButtonStyle getButtonStyle(String id) throws SQLException
    {
        QueryBuilder<ButtonStyle, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("styleID", id);
        PreparedQuery<ButtonStyle> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }
}
