/*
 * Drives the EVM entry screen on top of AppFixture's login. The test picks team, ward, booth and
 * aux booth in the spinners, feeds a location fix, types 30 unit numbers and saves. It then reads
 * the evm_entry and status rows back through DatabaseHelper. A second save for the same booth must
 * be refused, and the close button must finish the screen. The static spinner, location, listener
 * and cursor helpers here are reused by EVMStatusActivityTest.
 */
package ser.dhanu.secpccp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ser.dhanu.secpccp.AppFixture;
import ser.dhanu.secpccp.EVMApp;
import ser.dhanu.secpccp.R;
import ser.dhanu.secpccp.utility.Constants;

/** The EVM entry screen stores a booth's 30 CU/BU numbers once. */
@RunWith(RobolectricTestRunner.class)
public class EVMEntryActivityTest {

    /** The 30 fields in the order of evm_entry's unit columns. */
    static final int[] UNITS = {
            R.id.txtCU1ForSadasya, R.id.txtBU1ForSadasya, R.id.txtBU2ForSadasya, R.id.txtBU3ForSadasya, R.id.txtCU2ForSadasya,
            R.id.txtCU1Forpanch, R.id.txtBU1Forpanch, R.id.txtBU2Forpanch, R.id.txtBU3Forpanch, R.id.txtCU2Forpanch,
            R.id.txtCU1ForSarpanch, R.id.txtBU1ForSarpanch, R.id.txtBU2ForSarpanch, R.id.txtBU3ForSarpanch, R.id.txtCU2ForSarpanch,
            R.id.txtCU1ForMukhiya, R.id.txtBU1ForMukhiya, R.id.txtBU2ForMukhiya, R.id.txtBU3ForMukhiya, R.id.txtCU2ForMukhiya,
            R.id.txtCU1ForPanchayatSamiti, R.id.txtBU1ForPanchayatSamiti, R.id.txtBU2ForPanchayatSamiti, R.id.txtBU3ForPanchayatSamiti, R.id.txtCU2ForPanchayatSamiti,
            R.id.txtCU1ForJilaParisad, R.id.txtBU1ForJilaParisad, R.id.txtBU2ForJilaParisad, R.id.txtBU3ForJilaParisad, R.id.txtCU2ForJilaParisad};

    @Before
    public void setUp() throws Exception {
        AppFixture.login();
    }

    /** Chooses the item whose text is given, as a user would, and lets the screen react. */
    static void choose(Spinner spinner, String text) {
        // Items are matched by toString, which for textValueString is the shown text, not the
        // stored value. Idling afterwards lets the selection listener refill dependent spinners
        // before the caller reads them. A missing text fails the test instead of leaving the old
        // selection in place.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    static void giveFix(double lat, double lng) {
        Location fix = new Location(LocationManager.FUSED_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the listeners registered on the shadowed manager,
        // including the screen's. The idle runs that delivery on the main looper.
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen asks for fixes once while resumed and stops asking when paused or closed. */
    static void assertListensOnlyWhileResumed(ActivityController<?> screen) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Request counts are taken relative to the number before setup, so requests left by other
        // screens do not matter. Exactly one more request is expected while resumed, and none
        // extra after pause or destroy.
        int before = shadowOf(manager).getLocationRequests(LocationManager.FUSED_PROVIDER).size();
        screen.setup();
        assertEquals(before + 1, shadowOf(manager).getLocationRequests(LocationManager.FUSED_PROVIDER).size());
        screen.pause();
        assertEquals(before, shadowOf(manager).getLocationRequests(LocationManager.FUSED_PROVIDER).size());
        screen.resume();
        assertEquals(before + 1, shadowOf(manager).getLocationRequests(LocationManager.FUSED_PROVIDER).size());
        screen.pause().stop().destroy();
        assertEquals(before, shadowOf(manager).getLocationRequests(LocationManager.FUSED_PROVIDER).size());
    }

    /**
     * Reads count consecutive string columns starting at index from in one row. Column 0 is the
     * row id, so callers pass from = 1 to skip it.
     */
    static String[] column(Cursor cursor, int row, int from, int count) {
        cursor.moveToPosition(row);
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = cursor.getString(from + i);
        }
        return values;
    }

    @Test
    public void saveStoresTheBoothsUnitsOnceAndTheCloseButtonEndsTheScreen() {
        EVMEntryActivity screen = Robolectric.buildActivity(EVMEntryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner booth = screen.findViewById(R.id.spnBooth);
        Spinner aux = screen.findViewById(R.id.spnAuxBooth);
        // Save is off before any fix and on after the first fix below.
        assertFalse(screen.findViewById(R.id.btnSave).isEnabled());

        // Team B is chosen, yet Ward 1 still lists booths 11 and 12, which belong to team T1. So
        // the booth list follows the ward only, with 12 .Hall first.
        choose(screen.findViewById(R.id.spnTeam), "Team B");
        choose(screen.findViewById(R.id.spnWard), "Ward 1");
        assertEquals("12 .Hall", booth.getItemAtPosition(0).toString());
        choose(booth, "11 .School");
        // Booth 11 has two login rows, with aux values empty and A, hence two aux items.
        assertEquals(2, aux.getCount());
        choose(aux, "Aux A");

        giveFix(25.5941, 85.1376);
        // The fix is shown as "Lat: x, Lng: y", and the progress bar is hidden once it arrives.
        assertEquals("Lat: 25.5941, Lng: 85.1376", ((TextView) screen.findViewById(R.id.lblLatLng)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.pbar).getVisibility());
        assertTrue(screen.findViewById(R.id.btnSave).isEnabled());

        String[] typed = new String[UNITS.length];
        for (int i = 0; i < UNITS.length; i++) {
            // Each field gets a different value, 100 to 129, so a swapped column in storage would
            // fail the comparison below.
            typed[i] = String.valueOf(100 + i);
            ((EditText) screen.findViewById(UNITS[i])).setText(typed[i]);
        }
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        for (int id : UNITS) {
            // A successful save clears all 30 unit fields.
            assertEquals("", ((EditText) screen.findViewById(id)).getText().toString());
        }

        Cursor entries = EVMApp.getDbHelper().getEVMEntry();
        assertEquals(1, entries.getCount());
        // Columns 1 to 9 hold district 10, block 5, panchayat 7 and ward 1, then team T2 from the
        // spinner rather than the session's T1, booth value 11, aux A and the fix.
        assertEquals("10 5 7 1 T2 11 A 25.5941 85.1376", String.join(" ", column(entries, 0, 1, 9)));
        // Columns 10 to 39 are the units in UNITS order. Column 40 is the session's user id, 41 is
        // the Constants device UUID, and 42 is a Constants.getDate timestamp.
        assertEquals(String.join(" ", typed), String.join(" ", column(entries, 0, 10, 30)));
        assertEquals("u1", entries.getString(40));
        assertEquals(Constants.getDeviceUUID(screen), entries.getString(41));
        assertTrue(entries.getString(42).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        entries.close();
        Cursor status = EVMApp.getDbHelper().getEVMReceivedStatus();
        assertEquals(1, status.getCount());
        // Saving an entry also writes one status row for the booth, with status code 1 in column
        // 10.
        assertEquals("10 5 7 1 T2 11 A 25.5941 85.1376 1", String.join(" ", column(status, 0, 1, 10)));
        status.close();

        // The same booth again: refused, nothing stored.
        ((EditText) screen.findViewById(UNITS[0])).setText("7");
        // Only a unit value changed, but the booth and aux booth already have an entry, so the
        // save is refused.
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("EVM Entry Details Already Exists", ShadowToast.getTextOfLatestToast());
        Cursor pending = EVMApp.getDbHelper().getNoOfPendingUpload();
        pending.moveToFirst();
        // getNoOfPendingUpload gives the entry count and the status count; both are still 1, so
        // the refused save wrote nothing.
        assertEquals(1, pending.getInt(0));
        assertEquals(1, pending.getInt(1));
        pending.close();

        screen.findViewById(R.id.close_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void locationUpdatesRunOnlyWhileTheScreenIsResumed() {
        assertListensOnlyWhileResumed(Robolectric.buildActivity(EVMEntryActivity.class));
    }
}
