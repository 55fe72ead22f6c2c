/*
 * A typed ORMLite DAO over the TextOptions table, keyed by Integer to match the entity's generated
 * id.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.options.TextOptions;

import java.sql.SQLException;

/**
 * DAO for TextOptions rows; only the inherited reads and writes.
 */
public class TextOptionsDAO extends BaseDaoImpl<TextOptions, Integer> {
    /**
     * Hands the connection and entity class to BaseDaoImpl, which may throw SQLException while
     * setting up the table mapping.
     */
    public TextOptionsDAO(ConnectionSource connectionSource, Class<TextOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
