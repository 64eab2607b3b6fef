// Stand-in for Google Play services' fused location provider (a device service; not the real
// library): under Robolectric there are no Play services, so the served clients answer every call
// with SERVICE_INVALID. This one answers from the device's own location service (LocationManager):
// checkLocationSettings succeeds while location is switched on, and getLastLocation gives the
// newest last known fix of its providers. A test installs it as a device would have Play services.
package com.google.android.gms.location.standin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

public final class StandInLocationProvider {

    private static volatile StandInLocationProvider installed;

    /** The provider on this device, or null when none is installed. */
    public static StandInLocationProvider installed() {
        return installed;
    }

    /** Installs (or, with null, removes) the provider on this device. */
    public static void install(StandInLocationProvider provider) {
        installed = provider;
    }

    private final LocationManager locationManager;

    public StandInLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The fused client: getLastLocation only. */
    public FusedLocationProviderClient getFusedLocationProviderClient() {
        return client(FusedLocationProviderClient.class, "getLastLocation", this::lastLocation);
    }

    /** The settings client: checkLocationSettings only. */
    public SettingsClient getSettingsClient() {
        return client(SettingsClient.class, "checkLocationSettings", this::checkSettings);
    }

    private Task<Location> lastLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
        }
        return Tasks.forResult(newest);
    }

    private Task<LocationSettingsResponse> checkSettings() {
        if (!locationManager.isLocationEnabled()) {
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
        return Tasks.forResult(new LocationSettingsResponse(null));
    }

    private interface Answer {
        Object get();
    }

    /** A client of [type] that answers [method] (with any arguments) and no other member. */
    private static <T> T client(Class<T> type, String method, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            if (m.getName().equals(method)) return answer.get();
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "StandIn" + type.getSimpleName();
                }
            }
            throw new UnsupportedOperationException(type.getSimpleName() + "." + m.getName() + " is not part of the stand-in");
        }));
    }
}
