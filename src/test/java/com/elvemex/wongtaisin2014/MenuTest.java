/*
 * Checks the options menu's language and restart items and the rating prompt, mostly on a meal
 * screen made through the intro-to-profile steps. Language is checked three ways: by the check-box
 * images, by the texts taken from the chosen language's row of the AllConstants arrays, and by
 * detected_lang with the level stored for the Player. Restart is checked by the Player fields it
 * clears. Rating is checked by the stored flag and the store intent, with and without a network.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TimerTask;

/** The menu's language and restart items, and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private MainActivity mealScreen() {
        MainActivity main = launch();
        makePlan(main, R.id.btn_msg_male, "Peter", "30", "170");
        return main;
    }

    /**
     * Gives the resource id an ImageView's drawable was made from, which tells a checked box from
     * an unchecked one.
     */
    private static int image(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void languageSaveStoresItAndReopensTheMealScreenInIt() {
        MainActivity main = mealScreen();
        // The first fragment is kept so that after the save its timer can be shown to be stopped.
        MealFragment first = (MealFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.rl_fragment);
        shadowOf(main).clickMenuItem(R.id.action_language);
        assertTrue(shown(main, R.id.rl_language_settings));
        assertFalse(shown(main, R.id.rl_fragment));

        // Touching an option only previews it. The box and the page's texts switch to simplified
        // Chinese (index 0), yet detected_lang stays 2 until the save.
        touch(main, R.id.iv_settings_sc);
        assertEquals(R.drawable.check_box_checked_150x150, image(main, R.id.iv_settings_sc));
        assertEquals(R.drawable.check_box_unchecked_150x150, image(main, R.id.iv_settings_en));
        assertEquals(AllConstants.lang_settings_text[0][3], text(main, R.id.tv_settings_title));
        assertEquals(AllConstants.btn_text[0][4], text(main, R.id.btn_language_save));
        assertEquals(2, AllConstants.detected_lang);

        // Saving sets detected_lang and the Player's user_level to 0. After idle(3), a new meal
        // screen shows in that language, list titles included.
        click(main, R.id.btn_language_save);
        idle(3);
        assertEquals(0, AllConstants.detected_lang);
        assertEquals("0", player().get_user_level());
        assertEquals(AllConstants.btn_text[0][3], text(main, R.id.btn_wt_submit));
        ListView list = main.findViewById(R.id.listview1);
        assertEquals("第0 天 量度体重", ((ListTitle) list.getAdapter().getItem(0)).title);
        assertEquals(AllConstants.tv_mm_restart_text[0][0], main.getSupportActionBar().getTitle());
        // the pager timer of the replaced meal screen has stopped
        assertThrows(IllegalStateException.class, () -> first.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void languageCancelReopensTheMealScreenUnchanged() {
        MainActivity main = mealScreen();
        shadowOf(main).clickMenuItem(R.id.action_language);
        touch(main, R.id.tv_settings_tc);
        assertEquals(R.drawable.check_box_checked_150x150, image(main, R.id.iv_settings_tc));
        click(main, R.id.btn_language_cancel);
        idle(3);
        // Cancel keeps English (2) in detected_lang and in the stored user_level, though
        // traditional Chinese was touched.
        assertEquals(2, AllConstants.detected_lang);
        assertEquals("2", player().get_user_level());
        assertTrue(shown(main, R.id.rl_fragment));
        assertEquals(AllConstants.btn_text[2][3], text(main, R.id.btn_wt_submit));
    }

    @Test
    public void restartWipesProgressWeightsAndProfile() {
        MainActivity main = mealScreen();
        String plan = player().get_remark07();
        weighIn(main, "80");

        // Restart asks first. On POSITIVE it clears card_back, the seven weights, the forty row
        // flags and the profile, then returns to the intro message.
        shadowOf(main).clickMenuItem(R.id.action_restart);
        assertEquals(AllConstants.tv_mm_restart_text[2][1], content());
        answer(DialogAction.POSITIVE);
        Player player = player();
        assertEquals("", player.get_card_back());
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0]", player.get_remark03());
        assertTrue(player.get_remark08().matches("\\[0(, 0){39}\\]"));
        assertEquals("", player.get_remark04());
        assertTrue(shown(main, R.id.rl_msg));

        // a new profile makes a new plan
        makePlan(main, R.id.btn_msg_female, "Mary", "30", "165");
        // The new profile sets card_back to started_status, and the new plan differs from the one
        // made before the restart.
        assertEquals(AllConstants.started_status, player().get_card_back());
        assertNotEquals(plan, player().get_remark07());
    }

    @Test
    public void ratingWithNetworkStoresTheFlagAndOpensTheStore() {
        MainActivity main = launch();
        // Starting one action short of No_tap_b4_rate, a single tap on continue brings the prompt.
        // POSITIVE stores user_rate "1" and opens the app's store page.
        AllConstants.acc_user_action = AllConstants.No_tap_b4_rate - 1;
        click(main, R.id.btn_msg_continue);
        assertEquals(AllConstants.tv_mm_rating_text[2][1], content());
        answer(DialogAction.POSITIVE);
        assertEquals("1", player().get_user_rate());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elvemex.wongtaisin2014", store.getDataString());
    }

    @Test
    public void ratingWithoutNetworkShowsTheNoInternetDialog() {
        MainActivity main = mealScreen();
        // With no active network, POSITIVE on the prompt shows another dialog instead, leaves
        // user_rate at "0" and starts no activity.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Starting one action short of twice No_tap_b4_rate, the row tap brings the prompt again.
        AllConstants.acc_user_action = 2 * AllConstants.No_tap_b4_rate - 1;
        tapRow(main, 0);
        // the prompt comes first, under the row's reminder
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        MaterialDialog rating = (MaterialDialog) dialogs.get(dialogs.size() - 2);
        assertEquals(AllConstants.tv_mm_rating_text[2][0], rating.getTitleView().getText().toString());
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        idle(0);
        assertEquals(AllConstants.dialog_box_content[2][5], content());
        assertEquals("0", player().get_user_rate());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
