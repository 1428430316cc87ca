package com.elvemex.wongtaisin2014;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches the app under Robolectric as the launcher does, lets the splash
 * delay pass, opens the activity that the splash asked for and prints what its screen shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        LogoActivity logo = AppDriver.splash();
        print("Splash", logo.findViewById(R.id.activity_logo));
        // Looper time must pass the splash delay first, or the next line gets null.
        AppDriver.idle(5);

        Intent next = shadowOf(logo).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppDriver.idle(7);
        System.out.println("Action bar: " + main.getSupportActionBar().getTitle());
        int[] overlays = {R.id.rl_logo, R.id.rl_msg, R.id.rl_gender, R.id.rl_info,
                R.id.rl_language_settings, R.id.rl_loading, R.id.rl_fragment};
        // Several overlays can be visible at once, and each visible one is printed.
        for (int id : overlays) {
            View overlay = main.findViewById(id);
            if (overlay.getVisibility() == View.VISIBLE) {
                print(main.getResources().getResourceEntryName(id), overlay);
            }
        }
    }

    private static void print(String name, View view) {
        System.out.println("Showing " + name + ":");
        printTexts(view);
    }

    private static void printTexts(View view) {
        // EditText is a TextView, so a field prints its text and never its hint. Empty TextViews
        // print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
