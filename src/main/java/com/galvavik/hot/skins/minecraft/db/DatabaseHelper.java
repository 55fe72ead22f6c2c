/*
 * Owns the app's ORMLite-backed SQLite database. It creates one table per entity class when the
 * file is first made, drops and recreates them all when the version number rises, and hands out
 * one cached DAO per entity. Each getter builds its DAO on first use from the helper's connection
 * source and returns that same instance afterwards, until close() clears every cached field so the
 * next call builds a fresh one. The fourteen entity classes appear in onCreate, onUpgrade, the
 * getters and close, and these four lists must be kept in step. Schema errors are logged and
 * rethrown unchecked, so opening the database fails.
 */
package com.galvavik.hot.skins.minecraft.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.galvavik.hot.skins.minecraft.db.dao.ButtonStyleDAO;
import com.galvavik.hot.skins.minecraft.db.dao.GlobalOptionsDAO;
import com.galvavik.hot.skins.minecraft.db.dao.ImageDAO;
import com.galvavik.hot.skins.minecraft.db.dao.LinkDAO;
import com.galvavik.hot.skins.minecraft.db.dao.NavigationDAO;
import com.galvavik.hot.skins.minecraft.db.dao.NavigationItemDAO;
import com.galvavik.hot.skins.minecraft.db.dao.PageContentDAO;
import com.galvavik.hot.skins.minecraft.db.dao.ScreenDAO;
import com.galvavik.hot.skins.minecraft.db.dao.SoundDAO;
import com.galvavik.hot.skins.minecraft.db.dao.TabContentDAO;
import com.galvavik.hot.skins.minecraft.db.dao.TabItemDAO;
import com.galvavik.hot.skins.minecraft.db.dao.TextDAO;
import com.galvavik.hot.skins.minecraft.db.dao.TextOptionsDAO;
import com.galvavik.hot.skins.minecraft.db.dao.VideoDAO;
import com.galvavik.hot.skins.minecraft.db.tables.elements.NavigationItem;
import com.galvavik.hot.skins.minecraft.db.tables.elements.PageContent;
import com.galvavik.hot.skins.minecraft.db.tables.elements.TabItem;
import com.galvavik.hot.skins.minecraft.db.tables.elements.TabItemContent;
import com.galvavik.hot.skins.minecraft.db.tables.items.Image;
import com.galvavik.hot.skins.minecraft.db.tables.items.Link;
import com.galvavik.hot.skins.minecraft.db.tables.items.Sound;
import com.galvavik.hot.skins.minecraft.db.tables.items.Text;
import com.galvavik.hot.skins.minecraft.db.tables.items.Video;
import com.galvavik.hot.skins.minecraft.db.tables.options.ButtonStyle;
import com.galvavik.hot.skins.minecraft.db.tables.options.GlobalOptions;
import com.galvavik.hot.skins.minecraft.db.tables.options.TextOptions;
import com.galvavik.hot.skins.minecraft.db.tables.screens.Navigation;
import com.galvavik.hot.skins.minecraft.db.tables.screens.Screen;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    /**
     * Log tag taken from the class name, used only by the two schema error messages.
     */
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * File name of the database in the app's private database storage; changing it makes the
     * helper open a different, empty file instead of the existing one.
     */
    private static final String DATABASE_NAME = "database.db";
    /**
     * The framework compares this with the version stored in the file; raising it runs onUpgrade,
     * which drops and recreates every table, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Cache of lazily built DAOs, one field per entity; each stays null until its getter first
     * runs and is set back to null by close().
     */
    private TabItemDAO tabItemDao = null;
    private PageContentDAO pageContentDao = null;
    private GlobalOptionsDAO globalOptionsDao = null;
    private NavigationDAO navigationDao = null;
    private NavigationItemDAO navigationItemDao = null;
    private ScreenDAO screenDao = null;
    private SoundDAO soundDao = null;
    private TabContentDAO tabContentDao= null;
    private TextOptionsDAO textOptionsDao= null;
    private VideoDAO videoDao= null;
    private ImageDAO imageDao= null;
    private ButtonStyleDAO buttonStyleDAO= null;
    private TextDAO textDAO=null;
    private LinkDAO linkDAO = null;

    /**
     * A null cursor factory leaves SQLite to its default cursors; the file is opened or created on
     * first access, which is when onCreate or onUpgrade runs.
     */
    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called only when the database file does not exist yet; it creates one table per entity class
     * from that class's ORMLite mapping.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        try
        {
            // createTable issues a plain CREATE TABLE, which fails if the table already exists, so
            // this path relies on running against a new database or right after onUpgrade's drops.
            TableUtils.createTable(connectionSource, Sound.class);

            TableUtils.createTable(connectionSource, Video.class);

            TableUtils.createTable(connectionSource, PageContent.class);

            TableUtils.createTable(connectionSource, Navigation.class);

            TableUtils.createTable(connectionSource, NavigationItem.class);

            TableUtils.createTable(connectionSource, Screen.class);

            TableUtils.createTable(connectionSource, TextOptions.class);

            TableUtils.createTable(connectionSource, GlobalOptions.class);

            TableUtils.createTable(connectionSource, TabItem.class);

            TableUtils.createTable(connectionSource, TabItemContent.class);

            TableUtils.createTable(connectionSource, Image.class);

            TableUtils.createTable(connectionSource, ButtonStyle.class);

            TableUtils.createTable(connectionSource, Text.class);

            TableUtils.createTable(connectionSource, Link.class);

        }
        catch (SQLException e)
        {
            // The override cannot throw the checked SQLException, so it is wrapped; the failure
            // then reaches whatever call first opened the database.
            Log.e(TAG, "error creating DB " + DATABASE_NAME);
            throw new RuntimeException(e);
        }
    }

    /**
     * The schema work ignores both version numbers: every table is dropped and onCreate rebuilds
     * them, so upgrading from any older version discards all rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVer, int newVer)
    {
        try
        {
            // The true argument makes ORMLite ignore errors, so a table missing from the old
            // schema does not stop the remaining drops.
            TableUtils.dropTable(connectionSource, TabItem.class, true);
            TableUtils.dropTable(connectionSource, PageContent.class, true);
            TableUtils.dropTable(connectionSource, Navigation.class, true);
            TableUtils.dropTable(connectionSource, NavigationItem.class, true);
            TableUtils.dropTable(connectionSource, Screen.class, true);
            TableUtils.dropTable(connectionSource, Sound.class, true);
            TableUtils.dropTable(connectionSource, TabItemContent.class, true);
            TableUtils.dropTable(connectionSource, TextOptions.class, true);
            TableUtils.dropTable(connectionSource, Video.class, true);
            TableUtils.dropTable(connectionSource, GlobalOptions.class, true);
            TableUtils.dropTable(connectionSource, Image.class, true);
            TableUtils.dropTable(connectionSource, ButtonStyle.class, true);
            TableUtils.dropTable(connectionSource, Text.class, true);
            TableUtils.dropTable(connectionSource, Link.class, true);

            // create tables with the new schema
            onCreate(db, connectionSource);
        }
        catch (SQLException e)
        {
            // Only oldVer is logged; rethrowing stops the open instead of continuing with a partly
            // rebuilt schema.
            Log.e(TAG, "error upgrading db " + DATABASE_NAME + "from ver " + oldVer);
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the DAO from the current connection source on the first call and returns the cached
     * one afterwards; every getter below works the same way. If the constructor throws, the field
     * stays null and the next call tries again.
     */
    public ButtonStyleDAO getButtonStyleDao() throws SQLException
    {
        if (buttonStyleDAO == null)
        {
            buttonStyleDAO = new ButtonStyleDAO(getConnectionSource(), ButtonStyle.class);
        }

        return buttonStyleDAO;
    }

    public TabItemDAO getTabItemDao() throws SQLException
    {
        if (tabItemDao == null)
        {
            tabItemDao = new TabItemDAO(getConnectionSource(), TabItem.class);
        }

        return tabItemDao;
    }

    public PageContentDAO getPageContentDao() throws SQLException
    {
        if (pageContentDao == null)
        {
            pageContentDao = new PageContentDAO(getConnectionSource(), PageContent.class);
        }

        return pageContentDao;
    }

    public GlobalOptionsDAO getGlobalOptionsDao() throws SQLException
    {
        if (globalOptionsDao == null)
        {
            globalOptionsDao = new GlobalOptionsDAO(getConnectionSource(), GlobalOptions.class);
        }

        return globalOptionsDao;
    }

    public NavigationDAO getNavigationDao() throws SQLException
    {
        if (navigationDao == null)
        {
            navigationDao = new NavigationDAO(getConnectionSource(), Navigation.class);
        }

        return navigationDao;
    }

    public NavigationItemDAO getNavigationItemDao() throws SQLException
    {
        if (navigationItemDao == null)
        {
            navigationItemDao = new NavigationItemDAO(getConnectionSource(), NavigationItem.class);
        }

        return navigationItemDao;
    }

    public ScreenDAO getScreenDao() throws SQLException
    {
        if (screenDao == null)
        {
            screenDao = new ScreenDAO(getConnectionSource(), Screen.class);
        }

        return screenDao;
    }

    public SoundDAO getSoundDao() throws SQLException
    {
        if (soundDao == null)
        {
            soundDao = new SoundDAO(getConnectionSource(), Sound.class);
        }

        return soundDao;
    }

    /**
     * Despite its name, this getter serves the TabItemContent entity; TabItem rows go through
     * getTabItemDao.
     */
    public TabContentDAO getTabContentsDao() throws SQLException
    {
        if (tabContentDao == null)
        {
            tabContentDao = new TabContentDAO(getConnectionSource(), TabItemContent.class);
        }

        return tabContentDao;
    }

    public TextOptionsDAO getTextOptionsDao() throws SQLException
    {
        if (textOptionsDao == null)
        {
            textOptionsDao = new TextOptionsDAO(getConnectionSource(), TextOptions.class);
        }

        return textOptionsDao;
    }

    public VideoDAO getVideoDao() throws SQLException
    {
        if (videoDao == null)
        {
            videoDao = new VideoDAO(getConnectionSource(), Video.class);
        }

        return videoDao;
    }

    public ImageDAO getImageDao() throws SQLException
    {
        if(imageDao == null)
        {
            imageDao = new ImageDAO(getConnectionSource(), Image.class);
        }

        return imageDao;
    }

    /**
     * This getter and getLinkDAO capitalise DAO, unlike the other getters, and callers must use
     * these exact names.
     */
    public TextDAO getTextDAO() throws SQLException
    {
        if(textDAO == null)
        {
            textDAO = new TextDAO(getConnectionSource(), Text.class);
        }

        return textDAO;
    }

    public LinkDAO getLinkDAO() throws SQLException
    {
        if(linkDAO == null)
        {
            linkDAO = new LinkDAO(getConnectionSource(), Link.class);
        }

        return linkDAO;
    }

    /**
     * Closes the connection source first, then forgets every cached DAO, so a later getter call
     * builds a new one instead of returning a DAO tied to the closed source.
     */
    @Override
    public void close() {
        super.close();
        // All fourteen cache fields are cleared here; a field left out would keep returning its
        // old DAO after close.
        tabItemDao = null;
        tabContentDao = null;
        pageContentDao = null;
        globalOptionsDao = null;
        navigationDao = null;
        navigationItemDao = null;
        screenDao = null;
        soundDao = null;
        textOptionsDao = null;
        videoDao = null;
        imageDao = null;
        buttonStyleDAO = null;
        textDAO = null;
        linkDAO = null;
    }
}
