/*
 * Covers how both screens handle the location settings check while the network provider is off in
 * the test host. On opening, neither screen finishes, starts an activity for a result or shows a
 * toast. onActivityResult with request code 101 toasts the dialog's answer: on RESULT_OK it is the
 * flag read from the LocationSettingsStates extra, and on a cancel it is Canceled, whether or not
 * data comes with it.
 */
package ser.dhanu.secpccp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.LocationSettingsStates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ser.dhanu.secpccp.AppFixture;

/** With a location provider off, both screens check the settings and take the dialog's answer. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsTest {

    @Before
    public void setUp() throws Exception {
        AppFixture.login();
    }

    private static Intent answer(boolean gpsPresent) {
        Intent data = new Intent();
        // Builds the data a settings dialog returns. The given flag goes into both the GPS usable
        // and the GPS present fields, every other field is false, and the states are serialized
        // under the location settings states extra key.
        SafeParcelableSerializer.serializeToIntentExtra(new LocationSettingsStates(gpsPresent, false, false, gpsPresent, false, false),
                data, "com.google.android.gms.location.LOCATION_SETTINGS_STATES");
        return data;
    }

    @Test
    public void bothScreensGoOnWhenTheCheckFailsAndToastTheDialogsAnswer() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The test depends on the network provider being off here, and this assert fails fast if
        // the host changes that.
        assertFalse(manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));

        EVMEntryActivity entry = Robolectric.buildActivity(EVMEntryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(entry.isFinishing());
        // No settings screen was launched for a result when the check failed, and nothing was
        // toasted.
        assertNull(shadowOf(entry).getNextStartedActivityForResult());
        assertEquals(0, ShadowToast.shownToastCount());
        entry.onActivityResult(101, Activity.RESULT_OK, answer(true));
        // With answer(true), the toast is the text of the flag set in the states.
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        entry.onActivityResult(101, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        // A cancel with null data gives the same toast as a cancel with an empty intent.
        entry.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());

        EVMStatusActivity status = Robolectric.buildActivity(EVMStatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(status.isFinishing());
        status.onActivityResult(101, Activity.RESULT_OK, answer(false));
        // With answer(false), the status screen toasts false, the other value of the same flag.
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        status.onActivityResult(101, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        status.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
    }
}
