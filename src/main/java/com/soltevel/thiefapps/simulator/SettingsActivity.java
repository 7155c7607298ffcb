/*
 * Shows the settings layout, whose entries call openEntry when tapped. openEntry picks a link by
 * the tapped view's id and hands it to another app through an implicit intent.
 */
package com.soltevel.thiefapps.simulator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Lists the links that SettingsApp holds: more apps, an e-mail to the contact address and the
 * privacy policy.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    // Called by the entries of the layout.
    public void openEntry(View view) {
        // Only contact_us and privacy_policy are matched. Every other id, more_apps among them,
        // opens the more-apps link, so a new entry needs its own case.
        switch (view.getId()) {
            case R.id.contact_us:
                // SENDTO with a mailto URI offers only apps that send e-mail.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsApp.contactMail)));
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsApp.privacy_policy_url)));
                break;
            default:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsApp.more_apps_link)));
        }
    }
}
