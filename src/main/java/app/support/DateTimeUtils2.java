/*
 * Holds two static helpers: one re-expresses a Joda DateTime in a named time zone, the other
 * starts an activity of a given class from the home fragment.
 */
package app.support;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import elravo.care.features.home.view.homefeed.fragments.HomeFragment;

public final class DateTimeUtils2 {

    /**
     * Keeps the instant and changes only the zone; TimeZone.getTimeZone returns GMT for an unknown
     * ID, so the result is then shown in GMT.
     */
    public static DateTime withTimeZone(String tz, DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(tz)));
    }

    public static void launchActivity(FragmentActivity fragmentActivity, Class<?> cls, HomeFragment homeFragment) {
        homeFragment.startActivity(new Intent(fragmentActivity, cls));
    }
}
