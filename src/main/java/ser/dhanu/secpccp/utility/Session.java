package ser.dhanu.secpccp.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's district, block, panchayat, ward, team, booth, aux booth and user id, as
 * the login part of the app keeps them in the "session" SharedPreferences under these keys.
 */
public class Session {

    public static final String PREF_NAME = "session";

    private final SharedPreferences prefs;

    public Session(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getDist() {
        return prefs.getString("dist", "");
    }

    public String getBlock() {
        return prefs.getString("block", "");
    }

    public String getPanchayat() {
        return prefs.getString("panchayat", "");
    }

    public String getWard() {
        return prefs.getString("ward", "");
    }

    public String getTeam() {
        return prefs.getString("team", "");
    }

    public String getBooth() {
        return prefs.getString("booth", "");
    }

    public String getAuxBooth() {
        return prefs.getString("aux_booth", "");
    }

    public String getUserID() {
        return prefs.getString("user_id", "");
    }
}
