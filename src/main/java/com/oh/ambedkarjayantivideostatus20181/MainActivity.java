/*
 * Home screen: shows a banner ad, asks for storage permissions when they are missing, and, if a
 * connection is active, wires a button that opens the video list after an interstitial plus two
 * horizontal rows linking to other store listings. Without a connection intiview is not run, so no
 * listeners or rows are set up and only the alert from loadads shows. Back press asks for
 * confirmation and, after an interstitial and a second connectivity check, opens ExitActivity and
 * finishes. onDestroy hands the context to the ad helper's destroy.
 */
package com.oh.ambedkarjayantivideostatus20181;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.oh.ambedkarjayantivideostatus20181.Activities.ExitActivity;
import com.oh.ambedkarjayantivideostatus20181.Activities.ListofVideoActivity;
import com.oh.ambedkarjayantivideostatus20181.Adapter.AppsAdapter1;
import com.oh.ambedkarjayantivideostatus20181.Adapter.AppsAdapter2;
import com.oh.ambedkarjayantivideostatus20181.Database.DatabaseHandler;
import com.oh.ambedkarjayantivideostatus20181.Helper.SessionManager;
import com.oh.ambedkarjayantivideostatus20181.Helper.loadads;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    SessionManager sessionManager;
    private RecyclerView recyclerView;
    private AppsAdapter1 mAdapter;
    private RecyclerView recyclerView2;
    private AppsAdapter2 mAdapter2;
    /**
     * Backs the first horizontal row; productlist2 backs the second.
     */
    private List<Modelpojo> productlist = new ArrayList<>();
    private List<Modelpojo> productlist2= new ArrayList<>();
    DatabaseHandler db;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
        // Asks only when at least one of the two permissions is missing, according to
        // loadads.hasPermissions; the answer arrives in onRequestPermissionsResult.
        if (!loadads.hasPermissions(this, PERMISSIONS)){
            ActivityCompat.requestPermissions(this, PERMISSIONS, 101);
        }

        // Assigned before the connectivity check so intiview's listener and onDestroy both receive
        // a non-null context.
        context =MainActivity.this;
        if(!loadads.hasActiveInternetConnection(context)){
            loadads.alert(context);
        }else {
            intiview();
        }

    }

    /**
     * Appends to the two lists instead of replacing them, so it must run only once per instance; a
     * second call would show each row twice, 12 entries instead of 6.
     */
    void intiview(){
        findViewById(R.id.iv_sar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the video list waits for the ad helper's callback, so the new screen
                // starts only after that callback runs.
                loadads.getInstance().displayInterstitial(context, new loadads.MyCallback() {
                    @Override
                    public void callbackCall(String msg) {

                        Intent ii=new Intent(MainActivity.this,  ListofVideoActivity.class);
                        startActivity(ii);

                    }
                });

            }
        });
        // Each entry holds an image resource, a store listing URL and a label shown in the row.
        productlist.add(new Modelpojo(R.mipmap.aniversary, "https://play.google.com/store/apps/details?id=com.ki.anniversaryvideostatus2017", "Anniversary Video Status"));
        productlist.add(new Modelpojo(R.mipmap.gn, "https://play.google.com/store/apps/details?id=com.ki.goodnightvideostatus2017", "Good Night Video status"));
        productlist.add(new Modelpojo(R.mipmap.sad, "https://play.google.com/store/apps/details?id=com.ki.ambedkarjayantivideostatus20181", "Sad Video status"));
        productlist.add(new Modelpojo(R.mipmap.bday, "https://play.google.com/store/apps/details?id=com.ki.birthdayvideostatus2017", "Birthday VIdeo status"));
        productlist.add(new Modelpojo(R.mipmap.female, "https://play.google.com/store/apps/details?id=com.ki.femalevideostatus2017", "Female Video status"));
        productlist.add(new Modelpojo(R.mipmap.punjabi, "https://play.google.com/store/apps/details?id=com.ki.punjabivideostatus2017", "Punjabi Video status"));




        recyclerView = findViewById(R.id.rv_apps);

        // Horizontal, not reversed, so the first added entry sits at the left edge.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setHasFixedSize(true);


        mAdapter = new AppsAdapter1(productlist, this, new AppsAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(Modelpojo item) {
                // Opens the entry's URL with ACTION_VIEW, leaving the system to pick an app that
                // can handle the link.
                String url = item.getSong_url();
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);
            }

            @Override
            public void onadditem(Modelpojo qty) {

            }

            @Override
            public void ondecreasecount(Modelpojo qty) {

            }
        });

        recyclerView.setAdapter(mAdapter);





        // Same entry layout as the first row, with a second set of six links.
        productlist2.add(new Modelpojo(R.mipmap.sorry,"https://play.google.com/store/apps/details?id=com.ki.sorryvideostatus2017", "Sorry Video status"));
        productlist2.add(new Modelpojo(R.mipmap.love,"https://play.google.com/store/apps/details?id=com.ki.lovevideostatus2017", "Love Video status"));
        productlist2.add(new Modelpojo(R.mipmap.missu,"https://play.google.com/store/apps/details?id=com.ki.missyouvideostatus2017", "Miss You Video statu"));
        productlist2.add(new Modelpojo(R.mipmap.romantic,"https://play.google.com/store/apps/details?id=com.ki.romanticvideostatus2017", "Romantic Video status"));
        productlist2.add(new Modelpojo(R.mipmap.cute,"https://play.google.com/store/apps/details?id=com.ki.cutevideostatus2017", "CUTE Video statsu"));
        productlist2.add(new Modelpojo(R.mipmap.funny,"https://play.google.com/store/apps/details?id=com.ki.funnyvideostatus2017", "Funny Video status"));



        recyclerView2 = findViewById(R.id.rv_apps2);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(mLayoutManager2);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setHasFixedSize(true);

        mAdapter2 = new AppsAdapter2(productlist2, this, new AppsAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(Modelpojo item) {
                String url = item.getSong_url();
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);
            }

            @Override
            public void onadditem(Modelpojo qty) {

            }

            @Override
            public void ondecreasecount(Modelpojo qty) {

            }
        });

        recyclerView2.setAdapter(mAdapter2);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the activity context to the ad helper's destroy after the activity itself is torn
        // down.
        loadads.getInstance().destroy(context);
    }

    /**
     * Replaces the default back action, so back never closes this screen directly; it only shows
     * the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Alert");
        builder.setIcon(R.mipmap.logo);
        builder.setMessage("Do you want to exit application ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                loadads.getInstance().displayInterstitial(MainActivity.this, new loadads.MyCallback() {
                    @Override
                    public void callbackCall(String msg) {
                        // Connectivity is checked again after the ad; when offline the alert shows
                        // and the app stays on this screen.
                        if (!loadads.hasActiveInternetConnection(MainActivity. this)) {
                            loadads.alert(MainActivity.this);
                        } else {
                            Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                            startActivity(intent);
                            // Finishing here keeps back on ExitActivity from returning to this
                            // screen.
                            finish();
                        }
                    }
                });

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 101 is handled; results for the retry under 102 match no case and are ignored.
        switch (requestCode) {

            case 101: {
                // Only the first result, WRITE_EXTERNAL_STORAGE, is checked. Any other outcome,
                // including an empty result from a cancelled request, asks once more under 102,
                // so the user is asked at most twice.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else
                {            String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                };
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
                }
                return;
            }
        }
    }
}
