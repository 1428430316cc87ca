/*
 * Checks that a row's day number is read correctly from its title in each language, for one- and
 * two-digit days. It seeds weights 80, 79 and 78 and relaunches, then opens meal rows 1 and 14
 * (days 1 and 11) and weigh-in rows 6 and 12 (days 5 and 10). Each detail title must carry the
 * right day, and its first food must be that day's. Each weigh-in form must show its own slot:
 * 79.0 for day 5 and 78.0 for day 10.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AppDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The day number read back from one- and two-digit row titles, in each language. */
@RunWith(RobolectricTestRunner.class)
public class RowTitleTest {

    private void opensTheRightDays(int lang, String day1, String day11) {
        MainActivity main = launch();
        makePlan(main, R.id.btn_msg_male, "Peter", "30", "170");
        seed(new double[] {80, 79, 78, 0, 0, 0, 0}, 15);
        main = launch();
        assertEquals(lang, AllConstants.detected_lang);
        DatabaseOpenHelper food = new DatabaseOpenHelper(main);

        tapRow(main, 1);
        assertEquals(day1 + AllConstants.btn_text[lang][8], text(main, R.id.tv_meal_detail_day));
        assertEquals(food.get_food_info(Integer.parseInt(AllConstants.meal_plan[0].split(";")[2])),
                text(main, R.id.tv_meal_op1));
        click(main, R.id.ib_meal_detail_close);
        tapRow(main, 14);
        assertEquals(day11 + AllConstants.btn_text[lang][8], text(main, R.id.tv_meal_detail_day));
        // Day 11's first food is field 2 of meal_plan[10], so a title read as day 1 would fail
        // here.
        assertEquals(food.get_food_info(Integer.parseInt(AllConstants.meal_plan[10].split(";")[2])),
                text(main, R.id.tv_meal_op1));
        click(main, R.id.ib_meal_detail_close);

        // weigh-in rows of days 5 and 10 open their own slots
        tapRow(main, 6);
        assertEquals("79.0", text(main, R.id.et_weight));
        click(main, R.id.btn_wt_submit);
        tapRow(main, 12);
        assertEquals("78.0", text(main, R.id.et_weight));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChinese() {
        opensTheRightDays(0, "第1 天", "第11 天");
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalChinese() {
        opensTheRightDays(1, "第1 天", "第11 天");
    }

    @Test
    public void english() {
        opensTheRightDays(2, "Day 1", "Day 11");
    }
}
