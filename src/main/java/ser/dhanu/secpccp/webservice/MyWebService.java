/*
 * Background worker that reads a latitude, longitude and device identifier from each incoming
 * Intent, sends them through callWebService.InsertPCCPLatLng, and broadcasts the reply text to
 * registered receivers. As an IntentService it handles intents one at a time on a worker thread,
 * so the blocking SOAP call stays off the main thread.
 */
package ser.dhanu.secpccp.webservice;

import android.app.IntentService;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class MyWebService extends IntentService {
    /**
     * Extra keys: callers put LAT, LNG and IMEI on the start Intent, and receivers read the reply
     * under RESPONSE_MESSAGE.
     */
    public static final String
            RESPONSE_MESSAGE = "myResponseMessage",
           IMEI = "imei",
            LAT = "lat",
            LNG = "lng",
            DATE = "date",
            TIME = "time";

    private static final String LOG_TAG = MyWebService.class.getSimpleName();
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 10000;
    HashMap<String, String> postDataParams;
    HttpURLConnection conn;
    URL url = null;

    String responseMessage = "";

    public MyWebService() {
        // The name given to super labels the worker thread.
        super(LOG_TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        callWebService cws =new callWebService();
        String rslt="";
        String lat,lng,imei;
        lat = intent.getStringExtra(LAT);
        lng = intent.getStringExtra(LNG);
        imei=intent.getStringExtra(IMEI);
        try {

            // The IMEI extra is sent as the DeviceID. If this call throws, rslt stays empty and
            // the broadcast still goes out.
            rslt = cws.InsertPCCPLatLng(lat,lng,imei);
        }catch (Exception e){}

        Intent broadcastIntent = new Intent();
        // Receivers must filter on exactly this action string and the default category to get the
        // reply.
        broadcastIntent.setAction("ser.dhanu.sec.presidingofficer.service.intent.action.PROCESS_RESPONSE");
        broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
        broadcastIntent.putExtra(RESPONSE_MESSAGE, rslt);
        sendBroadcast(broadcastIntent);
    }
}
