/*
 * Drives the app's two activities through Robolectric: which language the splash picks from the
 * device locale, the splash's timed hand-off to MainActivity, the first start-up of MainActivity,
 * what a fresh start restores from storage, and the quit prompt behind the back key. Each test
 * builds its screens with the static AppDriver helpers and reads results from the static
 * AllConstants arrays and the stored Player. The tests bear out the language index used in those
 * arrays: 2 is English under the default locale, 1 is traditional Chinese and 0 is simplified
 * Chinese.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** Splash, start-up, relaunch and the main screen's back key. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashShowsLanguageAndVersionThenOpensMainActivity() {
        LogoActivity logo = splash();
        assertEquals(AllConstants.lang_loading_name[2], text(logo, R.id.tv_logo_loading));
        assertTrue(text(logo, R.id.tv_logo_version).contains("3.4.2.0"));
        assertEquals(R.drawable.logo_200803_2, shadowOf(
                logo.findViewById(R.id.activity_logo).getBackground()).getCreatedFromResId());

        // The splash waits before moving on. After idle(4) no activity has been started yet, and
        // the next idle(1) brings the MainActivity intent, so the hand-off falls between those two
        // steps. The splash also finishes itself.
        idle(4);
        assertNull(shadowOf(logo).getNextStartedActivity());
        idle(1);
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void splashPicksTraditionalChineseForChineseOutsideChina() {
        LogoActivity logo = splash();
        assertEquals(AllConstants.lang_loading_name[1], text(logo, R.id.tv_logo_loading));
        assertEquals(R.drawable.logo_200803_1, shadowOf(
                logo.findViewById(R.id.activity_logo).getBackground()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "b+zh+Hans+CN")
    public void splashAndMainPickSimplifiedChineseAlsoWithAScriptTag() {
        // The b+ qualifier gives a locale with a script tag (Hans). The splash and MainActivity
        // must both still map it to index 0, and MainActivity is read through the same
        // tv_logo_loading id.
        assertEquals(AllConstants.lang_loading_name[0], text(splash(), R.id.tv_logo_loading));
        assertEquals(AllConstants.lang_loading_name[0], text(start(), R.id.tv_logo_loading));
    }

    @Test
    public void startUpCreatesPlayerShowsTitleAndHidesLogo() {
        MainActivity main = start();
        Player player = player();
        // A first start stores a Player with the test device id and an empty card_back. The menu
        // tests compare card_back with AllConstants.started_status once a plan is made.
        assertEquals(ANDROID_ID, player.get_device_id());
        assertEquals("", player.get_card_back());
        assertTrue(shown(main, R.id.rl_logo));
        assertEquals(AllConstants.tv_mm_restart_text[2][0], main.getSupportActionBar().getTitle());
        // the interstitial went through the ad stand-in, which has no ad to give
        assertTrue(ShadowLog.getLogsForTag("Dev:").get(0).msg.startsWith("No ad network here"));

        // rl_logo covers the screen at first. By idle(7) it is hidden and the intro message rl_msg
        // shows.
        idle(7);
        assertFalse(shown(main, R.id.rl_logo));
        assertTrue(shown(main, R.id.rl_msg));
    }

    @Test
    public void relaunchRestoresLanguageProgressWeightsAndPlan() {
        MainActivity main = launch();
        makePlan(main, R.id.btn_msg_male, "Peter", "30", "170");
        weighIn(main, "72.5");
        String[] plan = AllConstants.meal_plan.clone();
        shadowOf(main).clickMenuItem(R.id.action_language);
        touch(main, R.id.tv_settings_tc);
        click(main, R.id.btn_language_save);

        // a new process: nothing left in memory
        Arrays.fill(AllConstants.meal_plan, "");
        Arrays.fill(AllConstants.weight, 0);
        Arrays.fill(AllConstants.level, 0);
        MainActivity again = start();
        assertEquals(1, AllConstants.detected_lang);
        assertArrayEquals(plan, AllConstants.meal_plan);
        assertEquals(72.5, AllConstants.weight[0], 0);
        assertEquals(1, AllConstants.level[0]);
        // With a restored plan, MainActivity goes straight to MealFragment and the intro message
        // stays hidden.
        idle(0);
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.rl_fragment)
                instanceof MealFragment);
        assertFalse(shown(again, R.id.rl_msg));
    }

    @Test
    public void backOnMainScreenAsksToQuit() {
        MainActivity main = launch();
        pressBack(main);
        assertEquals(AllConstants.dialog_main_exit[2][1], content());
        answer(DialogAction.NEGATIVE);
        assertFalse(main.isFinishing());

        // A second press opens the exit dialog again, so a dismissed prompt does not block later
        // ones.
        pressBack(main);
        answer(DialogAction.POSITIVE);
        assertTrue(main.isFinishing());
    }
}
