/*
 * Tests the weight and BMI charts and the analysis report through AppDriver. Each test makes a
 * plan for a 170 cm profile, seeds weights and done rows into the player row, relaunches so the
 * app reads them back, and opens a chart row through its reminder. The checks cover the chart
 * data, the axis setup, the switch to BMI, and the report text for falling, rising, flat and
 * underweight trends, for days 20 and 30, and for a missing weight.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AppDriver.*;
import static org.junit.Assert.*;

import com.afollestad.materialdialogs.DialogAction;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Weight and BMI charts, and the analysis report on days 10, 20 and 30. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /** A plan made for 170 cm, the given weights saved, and the chart row opened. */
    private MainActivity chartRow(int row, double... weight) {
        MainActivity main = launch();
        makePlan(main, R.id.btn_msg_male, "Peter", "30", "170");
        // Rows 0 to row - 1 are marked done, so the tapped row is the next one in order. Row 13 is
        // the day-10 chart row, 26 is day 20 and 39 is day 30.
        seed(weight, row);
        // Relaunching makes the app load the seeded weights and levels.
        main = launch();
        tapRow(main, row);
        answer(DialogAction.POSITIVE);
        return main;
    }

    private String report(MainActivity main) {
        click(main, R.id.btn_chart_analysis);
        assertEquals(AllConstants.bmi_text[2][4], title());
        return content();
    }

    @Test
    @Config(qualifiers = "de-rDE") // a locale that writes decimals with a comma
    public void chartsShowWeightAndBmiUpToTheDay() {
        MainActivity main = chartRow(13, 90, 80, 60, 0, 0, 0, 0);
        assertTrue(shown(main, R.id.rl_chart));
        LineChart chart = main.findViewById(R.id.chart);
        LineDataSet weights = (LineDataSet) chart.getData().getDataSets().get(0);
        // Row 13 plots weight slots 0 to 2 (days 0, 5 and 10), giving 3 entries.
        assertEquals(3, weights.getEntryCount());
        assertEquals(80f, weights.getEntryForIndex(1).getY(), 0);
        // Entry index 2 is formatted as 2 * 5, which gives "Day 10".
        assertEquals("Day 10", chart.getXAxis().getValueFormatter().getFormattedValue(2, chart.getXAxis()));
        assertEquals(XAxis.XAxisPosition.BOTTOM, chart.getXAxis().getPosition());
        assertFalse(chart.getAxisRight().isEnabled());
        assertFalse(shown(main, R.id.tv_bmi_cat));

        click(main, R.id.btn_bmi_report);
        LineDataSet bmi = (LineDataSet) chart.getData().getDataSets().get(0);
        assertEquals(AllConstants.msg_text[2][9], bmi.getLabel());
        // BMI is 80 / 1.7² = 80 / 2.89 ≈ 27.68.
        assertEquals(27.68f, bmi.getEntryForIndex(1).getY(), 0.001);
        assertTrue(shown(main, R.id.tv_bmi_cat));
        assertEquals(AllConstants.BMI_categories[2], text(main, R.id.tv_bmi_cat));

        click(main, R.id.ib_chart_close);
        assertTrue(shown(main, R.id.ll_meal_list));
    }

    @Test
    public void reportFollowsTheWeightTrendAndBmiBands() {
        String down = report(chartRow(13, 90, 80, 60, 0, 0, 0, 0));
        assertTrue(down.startsWith("Dear Peter,"));
        // (90 - 80) / 90 ≈ 11.1%, shown as 11%.
        assertTrue(down.contains("From Day 0 [90.0kg] to Day 5 [80.0kg], there is 11% decrease"));
        // 90 / 2.89 ≈ 31.1 is Obese, 27.68 rounds to 28.0 and 20.76 rounds to 21.0.
        assertTrue(down.contains("[Obese] to 28.0 [Overweight] and then 21.0 [Normal]"));
        assertTrue(down.contains("There is a decrease in your weight"));

        String up = report(chartRow(13, 60, 70, 80, 0, 0, 0, 0));
        // (80 - 60) / 60 ≈ 33.3%, shown as 33.0%.
        assertTrue(up.contains("33.0% increase"));
        assertTrue(up.contains("There is an increase in your weight"));

        String same = report(chartRow(13, 60, 60, 60, 0, 0, 0, 0));
        assertTrue(same.contains("There is no change"));
        assertTrue(same.contains("no significant change"));

        String thin = report(chartRow(13, 50, 50, 50, 0, 0, 0, 0));
        // 50 / 2.89 ≈ 17.3 rounds to 17.0, below 18.5.
        assertTrue(thin.contains("17.0 [" + AllConstants.bmi_text[2][0] + "]"));
        assertTrue(thin.contains("should stop the meal plan"));
        assertFalse(thin.contains("no significant change"));
    }

    @Test
    public void reportOnDays20And30ReadsTheirOwnWeights() {
        String day20 = report(chartRow(26, 0, 0, 90, 85, 80, 0, 0));
        assertTrue(day20.contains("From Day 10 [90.0kg] to Day 15 [85.0kg]"));
        assertTrue(day20.contains("to Day 20 [80.0kg]"));

        // Day 30 compares slot 0 with slot 6: 10 / 95 ≈ 10.5%, shown as 11.0%.
        String day30 = report(chartRow(39, 95, 0, 0, 0, 90, 88, 85));
        assertTrue(day30.contains("from Day 0 [95.0kg] to Day 30 [85.0kg]. There is 11.0% significant decrease"));
    }

    @Test
    public void reportCannotAnalyseAMissingWeight() {
        // A zero in slot 1 (day 5) means there is no weight to compare against.
        String missing = report(chartRow(13, 90, 0, 80, 0, 0, 0, 0));
        assertTrue(missing.contains("unable to analyze"));
        assertFalse(missing.contains("From Day"));
    }
}
