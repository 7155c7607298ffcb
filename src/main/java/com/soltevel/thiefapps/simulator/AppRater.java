/*
 * Ends an activity through app_launched, which reads one flag from the private preferences file
 * apprater. It either finishes at once or shows a three-button dialog, and every button also
 * finishes the activity. Rate and No thanks store the flag first, so later calls skip the dialog.
 * Later stores nothing, so the next call asks again. rateLink serves the Rate button and can also
 * be called on its own.
 */
package com.soltevel.thiefapps.simulator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks for a rating when the user leaves the app, until the user has chosen Rate or No thanks.
 */
public class AppRater {

    private static final String PREFS = "apprater";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";

    /**
     * Closes the activity, first asking for a rating unless Rate or No thanks was chosen before.
     */
    public static void app_launched(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install or cleared data shows the dialog.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            activity.finish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.action_rate)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.action_rate, (dialog, which) -> {
                    rateLink(activity);
                    // apply writes the file in the background, but the in-memory preferences hold
                    // true at once, so a call straight after already skips the dialog.
                    prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    activity.finish();
                })
                .setNeutralButton(R.string.later, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                    prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    activity.finish();
                })
                .show();
    }

    /**
     * Opens the app's page in the store app, or on the store's web site where no app takes it.
     */
    public static void rateLink(Activity activity) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
