/*
 * A typed ORMLite DAO over the Video table, keyed by Integer to match the entity's generated id.
 */
package com.galvavik.hot.skins.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.galvavik.hot.skins.minecraft.db.tables.items.Video;

import java.sql.SQLException;

/**
 * DAO for Video rows; only the inherited reads and writes.
 */
public class VideoDAO extends BaseDaoImpl<Video, Integer> {
    /**
     * Hands the connection and entity class to BaseDaoImpl, which may throw while mapping the
     * table.
     */
    public VideoDAO(ConnectionSource connectionSource, Class<Video> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
