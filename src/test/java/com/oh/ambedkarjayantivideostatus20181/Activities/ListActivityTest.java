package com.oh.ambedkarjayantivideostatus20181.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.Database.DatabaseHandler;
import com.oh.ambedkarjayantivideostatus20181.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * Inserts the rows straight into the app's table, in the given order, before ListActivity is
     * built.
     */
    private static ListActivity open(String... rows) {
        SQLiteDatabase db = new DatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String row : rows) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHandler.KEY_STR_SAR, row);
            db.insert(DatabaseHandler.TABLE_ITEMS, null, values);
        }
        return Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void savedItemsShowNewestFirstAndShare() {
        // With no rows the list is empty and nothing fails.
        assertEquals(0, ((RecyclerView) open().findViewById(R.id.rv_list)).getChildCount());

        ListActivity activity = open("<b>first</b>", "second");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(2, list.getChildCount());
        // Newest first: "second" was inserted last, so it shows on top.
        assertEquals("second", text((TextView) list.getChildAt(0).findViewById(R.id.tv_sar)));
        // The stored HTML is rendered, so the tags are not part of the text.
        assertEquals("first", text((TextView) list.getChildAt(1).findViewById(R.id.tv_sar)));

        list.getChildAt(1).findViewById(R.id.iv_share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The item is shared as rendered text, without the markup, and the subject carries the
        // app's store address.
        assertEquals("first", sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals("https://play.google.com/store/apps/details?id=com.oh.ambedkarjayantivideostatus20181",
                sent.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingASavedItemOpensIt() {
        ListActivity activity = open("<b>first</b>", "second");
        ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(SarPagerActivity.class.getName(), pager.getComponent().getClassName());
        SarPagerActivity shown = Robolectric.buildActivity(SarPagerActivity.class, pager).setup().get();
        assertEquals("first", text((TextView) shown.findViewById(R.id.tv_sar)));
    }
}
