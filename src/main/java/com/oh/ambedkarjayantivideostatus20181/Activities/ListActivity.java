/*
 * Loads the saved items from the local database, shows them newest first in a vertical list, and
 * lets each row either share its text or open the pager screen. Both static fields are reassigned
 * here, so another screen can read the list and the chosen position set by the latest visit.
 */
package com.oh.ambedkarjayantivideostatus20181.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.oh.ambedkarjayantivideostatus20181.Adapter.SarListAdapter;
import com.oh.ambedkarjayantivideostatus20181.Database.DatabaseHandler;
import com.oh.ambedkarjayantivideostatus20181.Model.ModelItem;
import com.oh.ambedkarjayantivideostatus20181.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListActivity extends AppCompatActivity {

    RecyclerView rv_vdo;
    TextView tv1;

    /**
     * Static, and replaced on every onCreate, so it holds the list from the most recent creation
     * of this screen rather than one per instance.
     */
    static List<ModelItem> al_sar = new ArrayList<ModelItem>();

    static int posofsar = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rv_vdo = findViewById(R.id.rv_list);
        tv1=findViewById(R.id.tv1);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        DatabaseHandler db = new DatabaseHandler(this);
        al_sar = db.GetItemList();
        // Reverses in place the order GetItemList returned, so the last stored item shows first;
        // for example rows A, B, C appear as C, B, A.
        Collections.reverse(al_sar);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListActivity.this);
        SarListAdapter adapter2 = new SarListAdapter(al_sar, this, new SarListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ModelItem item) {

                String shareBody = String.valueOf(Html.fromHtml(item.getStr_sar()));
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                // Sent as text/html so receiving apps may keep the formatting that Html.fromHtml
                // produced.
                sharingIntent.setType("text/html");

                // The subject is a store listing link built from this app's own package name.
                String shareSub = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                // The Spanned from Html.fromHtml is passed rather than the raw string, so markup
                // tags arrive as styled text and not as literal tags.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, (Html.fromHtml(item.getStr_sar())));

                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }

            @Override
            public void onadditem(int position) {
                // SarPagerActivity uses the tapped row's position as an index into al_sar.
                posofsar=position;
                Intent ii=new Intent(ListActivity.this,SarPagerActivity.class);
                startActivity(ii);

            }

            @Override
            public void ondecreasecount(ModelItem qty) {

            }
        });
        rv_vdo.setAdapter(adapter2);
        rv_vdo.setLayoutManager(linearLayoutManager);

        // The back icon delegates to onBackPressed so it acts the same as the system back button.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }


}
