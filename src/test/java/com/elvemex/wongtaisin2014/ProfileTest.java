/*
 * Walks the first-run intro, gender choice and profile form, and the same steps reopened from the
 * personal-info menu, checking which panel shows, the stored Player fields and the dialogs. The
 * profile lives in Player.remark04 as gender letter;age;height. Picking a gender writes "F;" or
 * "M;" at once, and a valid save completes the profile. A save leads through a confirm dialog and
 * the loading panel to MealFragment.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Intro, gender and profile, first run and from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void introGenderAndProfileLeadToMealScreen() {
        MainActivity main = launch();
        assertEquals(AllConstants.btn_text[2][11], text(main, R.id.btn_msg_continue));
        click(main, R.id.btn_msg_continue);
        assertTrue(shown(main, R.id.rl_gender));
        assertFalse(shown(main, R.id.rl_msg));

        click(main, R.id.btn_msg_female);
        assertTrue(shown(main, R.id.rl_info));
        assertEquals(R.drawable.bg_woman, shadowOf(((ImageView) main.findViewById(R.id.iv_info))
                .getDrawable()).getCreatedFromResId());
        assertEquals(AllConstants.tv_text[2][4].split(";")[1],
                ((EditText) main.findViewById(R.id.et_name)).getHint().toString());
        // The gender is stored as soon as it is picked, before any profile field is filled.
        assertEquals("F;", player().get_remark04());

        fillProfile(main, "Mary", "30", "165");
        click(main, R.id.btn_save_info);
        assertEquals("Mary", player().get_nick_name());
        assertEquals("F;30;165", player().get_remark04());
        assertEquals(AllConstants.dialog_box_content1[2][1], content());
        answer(DialogAction.POSITIVE);
        assertTrue(shown(main, R.id.rl_loading));
        assertEquals(AllConstants.lang_tv_loading_name[2][1], text(main, R.id.tv_loading));

        idle(3);
        assertFalse(shown(main, R.id.rl_loading));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment)
                instanceof MealFragment);
    }

    @Test
    public void profileFormNamesTheFirstWrongField() {
        MainActivity main = launch();
        click(main, R.id.btn_msg_continue);
        click(main, R.id.btn_msg_male);
        // Each row breaks one field and gives the message expected after the common heading. Ages
        // must be whole numbers no higher than 100, so "3a", 101 and 28.5 fail. Heights must be
        // whole numbers above 99 and no higher than 250, so 99 and 170.5 fail.
        String[][] wrong = {
                {"", "30", "170", AllConstants.dialog_box_content[2][3]},
                {"Peter", "3a", "170", AllConstants.dialog_box_content[2][4]},
                {"Peter", "101", "170", AllConstants.dialog_box_content[2][4]},
                {"Peter", "28.5", "170", AllConstants.dialog_box_content[2][4]},
                {"Peter", "30", "99", AllConstants.dialog_box_content[2][5]},
                {"Peter", "30", "170.5", AllConstants.dialog_box_content[2][5]},
        };
        for (String[] entry : wrong) {
            fillProfile(main, entry[0], entry[1], entry[2]);
            click(main, R.id.btn_save_info);
            assertEquals(AllConstants.dialog_box_content[2][1] + "\n" + entry[3], content());
            answer(DialogAction.POSITIVE);
            assertTrue(shown(main, R.id.rl_info));
        }
        // Refused saves leave remark04 holding only the gender.
        assertEquals("M;", player().get_remark04());

        // both ends of the ranges are accepted
        fillProfile(main, "Peter", "100", "250");
        click(main, R.id.btn_save_info);
        assertEquals("M;100;250", player().get_remark04());
    }

    @Test
    public void personalInfoMenuAsksGenderAndProfileAgain() {
        MainActivity main = launch();
        makePlan(main, R.id.btn_msg_female, "Mary", "30", "165");
        String plan = player().get_remark07();

        shadowOf(main).clickMenuItem(R.id.action_personal_info);
        assertTrue(shown(main, R.id.rl_gender));
        click(main, R.id.btn_msg_male);
        fillProfile(main, "Peter", "40", "180");
        click(main, R.id.btn_save_info);
        answer(DialogAction.POSITIVE);
        idle(3);
        assertEquals("Peter", player().get_nick_name());
        assertEquals("M;40;180", player().get_remark04());
        // Editing the profile from the menu keeps the plan: remark07 is unchanged although gender,
        // age and height all changed.
        assertEquals(plan, player().get_remark07());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment)
                instanceof MealFragment);
    }
}
