/*
 * Activity that lists articles from a bundled SQLite database, opens a tapped one in Details, and
 * shows banner and interstitial ads. onCreate sets up the toolbar, banner and interstitial. If the
 * database file is missing, it copies db.sqlite from assets into DataBaseHelper.DBLOCATION, then
 * fills mItemList through adapterArticles. Taps come back from ListItemAdapter into onItemClick,
 * which passes the item's text and title as extras and uses the static counter in admob to decide
 * when the interstitial appears.
 */
package com.soltevel.thiefapps.simulator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.soltevel.thiefapps.simulator.adapter.ListItemAdapter;
import com.soltevel.thiefapps.simulator.config.admob;
import com.soltevel.thiefapps.simulator.database.DataBaseHelper;
import com.soltevel.thiefapps.simulator.module.Item;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Articles extends AppCompatActivity implements ListItemAdapter.ItemClickListener {


    private DataBaseHelper mDBHelper;
    private RecyclerView lvItem;
    private ListItemAdapter adapter;
    /**
     * Holds the rows shown by the adapter; it is created only after the database step succeeds and
     * is refilled by adapterArticles.
     */
    private ArrayList<Object> mItemList;
    LinearLayout bannerLayout;
    Toolbar toolbar;
    Button rateus, shareapp;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // supportRTL is a static flag in SettingsApp; when it is set, the layout direction is
        // forced before the content view is inflated.
        if (SettingsApp.supportRTL) {
            forceRTLIfSupported();}

        setContentView(R.layout.activity_list_view);
        getPackageName();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //banner
        bannerLayout = (LinearLayout) findViewById(R.id.unitads);
        admob.admobBannerCall(Articles.this,bannerLayout);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsApp.Interstitial);

        // Loading a fresh ad whenever one is closed keeps an ad ready for the next time the click
        // counter reaches its threshold; the call below loads the first one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        mDBHelper = new DataBaseHelper(this);
        lvItem = (RecyclerView) findViewById(R.id.listViewtest);
        lvItem.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        lvItem.setLayoutManager(layoutManager);
        File database = getApplicationContext().getDatabasePath("db.sqlite");
        // The bundled copy is written only when the database file is absent; on failure a toast
        // shows and onCreate returns before mItemList and the adapter are set, so the list stays
        // empty.
        if (!database.exists()) {
            mDBHelper.getReadableDatabase();
            //Copy db
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error" + DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                return;
            }
        }
        mItemList = new ArrayList<>();
        adapterArticles();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        }


    /**
     * Reloads every row from DataBaseHelper.getListItem, replacing the list contents rather than
     * appending, and attaches a new adapter that reports clicks to this activity.
     */
    public void adapterArticles() {
        //get data from sqlite

        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItem());

        adapter = new ListItemAdapter(this, mItemList);
        adapter.setClickListener(this);
        lvItem.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.start, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not handled here fall through to the superclass, which decides the result.
        switch (item.getItemId()) {
            case R.id.action_rate:
                AppRater.rateLink(this);
                return true;
            case R.id.action_share:

                ShareApp();

                return true;

            case R.id.action_settings:
                Intent settingsActivity = new Intent(this,
                        SettingsActivity.class);
                startActivity(settingsActivity);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose body carries a store link made from this app's
     * package name, and lets the user pick the target app through a chooser.
     */
    private void ShareApp() {
        final String appPackageName = getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        String shareBody = "Hey my friend check out this app\n" +
                " https://play.google.com/store/apps/details?id=" + appPackageName + " \n";
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

    /**
     * Streams the asset db.sqlite into DataBaseHelper.DBLOCATION in 1024-byte chunks; read returns
     * -1 at end of stream, which ends the loop. Any exception is printed and reported as false,
     * which onCreate turns into the error toast.
     */
    private boolean copyDatabase(Context context) {
        try (InputStream inputStream = context.getAssets().open("db.sqlite")) {
            String outFileName = DataBaseHelper.DBLOCATION + "db.sqlite";
            OutputStream outputStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();

            Log.w("MainActivity","DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    @Override
    public void onBackPressed() {
        AppRater.app_launched(this);
    }

    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only Item entries open Details; concatenating with an empty string turns a null text or
        // title into the string "null" rather than a null extra.
        if (mItemList.get(position) instanceof Item) {
            final Item pojo = (Item) mItemList.get(position);
            try
            {
                 Intent intent = new  Intent (Articles.this,Details.class);
                intent.putExtra("detail",""+pojo.getText());
                intent.putExtra("title",""+pojo.getTitle());
                startActivityForResult(intent, 1);
                // With nbShowInterstitial = 2 and mCount starting at 0, clicks 1 and 2 raise
                // mCount to 2. Click 3 matches, shows the ad if loaded and resets to 0, and the
                // increment below makes it 1, so ads come on clicks 3, 5, 7 and so on. The reset
                // happens even when no ad was loaded.
                if (admob.mCount == admob.nbShowInterstitial) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        }
                    admob.mCount = 0;
                }
                admob.mCount++;

        }
            catch (Exception e) {
                e.printStackTrace();
            }
        }}}
