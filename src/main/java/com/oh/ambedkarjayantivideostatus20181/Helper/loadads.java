package com.oh.ambedkarjayantivideostatus20181.Helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Permission and network checks, the no-internet alert and the shared interstitial.
 */
public class loadads {

    public interface MyCallback {
        void callbackCall(String msg);
    }

    private static loadads instance;
    private InterstitialAd interstitialAd;

    /**
     * Not synchronized. The single instance keeps the interstitial across screens.
     */
    public static loadads getInstance() {
        if (instance == null) {
            instance = new loadads();
        }
        return instance;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted. With no permissions passed it returns
            // true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasActiveInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as offline. A connected network does not prove the internet is
        // reachable.
        return info != null && info.isConnected();
    }

    public static void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Shows the interstitial when one is loaded and calls back when it closes; with none loaded it
     * calls back at once and loads one for the next time.
     */
    public void displayInterstitial(Context context, final MyCallback myCallback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Replaces any earlier listener, so only the latest caller hears onAdClosed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    myCallback.callbackCall("closed");
                }
            });
            interstitialAd.show();
        } else {
            // Calls back before the load starts, so the caller goes on at once and this ad can
            // only serve a later call.
            myCallback.callbackCall("not loaded");
            interstitialAd = new InterstitialAd(context);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void destroy(Context context) {
        // After this, the next displayInterstitial finds no ad, calls back at once and starts a
        // new load.
        interstitialAd = null;
    }
}
