/*
 * Typed ORMLite DAO for Text rows keyed by Integer, resolving a textID either to its default row
 * or to the row for a given language.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.items.Text;

import java.sql.SQLException;

public class TextDAO extends BaseDaoImpl<Text, Integer> {
    public TextDAO(ConnectionSource connectionSource, Class<Text> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Joins two LIKE conditions with AND, textID matching id and the default column matching true,
     * and returns the first such row, or null.
     */
    public Text getDefaultText(String id) throws SQLException
    {
        QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("textID", id).and().like("default", true);
        PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }

    /**
     * Matches textID and language together; for a language with no row it returns null, and this
     * method does not fall back to getDefaultText.
     */
    public Text getTextByLanguage(String id, String language) throws SQLException
    {
        QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("textID", id).and().like("language", language);
        PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }
}
