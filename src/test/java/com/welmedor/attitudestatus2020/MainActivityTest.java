/*
 * Drives the launcher screen under Robolectric and checks where each control leads: the nine-cell
 * grid, the action buttons, the native ad slot, the interstitial in front of the menu, the store
 * fallback, sharing and the exit dialog. launch finds the launcher activity through the package
 * manager, so a manifest change is caught too. click presses a view and takes the next started
 * intent, returning null when the press started nothing. Each test builds a fresh activity and
 * reads intents and dialogs back from Robolectric's shadows.
 */
package com.welmedor.attitudestatus2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String PACKAGE = "com.welmedor.attitudestatus2020";

    /**
     * The component is asserted first, so a launcher entry that points elsewhere fails here and
     * not in some later check; visible() attaches the window, which isShown needs.
     */
    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each start is seen once; a click
     * that starts nothing, or only posts its start for later, gives null.
     */
    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsGridButtonsAndNativeAd() {
        MainActivity activity = launch();

        GridView grid = activity.findViewById(R.id.gridView1);
        assertEquals(9, grid.getAdapter().getCount());
        Set<String> names = new HashSet<>();
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) row.findViewById(R.id.textView1)).getText().toString());
            // getCreatedFromResId gives the resource id the drawable came from, so the set counts
            // distinct images and not distinct Drawable objects.
            images.add(shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        }
        // Sets drop duplicates, so a size of nine means no two cells share a name or an image.
        assertEquals(9, names.size());
        assertEquals(9, images.size());
        assertTrue(grid.getChildCount() > 0);

        for (int id : new int[]{R.id.btn_start, R.id.btn_newapp, R.id.btn_rateus, R.id.btn_moreapp, R.id.btn_share, R.id.btn_exit}) {
            assertTrue(activity.findViewById(id).isShown());
        }

        // The stand-in's ad has a headline only: the other assets are hidden, the icon without its space.
        FrameLayout slot = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        // The cast fails unless the slot's only child is the ad view itself.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) slot.getChildAt(0);
        assertFalse(((TextView) ad.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void gridRowIsRecycledForAnotherPosition() {
        MainActivity activity = launch();
        GridView grid = activity.findViewById(R.id.gridView1);
        // Row 0 is handed back as convertView for position 4, as a scrolling grid would do.
        ViewGroup row = (ViewGroup) grid.getAdapter().getView(0, null, grid);
        View again = grid.getAdapter().getView(4, row, grid);
        assertSame(row, again);
        // The reused row must now show position 4's item; since getItem is compared with a String,
        // the items are the label texts themselves.
        assertEquals(grid.getAdapter().getItem(4), ((TextView) again.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void eachGridItemOpensItsOwnStorePage() {
        MainActivity activity = launch();
        GridView grid = activity.findViewById(R.id.gridView1);
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            // The listener gets a null view, so it must pick the store page from the position or
            // id alone.
            grid.performItemClick(null, i, i);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith(STORE));
            urls.add(intent.getDataString());
        }
        // Nine distinct URLs mean no two cells open the same store page.
        assertEquals(9, urls.size());
    }

    @Test
    public void startAndNewAppOpenTheMenu() {
        MainActivity activity = launch();
        // The loaded interstitial shows first; the menu opens once it is closed, not on top of it.
        assertNull(click(activity, R.id.btn_start));
        // Idling runs the close callback that the ad posted to the main looper; only then does the
        // menu's intent appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Main_Menu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The ad is used up, so the menu opens at once.
        assertEquals(Main_Menu.class.getName(), click(activity, R.id.btn_newapp).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // The direct open left nothing queued behind it, so the menu is not started twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensMarketThenWebWhenNoStoreApp() {
        MainActivity activity = launch();
        // With activity checks off, which is Robolectric's default, the market intent is recorded
        // even though no app resolves it.
        assertEquals("market://details?id=" + PACKAGE, click(activity, R.id.btn_rateus).getDataString());

        // Without a store app only a browser can take the link.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Once checks are on, the unresolved market intent fails to start; giving only the web
        // intent a resolver means the click is expected to fall back to it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(STORE + PACKAGE, click(activity, R.id.btn_rateus).getDataString());
    }

    @Test
    public void moreAppsAndShare() {
        MainActivity activity = launch();
        Intent more = click(activity, R.id.btn_moreapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=exampledeveloper", more.getDataString());

        Intent share = click(activity, R.id.btn_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end is fixed: whatever text comes first, the store link must close the message
        // after a blank line.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + STORE + PACKAGE));
    }

    @Test
    public void exitAsksFirst() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_exit).performClick();
        // The latest dialog is the one the exit click just showed; if none appeared, the next line
        // throws.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must neither finish the activity nor start any screen.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_exit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming, once the looper has run the button's handler, finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
