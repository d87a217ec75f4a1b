/*
 * Runs callWebService and MyWebService against a local ElectionOfficeService. Its address reaches
 * the client through the secpccp.soap.address system property, set before each test and cleared
 * after. The service is given a PCCP version and one user's password, and it records each call's
 * properties by method name. That lets each test compare what was sent with the arguments passed
 * in. One test points the property at a port where nothing listens.
 */
package ser.dhanu.secpccp.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import officeservice.ElectionOfficeService;
import ser.dhanu.secpccp.AppFixture;

/** The web service calls and the background position upload, through the service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallWebServiceTest {

    private ElectionOfficeService service;

    @Before
    public void setUp() throws Exception {
        AppFixture.login();
        service = new ElectionOfficeService(0, Map.of("PCCP", "2.1"), Map.of("u1", "secret"));
        System.setProperty("secpccp.soap.address", service.address());
    }

    @After
    public void tearDown() {
        service.stop();
        System.clearProperty("secpccp.soap.address");
    }

    @Test
    public void eachCallReachesTheServiceAndReturnsItsAnswer() throws Exception {
        callWebService cws = new callWebService();
        // CheckUpdate returns the version registered for PCCP, and LoginAuthentication returns the
        // service's true or false text.
        assertEquals("2.1", cws.CheckUpdate());
        assertEquals("true", cws.LoginAuthentication("u1", "secret"));
        assertEquals("false", cws.LoginAuthentication("u1", "wrong"));

        // Every one of the 42 values is its property's name, but the booth "45 A" of aux booth "A".
        List<String> names = new ArrayList<>(List.of("dist_no", "block_no", "panchayat_no", "ward_no", "team", "booth_no", "aux_booth_no", "lat", "lng"));
        for (String contest : new String[]{"Sadasya", "panch", "Sarpanch", "Mukhiya", "PanchayatSamiti", "JilaParisad"}) {
            for (String unit : new String[]{"CU1", "BU1", "BU2", "BU3", "CU2"}) {
                names.add(unit + "For" + contest);
            }
        }
        names.addAll(List.of("UserID", "DeviceID", "ActionDate"));
        Object[] values = names.toArray();
        // Booth "45 A" checks that the client sends only the part before the space.
        values[5] = "45 A";
        values[6] = "A";
        // The method is called through reflection with its exact 42-String signature, and its
        // answer here is "1".
        Method insert = callWebService.class.getMethod("InsertEVMEntry", Collections.nCopies(42, String.class).toArray(new Class<?>[0]));
        assertEquals("1", insert.invoke(cws, values));
        Map<String, String> entry = service.records("InsertEVMEntry").get(0);
        assertEquals(42, entry.size());
        for (int i = 0; i < 42; i++) {
            // Each recorded property must equal the value passed, except booth_no, which must be
            // "45".
            assertEquals(names.get(i), i == 5 ? "45" : values[i], entry.get(names.get(i)));
        }

        // Here the booth is already plain "45" and arrives unchanged, along with the status code
        // and the remarks.
        assertEquals("1", cws.InsertEVMStatus("10", "5", "7", "1", "T1", "45", "", "25.6", "85.1", "3", "left", "u1", "dev", "now"));
        Map<String, String> step = service.records("InsertEVMStatus").get(0);
        assertEquals("45", step.get("booth_no"));
        assertEquals("3", step.get("evm_status"));
        assertEquals("left", step.get("remarks"));

        assertEquals("1", cws.InsertPCCPDetails("45 A", "A", "Ram", "9999999999", "dev"));
        // Only booth, aux, name, mobile and device are passed. District, block, panchayat, ward,
        // team and user come from the session, and "45 A" is again sent as 45.
        assertEquals("{DistNo=10, BlockNo=5, PanchayatNo=7, WardNo=1, team=T1, BoothNo=45, AuxBoothNo=A, UserID=u1, "
                + "DeviceID=dev, Name=Ram, MobileNo=9999999999}", service.records("InsertPCCPDetails").get(0).toString());
        assertEquals("1", cws.InsertPCCPLatLng("25.6", "85.1", "dev"));
        assertEquals("2", cws.InsertPCCPLatLng("25.7", "85.2", "dev"));
        // Each call returns the service's answer, here 1 and then 2. The session's booth "11 A" is
        // sent whole, unlike in InsertPCCPDetails.
        assertEquals("{DistNo=10, BlockNo=5, PanchayatNo=7, WardNo=1, team=T1, BoothNo=11 A, AuxBoothNo=A, UserID=u1, "
                + "DeviceID=dev, Lat=25.7, Lng=85.2}", service.records("InsertPCCPLatLng").get(1).toString());
    }

    @Test
    public void withNoServerACallReturnsTheExceptionsText() throws Exception {
        int closed;
        // A ServerSocket on port 0 gets a free local port, and closing it leaves nothing listening
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("secpccp.soap.address", "http://127.0.0.1:" + closed + "/");
        // A failed connection does not throw; the call returns the exception's text, which starts
        // with its class name.
        assertTrue(new callWebService().CheckUpdate().startsWith("java.net.ConnectException"));
    }

    @Test
    public void myWebServiceSendsThePositionAndBroadcastsTheAnswer() {
        List<String> answers = new ArrayList<>();
        // The receiver takes MyWebService's response action with the default category, and each
        // answer is kept in the order it arrives.
        IntentFilter filter = new IntentFilter("ser.dhanu.sec.presidingofficer.service.intent.action.PROCESS_RESPONSE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent.getStringExtra(MyWebService.RESPONSE_MESSAGE));
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);

        Intent intent = new Intent().putExtra(MyWebService.LAT, "25.6").putExtra(MyWebService.LNG, "85.1").putExtra(MyWebService.IMEI, "imei-1");
        // handleIntent runs the service's work on the test thread, and idling the main looper
        // delivers the broadcast to the receiver.
        Robolectric.buildIntentService(MyWebService.class, intent).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("1"), answers);
        Map<String, String> sent = service.records("InsertPCCPLatLng").get(0);
        // The IMEI extra is sent as DeviceID, along with the fix, and the user id comes from the
        // session.
        assertEquals("imei-1 25.6 85.1 u1", sent.get("DeviceID") + " " + sent.get("Lat") + " " + sent.get("Lng") + " " + sent.get("UserID"));
    }
}
