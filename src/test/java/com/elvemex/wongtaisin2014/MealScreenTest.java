/*
 * Makes a plan through the intro, gender and profile screens, then checks the meal screen. It
 * covers the stored ninety-day plan, the forty-row day list with its progress flags, the reminder
 * shown on a row's first opening, the weigh-in form's checks, the meal detail panel fed from the
 * food database and the score-board pager. Results are read back from three places. AllConstants
 * holds the static state. Player's remark fields hold arrays in Arrays.toString form.
 * DatabaseOpenHelper supplies the food ids and texts the screens must match.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The meal plan, the day list, reminders, weigh-in, meal details and the score board. */
@RunWith(RobolectricTestRunner.class)
public class MealScreenTest {

    /**
     * Every test here starts from a fresh launch with the same name, age and height. Only the
     * gender button differs, and the score-board test uses that to get the women's images.
     */
    private MainActivity mealScreen(int genderButton) {
        MainActivity main = launch();
        makePlan(main, genderButton, "Peter", "30", "170");
        return main;
    }

    @Test
    public void firstMealScreenDrawsNinetyDaysFromTheFoodDatabase() {
        mealScreen(R.id.btn_msg_male);
        // The whole plan is kept in Player.remark07 as the Arrays.toString form of meal_plan.
        assertEquals(Arrays.toString(AllConstants.meal_plan), player().get_remark07());
        DatabaseOpenHelper food = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        // the food type of each place in a day: breakfast, lunch, then dinner
        String[] types = {null, null, "fruit", "drink", "diary", "vegetables", null, "fruit",
                "drink", "meat", "vegetables", null, "diary", null, "cereal", "vegetables"};
        // Each day is one ';'-joined string. Field 0 is the "Day n" title. Fields 2-5, 7-10 and
        // 12-15 hold the four food ids of breakfast, lunch and dinner, and each id is checked
        // against the ids the database gives for that place's type. Fields 1, 6 and 11 are not
        // checked. Field 13, dinner's second food, is always 16.
        for (int day = 0; day < 90; day++) {
            String[] meal = AllConstants.meal_plan[day].split(";");
            assertEquals("Day " + (day + 1), meal[0]);
            assertEquals("16", meal[13]);
            for (int i = 0; i < types.length; i++) {
                if (types[i] != null) {
                    assertTrue(Arrays.asList(food.select_food_id(types[i])).contains(meal[i]));
                }
            }
        }
    }

    @Test
    public void dayListKeepsItsOrderAndStoresProgress() {
        MainActivity main = mealScreen(R.id.btn_msg_male);
        ListView list = main.findViewById(R.id.listview1);
        // The day list has 40 rows although the plan has 90 days, because weigh-in, meal-plan and
        // chart rows are mixed in. So row 13 is Day 10's chart row and row 39 is Day 30's, and row
        // numbers never equal day numbers.
        assertEquals(40, list.getAdapter().getCount());
        assertEquals("Day 0 - Weigh-in", ((ListTitle) list.getAdapter().getItem(0)).title);
        assertEquals("Day 1 - Meal plan", ((ListTitle) list.getAdapter().getItem(1)).title);
        assertEquals("Day 10 - Charts", ((ListTitle) list.getAdapter().getItem(13)).title);
        assertEquals("Day 30 - Charts", ((ListTitle) list.getAdapter().getItem(39)).title);

        // Row 2 cannot be opened before the rows above it are done. The number at the end of the
        // prompt is 0 here and becomes 1 once row 0's weigh-in is done.
        tapRow(main, 2);
        assertEquals(AllConstants.meal_frag_please_choose_one_by_one[2][1] + "0.", content());
        answer(DialogAction.POSITIVE);
        assertTrue(shown(main, R.id.ll_meal_list));

        weighIn(main, "80");
        tapRow(main, 2);
        assertEquals(AllConstants.meal_frag_please_choose_one_by_one[2][1] + "1.", content());
        // Progress is stored in remark08 as one flag per row, with row 0 now 1. The trash icon is
        // visible on a done row and invisible on an open one.
        assertTrue(player().get_remark08().startsWith("[1, 0, 0,"));
        View done = list.getAdapter().getView(0, null, list).findViewById(R.id.ib_trash);
        View open = list.getAdapter().getView(1, null, list).findViewById(R.id.ib_trash);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.INVISIBLE, open.getVisibility());
    }

    @Test
    public void firstOpeningOfARowShowsItsReminderThenItsPanel() {
        MainActivity main = mealScreen(R.id.btn_msg_male);
        weighIn(main, "80");

        // Row 1's first opening shows a reminder dialog with icon remind_02, and the detail panel
        // appears only after POSITIVE. The second opening goes straight to the panel with no
        // dialog showing, so the reminder appears once per row.
        tapRow(main, 1);
        assertEquals(AllConstants.tv_reminder_text[2][0], title());
        assertEquals(AllConstants.tv_reminder_text[2][2], content());
        assertEquals(R.drawable.remind_02, shadowOf(((ImageView) dialog()
                .findViewById(com.afollestad.materialdialogs.R.id.md_icon)).getDrawable())
                .getCreatedFromResId());
        assertFalse(shown(main, R.id.ll_meal_details));
        answer(DialogAction.POSITIVE);
        assertTrue(shown(main, R.id.ll_meal_details));

        click(main, R.id.ib_meal_detail_close);
        tapRow(main, 1);
        assertTrue(shown(main, R.id.ll_meal_details));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void weighInTakesOnlyAWeightInRange() {
        MainActivity main = mealScreen(R.id.btn_msg_male);
        tapRow(main, 0);
        answer(DialogAction.POSITIVE);
        // An empty slot starts the form at 0.0. Each refused entry gives the same prompt and keeps
        // the form open: an empty field, "7O" (seven then letter O, not a number) and 19.9 (below
        // the lowest weight taken).
        assertEquals("0.0", text(main, R.id.et_weight));
        for (String wrong : new String[] {"", "7O", "19.9"}) {
            type(main, R.id.et_weight, wrong);
            click(main, R.id.btn_wt_submit);
            assertEquals(AllConstants.please_input_weight[2][1], content());
            answer(DialogAction.POSITIVE);
            assertTrue(shown(main, R.id.ll_input_weight));
        }
        type(main, R.id.et_weight, "72.5");
        click(main, R.id.btn_wt_submit);
        assertEquals(72.5, AllConstants.weight[0], 0);
        // A valid weight fills slot 0 of the seven weights stored in remark03, and the form gives
        // way to the list.
        assertEquals("[72.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0]", player().get_remark03());
        assertTrue(shown(main, R.id.ll_meal_list));
        assertFalse(shown(main, R.id.ll_input_weight));
    }

    @Test
    public void mealDetailsShowFourFoodsForEachMeal() {
        MainActivity main = mealScreen(R.id.btn_msg_male);
        // After seed and a second launch, row 1 is tapped and its panel read with no dialog
        // answered first.
        seed(new double[7], 2);
        main = launch();
        tapRow(main, 1);
        assertEquals("Day 1 Breakfast", text(main, R.id.tv_meal_detail_day));
        String[] day = AllConstants.meal_plan[0].split(";");
        DatabaseOpenHelper food = new DatabaseOpenHelper(main);
        int[] buttons = {R.id.btn_meal_details_bf, R.id.btn_meal_details_lh, R.id.btn_meal_details_din};
        int[] images = {R.id.ib_meal_op1, R.id.ib_meal_op2, R.id.ib_meal_op3, R.id.ib_meal_op4};
        int[] names = {R.id.tv_meal_op1, R.id.tv_meal_op2, R.id.tv_meal_op3, R.id.tv_meal_op4};
        // Each meal button titles the panel "Day 1" plus btn_text 8, 9 or 10. Its four slots show
        // food_NNN of the id in field 2+5*meal+i; for example, lunch's third food is field 2+5+2 =
        // 9. Beside each image goes the database text for that id: a name, then a number.
        for (int meal = 0; meal < 3; meal++) {
            click(main, buttons[meal]);
            assertEquals("Day 1" + AllConstants.btn_text[2][8 + meal], text(main, R.id.tv_meal_detail_day));
            for (int i = 0; i < 4; i++) {
                int id = Integer.parseInt(day[2 + 5 * meal + i]);
                assertEquals(main.getResources().getIdentifier(String.format("food_%03d", id),
                        "drawable", main.getPackageName()), shadowOf(((ImageButton) main
                        .findViewById(images[i])).getDrawable()).getCreatedFromResId());
                assertEquals(food.get_food_info(id), text(main, names[i]));
                assertTrue(text(main, names[i]).matches("[A-Za-z -]+ [0-9].*"));
            }
        }
    }

    @Test
    public void scoreBoardPagesTheImagesForLanguageAndGender() throws Exception {
        MainActivity main = mealScreen(R.id.btn_msg_female);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The female plan gives nine pages. The advance from page 0 comes from the fragment's
        // timer in real time, so the loop sleeps 20 ms between idles for at most 100 rounds, and
        // then expects page 1.
        assertEquals(9, pager.getAdapter().getCount());
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 5 makes the pager build the pages around it. Among their images is the _w
        // variant of that page and not the _m one, matching the female profile.
        pager.setCurrentItem(5);
        idle(0);
        List<Integer> pages = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(shadowOf(((ImageView) pager.getChildAt(i).findViewById(R.id.imageView))
                    .getDrawable()).getCreatedFromResId());
        }
        assertTrue(pages.contains(R.drawable.bg_score_board_05a_2_w));
        assertFalse(pages.contains(R.drawable.bg_score_board_05a_2_m));
    }

    @Test
    public void backOnMealScreenClosesPanelPromptsOnEmptyWeightOrAsksToQuit() {
        MainActivity main = mealScreen(R.id.btn_msg_male);
        tapRow(main, 0);
        answer(DialogAction.POSITIVE);
        type(main, R.id.et_weight, "");
        // Back on the weigh-in form with an empty field gives the missing-weight prompt instead of
        // leaving. Back on the detail panel returns to the list, and only back on the list asks to
        // quit.
        pressBack(main);
        assertEquals(AllConstants.please_input_weight[2][1], content());
        answer(DialogAction.POSITIVE);
        assertTrue(shown(main, R.id.ll_input_weight));
        type(main, R.id.et_weight, "80");
        click(main, R.id.btn_wt_submit);

        tapRow(main, 1);
        answer(DialogAction.POSITIVE);
        pressBack(main);
        assertFalse(shown(main, R.id.ll_meal_details));
        assertTrue(shown(main, R.id.ll_meal_list));

        pressBack(main);
        assertEquals(AllConstants.dialog_main_exit[2][1], content());
        answer(DialogAction.POSITIVE);
        assertTrue(main.isFinishing());
    }
}
