/*
 * Tests MasterDB against a real SQLite file under Robolectric. It covers a new install's schema
 * version, table count and seed rows, the upgrade from version 24, two reads that return what was
 * written, and whether group queries leave another open handle open. Before each test the static
 * masterDB field is cleared, so getInstance builds a new instance for the current test's
 * application. The tests open master.db themselves to change or read rows without going through
 * MasterDB.
 */
package com.ralvatix.one.master.contentprovider.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MasterDBTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() throws Exception {
        // the singleton outlives the last test's app (and its files)
        Field instance = MasterDB.class.getDeclaredField("masterDB");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Joins the given column expression of every row with ';' into one string, and stringForQuery
     * returns that single value. A one-row seed table therefore gives a single "a|b|c" string.
     */
    private static String rows(SQLiteDatabase db, String columns, String table) {
        return DatabaseUtils.stringForQuery(db, "SELECT group_concat(" + columns + ", ';') FROM " + table, null);
    }

    @Test
    public void freshAppCreatesTablesAndSeeds() {
        MasterDB.getInstance(app);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("master.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(33, db.getVersion());
        // Counts user tables only, leaving out Android's locale table and SQLite's autoincrement
        // table.
        assertEquals(51, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null));
        assertEquals("0|Session Break|0|0", rows(db, "session_id||'|'||session_name||'|'||session_start_date||'|'||session_end_date", "sessions"));
        assertEquals("0|0|0", rows(db, "session_class_instance_id||'|'||session_id||'|'||class_instance_id", "session_class_instance"));
        assertEquals("1|false", rows(db, "id||'|'||status", "lock_status"));
        assertEquals("1|false", rows(db, "id||'|'||status", "dnd_status"));
        assertEquals("1|0|t", rows(db, "id||'|'||status||'|'||user", "projection_status"));
        db.close();
    }

    @Test
    public void databaseOfVersion24IsUpgraded() throws Exception {
        MasterDB.getInstance(app);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("master.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // back to version 24: the tables and columns that later versions added go
        for (String table : new String[]{"groupresulttable", "groupanswertable", "deleted_bin", "QuizRoundResultsTable", "GroupCluster", "DefaultGroupClusterDetails"})
            db.execSQL("DROP TABLE " + table);
        // Each "table column" entry becomes a statement by replacing its space. For example,
        // "QuizMasterTable cluster_id" becomes "ALTER TABLE QuizMasterTable DROP COLUMN
        // cluster_id".
        for (String column : new String[]{"QuizResultsTable group_id", "QuizResultsTable group_name", "QuizResultsTable cluster_id", "QuizMasterTable cluster_id",
                "QuizMasterTable buzzer_duration", "QuizMasterTable postivemarks", "QuizMasterTable negativemarks", "QuizTransactionTable cluster_id", "groupsofpaticipants cluster_id"})
            db.execSQL("ALTER TABLE " + column.replace(" ", " DROP COLUMN "));
        // With the stored version at 24, the next getInstance opens a file older than 33, so the
        // helper's upgrade path has to rebuild the dropped tables and columns.
        db.setVersion(24);
        db.close();
        freshApp();
        MasterDB.getInstance(app);
        db = SQLiteDatabase.openDatabase(app.getDatabasePath("master.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(33, db.getVersion());
        // The expected string has cluster_id before group_id, so the rebuilt groupresulttable must
        // hold both columns in that order.
        assertEquals("cluster_id,group_id", DatabaseUtils.stringForQuery(db, "SELECT group_concat(name) FROM pragma_table_info('groupresulttable') WHERE name IN ('cluster_id', 'group_id')", null));
        db.close();
    }

    @Test
    public void booksByBinCarryTheirVaporizeFlag() {
        MasterDB masterDB = MasterDB.getInstance(app);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("master.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The content row is written straight into the table with vaporize 'T', and the
        // bin-grouped map's first book must carry it.
        db.execSQL("INSERT INTO contents (content_id, content_type_id, content_filename, staff_id, version, vaporize) VALUES (1, 1, 'a.pdf', 2, 3, 'T')");
        db.close();
        assertEquals("T", masterDB.getContentBookWithBinName().values().iterator().next().get(0).getVaporize());
    }

    @Test
    public void dispatcherStoresContentTypeThatLookupReturns() throws Exception {
        MasterDB masterDB = MasterDB.getInstance(app);
        // After insertDataToDB is called with dispatch value 7, the lookup finds the stored type
        // id 4 by name. A type that was never stored gives -1.
        masterDB.insertDataToDB(7, new JSONArray("[{content_type_id: 4, content_type: 'Video', created_at: '2024-01-02 10:00:00',"
                + " updated_at: '2024-01-02 10:00:00', version: 1, institution_id: 9}]"), 0);
        assertEquals(4, masterDB.getContentType("Video"));
        assertEquals(-1, masterDB.getContentType("Audio"));
    }

    @Test
    public void groupQueriesLeaveAHandleInUseOpen() throws Exception {
        MasterDB masterDB = MasterDB.getInstance(app);
        Field helper = MasterDB.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        Object dbHelper = helper.get(masterDB);
        // A handle is opened first through the helper's openDatabase, standing in for one already
        // in use elsewhere, so the test can see whether the group queries close it.
        Method open = dbHelper.getClass().getMethod("openDatabase");
        open.setAccessible(true);
        SQLiteDatabase inUse = (SQLiteDatabase) open.invoke(dbHelper);
        masterDB.checkTableExist("groupsofstudent");
        masterDB.NoofGroups();
        // The handle opened before checkTableExist and NoofGroups must still be open after both
        // calls.
        assertTrue(inUse.isOpen());
    }
}
