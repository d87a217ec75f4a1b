/*
 * A screen for recording an EVM's status (handed over, departed, or reached) against a chosen
 * ward, booth and auxiliary booth, with the device's current coordinates and typed remarks, in the
 * local database reached through EVMApp. Spinner listeners copy each choice into a string field
 * and cascade: a ward choice reloads booths, and a booth choice reloads auxiliary booths. The
 * three buttons read those fields and save only when no row for that status exists yet and the EVM
 * entry already exists. FusedLocationUtil supplies Lat/Lng; it is started in onCreate and onResume
 * and stopped in onPause. At creation, if the GPS or network provider is off, a Play services
 * settings check may ask the user to turn location on, and the reply comes back through
 * onActivityResult under request code 101.
 */
package ser.dhanu.secpccp.activity;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ser.dhanu.secpccp.EVMApp;
import ser.dhanu.secpccp.R;
import ser.dhanu.secpccp.utility.Constants;
import ser.dhanu.secpccp.utility.FusedLocationUtil;
import ser.dhanu.secpccp.utility.textValueString;

public class EVMStatusActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous listeners below can pass it as a Context, because
     * inside them "this" refers to the listener.
     */
    AppCompatActivity appCompatActivity;
    Spinner spnDistrict, spnBlock, spnTeam, spnBooth, spnAuxBooth, spnWard;
    EditText txtRemarks;
    AppCompatImageView close_btn;
    Button btnHandOverToPO, btnDepartureForCC, btnReachedAtCC;
    ProgressBar pbar;
    private TextView lblLatLng;

    /**
     * State shared between the listeners and the save handlers: Team, Ward, Booth and AuxBooth
     * come from spinner selections, Lat and Lng from the location callback, EvmStatus from
     * whichever button was pressed. Each stays null until its source first sets it.
     */
    String District, Block, Team, Booth, AuxBooth, Ward, EvmStatus, Remarks, Lat, Lng;

    private LocationManager mLocationManager;
    /**
     * Set together with the next two flags by checkProviderAvail.
     */
    private boolean isGpsEnabled = false;
    private boolean isNetworkEnabled = false;
    private boolean isBestProviderAvail = false;

    /**
     * The current location source; getCurrentUserLocation replaces it and onPause stops it.
     */
    private FusedLocationUtil fusedLocationUtil;
    private FusedLocationUtil.LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evm_status);

        appCompatActivity = this;
        spnDistrict = findViewById(R.id.spnDistrict);
        spnBlock = findViewById(R.id.spnBlock);
        spnTeam = findViewById(R.id.spnTeam);
        spnBooth = findViewById(R.id.spnBooth);
        spnAuxBooth = findViewById(R.id.spnAuxBooth);
        spnWard = findViewById(R.id.spnWard);
        txtRemarks = findViewById(R.id.txtRemarks);
        close_btn = findViewById(R.id.close_btn);
        btnHandOverToPO = findViewById(R.id.btnHandOverToPO);
        btnDepartureForCC = findViewById(R.id.btnDepartureForCC);
        btnReachedAtCC = findViewById(R.id.btnReachedAtCC);
        lblLatLng = findViewById(R.id.lblLatLng);
        pbar = findViewById(R.id.pbar);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Records status "2". The two handlers below follow the same steps with "3" and "4".
        btnHandOverToPO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Remarks = txtRemarks.getText().toString();
                EvmStatus = "2";

                // Duplicate guard: district, block and panchayat come from the session and ward,
                // booth and aux booth from the spinners, so each status code can be saved once per
                // location key.
                if (!EVMApp.getDbHelper().IFEXIST_EVM_STATUS(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth, EvmStatus)) {
                    // A status can be saved only after an EVM entry exists for the same location
                    // key.
                    if (EVMApp.getDbHelper().IFEXIST_EVM(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth)) {
                        EVMApp.getDbHelper().insertEVMStatus(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(),
                                Ward, Team, Booth, AuxBooth, Lat, Lng, EvmStatus, Remarks, Constants.getDeviceUUID(appCompatActivity));
                        Toast.makeText(appCompatActivity, "Saved", Toast.LENGTH_LONG).show();
                        // Remarks are cleared only after a save, so text typed before a rejected
                        // attempt is kept.
                        txtRemarks.setText("");
                    } else {
                        Toast.makeText(appCompatActivity, "Enter EVM Entry Details First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(appCompatActivity, "EVM Status Already Exists", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same flow as hand-over, with status code "3".
        btnDepartureForCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvmStatus = "3";
                Remarks = txtRemarks.getText().toString();

                if (!EVMApp.getDbHelper().IFEXIST_EVM_STATUS(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth, EvmStatus)) {
                    if (EVMApp.getDbHelper().IFEXIST_EVM(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth)) {
                        EVMApp.getDbHelper().insertEVMStatus(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(),
                                Ward, Team, Booth, AuxBooth, Lat, Lng, EvmStatus, Remarks, Constants.getDeviceUUID(appCompatActivity));
                        Toast.makeText(appCompatActivity, "Saved", Toast.LENGTH_LONG).show();
                        txtRemarks.setText("");
                    } else {
                        Toast.makeText(appCompatActivity, "Enter EVM Entry Details First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(appCompatActivity, "EVM Status Already Exists", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same flow as hand-over, with status code "4".
        btnReachedAtCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvmStatus = "4";
                Remarks = txtRemarks.getText().toString();

                if (!EVMApp.getDbHelper().IFEXIST_EVM_STATUS(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth, EvmStatus)) {
                    if (EVMApp.getDbHelper().IFEXIST_EVM(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(), Ward, Booth, AuxBooth)) {
                        EVMApp.getDbHelper().insertEVMStatus(EVMApp.getSession().getDist(), EVMApp.getSession().getBlock(), EVMApp.getSession().getPanchayat(),
                                Ward, Team, Booth, AuxBooth, Lat, Lng, EvmStatus, Remarks, Constants.getDeviceUUID(appCompatActivity));
                        Toast.makeText(appCompatActivity, "Saved", Toast.LENGTH_LONG).show();
                        txtRemarks.setText("");
                    } else {
                        Toast.makeText(appCompatActivity, "Enter EVM Entry Details First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(appCompatActivity, "EVM Status Already Exists", Toast.LENGTH_LONG).show();
                }
            }
        });

        spnTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The cast requires the adapter items to be textValueString, which fillTeam
                // supplies through Constants.fillSpinnerTextValueString; the stored value is what
                // goes into the insert.
                Team = ((textValueString) spnTeam.getItemAtPosition(position)).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnWard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Ward must be assigned before fillBooth, which reads this field to load the booth
                // list.
                Ward = ((textValueString) spnWard.getItemAtPosition(position)).getValue();
                fillBooth();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnBooth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Booth must be assigned before fillAuxBooth, which reads both Ward and Booth.
                Booth = ((textValueString) spnBooth.getItemAtPosition(position)).getValue();
                fillAuxBooth();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnAuxBooth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                AuxBooth = ((textValueString) spnAuxBooth.getItemAtPosition(position)).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Only team and ward are filled here; the booth and aux booth lists are filled through the
        // selection cascade.
        fillTeam();
        fillWard();

        // The returned flag is not used; the call matters because it may prompt the user to enable
        // location.
        checkProviderAvail();

        getCurrentUserLocation();
    }

    /**
     * Stops and replaces the util and callback. Every fix updates the label and Lat/Lng, hides the
     * progress bar and enables the hand-over, departure and reached buttons.
     */
    private void getCurrentUserLocation() {
        // A new callback is built on each call, so the replacement util gets a fresh listener.
        locationCallback = new FusedLocationUtil.LocationCallback() {

            @Override
            public void onHandleNewLocation(Location location) {
                lblLatLng.setText("Lat: " + location.getLatitude() + ", Lng: " + location.getLongitude());
                // Coordinates are kept as decimal text, for example latitude 22.5726 becomes
                // "22.5726", and are passed in that form to insertEVMStatus.
                Lat = String.valueOf(location.getLatitude());
                Lng = String.valueOf(location.getLongitude());

                pbar.setVisibility(View.GONE);
                btnHandOverToPO.setEnabled(true);
                btnDepartureForCC.setEnabled(true);
                btnReachedAtCC.setEnabled(true);
            }
        };

        // onCreate and then onResume both call this method, so the earlier util is stopped before
        // it is replaced and two update streams never run at once.
        if (fusedLocationUtil != null) {
            fusedLocationUtil.stopLocationUpdate();
        }
        fusedLocationUtil = new FusedLocationUtil(this, locationCallback);
        fusedLocationUtil.startLocationUpdate();
    }

    @Override
    protected void onResume() {
        // Restarts updates on every resume, pairing with the stop in onPause.
        getCurrentUserLocation();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Relies on onCreate having already created the util, since onPause cannot run before
        // onCreate.
        fusedLocationUtil.stopLocationUpdate();
        super.onPause();
    }

    public void fillTeam() {
        Constants.fillSpinnerTextValueString(spnTeam, EVMApp.getDbHelper().getTeam(), this);
    }

    public void fillWard() {
        Constants.fillSpinnerTextValueString(spnWard, EVMApp.getDbHelper().getWard(), this);
    }

    public void fillBooth() {
        // Booths are filtered by the currently selected ward.
        Constants.fillSpinnerTextValueString(spnBooth, EVMApp.getDbHelper().getBooth(Ward), this);
    }

    public void fillAuxBooth() {
        // Aux booths are filtered by both the current ward and the current booth.
        Constants.fillSpinnerTextValueString(spnAuxBooth, EVMApp.getDbHelper().getAuxBooth(Ward, Booth), this);
    }

    /**
     * Returns true only when both the GPS and network providers are enabled. In every other case
     * it records false and starts the settings check.
     */
    public boolean checkProviderAvail() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        isGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsEnabled && isNetworkEnabled) {
            this.isBestProviderAvail = true;
            Log.d("", "isBestProviderAvail" + String.valueOf(this.isBestProviderAvail));
        } else if (!isGpsEnabled || !isNetworkEnabled) {
            this.isBestProviderAvail = false;
            Log.d("", "isBestProviderAvail" + String.valueOf(this.isBestProviderAvail));
            setSettingAlert();
        }
        return this.isBestProviderAvail;
    }

    public void setSettingAlert() {

        // High accuracy, 5000 ms interval, granularity limited to the granted permission. This
        // request is only used to check device settings; no fixes are taken from it here.
        LocationRequest mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000)
                .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL).setWaitForAccurateLocation(true).build();

        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // The check runs asynchronously; the result arrives in the listener below.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {

                try {
                    // getResult returns normally when the settings already satisfy the request, so
                    // nothing further happens. Otherwise it throws the ApiException examined
                    // below.
                    task.getResult(ApiException.class);

                } catch (ApiException exception) {
                    // Only RESOLUTION_REQUIRED is acted on; any other status code leaves the
                    // settings unchanged with no message.
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Ask the user to turn on location; the answer arrives in onActivityResult
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Request code 101 must match the case tested in onActivityResult.
                                resolvable.startResolutionForResult(
                                        EVMStatusActivity.this,
                                        101);
                            } catch (IntentSender.SendIntentException e) {
                            } catch (ClassCastException e) {
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // States are parsed, when there is a result intent, before the request code is checked.
        final LocationSettingsStates states = data == null ? null : LocationSettingsStates.fromIntent(data);
        // Only request code 101, from the settings resolution, is handled; other codes are passed
        // only to the super call.
        switch (requestCode) {
            case 101:
                switch (resultCode) {
                    case RESULT_OK:
                        // Shows the location-present flag as the text "true" or "false".
                        Toast.makeText(this, "" + states.isLocationPresent(), Toast.LENGTH_SHORT).show();

                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();

                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
