/*
 * Checks DatabaseHelper directly against the rows AppFixture leaves after login. It covers the
 * upload queue of EVM entries and statuses, the lists built from login rows, PCCP lookups, the
 * exact-key existence checks, box counts and the schema upgrade. Each test starts with a fresh
 * store through AppFixture.login, so counts and row ids start from that state.
 */
package ser.dhanu.secpccp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ser.dhanu.secpccp.AppFixture;
import ser.dhanu.secpccp.EVMApp;

/** The app's store, as the screens and the login, PCCP and sync parts use it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        AppFixture.login();
        db = EVMApp.getDbHelper();
    }

    /** Each row as "col0|col1|...", the cursor closed. */
    private static List<String> rows(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder(String.valueOf(cursor.getString(0)));
            for (int i = 1; i < cursor.getColumnCount(); i++) {
                row.append('|').append(cursor.getString(i));
            }
            rows.add(row.toString());
        }
        cursor.close();
        return rows;
    }

    /**
     * Writes one entry for district 10, block 5, panchayat 7, ward 1 and team T1, with units 1 to
     * 30 and device dev. It returns the new row id, which reads back as column 0.
     */
    private long entry(String booth, String aux) {
        return db.insertEVMEntry("10", "5", "7", "1", "T1", booth, aux, "25.6", "85.1",
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "dev");
    }

    /**
     * Returns the first row of getNoOfPendingUpload as "entries|statuses".
     */
    private String pending() {
        return rows(db.getNoOfPendingUpload()).get(0);
    }

    @Test
    public void theUploadQueueHoldsRowsUntilMarkedUploaded() {
        long first = entry("11", "A");
        long second = entry("12", "");
        long step = db.insertEVMStatus("10", "5", "7", "1", "T1", "11", "A", "25.6", "85.1", "2", "handed", "dev");
        // Two entries and one status are queued.
        assertEquals("2|1", pending());

        List<String> entries = rows(db.getEVMEntry());
        assertEquals(2, entries.size());
        assertTrue(entries.get(0).startsWith(first + "|10|5|7|1|T1|11|A|25.6|85.1|1|2|3|"));
        // After unit 30 comes u1, taken from the session since insertEVMEntry is not given it,
        // then the device id.
        assertTrue(entries.get(0).contains("|28|29|30|u1|dev|"));
        assertTrue(rows(db.getEVMReceivedStatus()).get(0).startsWith(step + "|10|5|7|1|T1|11|A|25.6|85.1|2|handed|u1|dev|"));

        // With the id first, update changes the remarks of that status row and keeps it queued.
        // With the table name first, it marks the row so the getters and the pending count leave
        // it out.
        db.update(String.valueOf(step), "evm_status", "late");
        assertTrue(rows(db.getEVMReceivedStatus()).get(0).contains("|2|late|u1|"));
        db.update("evm_entry", String.valueOf(first));
        db.update("evm_status", String.valueOf(step));
        assertEquals("1|0", pending());
        assertTrue(rows(db.getEVMEntry()).get(0).startsWith(second + "|"));
        assertEquals(0, rows(db.getEVMReceivedStatus()).size());

        // After this delete, IFEXIST_EVM still finds the first entry, even though it was marked
        // uploaded. So the duplicate check also covers uploaded rows.
        db.delete(String.valueOf(second));
        assertEquals("0|0", pending());
        assertTrue(db.IFEXIST_EVM("10", "5", "7", "1", "11", "A"));
        assertFalse(db.IFEXIST_EVM("10", "5", "7", "1", "12", ""));
    }

    @Test
    public void loginRowsFeedTheListsUntilDeleted() {
        // validateUser is true while login rows exist. getState yields one row of two nulls
        // because the fixture's login rows have no state.
        assertTrue(db.validateUser());
        assertEquals(List.of("null|null"), rows(db.getState()));
        // getDistrict and getPanchayat return one row per login row, 4 in all, while getTeam gives
        // distinct teams.
        assertEquals(4, rows(db.getDistrict()).size());
        assertEquals(List.of("T1|Team A", "T2|Team B"), rows(db.getTeam()));
        assertEquals(4, rows(db.getPanchayat()).size());
        // getWard lists Ward 2 first. getBooth puts a space before the dot in its text and
        // getBooth1 does not. getBooth1 returns nothing for panchayat 8, which has no rows.
        assertEquals(List.of("2|Ward 2", "1|Ward 1"), rows(db.getWard()));
        assertEquals("2|Ward 2", rows(db.getWard1("7")).get(0));
        assertEquals("12|12 .Hall", rows(db.getBooth("1")).get(0));
        assertEquals("12|12.Hall", rows(db.getBooth1("7", "1")).get(0));
        assertEquals(0, rows(db.getBooth1("8", "1")).size());
        assertEquals(List.of("A|Aux A", "|Main"), rows(db.getAuxBooth("1", "11")));

        entry("11", "A");
        // delete with no arguments clears the login rows only; the queued entry stays pending.
        db.delete();
        assertFalse(db.validateUser());
        assertEquals(0, rows(db.getTeam()).size());
        assertEquals("1|0", pending());
    }

    @Test
    public void pccpRowsAreFoundByWardBoothAndAuxBooth() {
        db.insertPCCP("T1", "7", "1", "11", "A", "Ram", "9999999999");
        db.insertPCCP("T1", "7", "1", "11", "", "Shyam", "8888888888");
        // The aux booth decides the match, and an empty aux booth only matches rows stored with an
        // empty one.
        assertEquals(List.of("Ram|9999999999"), rows(db.getPCCP("1", "11", "A")));
        assertEquals(List.of("Shyam|8888888888"), rows(db.getPCCP("1", "11", "")));
        assertEquals(0, rows(db.getPCCP("2", "11", "A")).size());
    }

    @Test
    public void theExistChecksMatchOnlyTheExactKey() {
        entry("11", "A");
        db.insertEVMStatus("10", "5", "7", "1", "T1", "11", "A", "25.6", "85.1", "2", "", "dev");
        // Every key field must match exactly. An empty aux booth is its own value, not a wildcard,
        // and the status check also needs the status code.
        assertTrue(db.IFEXIST_EVM("10", "5", "7", "1", "11", "A"));
        assertFalse(db.IFEXIST_EVM("10", "5", "7", "1", "11", ""));
        assertFalse(db.IFEXIST_EVM("10", "5", "7", "1", "12", "A"));
        assertFalse(db.IFEXIST_EVM("10", "5", "8", "1", "11", "A"));
        assertTrue(db.IFEXIST_EVM_STATUS("10", "5", "7", "1", "11", "A", "2"));
        assertFalse(db.IFEXIST_EVM_STATUS("10", "5", "7", "1", "11", "A", "3"));
        assertFalse(db.IFEXIST_EVM_STATUS("10", "5", "7", "1", "11", "", "2"));
    }

    @Test
    public void getTotalBoxCountsTheEntriesOfThatBox() {
        long first = entry("11", "A");
        long second = entry("12", "");
        entry("21", "");
        // insertEVMEntry leaves BOX_NO unset, so no entry counts toward a box until raw SQL sets
        // the column on two rows.
        assertEquals(0, db.getTotalBox("B1"));
        SQLiteDatabase sql = db.getWritableDatabase();
        sql.execSQL("update evm_entry set BOX_NO = ? where _id in (?, ?)", new Object[]{"B1", first, second});
        assertEquals(2, db.getTotalBox("B1"));
        assertEquals(0, db.getTotalBox("B2"));
    }

    @Test
    public void theUpgradeRebuildsTheTablesEmpty() {
        entry("11", "A");
        db.insertPCCP("T1", "7", "1", "11", "A", "Ram", "9999999999");
        db.insertEVMStatus("10", "5", "7", "1", "T1", "11", "A", "25.6", "85.1", "2", "", "dev");
        // Upgrading from 2 to 3 empties every table checked here: the queue, the login rows, PCCP
        // and the box counts.
        db.onUpgrade(db.getWritableDatabase(), 2, 3);
        assertEquals("0|0", pending());
        assertFalse(db.validateUser());
        assertEquals(0, rows(db.getPCCP("1", "11", "A")).size());
        assertEquals(0, db.getTotalBox("B1"));
    }
}
