/*
 * Tests the EVM status screen after AppFixture's login. setUp picks Ward 1 and booth 12 .Hall and
 * gives a fix. Each test then presses the three step buttons with text in the remarks field and
 * reads the toast each click shows. A step is stored only once the booth has an entry, and each
 * step only once.
 */
package ser.dhanu.secpccp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ser.dhanu.secpccp.activity.EVMEntryActivityTest.assertListensOnlyWhileResumed;
import static ser.dhanu.secpccp.activity.EVMEntryActivityTest.choose;
import static ser.dhanu.secpccp.activity.EVMEntryActivityTest.column;
import static ser.dhanu.secpccp.activity.EVMEntryActivityTest.giveFix;

import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ser.dhanu.secpccp.AppFixture;
import ser.dhanu.secpccp.EVMApp;
import ser.dhanu.secpccp.R;

/** The EVM status screen stores each step once, after the booth's entry. */
@RunWith(RobolectricTestRunner.class)
public class EVMStatusActivityTest {

    private EVMStatusActivity screen;
    private EditText remarks;

    @Before
    public void setUp() throws Exception {
        AppFixture.login();
        screen = Robolectric.buildActivity(EVMStatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        choose(screen.findViewById(R.id.spnWard), "Ward 1");
        choose(screen.findViewById(R.id.spnBooth), "12 .Hall");
        giveFix(25.6, 85.1);
        remarks = screen.findViewById(R.id.txtRemarks);
    }

    /**
     * Remarks are set before the press, so each stored row can be matched to its click. The latest
     * toast text is returned as the click's outcome.
     */
    private String click(int button, String remark) {
        remarks.setText(remark);
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachStepIsStoredOnceWithItsRemarks() {
        assertTrue(screen.findViewById(R.id.btnHandOverToPO).isEnabled());
        // The entry is written straight to the store. Its key, booth 12 with an empty aux booth,
        // matches the setUp selection. It adds no status row of its own, as the count of 3 below
        // shows.
        EVMApp.getDbHelper().insertEVMEntry("10", "5", "7", "1", "T1", "12", "", "25.6", "85.1",
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "dev");

        int[] buttons = {R.id.btnHandOverToPO, R.id.btnDepartureForCC, R.id.btnReachedAtCC};
        for (int step = 0; step < buttons.length; step++) {
            assertEquals("Saved", click(buttons[step], "step " + step));
            // A stored step clears the remarks field, while a refused one leaves "again" in place.
            // This tells the two cases apart besides the toast.
            assertEquals("", remarks.getText().toString());
            assertEquals("EVM Status Already Exists", click(buttons[step], "again"));
            assertEquals("again", remarks.getText().toString());
        }
        Cursor status = EVMApp.getDbHelper().getEVMReceivedStatus();
        assertEquals(3, status.getCount());
        for (int step = 0; step < buttons.length; step++) {
            // The buttons store status codes 2, 3 and 4 in order. The double space is the empty
            // aux booth column, and column 11 holds the remarks.
            assertEquals("10 5 7 1 T1 12  25.6 85.1 " + (step + 2) + " step " + step, String.join(" ", column(status, step, 1, 11)));
        }
        status.close();

        screen.findViewById(R.id.close_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutTheBoothsEntryNoStepIsStored() {
        for (int button : new int[]{R.id.btnHandOverToPO, R.id.btnDepartureForCC, R.id.btnReachedAtCC}) {
            // Without an entry for booth 12, every button is refused and no status row is written.
            assertEquals("Enter EVM Entry Details First", click(button, "early"));
        }
        Cursor status = EVMApp.getDbHelper().getEVMReceivedStatus();
        assertEquals(0, status.getCount());
        status.close();
    }

    @Test
    public void locationUpdatesRunOnlyWhileTheScreenIsResumed() {
        assertListensOnlyWhileResumed(Robolectric.buildActivity(EVMStatusActivity.class));
    }
}
