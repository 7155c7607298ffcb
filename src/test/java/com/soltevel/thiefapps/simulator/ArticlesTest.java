/*
 * Drives the app end to end under Robolectric. Each test starts the launcher activity through the
 * package manager, as the system would, then follows taps, menu items and back presses into
 * started intents, dialogs and new activities. The helpers start activities from recorded intents,
 * flush the main looper so list rows exist, and press dialog buttons. The statics admob.mCount and
 * SettingsApp.supportRTL outlive a test, so the tests that rely on them set or restore them.
 */
package com.soltevel.thiefapps.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.soltevel.thiefapps.simulator.config.admob;
import com.soltevel.thiefapps.simulator.database.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job of the app, from its launcher activity on. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    private static final String PACKAGE = "com.soltevel.thiefapps.simulator";
    /**
     * Must equal the fallback address that AppRater builds, because the rate test registers a
     * resolver for exactly this URI.
     */
    private static final String WEB_STORE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

    /** Starts the activity that the intent names, as the system would. */
    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component names a non-activity. setup then
        // runs create, start, resume and the rest, so the views exist on return.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Articles launch() throws Exception {
        // The launch intent comes from the manifest, so the cast also checks that Articles is the
        // launcher activity.
        return (Articles) start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE));
    }

    private static View row(Articles articles, int position) {
        // Idling first lets the RecyclerView lay out its rows. Without it,
        // findViewHolderForAdapterPosition can return null and the next line throws.
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) articles.findViewById(R.id.listViewtest);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rowCount(Articles articles) {
        // Counts adapter items rather than laid-out rows, so no looper flush is needed.
        return ((RecyclerView) articles.findViewById(R.id.listViewtest)).getAdapter().getItemCount();
    }

    @Test
    public void launchListsTheCopiedDatabaseAndLaterLaunchesReadTheCopy() throws Exception {
        Articles articles = launch();
        // Three is the row count of the shipped database. Position 1 is the second row, whose icon
        // column names the warning drawable.
        assertEquals(3, rowCount(articles));
        View row = row(articles, 1);
        assertEquals("Spotting fake apps", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals("A fake app copies a known name. Check the developer and read the reviews first.",
                ((TextView) row.findViewById(R.id.description)).getText().toString());
        ImageView icon = (ImageView) row.findViewById(R.id.imageView1);
        // getCreatedFromResId shows the icon name in the row was turned into the resource
        // R.drawable.warning.
        assertEquals(R.drawable.warning, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // DBLOCATION was set by the helper built during launch. Flag 0 opens read-write, so this
        // delete changes the copied file itself.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(DataBaseHelper.DBLOCATION + "db.sqlite", null, 0);
        copy.delete("article", "icon = ?", new String[] {"warning"});
        copy.close();
        // Two rows on the next launch show that it reads the existing copy instead of copying the
        // asset over it again.
        assertEquals(2, rowCount(launch()));
    }

    @Test
    public void bannerHoldsOneAdViewWithTheBannerUnit() throws Exception {
        LinearLayout unitads = (LinearLayout) launch().findViewById(R.id.unitads);
        // Exactly one child means the banner is added once per launch.
        assertEquals(1, unitads.getChildCount());
        assertEquals(SettingsApp.admBanner, ((AdView) unitads.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void tappedRowOpensDetailsWhoseLinksLoadInPlace() throws Exception {
        Articles articles = launch();
        row(articles, 1).performClick();
        // The click only records an intent; start builds Details from it, carrying the title and
        // detail extras.
        Details details = (Details) start(shadowOf(articles).getNextStartedActivity());
        assertEquals("Spotting fake apps", details.getTitle().toString());
        WebView webView = (WebView) details.findViewById(R.id.webView);
        // The HTML given to loadDataWithBaseURL must hold the link that the rest of the test
        // follows.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<a href=\"https://www.example.com/fake-apps\">"));

        String link = "https://www.example.com/fake-apps";
        // True means the client took over the URL; the last loaded URL then shows it was loaded in
        // this same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void interstitialShowsOnThirdFifthAndSeventhTapAndReloads() throws Exception {
        // The counter is static and may keep taps from earlier tests, so it is zeroed before
        // launch for the counts below to hold.
        admob.mCount = 0;
        Articles articles = launch();
        InterstitialAd ad = articles.mInterstitialAd;
        AdListener articlesListener = ad.getAdListener();
        List<Integer> shownOn = new ArrayList<>();
        int[] tap = {0};
        // The wrapper records on which tap the ad closed, then forwards to the activity's own
        // listener so its reload still runs.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shownOn.add(tap[0]);
                articlesListener.onAdClosed();
            }
        });
        // tap is a one-element array because the anonymous listener can only capture effectively
        // final locals.
        for (tap[0] = 1; tap[0] <= 7; tap[0]++) {
            row(articles, 0).performClick();
        }
        // Taps 1, 2, 4 and 6 show nothing; taps 3, 5 and 7 each show the ad.
        assertEquals(Arrays.asList(3, 5, 7), shownOn);
        // Loaded after the seventh show, so closing the ad led to a fresh load.
        assertTrue(ad.isLoaded());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStoreSite() throws Exception {
        Articles articles = launch();
        shadowOf(articles).clickMenuItem(R.id.action_rate);
        // Robolectric does not check by default that an intent resolves, so the market URI starts
        // without error.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(articles).getNextStartedActivity().getDataString());

        // A resolver only for the web address, plus activity checking turned on, makes the market
        // intent throw ActivityNotFoundException and sends rateLink to its fallback.
        shadowOf(articles.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE)), new ResolveInfo());
        shadowOf(articles.getApplication()).checkActivities(true);
        shadowOf(articles).clickMenuItem(R.id.action_rate);
        assertEquals(WEB_STORE, shadowOf(articles).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsText() throws Exception {
        Articles articles = launch();
        shadowOf(articles).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(articles).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the text only has to contain the
        // store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(WEB_STORE));
    }

    @Test
    public void settingsEntriesOpenTheirLinks() throws Exception {
        Articles articles = launch();
        shadowOf(articles).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = (SettingsActivity) start(shadowOf(articles).getNextStartedActivity());

        // more_apps reaches the default branch of openEntry. Each click records one intent, read
        // back in click order.
        settings.findViewById(R.id.more_apps).performClick();
        assertEquals(SettingsApp.more_apps_link, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.contact_us).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + SettingsApp.contactMail, mail.getDataString());
        settings.findViewById(R.id.privacy_policy).performClick();
        assertEquals(SettingsApp.privacy_policy_url, shadowOf(settings).getNextStartedActivity().getDataString());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers run through messages on the main looper, so idling makes them finish
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Dialog back(Articles articles) {
        articles.onBackPressed();
        // Gives the newest dialog ever shown, which is one from an earlier launch if this back
        // press shows none.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksUntilNoThanksThenCloses() throws Exception {
        Articles articles = launch();
        AlertDialog prompt = (AlertDialog) back(articles);
        assertFalse(articles.isFinishing());
        // Before this click the prompt is up and nothing has finished the activity.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(articles.isFinishing());

        Articles again = launch();
        // The same dialog object means the second back press showed none and finished at once,
        // because No thanks was stored.
        assertSame(prompt, back(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void laterAsksAgainAndRateOpensTheStoreAndIsRemembered() throws Exception {
        Articles articles = launch();
        AlertDialog prompt = (AlertDialog) back(articles);
        // Later finishes the activity without storing the flag.
        click(prompt, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(articles.isFinishing());

        articles = launch();
        AlertDialog second = (AlertDialog) back(articles);
        // A new dialog object shows the prompt was asked again after Later.
        assertNotSame(prompt, second);
        click(second, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + PACKAGE, shadowOf(articles).getNextStartedActivity().getDataString());
        assertTrue(articles.isFinishing());
        // The third launch shows no dialog, so the latest is still second: Rate was remembered.
        assertSame(second, back(launch()));
    }

    @Test
    public void supportRtlLaysArticlesOutRightToLeft() throws Exception {
        // Set before launch so it is in place while the activity builds its views; the finally
        // block restores it for later tests.
        SettingsApp.supportRTL = true;
        try {
            assertEquals(View.LAYOUT_DIRECTION_RTL, launch().findViewById(R.id.listViewtest).getLayoutDirection());
        } finally {
            SettingsApp.supportRTL = false;
        }
    }
}
