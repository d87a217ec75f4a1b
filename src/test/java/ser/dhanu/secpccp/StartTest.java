/*
 * Checks that the app starts as its manifest declares. The application object must be EVMApp,
 * carrying the fixture's session. Every launcher activity of the package must open with its close
 * button, its location label and four spinners filled from the login rows. The screens are found
 * by asking the package manager, so the closing assertion also pins down which activities are
 * launchers and in what order they come.
 */
package ser.dhanu.secpccp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The host reads the manifest, creates EVMApp and opens both launcher screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppFixture.login();
    }

    @Test
    public void launcherScreensOpenWithTheirViewsAndTheLoginRows() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EVMApp);
        assertEquals("u1", EVMApp.getSession().getUserID());

        // Limiting the query to this package keeps launcher activities of other packages out of
        // the list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            names.add(info.activityInfo.name);
            Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // setup takes the screen through create, start and resume. Idling the main looper then
            // runs posted work, such as spinner selection callbacks, before the views are read.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertNotNull(activity.findViewById(R.id.close_btn));
            assertNotNull(activity.findViewById(R.id.lblLatLng));
            Spinner team = activity.findViewById(R.id.spnTeam);
            Spinner ward = activity.findViewById(R.id.spnWard);
            Spinner booth = activity.findViewById(R.id.spnBooth);
            Spinner aux = activity.findViewById(R.id.spnAuxBooth);
            // getWard lists Ward 2 before Ward 1, so position 0, and with it the default
            // selection, is Ward 2. The booth and aux lists follow that ward: its only booth is
            // 21, shown as "number .name", and its only aux row has an empty value shown as Main.
            assertEquals("Team A", team.getItemAtPosition(0).toString());
            assertEquals(2, team.getCount());
            assertEquals(2, ward.getCount());
            assertEquals("Ward 2", ward.getSelectedItem().toString());
            assertEquals("21 .Office", booth.getSelectedItem().toString());
            assertEquals("Main", aux.getSelectedItem().toString());
        }
        assertEquals(List.of("ser.dhanu.secpccp.activity.EVMEntryActivity", "ser.dhanu.secpccp.activity.EVMStatusActivity"), names);
    }
}
