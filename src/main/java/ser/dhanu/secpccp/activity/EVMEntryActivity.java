/*
 * Records a set of thirty numeric-looking text entries, five for each of six groups, against a
 * selected team, ward, booth and auxiliary booth, tagged with the device's current latitude and
 * longitude. Spinner selections cascade: the ward choice reloads the booth list, and the booth
 * choice reloads the auxiliary booth list from the database helper. A FusedLocationUtil callback
 * supplies Lat and Lng and enables saving, while a Play Services settings check can open a system
 * dialog whose result returns to onActivityResult with request code 101. On save, the text fields
 * are snapshotted, a duplicate check runs, an entry row and a status row are inserted, and the
 * inputs are cleared.
 */
package ser.dhanu.secpccp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ser.dhanu.secpccp.EVMApp;
import ser.dhanu.secpccp.R;
import ser.dhanu.secpccp.utility.Constants;
import ser.dhanu.secpccp.utility.FusedLocationUtil;
import ser.dhanu.secpccp.utility.textValueString;

public class EVMEntryActivity extends AppCompatActivity {

    /**
     * Only Team, Ward, Booth and AuxBooth get selection listeners; the district and block that are
     * saved come from the session instead.
     */
    Spinner spnDistrict, spnBlock, spnTeam, spnWard, spnBooth, spnAuxBooth;
    EditText txtCU1ForSadasya, txtBU1ForSadasya, txtBU2ForSadasya, txtBU3ForSadasya, txtCU2ForSadasya;
    EditText txtCU1Forpanch, txtBU1Forpanch, txtBU2Forpanch, txtBU3Forpanch, txtCU2Forpanch;
    EditText txtCU1ForSarpanch, txtBU1ForSarpanch, txtBU2ForSarpanch, txtBU3ForSarpanch, txtCU2ForSarpanch;
    EditText txtCU1ForMukhiya, txtBU1ForMukhiya, txtBU2ForMukhiya, txtBU3ForMukhiya, txtCU2ForMukhiya;
    EditText txtCU1ForPanchayatSamiti, txtBU1ForPanchayatSamiti, txtBU2ForPanchayatSamiti, txtBU3ForPanchayatSamiti, txtCU2ForPanchayatSamiti;
    EditText txtCU1ForJilaParisad, txtBU1ForJilaParisad, txtBU2ForJilaParisad, txtBU3ForJilaParisad, txtCU2ForJilaParisad;
    /**
     * Shows the latest fix as "Lat: x, Lng: y"; it is rewritten on every location update.
     */
    private TextView lblLatLng;
    AppCompatImageView close_btn;
    Button btnSave;
    AppCompatActivity appCompatActivity;
    /**
     * Team, Ward, Booth and AuxBooth hold the value, not the display text, of each spinner's
     * current textValueString item, as set by the listeners in onCreate.
     */
    String District, Block, Team, Ward, Booth, AuxBooth;
    /**
     * Each of these strings is a copy of its EditText taken on every save click, so it reflects
     * only the text present at that moment.
     */
    String CU1ForSadasya, BU1ForSadasya, BU2ForSadasya, BU3ForSadasya, CU2ForSadasya;
    String CU1Forpanch, BU1Forpanch, BU2Forpanch, BU3Forpanch, CU2Forpanch;
    String CU1ForSarpanch, BU1ForSarpanch, BU2ForSarpanch, BU3ForSarpanch, CU2ForSarpanch;
    String CU1ForMukhiya, BU1ForMukhiya, BU2ForMukhiya, BU3ForMukhiya, CU2ForMukhiya;
    String CU1ForPanchayatSamiti, BU1ForPanchayatSamiti, BU2ForPanchayatSamiti, BU3ForPanchayatSamiti, CU2ForPanchayatSamiti;
    String CU1ForJilaParisad, BU1ForJilaParisad, BU2ForJilaParisad, BU3ForJilaParisad, CU2ForJilaParisad;

    /**
     * Decimal strings from String.valueOf on the latest fix, for example a latitude of 25.61
     * becomes "25.61"; both are replaced on every callback.
     */
    String Lat, Lng;

    private LocationManager mLocationManager;

    /**
     * Written by checkProviderAvail; isBestProviderAvail is true only when both the GPS and
     * network providers are enabled.
     */
    private boolean isGpsEnabled = false;
    private boolean isNetworkEnabled = false;
    private boolean isBestProviderAvail = false;

    /**
     * Recreated on every call to getCurrentUserLocation, so onPause always stops whichever
     * instance was started last.
     */
    private FusedLocationUtil fusedLocationUtil;
    private FusedLocationUtil.LocationCallback locationCallback;

    ProgressBar pbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bucu_entry);
        // Kept so the anonymous listeners below can pass the activity as a Context, since inside
        // them this refers to the listener.
        appCompatActivity = this;
        spnDistrict = findViewById(R.id.spnDistrict);
        spnBlock = findViewById(R.id.spnBlock);
        spnTeam = findViewById(R.id.spnTeam);
        spnBooth = findViewById(R.id.spnBooth);
        spnAuxBooth = findViewById(R.id.spnAuxBooth);
        spnWard = findViewById(R.id.spnWard);

        txtCU1ForSadasya = findViewById(R.id.txtCU1ForSadasya);
        txtBU1ForSadasya = findViewById(R.id.txtBU1ForSadasya);
        txtBU2ForSadasya = findViewById(R.id.txtBU2ForSadasya);
        txtBU3ForSadasya = findViewById(R.id.txtBU3ForSadasya);
        txtCU2ForSadasya = findViewById(R.id.txtCU2ForSadasya);

        txtCU1Forpanch = findViewById(R.id.txtCU1Forpanch);
        txtBU1Forpanch = findViewById(R.id.txtBU1Forpanch);
        txtBU2Forpanch = findViewById(R.id.txtBU2Forpanch);
        txtBU3Forpanch = findViewById(R.id.txtBU3Forpanch);
        txtCU2Forpanch = findViewById(R.id.txtCU2Forpanch);


        txtCU1ForSarpanch = findViewById(R.id.txtCU1ForSarpanch);
        txtBU1ForSarpanch = findViewById(R.id.txtBU1ForSarpanch);
        txtBU2ForSarpanch = findViewById(R.id.txtBU2ForSarpanch);
        txtBU3ForSarpanch = findViewById(R.id.txtBU3ForSarpanch);
        txtCU2ForSarpanch = findViewById(R.id.txtCU2ForSarpanch);

        txtCU1ForMukhiya = findViewById(R.id.txtCU1ForMukhiya);
        txtBU1ForMukhiya = findViewById(R.id.txtBU1ForMukhiya);
        txtBU2ForMukhiya = findViewById(R.id.txtBU2ForMukhiya);
        txtBU3ForMukhiya = findViewById(R.id.txtBU3ForMukhiya);
        txtCU2ForMukhiya = findViewById(R.id.txtCU2ForMukhiya);

        txtCU1ForPanchayatSamiti = findViewById(R.id.txtCU1ForPanchayatSamiti);
        txtBU1ForPanchayatSamiti = findViewById(R.id.txtBU1ForPanchayatSamiti);
        txtBU2ForPanchayatSamiti = findViewById(R.id.txtBU2ForPanchayatSamiti);
        txtBU3ForPanchayatSamiti = findViewById(R.id.txtBU3ForPanchayatSamiti);
        txtCU2ForPanchayatSamiti = findViewById(R.id.txtCU2ForPanchayatSamiti);

        txtCU1ForJilaParisad = findViewById(R.id.txtCU1ForJilaParisad);
        txtBU1ForJilaParisad = findViewById(R.id.txtBU1ForJilaParisad);
        txtBU2ForJilaParisad = findViewById(R.id.txtBU2ForJilaParisad);
        txtBU3ForJilaParisad = findViewById(R.id.txtBU3ForJilaParisad);
        txtCU2ForJilaParisad = findViewById(R.id.txtCU2ForJilaParisad);

        lblLatLng = findViewById(R.id.lblLatLng);

        pbar = findViewById(R.id.pbar);
        close_btn = findViewById(R.id.close_btn);
        btnSave = findViewById(R.id.btnSave);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is read without trimming or validation, so empty fields are saved as empty
                // strings.
                CU1ForSadasya = txtCU1ForSadasya.getText().toString();
                BU1ForSadasya = txtBU1ForSadasya.getText().toString();
                BU2ForSadasya = txtBU2ForSadasya.getText().toString();
                BU3ForSadasya = txtBU3ForSadasya.getText().toString();
                CU2ForSadasya = txtCU2ForSadasya.getText().toString();

                CU1Forpanch = txtCU1Forpanch.getText().toString();
                BU1Forpanch = txtBU1Forpanch.getText().toString();
                BU2Forpanch = txtBU2Forpanch.getText().toString();
                BU3Forpanch = txtBU3Forpanch.getText().toString();
                CU2Forpanch = txtCU2Forpanch.getText().toString();

                CU1ForSarpanch = txtCU1ForSarpanch.getText().toString();
                BU1ForSarpanch = txtBU1ForSarpanch.getText().toString();
                BU2ForSarpanch = txtBU2ForSarpanch.getText().toString();
                BU3ForSarpanch = txtBU3ForSarpanch.getText().toString();
                CU2ForSarpanch = txtCU2ForSarpanch.getText().toString();

                CU1ForMukhiya = txtCU1ForMukhiya.getText().toString();
                BU1ForMukhiya = txtBU1ForMukhiya.getText().toString();
                BU2ForMukhiya = txtBU2ForMukhiya.getText().toString();
                BU3ForMukhiya = txtBU3ForMukhiya.getText().toString();
                CU2ForMukhiya = txtCU2ForMukhiya.getText().toString();

                CU1ForPanchayatSamiti = txtCU1ForPanchayatSamiti.getText().toString();
                BU1ForPanchayatSamiti = txtBU1ForPanchayatSamiti.getText().toString();
                BU2ForPanchayatSamiti = txtBU2ForPanchayatSamiti.getText().toString();
                BU3ForPanchayatSamiti = txtBU3ForPanchayatSamiti.getText().toString();
                CU2ForPanchayatSamiti = txtCU2ForPanchayatSamiti.getText().toString();

                CU1ForJilaParisad = txtCU1ForJilaParisad.getText().toString();
                BU1ForJilaParisad = txtBU1ForJilaParisad.getText().toString();
                BU2ForJilaParisad = txtBU2ForJilaParisad.getText().toString();
                BU3ForJilaParisad = txtBU3ForJilaParisad.getText().toString();
                CU2ForJilaParisad = txtCU2ForJilaParisad.getText().toString();

                // The duplicate key is session district, block and panchayat plus Ward, Booth and
                // AuxBooth; Team is not part of it, so saving the same ward, booth and auxiliary
                // booth under a different team still shows the "Already Exists" message.
                if (!EVMApp.getDbHelper().IFEXIST_EVM(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth)) {
                    // Argument order must match the helper's parameter list exactly: session keys,
                    // Ward, Team, Booth, AuxBooth, Lat, Lng, then the thirty values group by
                    // group, and finally the device UUID.
                    EVMApp.getDbHelper().insertEVMEntry(
                            EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(),
                            Ward, Team, Booth, AuxBooth, Lat, Lng, CU1ForSadasya, BU1ForSadasya, BU2ForSadasya,
                            BU3ForSadasya, CU2ForSadasya, CU1Forpanch, BU1Forpanch, BU2Forpanch,
                            BU3Forpanch, CU2Forpanch, CU1ForSarpanch, BU1ForSarpanch, BU2ForSarpanch,
                            BU3ForSarpanch, CU2ForSarpanch, CU1ForMukhiya, BU1ForMukhiya, BU2ForMukhiya,
                            BU3ForMukhiya, CU2ForMukhiya, CU1ForPanchayatSamiti, BU1ForPanchayatSamiti, BU2ForPanchayatSamiti,
                            BU3ForPanchayatSamiti, CU2ForPanchayatSamiti, CU1ForJilaParisad, BU1ForJilaParisad, BU2ForJilaParisad,
                            BU3ForJilaParisad, CU2ForJilaParisad,
                            Constants.getDeviceUUID(appCompatActivity));

                    //save Status
                    EVMApp.getDbHelper().insertEVMStatus(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(),
                            Ward, Team, Booth, AuxBooth, Lat, Lng, "1", "", Constants.getDeviceUUID(appCompatActivity));

                    Toast.makeText(appCompatActivity, "Saved", Toast.LENGTH_LONG).show();

                    // Only the text inputs are cleared; spinner selections and Lat/Lng remain, so
                    // an immediate second save with the same selections hits the duplicate branch.
                    fillEmpty();
                } else {
                    Toast.makeText(appCompatActivity, "EVM Entry Details Already Exists", Toast.LENGTH_LONG).show();
                }
            }
        });

        spnTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The cast requires every adapter item to be a textValueString, which is why all
                // spinners are filled through fillSpinnerTextValueString.
                Team = ((textValueString) spnTeam.getItemAtPosition(arg2)).getValue();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnWard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Ward is assigned before fillBooth runs because the booth query reads this field.
                Ward = ((textValueString) spnWard.getItemAtPosition(arg2)).getValue();
                fillBooth();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnBooth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Booth is set first so fillAuxBooth queries with both the current Ward and this
                // Booth.
                Booth = ((textValueString) spnBooth.getItemAtPosition(arg2)).getValue();
                fillAuxBooth();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnAuxBooth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                AuxBooth = ((textValueString) spnAuxBooth.getItemAtPosition(arg2)).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The static lists are loaded first; the provider check may then open the settings dialog,
        // and location updates start last.
        fillTeam();
        fillWard();
        checkProviderAvail();
        getCurrentUserLocation();
    }

    /**
     * Builds a fresh callback and util each time; any previous util is stopped first so the call
     * from onCreate and the one from onResume that follows it do not leave two update streams
     * running.
     */
    private void getCurrentUserLocation() {
        locationCallback = new FusedLocationUtil.LocationCallback() {
            @Override
            public void onHandleNewLocation(Location location) {
                // Besides filling the label and Lat/Lng, each update hides the progress bar and
                // enables the save button.
                lblLatLng.setText("Lat: " + location.getLatitude() + ", " + "Lng: " + location.getLongitude());
                Lat = String.valueOf(location.getLatitude());
                Lng = String.valueOf(location.getLongitude());
                pbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
            }
        };

        if (fusedLocationUtil != null) {
            fusedLocationUtil.stopLocationUpdate();
        }
        fusedLocationUtil = new FusedLocationUtil(this, locationCallback);
        fusedLocationUtil.startLocationUpdate();
    }

    @Override
    protected void onResume() {
        // Restarts location updates whenever the activity returns to the foreground, matching the
        // stop in onPause.
        getCurrentUserLocation();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // fusedLocationUtil is always non-null here because onCreate and onResume both create it
        // before any pause can happen.
        fusedLocationUtil.stopLocationUpdate();
        super.onPause();
    }

    /**
     * Loads the team list; it does not depend on any other selection.
     */
    public void fillTeam() {
        Constants.fillSpinnerTextValueString(spnTeam, EVMApp.getDbHelper().getTeam(), this);
    }

    public void fillWard() {
        Constants.fillSpinnerTextValueString(spnWard, EVMApp.getDbHelper().getWard(), this);
    }

    /**
     * Depends on Ward, so it must run only after the ward listener has stored a value.
     */
    public void fillBooth() {
        Constants.fillSpinnerTextValueString(spnBooth, EVMApp.getDbHelper().getBooth(Ward), this);
    }

    /**
     * Queries with the current Ward and Booth pair; with the ward listener refilling booths and
     * the booth listener refilling this list, a ward change can flow down to the auxiliary booth
     * list.
     */
    public void fillAuxBooth() {
        Constants.fillSpinnerTextValueString(spnAuxBooth, EVMApp.getDbHelper().getAuxBooth(Ward, Booth), this);

    }

    private void fillEvmEntry() {
    }

    /**
     * Resets all thirty inputs to empty text after a successful save; spinners and location state
     * are untouched.
     */
    private void fillEmpty(){
        txtCU1ForSadasya.setText("");
        txtBU1ForSadasya.setText("");
        txtBU2ForSadasya.setText("");
        txtBU3ForSadasya.setText("");
        txtCU2ForSadasya.setText("");

        txtCU1Forpanch.setText("");
        txtBU1Forpanch.setText("");
        txtBU2Forpanch.setText("");
        txtBU3Forpanch.setText("");
        txtCU2Forpanch.setText("");

        txtCU1ForSarpanch.setText("");
        txtBU1ForSarpanch.setText("");
        txtBU2ForSarpanch.setText("");
        txtBU3ForSarpanch.setText("");
        txtCU2ForSarpanch.setText("");

        txtCU1ForMukhiya.setText("");
        txtBU1ForMukhiya.setText("");
        txtBU2ForMukhiya.setText("");
        txtBU3ForMukhiya.setText("");
        txtCU2ForMukhiya.setText("");

        txtCU1ForPanchayatSamiti.setText("");
        txtBU1ForPanchayatSamiti.setText("");
        txtBU2ForPanchayatSamiti.setText("");
        txtBU3ForPanchayatSamiti.setText("");
        txtCU2ForPanchayatSamiti.setText("");

        txtCU1ForJilaParisad.setText("");
        txtBU1ForJilaParisad.setText("");
        txtBU2ForJilaParisad.setText("");
        txtBU3ForJilaParisad.setText("");
        txtCU2ForJilaParisad.setText("");
    }

    /**
     * Reads the GPS and network provider states from LocationManager and stores them in the
     * fields. When both are on it returns true; when either is off it returns false and asks Play
     * Services whether settings can be changed, for example GPS off with network on gives false
     * and triggers setSettingAlert.
     */
    public boolean checkProviderAvail() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        isGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (isNetworkEnabled && isGpsEnabled) {
            isBestProviderAvail = true;
            // The log tag is an empty string, so filter on the message text when reading these
            // lines.
            Log.d("", "isBestProviderAvail" + String.valueOf(isBestProviderAvail));
        } else if (!isGpsEnabled || !isNetworkEnabled) {
            isBestProviderAvail = false;
            Log.d("", "isBestProviderAvail" + String.valueOf(isBestProviderAvail));
            setSettingAlert();
        }

        return isBestProviderAvail;
    }

    /**
     * Builds a high-accuracy request that waits for an accurate fix, asks the SettingsClient
     * whether current device settings satisfy it, and handles the answer asynchronously in the
     * completion listener.
     */
    public void setSettingAlert() {

        LocationRequest mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L) // Update interval in milliseconds
                .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                .setWaitForAccurateLocation(true)
                .build();

        // The settings check covers only this single request; adding more requests would widen
        // what the system must satisfy.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult returns normally when the settings already satisfy the request,
                    // and in that case nothing further is done; a failure is rethrown as an
                    // ApiException and handled below.
                    task.getResult(ApiException.class);

                } catch (ApiException ex) {

                    switch (ex.getStatusCode()) {
                        // Only this status can be fixed by the user, so only here is the system
                        // dialog launched; its outcome returns to onActivityResult with request
                        // code 101.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // The cast and launch are wrapped so that a failure to show the
                                // dialog leaves the activity running without it; the settings
                                // simply stay unchanged.
                                ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                                resolvableApiException.startResolutionForResult(EVMEntryActivity.this, 101);
                            } catch (IntentSender.SendIntentException exce) {
                                //ignore
                            } catch (ClassCastException exc) {
                                //ignore
                            }
                            break;
                        // Settings cannot be changed from the app in this case, so the check ends
                        // silently and location updates continue with whatever providers are
                        // available.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The states are parsed from the result intent, when there is one, before the request code
        // is checked, so this runs for every result the activity receives.
        final LocationSettingsStates states = data == null ? null : LocationSettingsStates.fromIntent(data);
        // Only request code 101, the one used in setSettingAlert, is acted on; any other result is
        // passed to super and otherwise ignored.
        switch (requestCode) {
            case 101:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Concatenating with an empty string turns the boolean from
                        // isLocationPresent into the text "true" or "false" for the toast.
                        Toast.makeText(EVMEntryActivity.this, "" + states.isLocationPresent(), Toast.LENGTH_SHORT).show();
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user declined the settings change; nothing is retried, so location
                        // depends on whichever providers are already enabled.
                        Toast.makeText(EVMEntryActivity.this, "Canceled", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
