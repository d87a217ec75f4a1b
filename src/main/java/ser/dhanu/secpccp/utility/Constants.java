package ser.dhanu.secpccp.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Constants {

    /**
     * Fills the spinner with one item per row: column 0 is the item's value, column 1 its text.
     * The cursor is closed afterwards.
     */
    public static void fillSpinnerTextValueString(Spinner spinner, Cursor cursor, Context context) {
        List<textValueString> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            items.add(new textValueString(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        ArrayAdapter<textValueString> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * A random UUID made on the first call and kept in the app's preferences, so every later call
     * on this device gives the same one.
     */
    public static String getDeviceUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getDate() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
    }
}
