package com.oh.ambedkarjayantivideostatus20181;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.Activities.ExitActivity;
import com.oh.ambedkarjayantivideostatus20181.Activities.ListofVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each result in answerPermissions is paired with one of these names by index.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, hasActiveInternetConnection reports offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Answers the last permission request the way the system does, with the same result for each. */
    public static void answerPermissions(Activity activity, int result) {
        // The permission request is delivered as a started activity. Answering it gives both
        // storage permissions the same result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button actions are posted to the main looper, so it is idled before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeScreenListsBothAppListsAndAsksForStorageAtMostTwice() {
        MainActivity activity = start();
        RecyclerView apps = activity.findViewById(R.id.rv_apps);
        RecyclerView apps2 = activity.findViewById(R.id.rv_apps2);
        // Each home list holds six links.
        assertEquals(6, apps.getChildCount());
        assertEquals(6, apps2.getChildCount());
        assertEquals("Anniversary Video Status", ((TextView) apps.getChildAt(0).findViewById(R.id.tv_app)).getText().toString());
        assertEquals("Funny Video status", ((TextView) apps2.getChildAt(5).findViewById(R.id.tv_app)).getText().toString());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        // Denying the first request (code 101) makes the app ask once more with code 102, and no
        // more than that.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);

        // With storage already granted, a fresh start asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void offlineHomeShowsTheAlertAndNoLists() {
        // Offline before start, the alert shows and neither list is filled.
        goOffline();
        MainActivity activity = start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_apps)).getChildCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_apps2)).getChildCount());
    }

    @Test
    public void tappingAnAppLinkOpensItsStorePage() {
        MainActivity activity = start();
        ((RecyclerView) activity.findViewById(R.id.rv_apps)).getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ki.goodnightvideostatus2017", store.getDataString());
        ((RecyclerView) activity.findViewById(R.id.rv_apps2)).getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.ki.sorryvideostatus2017",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void videoButtonOpensTheVideoList() {
        MainActivity activity = start();
        activity.findViewById(R.id.iv_sar).performClick();
        assertEquals(ListofVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExitingAndStaysWhenOffline() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit application ?", shadowOf(exit).getMessage().toString());
        // No keeps the app open.
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Yes starts ExitActivity and finishes the home screen.
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity offline = start();
        offline.onBackPressed();
        // The connection check runs when Yes is pressed, not when the dialog opens. So going
        // offline now brings up the no-internet alert, and the app stays open.
        goOffline();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());
    }
}
