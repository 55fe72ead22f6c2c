/*
 * Typed ORMLite DAO for Image rows keyed by Integer, offering all rows, or only the rows linked to
 * one tab item or one screen through their TabItem and Screen columns.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.items.Image;

import java.sql.SQLException;
import java.util.List;

public class ImageDAO extends BaseDaoImpl<Image, Integer> {
    public ImageDAO(ConnectionSource connectionSource, Class<Image> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Image> getAllImages() throws SQLException
    {
        return queryForAll();
    }

    /**
     * Compares the TabItem column with the numeric id using LIKE; rows come back in no set order,
     * and an empty list means no match.
     */
    public List<Image> getImagesFromTab(int id) throws SQLException
    {
        QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("TabItem", id);

        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return  query(preparedQuery);
    }
    /**
     * Same query shape as getImagesFromTab but on the Screen column; for id 5, only rows whose
     * Screen value is 5 are returned.
     */
    public List<Image> getImagesFromScreen(int id) throws SQLException
    {
        QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("Screen", id);

        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return  query(preparedQuery);
    }
}
