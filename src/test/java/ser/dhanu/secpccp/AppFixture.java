package ser.dhanu.secpccp;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import ser.dhanu.secpccp.database.DatabaseHelper;
import ser.dhanu.secpccp.utility.Session;

/**
 * Leaves behind what the login part of the app would: the logged-in session and the login table's
 * rows (two teams, two wards, two booths in ward 1, booth 11 with two aux booths).
 */
public final class AppFixture {

    private AppFixture() {
    }

    /** A new store for this test's application: the helper is one per process. */
    public static void freshStore() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DatabaseHelper) instance.get(null)).close();
        }
        instance.set(null, null);
    }

    public static void login() throws Exception {
        freshStore();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(Session.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("dist", "10").putString("block", "5").putString("panchayat", "7")
                .putString("ward", "1").putString("team", "T1").putString("booth", "11 A")
                .putString("aux_booth", "A").putString("user_id", "u1").commit();
        DatabaseHelper db = EVMApp.getDbHelper();
        db.insertLogin("10", "Patna", "5", "Danapur", "T1", "Team A", "11", "School", "", "Main", "7", "Rampur", "1", "Ward 1");
        db.insertLogin("10", "Patna", "5", "Danapur", "T1", "Team A", "11", "School", "A", "Aux A", "7", "Rampur", "1", "Ward 1");
        db.insertLogin("10", "Patna", "5", "Danapur", "T1", "Team A", "12", "Hall", "", "Main", "7", "Rampur", "1", "Ward 1");
        db.insertLogin("10", "Patna", "5", "Danapur", "T2", "Team B", "21", "Office", "", "Main", "7", "Rampur", "2", "Ward 2");
    }
}
