/*
 * Wraps LocationManager so that a caller gets each fused-provider fix through its own callback.
 * Construct it with a context and a callback, then call startLocationUpdate to register the
 * listener on the main looper and stopLocationUpdate to remove it.
 */
package ser.dhanu.secpccp.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Asks the platform's fused location provider for updates and hands each fix to the callback.
 */
public class FusedLocationUtil {

    public interface LocationCallback {
        void onHandleNewLocation(Location location);
    }

    /**
     * This is the minimum time between fixes; the minimum distance passed with it is 0, so
     * distance never holds a fix back.
     */
    private static final long INTERVAL_MS = 5000L;

    private final LocationManager locationManager;
    private final LocationCallback callback;
    /**
     * The same listener object is both registered and removed, so removeUpdates undoes exactly
     * what startLocationUpdate added.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            callback.onHandleNewLocation(location);
        }
    };

    public FusedLocationUtil(Context context, LocationCallback callback) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdate() {
        locationManager.requestLocationUpdates(LocationManager.FUSED_PROVIDER, INTERVAL_MS, 0f, listener, Looper.getMainLooper());
    }

    public void stopLocationUpdate() {
        locationManager.removeUpdates(listener);
    }
}
