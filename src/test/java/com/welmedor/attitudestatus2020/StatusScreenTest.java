/*
 * Finds the status screens by scanning the manifest's activities, then reads each screen's status
 * array by reflection on R.array. It drives every screen with next, back, copy, both share buttons
 * and the BACK key. Between steps it rebuilds the activity to see which status it reopens on, and
 * it ends by counting the rows in the screen's own database.
 */
package com.welmedor.attitudestatus2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs every status screen that the manifest declares through the same steps, one after another,
 * so a screen that shared another's database or saved place would open on the wrong status.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {

    /**
     * Every shared or copied text is this store line and a blank line, followed by the status.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.welmedor.attitudestatus2020\n\n";

    private static List<Class<? extends Activity>> statusScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Class<? extends Activity>> screens = new ArrayList<>();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Matching is on a substring of the class name, so the count check of 41 is what
            // catches a stray match or a missing screen.
            if (info.name.contains(".A_")) {
                screens.add(Class.forName(info.name).asSubclass(Activity.class));
            }
        }
        return screens;
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.main_SS)).getText().toString();
    }

    /**
     * Sharing goes through a chooser, so the send intent is unwrapped from EXTRA_INTENT; for
     * btn_wp the send must also name the package the test fixes.
     */
    private static String sharedText(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        if (button == R.id.btn_wp) {
            assertEquals("com.whatsapp", send.getPackage());
        }
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void everyStatusScreenStepsSharesAndKeepsItsPlace() throws Exception {
        List<Class<? extends Activity>> screens = statusScreens();
        assertEquals(41, screens.size());
        for (Class<? extends Activity> screen : screens) {
            String name = screen.getSimpleName();
            String[] statuses = RuntimeEnvironment.getApplication().getResources().getStringArray(
                    R.array.class.getField(name.substring(0, 5).toLowerCase()).getInt(null));
            // Later steps read statuses[2], so every array needs at least three entries.
            int last = statuses.length - 1;

            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(name, statuses[0], shown(activity));
            activity.findViewById(R.id.btn_back).performClick();
            // From the first status, back wraps around: with five statuses it shows index 4.
            assertEquals(name + " back wraps to the last", statuses[last], shown(activity));
            activity.findViewById(R.id.btn_next).performClick();
            assertEquals(name + " next wraps to the first", statuses[0], shown(activity));
            activity.findViewById(R.id.btn_next).performClick();
            assertEquals(name, statuses[1], shown(activity));

            assertEquals(name, LINK + statuses[1], sharedText(activity, R.id.btn_wp));
            activity.findViewById(R.id.btn_copy).performClick();
            assertEquals(name, LINK + statuses[1],
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
            assertEquals("कॉपी हो गए", ShadowToast.getTextOfLatestToast());
            assertEquals(name, LINK + statuses[1], sharedText(activity, R.id.btn_share));

            // Share saved the place; the BACK key saves it too.
            activity = Robolectric.buildActivity(screen).setup().get();
            // A fresh build reads the saved place, which here is index 1, saved by the share.
            assertEquals(name + " reopens after share", statuses[1], shown(activity));
            activity.findViewById(R.id.btn_next).performClick();
            // Only ACTION_DOWN is sent, so the screen has to save its place on that event alone.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(name + " reopens after BACK", statuses[2], shown(activity));
            activity.findViewById(R.id.btn_back).performClick();
            assertEquals(name + " back steps one", statuses[1], shown(activity));

            // openOrCreateDatabase makes an empty file if the name is wrong, so the query would
            // then fail on the missing table instead of counting rows.
            SQLiteDatabase db = activity.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
            Cursor rows = db.rawQuery("SELECT * FROM Wds_Status", null);
            // Three openings must still leave one row per status, so opening a screen again must
            // not insert the statuses a second time.
            assertEquals(name + " rows after three openings", statuses.length, rows.getCount());
            rows.close();
        }
    }
}
