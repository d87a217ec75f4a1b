package ser.dhanu.secpccp;

import android.app.Application;

import ser.dhanu.secpccp.database.DatabaseHelper;
import ser.dhanu.secpccp.utility.Session;

/**
 * The application, named in the manifest. Hands out the app's one DatabaseHelper and the
 * logged-in user's session to the screens, the store and the web service calls.
 */
public class EVMApp extends Application {

    private static EVMApp instance;
    private static Session session;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        session = new Session(this);
    }

    public static DatabaseHelper getDbHelper() {
        return DatabaseHelper.getInstance(instance);
    }

    public static Session getSession() {
        return session;
    }
}
