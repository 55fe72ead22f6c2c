/*
 * Exercises DatabaseHelper and its DAOs on Robolectric's SQLite: table creation, the upgrade path,
 * DAO caching and each lookup query. Rows go in through raw SQL on the sound DAO, which can reach
 * any table. Results are compared by generated id, so the entities need no getters. Expected id
 * lists are ascending because the lookups here return rows in insert order.
 */
package com.galvavik.hot.skins.minecraft.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvavik.hot.skins.minecraft.db.dao.SoundDAO;
import com.j256.ormlite.dao.BaseDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper helper;

    @Before
    public void setUp() {
        // A fresh helper for each test, closed in tearDown so cached DAOs do not carry over
        // between tests.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        helper.close();
    }

    private void insert(String sql, String... args) throws Exception {
        // Raw SQL runs on the DAO's connection, so the statement may name any table. Numbers are
        // passed as strings and stored through SQLite's column affinity.
        helper.getSoundDao().executeRaw(sql, args);
    }

    private static <T> List<Integer> ids(BaseDaoImpl<T, Integer> dao, List<T> rows) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (T row : rows) {
            // extractId reads the generated id through ORMLite's field mapping, because the
            // entities expose no id getter.
            ids.add(dao.extractId(row));
        }
        return ids;
    }

    private static <T> Integer id(BaseDaoImpl<T, Integer> dao, T row) throws Exception {
        // Passes null through, so a missing row compares as null.
        return row == null ? null : dao.extractId(row);
    }

    private static int tableCount(SQLiteDatabase db) {
        // Counts only the app's own tables, leaving out the bookkeeping tables that Android and
        // SQLite add.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void createsTheTablesUpgradeWipesThemAndDaosAreCachedUntilClose() throws Exception {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Opening for writing creates database.db and runs table creation.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("database.db").exists());
        // Fourteen tables, matching the fourteen entity classes.
        assertEquals(14, tableCount(db));
        insert("INSERT INTO sound (idSound, value) VALUES (?, ?)", "one", "sounds/one.ogg");

        // The upgrade from version 1 to 2 leaves all 14 tables, but the sound inserted above is
        // gone.
        helper.onUpgrade(db, helper.getConnectionSource(), 1, 2);

        assertEquals(14, tableCount(db));
        assertEquals(0, helper.getSoundDao().countOf());
        SoundDAO dao = helper.getSoundDao();
        // The helper returns the same DAO until close and a new one afterwards.
        assertSame(dao, helper.getSoundDao());
        helper.close();
        assertNotSame(dao, helper.getSoundDao());
    }

    @Test
    public void screenContentLookups() throws Exception {
        insert("INSERT INTO screen (idScreen) VALUES (?), (?)", "main", "settings");
        // These rows get ids 1 to 3: (t1, screen 1, tab_item 0), (t2, 1, 5), (t3, 2, 5). So screen
        // 1 lists ids 1 and 2, and tab_item 5 lists ids 2 and 3.
        insert("INSERT INTO tabitem (idTabItem, screen, tab_item) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                "t1", "1", "0", "t2", "1", "5", "t3", "2", "5");
        // tab values 1, 2, 1 give ids 1 to 3, so tab 1 lists ids 1 and 3.
        insert("INSERT INTO tabitemcontent (tab) VALUES (?), (?), (?)", "1", "2", "1");
        // Screen 2 gets id 1 and screen 1 gets id 2, so screen 1 lists only id 2.
        insert("INSERT INTO pagecontent (screen) VALUES (?), (?)", "2", "1");
        // The (TabItem, Screen) pairs are (1, 0), (0, 1), (1, 1): tab 1 matches ids 1 and 3, and
        // screen 1 matches ids 2 and 3.
        insert("INSERT INTO image (TabItem, Screen) VALUES (?, ?), (?, ?), (?, ?)", "1", "0", "0", "1", "1", "1");

        // getScreen finds a row by idScreen and returns null, not an exception, for an unknown
        // key.
        assertEquals(Integer.valueOf(2), id(helper.getScreenDao(), helper.getScreenDao().getScreen("settings")));
        assertNull(helper.getScreenDao().getScreen("missing"));
        assertEquals(2, helper.getScreenDao().getAllScreens().size());

        assertEquals(Integer.valueOf(2), id(helper.getTabItemDao(), helper.getTabItemDao().getTab("t2")));
        assertNull(helper.getTabItemDao().getTab("t9"));
        assertEquals(Arrays.asList(1, 2), ids(helper.getTabItemDao(), helper.getTabItemDao().getTabsFromScreen(1)));
        assertEquals(Arrays.asList(2, 3), ids(helper.getTabItemDao(), helper.getTabItemDao().getItemsFromTab(5)));
        assertTrue(helper.getTabItemDao().getTabsFromScreen(9).isEmpty());
        assertEquals(3, helper.getTabItemDao().getAllTabItems().size());

        assertEquals(Arrays.asList(1, 3), ids(helper.getTabContentsDao(), helper.getTabContentsDao().getTabItemContents(1)));
        assertTrue(helper.getTabContentsDao().getTabItemContents(7).isEmpty());
        assertEquals(3, helper.getTabContentsDao().getAllTabContents().size());

        assertEquals(Arrays.asList(2), ids(helper.getPageContentDao(), helper.getPageContentDao().getPageContents(1)));
        assertTrue(helper.getPageContentDao().getPageContents(7).isEmpty());
        assertEquals(2, helper.getPageContentDao().getAllPageContents().size());

        assertEquals(Arrays.asList(1, 3), ids(helper.getImageDao(), helper.getImageDao().getImagesFromTab(1)));
        assertEquals(Arrays.asList(2, 3), ids(helper.getImageDao(), helper.getImageDao().getImagesFromScreen(1)));
        assertTrue(helper.getImageDao().getImagesFromScreen(7).isEmpty());
        assertEquals(3, helper.getImageDao().getAllImages().size());
    }

    @Test
    public void textForALanguageElseTheDefaultRow() throws Exception {
        // The rows are id 1 hello/de not default, id 2 hello/en default, and id 3 bye/en default.
        insert("INSERT INTO text (textID, language, `default`) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                "hello", "de", "0", "hello", "en", "1", "bye", "en", "1");

        assertEquals(Integer.valueOf(1), id(helper.getTextDAO(), helper.getTextDAO().getTextByLanguage("hello", "de")));
        // A missing language gives null; the language lookup does not fall back to the default
        // row.
        assertNull(helper.getTextDAO().getTextByLanguage("hello", "fr"));
        // getDefaultText picks the row marked default for that textID, here id 2.
        assertEquals(Integer.valueOf(2), id(helper.getTextDAO(), helper.getTextDAO().getDefaultText("hello")));
        assertNull(helper.getTextDAO().getDefaultText("missing"));
    }

    @Test
    public void buttonStylesSoundsAndListReads() throws Exception {
        insert("INSERT INTO buttonstyle (styleID) VALUES (?), (?)", "plain", "bold");
        insert("INSERT INTO sound (idSound, value) VALUES (?, ?), (?, ?)",
                "one", "sounds/one.ogg", "two", "sounds/two.ogg");
        // DEFAULT VALUES adds a row holding only its generated id, since these tables have no
        // other column.
        insert("INSERT INTO link DEFAULT VALUES");
        insert("INSERT INTO navigation DEFAULT VALUES");
        insert("INSERT INTO navigationitem DEFAULT VALUES");
        insert("INSERT INTO globaloptions DEFAULT VALUES");

        assertEquals(Integer.valueOf(2), id(helper.getButtonStyleDao(), helper.getButtonStyleDao().getButtonStyle("bold")));
        assertNull(helper.getButtonStyleDao().getButtonStyle("none"));
        assertEquals("sounds/two.ogg", helper.getSoundDao().getSound("two").getValue());
        assertNull(helper.getSoundDao().getSound("three"));
        assertEquals(2, helper.getSoundDao().getAllSounds().size());
        assertEquals(1, helper.getLinkDAO().getAllLinks().size());
        assertEquals(1, helper.getNavigationDao().getAllNavigations().size());
        assertEquals(1, helper.getNavigationItemDao().getAllNavigationItems().size());
        assertEquals(1, helper.getGlobalOptionsDao().getAllGlobalOptions().size());
    }
}
