/*
 * Walks the whole navigation tree under Robolectric: the start button leads to the menu, each menu
 * button to its category screen, and each of a category's six buttons to a status screen. Every
 * screen is built from the intent that the previous click started. Each status screen is then
 * checked against resources found from its class name: its title, its first status and the label
 * of the button that opened it must all agree.
 */
package com.welmedor.attitudestatus2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Loads the class that the intent names and builds it with that intent, so the caller's extras
     * reach the new screen; a class that is not an Activity fails in asSubclass.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // An interstitial that was shown closes on the main thread's next turn.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensEveryCategoryAndEveryStatusScreen() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle inside click lets a shown interstitial close and its delayed start appear
        // before the intent is read; without the idle, open would get null.
        Activity menu = open(click(main, R.id.btn_start));

        int[] categoryButtons = {R.id.btn_dard, R.id.btn_love, R.id.btn_hindi, R.id.btn_attitude,
                R.id.btn_whatsapp, R.id.btn_new, R.id.btn_best};
        Class<?>[] categories = {Dard_Data.class, Love_Data.class, Hindi_Shayari_Data.class,
                Attitude_Status_Data.class, Wp_Status_Data.class, New_Status_Data.class, Best_Status_Data.class};
        int[] statusButtons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};
        Set<String> opened = new HashSet<>();

        for (int c = 0; c < categoryButtons.length; c++) {
            Intent toCategory = click(menu, categoryButtons[c]);
            assertEquals(categories[c].getName(), toCategory.getComponent().getClassName());
            Activity category = open(toCategory);

            for (int button : statusButtons) {
                String label = ((Button) category.findViewById(button)).getText().toString();
                Activity status = open(click(category, button));
                String name = status.getClass().getSimpleName();
                opened.add(name);

                // A_X_Y_NNNNN shows title a_X_Y and the first status of array a_X_Y.
                Resources res = status.getResources();
                // For A_7_6_16120, substring(0, 5) is A_7_6, which lowercases to a_7_6; this works
                // only while X and Y are single digits.
                String key = name.substring(0, 5).toLowerCase();
                String title = res.getString(res.getIdentifier(key, "string", status.getPackageName()));
                String first = res.getStringArray(res.getIdentifier(key, "array", status.getPackageName()))[0];
                assertEquals(name, title, ((TextView) status.findViewById(R.id.title_lable)).getText().toString());
                // The button's own label must equal the title of the screen it opens.
                assertEquals(name, label, title);
                assertEquals(name, first, ((TextView) status.findViewById(R.id.main_SS)).getText().toString());
            }
        }
        // Seven categories times six buttons make 42 clicks, but 41 distinct classes are expected,
        // so exactly one screen is reached from two buttons.
        assertEquals(41, opened.size());
    }
}
