/*
 * Drives a day-by-day diet screen inside one Fragment. On first creation it draws a random 90-day
 * meal plan from food ids, then shows a list of weight-check, report and meal rows that must be
 * opened in order. A row tap parses the row's position and day from its text, may show a reminder
 * dialog, and then reveals one of three panels: weight entry, a weight or BMI line chart, or a
 * four-slot meal view for breakfast, lunch and dinner. Progress, weights and the plan live in
 * shared AllConstants arrays and are saved as strings on player record 1 through the static
 * datasource. onCreateView must set cc and call initSQLiteDB before init_objects, and the Timer it
 * starts swings the ViewPager back and forth until onDestroyView cancels it.
 */
package com.elvemex.wongtaisin2014;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every button that init_objects registers is routed to the single onClick below, which branches
 * on the view id. List rows and the back key use their own listeners instead.
 */
public class MealFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Root view inflated in onCreateView. It is kept so the row click handler and the report code
     * can pass it to dialogs; onClick's parameter of the same name shadows it.
     */
    private View v;
    private AVLoadingIndicatorView avloadingIndicatorView_mm1;
    private RelativeLayout rl_loading_meal, rl_loading_meal_mm1;
    private TextView tv_loading_1, tv_bmi_cat, tv_bmi_cat_title;
    /**
     * Player record, shared by every instance because it is static; initSQLiteDB loads or creates
     * it. Its remark fields carry this screen's saved state as strings: remark03 holds the
     * weights, remark07 the meal plan and remark08 the row levels, each written with
     * Arrays.toString. remark04 is split on ';', with the gender letter read from its first
     * character and the height in centimetres from its last field.
     */
    static private Player oldplayer;
    private AllConstants ac;

    /**
     * Context captured in onCreateView and used by the dialogs, the data source, the adapters and
     * the resource lookups. Because it is static, it holds whichever view was created last.
     */
    static private Context cc;
    String[] titleArrChi = new String[20];
    String[] titleArrCJ = new String[20];
    int titleArr_index = 0;
    private Handler handler;
    private Boolean[] IsWordFoundInThread = new Boolean[100];
    private int[] NumberOfThreadDead = new int[100];
    /**
     * Food database helper used for id lists per category, food names and the caption text under
     * each meal image; onCreateView creates a new one each time.
     */
    static private DatabaseOpenHelper mydb;
    /**
     * Data source for the player row with id 1. initSQLiteDB closes any earlier one before opening
     * a new one, and the quit dialog closes it.
     */
    static private AppDataSource datasource;

    private ShareActionProvider mShareActionProvider;
    private ImageButton ib_meal_detail_close, ib_share, ib_trash, ib_home, ib_list;
    private ImageButton ib_meal_op1, ib_meal_op2, ib_meal_op3, ib_meal_op4, ib_cj_switch, ib_src, ib_chart_close;

    private LinearLayout ll_meal_list, ll_meal_details, ll_input_weight;
    private TextView tv_meal_list, tv_meal_detail_day, tv_input_weight;
    private TextView tv_meal_op1, tv_meal_op2, tv_meal_op3, tv_meal_op4;
    private Button btn_wt_submit, btn_meal_details_bf, btn_meal_details_lh, btn_meal_details_din,
            btn_bmi_report, btn_weight_report, btn_chart_analysis;
    /**
     * generate_meal_listview replaces this adapter on each call, so changed level values reach the
     * list.
     */
    static private ListTitleAdapter adapter;
    private EditText et_weight, et_src;
    private ScrollView sv_meal;

    private int page = 0;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;

    private LineChart chart;
    private RelativeLayout rl_chart;
    private int delay = 5000;
    Timer timer;
    /**
     * Day label cut from the title of the last meal row tapped. Show_bf, Show_lh and Show_din put
     * it in front of the meal name in the detail heading.
     */
    private String meal_detail_day_title = "";

    /**
     * Screen depth for the back key: 0 means the list is in front and 1 means a panel is open. A
     * row tap increments it, closing a panel or submitting a weight decrements it, and
     * show_reminder sets it to 1 outright.
     */
    private int WhichPage = 0;
    /**
     * CurrentClickDay is the day number parsed from the tapped row. It selects the meal_plan entry
     * (day - 1) and the weight slot (day / 5), so day 15 uses slot 3. LastClickDay copies it when
     * a row is accepted.
     */
    private int LastClickDay = -1, CurrentClickDay = 0, ListArrayIndex = -1;
    static private int AllHistoryCount;
    static private ListView lv_meal;
    /**
     * Capacity of the list; title_items is sized from it, and generate_meal_listview stops adding
     * meal rows once this many rows exist.
     */
    private int NumberOfWord = 40;
    private ListTitle[] title_items = new ListTitle[NumberOfWord];
    /**
     * Slide_direction is 1 while RemindTask pages forward and -1 while it pages back. WhichItem is
     * the list position read back from the tapped row.
     */
    private int Slide_direction = 1, WhichItem;
    /**
     * Panel chosen for the row that show_reminder was opened for; the dialog callbacks store it
     * here and hand it to ShowWhichLayout.
     */
    private int which_layout_after_ads;

    public MealFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MealFragment.
     */
    public static MealFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, so they survive re-creation of the
        // fragment by the framework and are read back in onCreate.
        MealFragment fragment = new MealFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_meal, container, false);
        // cc must be set before initSQLiteDB, because initSQLiteDB builds the AppDataSource from
        // it.
        cc = getContext();
        mydb = new DatabaseOpenHelper(getContext());
        initSQLiteDB();
        // init_objects reads oldplayer.get_remark04(), so initSQLiteDB must already have loaded
        // the player.
        init_objects(v);
        // Gives the root view focus so that the back and enter keys reach its key listener.
        AddFragmentOnKeyListener(v);
        loadInterstitial();

        // card_back acts as a started flag. The first time it differs from started_status, the
        // flag is saved and a new 90-day plan is generated and stored; later views skip this step
        // while the saved flag stays started_status.
        if (!oldplayer.get_card_back().equalsIgnoreCase(AllConstants.started_status)) {
            oldplayer.set_card_back(AllConstants.started_status);
            datasource.updatePlayerCardBack(1L, AllConstants.started_status);
            generate_meal_plan();
        }
        // Starts the pager timer: the first tick runs at once, then one runs every 15 seconds.
        pageSwitcher(15);
        return v;
    }

    /**
     * Each day becomes one ';'-separated string, such as "Day
     * 3;bf;a;b;c;d;lh;e;f;g;h;din;i;16;j;k;", where the letters stand for random ids. After
     * split(";"), breakfast ids sit at indexes 2 to 5, lunch at 7 to 10 and dinner at 12 to 15,
     * which are exactly the indexes Show_bf, Show_lh and Show_din read. Index 13 holds the fixed
     * id 16 instead of a random pick. Each category is queried once, before the loop.
     */
    public void generate_meal_plan() {
        String[] sa_fruit = mydb.select_food_id("fruit");
        String[] sa_diary = mydb.select_food_id("diary");
        String[] sa_meat = mydb.select_food_id("meat");
        String[] sa_vegetables = mydb.select_food_id("vegetables");
        String[] sa_cereal = mydb.select_food_id("cereal");
        String[] sa_drink = mydb.select_food_id("drink");

        // Ninety entries are written, so AllConstants.meal_plan must hold at least 90 slots; the
        // list only offers meal rows for days 1 to 30.
        for (int i = 0; i < 90; i++) {
            AllConstants.meal_plan[i] = "Day " + String.valueOf(i + 1) + ";bf;" +
                    random_food_id(sa_fruit) + ";";
            AllConstants.meal_plan[i] = AllConstants.meal_plan[i] + random_food_id(sa_drink) + ";" +
                    random_food_id(sa_diary) + ";"
                    + random_food_id(sa_vegetables) + ";";
            AllConstants.meal_plan[i] = AllConstants.meal_plan[i] + "lh;" +
                    random_food_id(sa_fruit) + ";";
            AllConstants.meal_plan[i] = AllConstants.meal_plan[i] + random_food_id(sa_drink) + ";" +
                    random_food_id(sa_meat) + ";"
                    + random_food_id(sa_vegetables) + ";";
            AllConstants.meal_plan[i] = AllConstants.meal_plan[i] + "din;" +
                    random_food_id(sa_diary) + ";";
            AllConstants.meal_plan[i] = AllConstants.meal_plan[i] + "16;" +
                    random_food_id(sa_cereal) + ";" + random_food_id(sa_vegetables) + ";";
            Log.d("Kai check:", AllConstants.meal_plan[i]);
        }
        // Arrays.toString wraps the whole plan as "[entry, entry, ...]". The result is written to
        // remark07 of player 1, both in memory and in the database.
        oldplayer.set_remark07(Arrays.toString(AllConstants.meal_plan));
        datasource.updatePlayerRemark07(1L, oldplayer.get_remark07());
    }

    /**
     * Picks a uniform index from 0 to length - 1 (that is, nextInt(length)) and parses the id
     * found there. An empty category makes the bound 0, which Random.nextInt rejects with
     * IllegalArgumentException. A non-numeric id makes parseInt throw NumberFormatException.
     */
    public int random_food_id(String[] food_category) {
        Random rn = new Random();
        int randomMax = food_category.length - 1;
        int randomMin = 0;
        int randomNum = rn.nextInt(randomMax - randomMin + 1) + randomMin;

        return Integer.parseInt(food_category[randomNum]);
    }

    /**
     * Unlike random_food_id, the upper bound here is inclusive: nextInt(sa_length + 1) gives 0 to
     * sa_length, so 3 yields one of 0, 1, 2 or 3. A length of -1 or less makes nextInt throw.
     */
    public int random_notice(int sa_length) {
        Random rn = new Random();
        int randomMax = sa_length;
        int randomMin = 0;
        int randomNum = rn.nextInt(randomMax - randomMin + 1) + randomMin;

        return randomNum;
    }

    /**
     * Queries the category twice, once for the count and once for the pick, and returns the text
     * before the first ';' of the chosen row, so "abc;xyz" gives "abc". An empty result makes
     * nextInt(0) throw, and a row without ';' makes substring(0, -1) throw.
     */
    public String random_food(String food_category) {
        Random rn = new Random();
        int randomMax = mydb.select_food(food_category).length;
        int randomMin = 0;
        int randomNum = rn.nextInt(randomMax - randomMin) + randomMin;
        String food = mydb.select_food(food_category)[randomNum];
        return food.substring(0, food.indexOf(";", 0));
    }

    /**
     * Binds the views, wires click listeners and sets labels in the current language. It also sets
     * the starting state: only the list is visible, while the loading overlay, chart, weight entry
     * and meal detail panels are hidden. It ends by building the list and the score-board pager.
     */
    public void init_objects(View v) {
        //loading object - start
        tv_loading_1 = v.findViewById(R.id.tv_loading_1);
        rl_loading_meal = v.findViewById(R.id.rl_loading_meal);
        rl_loading_meal.setVisibility(View.INVISIBLE);
        //loading object - end
        tv_bmi_cat = v.findViewById(R.id.tv_bmi_cat);
        tv_bmi_cat_title = v.findViewById(R.id.tv_bmi_cat_title);
        chart = v.findViewById(R.id.chart);
        btn_chart_analysis = v.findViewById(R.id.btn_chart_analysis);
        btn_chart_analysis.setOnClickListener(this);
        btn_bmi_report = v.findViewById(R.id.btn_bmi_report);
        btn_bmi_report.setOnClickListener(this);
        btn_weight_report = v.findViewById(R.id.btn_weight_report);
        btn_weight_report.setOnClickListener(this);
        rl_chart = v.findViewById(R.id.rl_chart);
        rl_chart.setVisibility(View.INVISIBLE);
        ib_chart_close = v.findViewById(R.id.ib_chart_close);
        ib_chart_close.setOnClickListener(this);

        et_weight = v.findViewById(R.id.et_weight);
        tv_input_weight = v.findViewById(R.id.tv_input_weight);
        // Labels come from two-dimensional AllConstants tables, indexed first by detected_lang and
        // then by a fixed slot, so every language row must contain these slots.
        tv_input_weight.setText(AllConstants.tv_text[AllConstants.detected_lang][5]);

        sv_meal = v.findViewById(R.id.sv_meal);
        btn_meal_details_bf = v.findViewById(R.id.btn_meal_details_bf);
        btn_meal_details_lh = v.findViewById(R.id.btn_meal_details_lh);
        btn_meal_details_din = v.findViewById(R.id.btn_meal_details_din);
        btn_meal_details_bf.setOnClickListener(this);
        btn_meal_details_bf.setText(AllConstants.btn_text[AllConstants.detected_lang][8]);
        btn_meal_details_lh.setOnClickListener(this);
        btn_meal_details_lh.setText(AllConstants.btn_text[AllConstants.detected_lang][9]);
        btn_meal_details_din.setOnClickListener(this);
        btn_meal_details_din.setText(AllConstants.btn_text[AllConstants.detected_lang][10]);
        ib_meal_op1 = v.findViewById(R.id.ib_meal_op1);
        ib_meal_op2 = v.findViewById(R.id.ib_meal_op2);
        ib_meal_op3 = v.findViewById(R.id.ib_meal_op3);
        ib_meal_op4 = v.findViewById(R.id.ib_meal_op4);
        // Taps on the registered meal images reach onClick, where no case matches them. They only
        // count toward the rating prompt and start an ad load.
        ib_meal_op1.setOnClickListener(this);
        ib_meal_op2.setOnClickListener(this);
        ib_meal_op3.setOnClickListener(this);
        ib_meal_op3.setOnClickListener(this);
        tv_meal_detail_day = v.findViewById(R.id.tv_meal_detail_day);
        tv_meal_op4 = v.findViewById(R.id.tv_meal_op4);
        tv_meal_op3 = v.findViewById(R.id.tv_meal_op3);
        tv_meal_op2 = v.findViewById(R.id.tv_meal_op2);
        tv_meal_op1 = v.findViewById(R.id.tv_meal_op1);
        btn_wt_submit = v.findViewById(R.id.btn_wt_submit);
        btn_wt_submit.setOnClickListener(this);
        btn_wt_submit.setText(AllConstants.btn_text[AllConstants.detected_lang][3]);
        ib_meal_detail_close = v.findViewById(R.id.ib_meal_detail_close);
        ib_meal_detail_close.setOnClickListener(this);

        ll_input_weight = v.findViewById(R.id.ll_input_weight);
        ll_input_weight.setVisibility(View.INVISIBLE);
        ll_meal_list = v.findViewById(R.id.ll_meal_list);
        ll_meal_list.setVisibility(View.VISIBLE);
        ll_meal_details = v.findViewById(R.id.ll_meal_details);
        ll_meal_details.setVisibility(View.INVISIBLE);

        lv_meal = v.findViewById(R.id.listview1);
        tv_meal_list = v.findViewById(R.id.tv_meal_list);
        tv_meal_list.setText("");
        // Builds the rows and installs the row click handler that drives the panels, charts and
        // reports.
        update_list_view(0);

        viewPager = v.findViewById(R.id.viewPager);
        // Reads the gender letter at the start of remark04, so remark04 must be non-empty here or
        // substring throws.
        boolean isFemale = oldplayer.get_remark04().substring(0,1)
                .equalsIgnoreCase("F");
        // Rows 3 to 5 of the adapter hold the "_w" score boards.
        viewPagerAdapter = new ViewPagerAdapter(cc, AllConstants.detected_lang + (isFemale ? 3 : 0));
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Lays out the rows for days 0 to 30. For each i, a multiple of 5 first adds a weight-check
     * row ending in msg_text[..][0]. A non-zero multiple of 10 then adds a report row ending in
     * msg_text[..][4]. A meal row for day i + 1, ending in msg_text[..][3], follows while room
     * remains. The third ListTitle field is the row position k, which the click handler parses
     * back as WhichItem; the fourth is that row's level.
     */
    public void generate_meal_listview() {
        //<<<<Show List view - start>>>>
        int k = 0;
        for (int i = 0; i < 31; i++) {
            if (i % 5 == 0) {
                title_items[k] = new ListTitle("",
                        AllConstants.msg_text[AllConstants.detected_lang][1] + String.valueOf(i) +
                                AllConstants.msg_text[AllConstants.detected_lang][2] +
                                AllConstants.msg_text[AllConstants.detected_lang][0],
                        String.valueOf(k), String.valueOf(AllConstants.level[k]));
                // level_day_label[k] keeps the bare day number of row k, so
                // please_choose_one_by_one_alert can name the day of the first unfinished row.
                AllConstants.level_day_label[k] = String.valueOf(i);
                k++;
            }
            if (i % 10 == 0 && i != 0) {
                title_items[k] = new ListTitle("",
                        AllConstants.msg_text[AllConstants.detected_lang][1] + String.valueOf(i) +
                                AllConstants.msg_text[AllConstants.detected_lang][2] +
                                AllConstants.msg_text[AllConstants.detected_lang][4],
                        String.valueOf(k), String.valueOf(AllConstants.level[k]));
                AllConstants.level_day_label[k] = String.valueOf(i);
                k++;
            }
            // This guard caps the list at NumberOfWord rows. Trace: i = 0 to 29 adds 6 weight
            // rows, 2 report rows and 30 meal rows, 38 in all. At i = 30 the weight row takes
            // index 38 and the report row index 39, k reaches 40, and the meal row for day 31 is
            // left out.
            if (k < NumberOfWord) {
                title_items[k] = new ListTitle("",
                        AllConstants.msg_text[AllConstants.detected_lang][1] + String.valueOf(i + 1) +
                                AllConstants.msg_text[AllConstants.detected_lang][3],
                        String.valueOf(k), String.valueOf(AllConstants.level[k]));
                AllConstants.level_day_label[k] = String.valueOf(i + 1);
                k++;
            }
        }

        adapter = new ListTitleAdapter(cc, R.layout.list_title_item_row, title_items, 0);

        lv_meal.setAdapter(adapter);
        //<<<<Show List view - end>>>>
    }

    /**
     * Builds the list and sets the click handler that enforces the row order. Row 0 is always
     * open, and any later row opens only when the row before it has level 1. An accepted row hides
     * the list and raises WhichPage, then either shows a reminder the first time (level 0) or goes
     * straight to its panel.
     */
    public void update_list_view(int position) {
        generate_meal_listview();
        lv_meal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tap counter is shared with onClick, so list taps and button taps together
                // trigger the rating dialog on every multiple of No_tap_b4_rate.
                AllConstants.acc_user_action += 1;
                if (AllConstants.acc_user_action % AllConstants.No_tap_b4_rate == 0) {
                    show_rating_alert2(v);
                }

                // Both values are read back from the row's text views. txtTitle_cj_c holds the
                // position k, and txtTitle_cj_e holds the title, from which the day digits are cut
                // at the current language's char_pos offsets and trimmed. If the slice is not a
                // number, parseInt throws NumberFormatException.
                TextView tv_position = view.findViewById(R.id.txtTitle_cj_c);
                TextView tv_title = view.findViewById(R.id.txtTitle_cj_e);
                WhichItem = Integer.parseInt(tv_position.getText().toString().trim());
                CurrentClickDay = Integer.parseInt(tv_title.getText().toString().substring(
                        AllConstants.char_pos[AllConstants.detected_lang][0],
                        AllConstants.char_pos[AllConstants.detected_lang][1]).trim());
                // Row 0 needs no predecessor, so it is marked done at once and opens the weight
                // panel through reminder 1 on every tap.
                if (WhichItem == 0) {
                    AllConstants.level[WhichItem] = 1;
                    LastClickDay = CurrentClickDay;
                    WhichPage++;
                    ll_meal_list.setVisibility(View.INVISIBLE);
                    show_reminder(v, 1, 0, tv_title);
                } else {
                    // Rows must be opened in order; tapping ahead shows a dialog naming the first
                    // unfinished day.
                    if (AllConstants.level[WhichItem - 1] != 1) {
                        please_choose_one_by_one_alert();
                    } else if (AllConstants.level[WhichItem - 1] == 1) {
                        LastClickDay = CurrentClickDay;
                        WhichPage++;
                        ll_meal_list.setVisibility(View.INVISIBLE);
                        // The panel is chosen by the label marker the title contains:
                        // msg_text[..][0] gives the weight entry (layout 0), msg_text[..][4] the
                        // weight chart (layout 1), and anything else a meal row (layout 2). The
                        // checks run in this order, so the first marker found wins.
                        if (tv_title.getText().toString().indexOf(AllConstants.msg_text[
                                AllConstants.detected_lang][0]) != -1) {
                            // The reminder, whose text and icon come from index WhichItem + 1,
                            // appears only while the row is still at level 0; rows opened before
                            // go straight to the panel.
                            if (AllConstants.level[WhichItem] == 0) {
                                show_reminder(v, WhichItem + 1, 0, tv_title);
                            } else {
                                ShowWhichLayout(0);
                            }

                        } else if (tv_title.getText().toString().indexOf(AllConstants.msg_text[
                                AllConstants.detected_lang][4]) != -1) {
                            if (AllConstants.level[WhichItem] == 0) {
                                show_reminder(v, WhichItem + 1, 1, tv_title);
                            } else {
                                ShowWhichLayout(1);
                            }
                        } else {
                            if (AllConstants.level[WhichItem] == 0) {
                                show_reminder(v, WhichItem + 1, 2, tv_title);
                            } else {
                                ShowWhichLayout(2);
                            }
                            // Only meal rows set the detail heading. The day label is cut at
                            // char_pos slots 2 and 3, and the heading starts with the breakfast
                            // name to match ShowWhichLayout(2), which shows breakfast first.
                            meal_detail_day_title = tv_title.getText().toString().substring(
                                    AllConstants.char_pos[AllConstants.detected_lang][2],
                                    AllConstants.char_pos[AllConstants.detected_lang][3]).trim();
                            tv_meal_detail_day.setText(meal_detail_day_title +
                                    AllConstants.btn_text[AllConstants.detected_lang][8]);
                        }
                        // The row is marked done before the reminder is answered, so the next row
                        // unlocks as soon as this one is accepted.
                        AllConstants.level[WhichItem] = 1;
                    }
                }
                // The rows are rebuilt so the new level shows. The levels are then saved to
                // remark08 of player 1 after every tap, whether the row was accepted or refused.
                generate_meal_listview();
                oldplayer.set_remark08(Arrays.toString(AllConstants.level));
                datasource.updatePlayerRemark08(1L, oldplayer.get_remark08());

                viewPager.scrollTo(1000, 0);
                Log.d("Kai: CurrentClickDay", String.valueOf(CurrentClickDay));
                Log.d("Kai: LastClickDay", String.valueOf(LastClickDay));
                Log.d("Kai check:", Arrays.toString(AllConstants.level));
            }
        });
        lv_meal.setVisibility(View.VISIBLE);
    }

    /**
     * day is 1-based, so meal_plan[day - 1] is read, and a day of 0 would index -1 and throw. Each
     * id becomes the drawable name "food_0" + re_zero(id): id 7 becomes "food_007" and id 23
     * becomes "food_023". getIdentifier returns 0 when no such drawable exists. The caption under
     * each image comes from mydb.get_food_info for the same id.
     */
    public void Show_bf(int day) {
        tv_meal_detail_day.setText(meal_detail_day_title + AllConstants.btn_text[
                AllConstants.detected_lang][8]);
        String[] ss = AllConstants.meal_plan[day - 1].split(";");

        int resID = getResources().getIdentifier("food_0" + re_zero(ss[2]), "drawable",
                cc.getPackageName());

        ib_meal_op1.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[3]), "drawable",
                cc.getPackageName());
        ib_meal_op2.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[4]), "drawable",
                cc.getPackageName());
        ib_meal_op3.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[5]), "drawable",
                cc.getPackageName());
        ib_meal_op4.setImageResource(resID);
        tv_meal_op1.setText(mydb.get_food_info(Integer.parseInt(ss[2])));
        tv_meal_op2.setText(mydb.get_food_info(Integer.parseInt(ss[3])));
        tv_meal_op3.setText(mydb.get_food_info(Integer.parseInt(ss[4])));
        tv_meal_op4.setText(mydb.get_food_info(Integer.parseInt(ss[5])));
    }

    /**
     * Pads one-digit ids with a single "0": "7" becomes "07", while "23" and "123" stay as given.
     * With the "food_0" prefix this gives three-digit names for ids 0 to 99. The input must parse
     * as an int, or parseInt throws.
     */
    public String re_zero(String s_number) {
        int i_number = Integer.parseInt(s_number);
        String ss = "";
        if (i_number < 10) {
            ss += "0" + s_number;
        } else {
            ss = s_number;
        }
        return ss;
    }

    /**
     * Works like Show_bf but reads the lunch ids at split indexes 7 to 10.
     */
    public void Show_lh(int day) {
        tv_meal_detail_day.setText(meal_detail_day_title + AllConstants.btn_text[
                AllConstants.detected_lang][9]);
        String[] ss = AllConstants.meal_plan[day - 1].split(";");

        int resID = getResources().getIdentifier("food_0" + re_zero(ss[7]), "drawable",
                cc.getPackageName());
        ib_meal_op1.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[8]), "drawable",
                cc.getPackageName());
        ib_meal_op2.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[9]), "drawable",
                cc.getPackageName());
        ib_meal_op3.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[10]), "drawable",
                cc.getPackageName());
        ib_meal_op4.setImageResource(resID);

        tv_meal_op1.setText(mydb.get_food_info(Integer.parseInt(ss[7])));
        tv_meal_op2.setText(mydb.get_food_info(Integer.parseInt(ss[8])));
        tv_meal_op3.setText(mydb.get_food_info(Integer.parseInt(ss[9])));
        tv_meal_op4.setText(mydb.get_food_info(Integer.parseInt(ss[10])));
    }

    /**
     * Dinner ids sit at split indexes 12 to 15. Index 13 is the literal 16 written by
     * generate_meal_plan, so the second dinner slot shows id 16 every day.
     */
    public void Show_din(int day) {
        tv_meal_detail_day.setText(meal_detail_day_title + AllConstants.btn_text[
                AllConstants.detected_lang][10]);
        String[] ss = AllConstants.meal_plan[day - 1].split(";");

        int resID = getResources().getIdentifier("food_0" + re_zero(ss[12]), "drawable",
                cc.getPackageName());
        ib_meal_op1.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[13]), "drawable",
                cc.getPackageName());
        ib_meal_op2.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[14]), "drawable",
                cc.getPackageName());
        ib_meal_op3.setImageResource(resID);
        resID = getResources().getIdentifier("food_0" + re_zero(ss[15]), "drawable",
                cc.getPackageName());
        ib_meal_op4.setImageResource(resID);

        tv_meal_op1.setText(mydb.get_food_info(Integer.parseInt(ss[12])));
        tv_meal_op2.setText(mydb.get_food_info(Integer.parseInt(ss[13])));
        tv_meal_op3.setText(mydb.get_food_info(Integer.parseInt(ss[14])));
        tv_meal_op4.setText(mydb.get_food_info(Integer.parseInt(ss[15])));
    }

    /**
     * Every click starts a fresh interstitial load and counts toward the rating prompt before the
     * id switch runs. The parameter v here is the clicked view, not the fragment root held in the
     * field of the same name.
     */
    @Override
    public void onClick(View v) {
        loadInterstitial();
        AllConstants.acc_user_action += 1;
        if (AllConstants.acc_user_action % AllConstants.No_tap_b4_rate == 0) {
            show_rating_alert2(v);
        }
        switch (v.getId()) {
            case R.id.btn_chart_analysis:
                cal_show_chart_analysis_report();
                break;
            case R.id.btn_bmi_report:
                // Both charts plot one point per five days up to the current day: CurrentClickDay
                // 20 gives 20 / 5 + 1 = 5 points, for days 0, 5, 10, 15 and 20. The last argument
                // selects BMI (1) or weight (0).
                ShowChart(v, (CurrentClickDay / 5) + 1, 1);
                break;
            case R.id.btn_weight_report:
                ShowChart(v, (CurrentClickDay / 5) + 1, 0);
                break;
            case R.id.btn_meal_details_bf:
                // The three meal buttons only swap which meal of the same CurrentClickDay fills
                // the four slots.
                Show_bf(CurrentClickDay);
                break;
            case R.id.btn_meal_details_lh:
                Show_lh(CurrentClickDay);
                break;
            case R.id.btn_meal_details_din:
                Show_din(CurrentClickDay);
                break;
            // Closing the chart or detail panel returns to the list and undoes the WhichPage step
            // taken on the row tap.
            case R.id.ib_chart_close:
                WhichPage--;
                ll_meal_list.setVisibility(View.VISIBLE);
                ll_meal_details.setVisibility(View.INVISIBLE);
                rl_chart.setVisibility(View.INVISIBLE);
                break;
            // A valid weight is stored in slot CurrentClickDay / 5, so a day-10 entry lands in
            // slot 2. The whole weight array is then saved to remark03 and the list returns. An
            // invalid entry keeps the panel open behind an alert. The keyboard is hidden in both
            // cases, using the clicked button's window.
            case R.id.btn_wt_submit:
                if (which_info_has_error() == 1) {
                    please_input_weight_alert();
                } else {
                    WhichPage--;
                    AllConstants.weight[CurrentClickDay / 5] = Double.parseDouble(
                            et_weight.getText().toString().trim());
                    oldplayer.set_remark03(Arrays.toString(AllConstants.weight));
                    Log.d("Kai check weight:", oldplayer.get_remark03());
                    datasource.updatePlayerRemark03(1L,
                            oldplayer.get_remark03());
                    ll_meal_list.setVisibility(View.VISIBLE);
                    ll_input_weight.setVisibility(View.INVISIBLE);
                    et_weight.setText("");
                }
                InputMethodManager imm = (InputMethodManager) cc.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ib_meal_detail_close:
                WhichPage--;
                ll_meal_list.setVisibility(View.VISIBLE);
                ll_meal_details.setVisibility(View.INVISIBLE);
                rl_chart.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Returns 1 for an error and -1 for a valid weight. Empty text, text that
     * MainActivity.isNumeric rejects, and a value outside weight_range all fail. Both range ends
     * are allowed, so a value equal to weight_range[0] passes.
     */
    public int which_info_has_error() {
        String ss_weight = et_weight.getText().toString();
        if (ss_weight.length() == 0)
            return 1;
        else if (!MainActivity.isNumeric(et_weight.getText().toString()))
            return 1;
        else if (Double.parseDouble(et_weight.getText().toString()) < AllConstants.weight_range[0] ||
                Double.parseDouble(et_weight.getText().toString()) > AllConstants.weight_range[1]) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * The root view must be focusable in touch mode and hold focus, or its key listener receives
     * no key events. Only ACTION_DOWN is handled: back and enter return true so the activity does
     * not also act on them, and all other keys return false.
     */
    public void AddFragmentOnKeyListener(View v) {

        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, final int keyCode, final KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // The weight entry panel cannot be left with the back key. An empty
                            // field shows the weight alert and a filled one does nothing, so the
                            // user must submit. Any other panel is closed, and WhichPage drops
                            // from 1 to 0.
                            if (WhichPage == 1) {
                                Log.d("kai check:", String.valueOf(ll_input_weight.getVisibility()));
                                if (ll_input_weight.getVisibility() == View.VISIBLE) {
                                    String ss_weight = et_weight.getText().toString();
                                    if (ss_weight.length() == 0) {
                                        please_input_weight_alert();
                                    }
                                } else {
                                    ll_meal_list.setVisibility(View.VISIBLE);
                                    ll_meal_details.setVisibility(View.INVISIBLE);
                                    ll_input_weight.setVisibility(View.INVISIBLE);
                                    rl_chart.setVisibility(View.INVISIBLE);
                                    WhichPage--;
                                }
                            } else if (WhichPage == 0) {  //page 0 = home page
                                Wanna_quit_app_alert1();
                            }
                            return true;
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter hides the soft keyboard, using the window of whichever view in
                            // the activity has focus.
                            InputMethodManager imm = (InputMethodManager) cc.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                            .getWindowToken(), 0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }

        });
    }//end AddFragmentOnKeyListener()

    /**
     * Replaces whatever is in the rl_fragment container with a BlankFragment, using enter and exit
     * animations. The change is pushed on the back stack so it can be popped, then committed, and
     * the activity is told "back" through passData.
     */
    public void BackToHome() {
        Bundle extras = new Bundle();
        extras.putString("from_fragment", "mm1");
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter,
                R.anim.pop_exit);
        Fragment mmf = new BlankFragment();
        fragmentTransaction.replace(R.id.rl_fragment, mmf);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        passData("back");
    }

    /**
     * Callback through which the fragment hands plain strings to its host activity; passData is
     * the only place that calls it.
     */
    public interface OnDataPass {
        public void onDataPass(String data);
    }

    private OnDataPass dataPasser;

    /**
     * The host must implement OnFragmentInteractionListener, or attachment fails with a
     * RuntimeException. When the host is an AppCompatActivity it is also cast to OnDataPass, which
     * throws ClassCastException if the host does not implement that interface. For any other host,
     * dataPasser stays null and passData throws NullPointerException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof AppCompatActivity) {
            dataPasser = (OnDataPass) context;
        }
    }

    public void passData(String data) {
        dataPasser.onDataPass(data);
    }

    // Stops the pager timer that onCreateView started, so no tick runs without a view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    /**
     * Drops the host reference so the fragment stops holding the activity after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    public void initSQLiteDB() {
        // The field is shared, so the data source of an earlier view is closed first.
        if (datasource != null) datasource.close();
        datasource = new AppDataSource(cc);
        datasource.open();
        // Player 1 is looked up. If it does not exist, it is created from the phone id and a fixed
        // set of default values; otherwise it is read back. Either way oldplayer is set before
        // init_objects needs it.
        boolean isLoginIDExist = datasource.CheckPlayer(1L);

        if (!isLoginIDExist) {
            oldplayer = datasource.createPlayer(AllConstants.phone_id, String.valueOf(-1),
                    String.valueOf(0.0), String.valueOf(500), "000000",
                    String.valueOf(0), String.valueOf(5),
                    "1", "0", "1", "player", "1", "0",
                    "0;0;0;0;0;0;0;0;0;0;0;0;0;",
                    "0;0;", "0", "0", "0", "0", "0", "0", "0", "0");
        } else {
            oldplayer = datasource.GetPlayer(1L);
        }
    }//end initSQLiteDB()

    /**
     * Returns the first row index whose level is still 0, or the array length when every row is
     * done. please_choose_one_by_one_alert uses it to name the day the user must open next.
     */
    public int check_day() {
        for (int i = 0; i < AllConstants.level.length; i++) {
            if (AllConstants.level[i] == 0) {
                return i;
            }
        }
        return AllConstants.level.length;
    }

    /**
     * The content ends with the day number of the first row still at level 0. A "天" suffix follows
     * unless detected_lang is 2, the language whose report text in this class is English. The
     * single button only dismisses.
     */
    public void please_choose_one_by_one_alert() {
        new MaterialDialog.Builder(cc)
                .title(AllConstants.meal_frag_please_choose_one_by_one[AllConstants.detected_lang][0])
                .content(AllConstants.meal_frag_please_choose_one_by_one[AllConstants.detected_lang][1] +
                        AllConstants.level_day_label[check_day()] + (AllConstants.detected_lang == 2 ? "" : "天") + ".")
                .positiveText(AllConstants.meal_frag_please_choose_one_by_one[AllConstants.detected_lang][2])
                .iconRes(R.drawable.warning_png)
                .titleColorRes(R.color.red)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Warning shown for an empty, non-numeric or out-of-range weight; its button only dismisses.
     */
    public void please_input_weight_alert() {
        new MaterialDialog.Builder(cc)
                .title(AllConstants.please_input_weight[AllConstants.detected_lang][0])
                .content(AllConstants.please_input_weight[AllConstants.detected_lang][1])
                .positiveText(AllConstants.please_input_weight[AllConstants.detected_lang][2])
                .iconRes(R.drawable.warning_png)
                .titleColorRes(R.color.red)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Confirming quits: the data source is closed and the pager timer cancelled before the
     * activity finishes. Cancelling only dismisses.
     */
    public void Wanna_quit_app_alert1() {
        new MaterialDialog.Builder(cc)
                .title(AllConstants.dialog_main_exit[AllConstants.detected_lang][0])
                .content(AllConstants.dialog_main_exit[AllConstants.detected_lang][1])
                .positiveText(AllConstants.dialog_main_exit[AllConstants.detected_lang][2])
                .iconRes(R.drawable.question_mark)
                .negativeText(AllConstants.dialog_main_exit[AllConstants.detected_lang][3])
                .titleColorRes(R.color.red)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //Close SQLite
                        datasource.close();
                        //Stop thread
                        timer.cancel();
                        //Close APP
                        getActivity().finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Draws a line chart of the first No_of_element weight slots, either raw kilograms
     * (which_chart 0) or BMI (any other value). The x positions 0, 1, 2 and so on are labelled as
     * days 0, 5, 10 and so on. The height is the last ';' field of remark04 and must parse as an
     * int, and AllConstants.weight must hold at least No_of_element slots.
     */
    public void ShowChart(View v, int No_of_element, final int which_chart) {
        chart.clear();
        Log.d("Kai check remark04:", oldplayer.get_remark04());
        String[] ss = oldplayer.get_remark04().split(";");
        final int height = Integer.parseInt(ss[ss.length - 1].trim());
        Log.d("Kai check height:", String.valueOf(height));
        tv_bmi_cat_title.setText((which_chart == 0) ? AllConstants.msg_text[AllConstants.detected_lang][5] :
                AllConstants.msg_text[AllConstants.detected_lang][6]);

        ArrayList<Entry> n_yAxis = new ArrayList<>();
        for (int i = 0; i < No_of_element; i++) {
            if (which_chart != 0) {
                // BMI = kg * 10000 / cm^2, rounded to two decimals. For example, 70 kg at 175 cm
                // gives 700000 / 30625 = 22.86. String.format uses Locale.US, so the decimal point
                // is the '.' that Float.valueOf expects.
                float bmi = Float.valueOf(String.format(Locale.US, "%.2f",
                        (AllConstants.weight[i] * 10000.0 / (Math.pow(height, 2)))));
                Log.d("Kai check:", "x=" + String.valueOf(i * 5) +
                        ", y=" + String.valueOf(bmi));
                n_yAxis.add(new Entry(i, bmi));
            } else {
                // For the weight chart the double is cast to float, so a slot still at 0 plots as
                // 0.
                n_yAxis.add(new Entry(i, (float) AllConstants.weight[i]));
                Log.d("Kai check:", "x=" + String.valueOf(i * 5) +
                        ", y=" + String.valueOf(AllConstants.weight[i]));
            }
        }
        btn_chart_analysis.setText(AllConstants.msg_text[AllConstants.detected_lang][7] +
                " [" + oldplayer.get_nick_name() + "]");
        btn_bmi_report.setText(AllConstants.msg_text[AllConstants.detected_lang][6]);
        btn_weight_report.setText(AllConstants.msg_text[AllConstants.detected_lang][5]);
        tv_bmi_cat.setText(AllConstants.BMI_categories[AllConstants.detected_lang]);
        // The BMI category legend is only shown over the BMI chart.
        tv_bmi_cat.setVisibility((which_chart == 0) ? View.INVISIBLE : View.VISIBLE);
        LineDataSet set1 = new LineDataSet(n_yAxis, (which_chart == 0) ?
                (AllConstants.msg_text[AllConstants.detected_lang][8]) :
                (AllConstants.msg_text[AllConstants.detected_lang][9]));
        set1.setColor(ContextCompat.getColor(cc, R.color.colorPrimary));
        set1.setValueTextColor(ContextCompat.getColor(cc, R.color.colorPrimaryDark));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Language 2 labels use the msg_text[..][1] prefix and the number only; the other
        // languages also append the msg_text[..][2] suffix, as in the list rows.
        final String[] day_labels = new String[No_of_element];
        for (int i = 0; i < No_of_element; i++) {
            if (AllConstants.detected_lang == 2) {
                day_labels[i] = AllConstants.msg_text[AllConstants.detected_lang][1] +
                        String.valueOf(i * 5);
            } else {
                day_labels[i] = AllConstants.msg_text[AllConstants.detected_lang][1] +
                        String.valueOf(i * 5) + AllConstants.msg_text[AllConstants.detected_lang][2];
            }

        }
        // The axis value is truncated to an int and used as an index into day_labels, so each
        // label matches the integer x position given to its Entry.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return day_labels[(int) value];
            }
        };
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); //add the datasets

        //create a data object with the datasets
        LineData data = new LineData(dataSets);

        //set data
        chart.setData(data);
        // chart.clear() at the top removes earlier data, so each call draws one fresh data set,
        // followed by a 1000 ms sweep along the x axis.
        chart.animateX(1000);
        chart.invalidate();
    }

    /**
     * Runs on the Timer thread, so the pager change is posted to the UI thread. It pages 1, 2 and
     * on up to 8, after which timer_page is 9 and the next tick only reverses direction. It then
     * pages 8 down to 0, and at -1 one idle tick turns it again. Pages 0 to 8 are visited back and
     * forth, with one idle tick at each end.
     */
    class RemindTask extends TimerTask {
        public void run() {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (timer_page > 8) {
                        Slide_direction = -1;
                        timer_page--;
                    } else if (timer_page < 0) {
                        Slide_direction = 1;
                        timer_page++;
                    } else {
                        viewPager.setCurrentItem((Slide_direction == 1) ?
                                timer_page++ : timer_page--);
                    }
                }
            });

        }
    }

    /**
     * Next page RemindTask will show. It moves between -1 and 9, and only values 0 to 8 reach
     * setCurrentItem.
     */
    int timer_page = 1;

    /**
     * Schedules RemindTask with no initial delay and a fixed rate of seconds * 1000 ms, so 15
     * gives a tick every 15000 ms. Each call creates a new Timer, and only the latest is held in
     * timer, which onDestroyView and the quit dialog cancel.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer(); //At this line a new Thread will be created
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000); //delay in milliseconds
    }

    /**
     * Rating prompt. Confirming while a network is available marks the user as rated, in memory
     * and in the database, before the store page opens. Without a network only the no-internet
     * alert appears and the rating flag stays unchanged.
     */
    public void show_rating_alert1(final View v) {
        new MaterialDialog.Builder(cc)
                .title(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][0])
                .content(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][1])
                .positiveText(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][2])
                .iconRes(R.drawable.gold_star_resized)
                .negativeText(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][3])
                .titleColorRes(R.color.red)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (isNetworkAvailable()) {
                            oldplayer.set_user_rate("1");
                            datasource.updatePlayerRateStatus(1L,
                                    oldplayer.get_user_rate());
                            try {
                                // The market: scheme targets the store app. If no activity handles
                                // it, startActivity throws ActivityNotFoundException and the http
                                // store address is opened instead.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + AllConstants.appName[0])));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + AllConstants.appName[0])));
                            }
                        } else {
                            AlertNoInternet(v);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Shows a finished report text with the remind_01 drawable as its icon; both buttons only
     * dismiss.
     */
    public void show_analysis(View v, String ss_content) {
        new MaterialDialog.Builder(cc)
                .title(AllConstants.bmi_text[AllConstants.detected_lang][4])
                .content(ss_content)
                .positiveText(AllConstants.tv_reminder_title[AllConstants.detected_lang][2])
                .iconRes(getResources().getIdentifier("remind_01", "drawable",
                        cc.getPackageName()))
                .negativeText(AllConstants.tv_reminder_title[AllConstants.detected_lang][3])
                .titleColorRes(R.color.ListViewTextColor)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }//end show_analysis()

    /**
     * Shows or hides the loading overlay, setting its caption from lang_tv_loading_name when shown
     * and clearing it when hidden.
     */
    public void Toggle_load_meal(boolean isVisible) {
        rl_loading_meal.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        tv_loading_1.setText(isVisible ? AllConstants.lang_tv_loading_name[
                AllConstants.detected_lang][0] : "");
    }

    /**
     * which selects the reminder text row and the icon name, zero-padded to two digits: 3 gives
     * "remind_03" and 12 gives "remind_12". Confirming, or cancelling with back or an outside tap,
     * opens the chosen panel; the negative button only dismisses.
     */
    public void show_reminder(View v, int which, final int which_layout_after_ads,
                              final TextView tv) {

        new MaterialDialog.Builder(cc)
                .title(AllConstants.tv_reminder_text[AllConstants.detected_lang][0])
                .content(AllConstants.tv_reminder_text[AllConstants.detected_lang][which])
                .positiveText(AllConstants.tv_reminder_title[AllConstants.detected_lang][2])
                .iconRes(getResources().getIdentifier("remind_" +
                        (which < 10 ? ("0" + String.valueOf(which)) : (String.valueOf(which))),
                        "drawable", cc.getPackageName()))
                .negativeText(AllConstants.tv_reminder_title[AllConstants.detected_lang][3])
                .titleColorRes(R.color.ListViewTextColor)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.darkred).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // WhichPage is set to 1 rather than incremented, matching the single-panel
                        // depth the back-key listener checks for.
                        WhichPage = 1;
                        MealFragment.this.which_layout_after_ads = which_layout_after_ads;
                        ShowWhichLayout(MealFragment.this.which_layout_after_ads);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .cancelable(true)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        WhichPage = 1;
                        MealFragment.this.which_layout_after_ads = which_layout_after_ads;
                        ShowWhichLayout(MealFragment.this.which_layout_after_ads);
                    }
                })
                .show();
    }

    /**
     * Opens one of three panels for CurrentClickDay and starts another ad load. Layout 0 is the
     * weight entry prefilled from slot CurrentClickDay / 5, so day 15 shows slot 3. Layout 1 is
     * the weight chart with CurrentClickDay / 5 + 1 points. Any other value opens the meal detail
     * panel with breakfast shown.
     */
    private void ShowWhichLayout(int which_layout) {
        loadInterstitial();
        if (which_layout == 0) {
            ll_input_weight.setVisibility(View.VISIBLE);
            // The field is filled with String.valueOf of the stored double, so a slot never
            // entered shows "0.0". which_info_has_error then checks that text against weight_range
            // like any typed value.
            et_weight.setText(String.valueOf(AllConstants.weight[CurrentClickDay / 5]));
            rl_chart.setVisibility(View.INVISIBLE);
        } else if (which_layout == 1) {
            ll_input_weight.setVisibility(View.INVISIBLE);
            ShowChart(v, (CurrentClickDay / 5) + 1, 0);
            rl_chart.setVisibility(View.VISIBLE);
        } else {
            ll_meal_details.setVisibility(View.VISIBLE);
            rl_chart.setVisibility(View.INVISIBLE);
            // The detail scroll view is reset to the top so each visit starts at the first meal
            // slot.
            sv_meal.scrollTo(0, 0);
            Show_bf(CurrentClickDay);
        }
    }

    /**
     * Returns true when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) cc.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Alert shown by the rating dialogs when no network is available; both buttons only dismiss.
     */
    public void AlertNoInternet(View v) {
        new MaterialDialog.Builder(cc)
                .title(AllConstants.dialog_box_content[AllConstants.detected_lang][0])
                .content(AllConstants.dialog_box_content[AllConstants.detected_lang][5])
                .positiveText(AllConstants.dialog_box_content[AllConstants.detected_lang][2])
                .iconRes(android.R.drawable.ic_dialog_alert)
                .titleColorRes(R.color.red)
                .contentColor(Color.WHITE).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.Pink)
                .positiveColorRes(R.color.ListViewTextColor).neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Follows the same flow as show_rating_alert1 with a light colour scheme, and starts an ad
     * load first. The list click handler and onClick show it on every multiple of No_tap_b4_rate
     * taps.
     */
    public void show_rating_alert2(final View v) {
        loadInterstitial();
        new MaterialDialog.Builder(cc)
                .title(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][0])
                .content(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][1])
                .positiveText(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][2])
                .iconRes(R.drawable.rate1)
                .negativeText(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][3])
                .titleColorRes(R.color.red)
                .contentColor(0xff444444).dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.white)
                .positiveColorRes(R.color.dark_green_1).neutralColorRes(R.color.darkred)
                .negativeColorRes(R.color.darkred).widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (isNetworkAvailable()) {
                            oldplayer.set_user_rate("1");
                            datasource.updatePlayerRateStatus(1L,
                                    oldplayer.get_user_rate());
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + AllConstants.appName[0])));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + AllConstants.appName[0])));
                            }
                        } else {
                            AlertNoInternet(v);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Last ad delivered by loadInterstitial. The success callback sets it and the failure callback
     * clears it to null, so it reflects the most recently finished load.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the loaded ad if there is one; otherwise it requests a new one so a later call can
     * show it.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            loadInterstitial();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Starts an asynchronous load with the ad unit id from the string resources. getContext() and
     * getResources() require the fragment to be attached when this runs.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), getResources().getString(R.string.admob_app_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("Kai", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Kai:", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Builds the text report for the day-10, day-20 and day-30 checkpoints from the stored weights
     * and shows it in a dialog. BMI and step-by-step percentage changes are computed for every
     * slot first. A language switch (1 traditional Chinese, 0 simplified Chinese, 2 English) and a
     * day switch then pick the sentences. Any CurrentClickDay other than 10, 20 or 30 leaves just
     * the greeting.
     */
    public void cal_show_chart_analysis_report() {
        String[] ss_remark04 = oldplayer.get_remark04().split(";");
        // Height is parsed as in ShowChart: it is the last ';' field of remark04, in centimetres.
        int height = Integer.parseInt(ss_remark04[ss_remark04.length - 1].trim());
        double[] up_down_percentage = new double[6];
        int[] up_down_category = new int[6];
        double[] bmi = new double[AllConstants.weight.length];
        Log.d("Kai check weight:", Arrays.toString(AllConstants.weight));
        String[] bmi_category = new String[AllConstants.weight.length];

        //cal bmi
        for (int k = 0; k < AllConstants.weight.length; k++) {
            // Unlike ShowChart, the BMI here is rounded to a whole number: 70 kg at 175 cm gives
            // 22.857, stored as 23.0. Categories are then below 18.5, below 25, below 30, and the
            // rest. A slot with weight 0 gets BMI 0 and the first category.
            bmi[k] = Math.round(AllConstants.weight[k] * 10000.0 / (Math.pow(height, 2)));
            bmi_category[k] = bmi[k] < 18.5 ? AllConstants.bmi_text[AllConstants.detected_lang][0] :
                    (bmi[k] < 25 ? AllConstants.bmi_text[AllConstants.detected_lang][1] :
                            (bmi[k] < 30 ? AllConstants.bmi_text[AllConstants.detected_lang][2] : AllConstants.bmi_text[AllConstants.detected_lang][3]));

            //find increase/decrease
            if (k < AllConstants.weight.length - 1) {
                // Change from slot k to slot k + 1 as a percent of slot k, with category -1 for a
                // drop, 0 for none and 1 for a rise. For example, 80 kg then 76 kg gives 4 * 100 /
                // 80 = 5.0 and -1. Slots whose weight is 0 are skipped, which avoids division by
                // zero, and keep 0.0 and 0. The last slot has no successor and is not compared.
                if (AllConstants.weight[k] != 0) {
                    if (AllConstants.weight[k] - AllConstants.weight[k + 1] > 0) {
                        up_down_percentage[k] =
                                (AllConstants.weight[k] - AllConstants.weight[k + 1]) * 100
                                        / AllConstants.weight[k];
                        up_down_category[k] = -1;
                    } else if (AllConstants.weight[k] - AllConstants.weight[k + 1] == 0) {
                        up_down_percentage[k] = 0.0;
                        up_down_category[k] = 0;
                    } else {//increase
                        up_down_percentage[k] = Math.abs((AllConstants.weight[k] -
                                AllConstants.weight[k + 1]) * 100 / AllConstants.weight[k]);
                        up_down_category[k] = 1;
                    }
                }

                Log.d("kai check up_down", String.valueOf(k) + "|" + String.valueOf(AllConstants.weight[k]) +
                        "|" + String.valueOf(AllConstants.weight[k + 1]) + "|" +
                        String.valueOf(AllConstants.weight[k] - AllConstants.weight[k + 1]) +
                        "|" + String.valueOf(up_down_category[k]));

            }

        }

        Log.d("Kai check bmi:", Arrays.toString(bmi));
        Log.d("Kai check bmi range:", Arrays.toString(bmi_category));

        // Language 2 gets an English salutation; every other language gets the nickname followed
        // by a Chinese greeting.
        String analysis = (AllConstants.detected_lang != 2) ? (oldplayer.get_nick_name() + "你好\n\n") :
                ("Dear " + oldplayer.get_nick_name() + ",\n\n");

        switch (AllConstants.detected_lang) {
            // Traditional Chinese report, using the same slots, thresholds and flags as cases 0
            // and 2.
            case 1:
                switch (CurrentClickDay) {
                    // Days 10 and 20 share one branch. The ternaries pick slots 0, 1 and 2 (days
                    // 0, 5, 10) for day 10, and slots 2, 3 and 4 (days 10, 15, 20) for day 20. All
                    // three weights must be non-zero; otherwise only the zero-weight message is
                    // added.
                    case 10:
                    case 20:
                        if (AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] != 0 &&
                                AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] != 0 &&
                                AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] != 0) {
                            analysis += "由第" + String.valueOf(CurrentClickDay - 10) + "天" +
                                    "[" + AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] + "公斤]變為第" +
                                    String.valueOf(CurrentClickDay - 5) + "天" + "[" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] + "公斤]。";
                            analysis += "你的體重" + (up_down_category[CurrentClickDay == 20 ? 2 : 0] == 0 ?
                                    "沒有改變。" : (up_down_category[CurrentClickDay == 20 ? 2 : 0] == 1 ? "增加" : "減少")) +
                                    Math.round(up_down_percentage[CurrentClickDay == 20 ? 2 : 0]) + "%。";
                            analysis += "由第" + String.valueOf(CurrentClickDay - 5) + "天至第" +
                                    String.valueOf(CurrentClickDay) + "天，" +
                                    "你的體重由" + AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] + "公斤變成" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] + "公斤。";
                            analysis += "你的體重" + (up_down_category[CurrentClickDay == 20 ? 3 : 1] == 0 ?
                                    "沒有改變。" : (up_down_category[CurrentClickDay == 20 ? 3 : 1] == 1 ? "增加" : "減少")) +
                                    Math.round(up_down_percentage[CurrentClickDay == 20 ? 3 : 1]) + "%。";
                            analysis += "經過10天的努力，你的體重由" + AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] +
                                    "公斤變成" + AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] + "公斤。你的體重";
                            // Overall 10-day change, rounded to a whole percent of the first
                            // weight. 80 to 76 kg gives 5 and flag -1 (drop); 76 to 80 gives
                            // -5.26, rounded to -5, and flag 1 (rise); 80 to 79.7 gives 0.375,
                            // rounded to 0, and flag 0 (no change). flag always has the opposite
                            // sign of data.
                            double data = Math.round((AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] - AllConstants.weight[CurrentClickDay == 20 ? 4 : 2]) * 100 / AllConstants.weight[CurrentClickDay == 20 ? 2 : 0]);
                            int flag = data == 0 ? 0 : (data > 0 ? -1 : 1);
                            analysis += (flag == 0 ? "沒有改變。" : (flag == 1 ? "增加" : "減少")) + String.valueOf(Math.abs(data)) + "%。";
                            analysis += "而且，你的BMI已經由" + String.valueOf(bmi[CurrentClickDay == 20 ? 2 : 0]) + "[" +
                                    bmi_category[CurrentClickDay == 20 ? 2 : 0] + "]";
                            analysis += "變成" + String.valueOf(bmi[CurrentClickDay == 20 ? 3 : 1]) + "[" +
                                    bmi_category[CurrentClickDay == 20 ? 3 : 1] + "]，然後再變成" +
                                    String.valueOf(bmi[CurrentClickDay == 20 ? 4 : 2]) + "[" +
                                    bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]。";

                            // The advice follows the band of the latest BMI, using the same cut
                            // points as the categories above.
                            if (bmi[CurrentClickDay == 20 ? 4 : 2] < 18.5) {
                                analysis += "你現在的BMI數據[" + String.valueOf(bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" +
                                        bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]反映你應該立即停止";
                                analysis += "，並立即進食食物，這可以幫助你的增加體重和回復到正常的BMI。";
                            } else if (bmi[CurrentClickDay == 20 ? 4 : 2] < 25) {
                                analysis += "你現在的BMI數據[" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "]反映你應該";
                                analysis += "繼續跟隨飲食餐單的指示進食。";
                            } else if (bmi[CurrentClickDay == 20 ? 4 : 2] < 30) {
                                analysis += "你現在的BMI數據[" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "]反映你應該";
                                analysis += "繼續跟隨飲食餐單的指示進食。";
                            } else {
                                analysis += "你現在的BMI數據[" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "]反映你應該";
                                analysis += "繼續跟隨飲食餐單的指示進食，令體重下跌和BMI指數降至正常範圍。";
                            }
                            // The progress paragraph is added only when the latest BMI is 18.5 or
                            // more; below that, only the advice to stop and eat more is given.
                            if (bmi[CurrentClickDay == 20 ? 4 : 2] >= 18.5)
                                if (flag == 0) {
                                    analysis += "你的體重過去10天沒有明顯變化，";
                                    analysis += "這可能由於食物份量不準確，";
                                    analysis += "另外，不準確體重量度、偷吃零食或者自我欺騙都是原因之一。";
                                    analysis += "所以我們建議你使用電子磅量體重，";
                                    analysis += "緊貼膳食餐單，";
                                    analysis += "食準確份量食物，不要偷吃零食和自我欺騙。";
                                    analysis += "讓我們看看未來幾天你的體重能否透過餐單減少。";
                                    analysis += "不要放棄，你定能功！ ";
                                } else if (flag > 0) {
                                    analysis += "你的體重過去10天增加了，";
                                    analysis += "這可能由於食物份量不準確，";
                                    analysis += "另外，不準確體重量度、偷吃零食或者自我欺騙都是原因之一。";
                                    analysis += "所以我們建議你使用電子磅量體重，";
                                    analysis += "緊貼膳食餐單，";
                                    analysis += "食準確份量食物，不要偷吃零食和自我欺騙。";
                                    analysis += "讓我們看看未來幾天你的體重能否透過餐單減少。";
                                    analysis += "不要放棄，你定能功！ ";
                                } else { //down
                                    analysis += "你的體重過去10天減少了， ";
                                    analysis += "我們相信你是準確地跟隨餐單食物進食。";
                                    analysis += "我們希望你能繼續努力，緊貼膳食餐單。";
                                    analysis += "讓我們看看你能否成為下一個成功例子。";
                                    analysis += "不要放棄，你定能功！ ";
                                }


                        } else {
                            analysis += "我們沒法分析你的資料，因為你的體重資料是0公斤，請改正體重資料，讓我們為你進行資料分析。";
                        }
                        break;
                    case 30:
                        // The 30-day report checks slots 0, 4, 5 and 6, and compares the overall
                        // change between slots 0 and 6.
                        if (AllConstants.weight[0] != 0 && AllConstants.weight[4] != 0 && AllConstants.weight[5] != 0 &&
                                AllConstants.weight[6] != 0) {
                            // Rounded to a whole percent with the same sign convention as the
                            // 10-day case: a rise from 80 to 84 kg gives -5 and flag 1.
                            double data = Math.round((AllConstants.weight[0] - AllConstants.weight[6]) * 100 / AllConstants.weight[0]);
                            int flag = data == 0 ? 0 : (data > 0 ? -1 : 1);
                            analysis += "經過30天，你的體重由第一天 [" + AllConstants.weight[0] + "公斤]變成第三十天 [" +
                                    AllConstants.weight[6] + "公斤]。";

                            analysis += "你的體重";
                            // An emphasis word is inserted when the absolute change is 5% or more;
                            // no change skips the percentage.
                            analysis += ((flag == 0) ? "沒有改變 " :
                                    "有" + Math.abs(data) + "%" + ((Math.abs(data) >= 5) ? "明顯的" : "") +
                                            ((flag > 0) ? "增加" : "減少")) + "。";
                            analysis += "而且，你的BMI數據由" + String.valueOf(bmi[0]) + "[" +
                                    bmi_category[0] + "]";
                            analysis += "變成" + String.valueOf(bmi[6]) + "[" + bmi_category[6] + "]。";

                            if (bmi[6] < 18.5) {
                                analysis += "你的BMI數據是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]";
                                analysis += "，你應該立即停止";
                                analysis += "，並立即進食食物，這可以幫助你的增加體重和回復到正常的BMI。";
                            } else if (bmi[6] < 25) {
                                analysis += "你的BMI數據是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]，這是個非常理想的結果。";
                                analysis += "你應該嘗試繼續利用膳食和運動維持你的BMI，以減少高血壓、中風和心臟病的風險。";
                            } else if (bmi[6] < 30) {
                                analysis += "你的BMI數據是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]。";
                                analysis += "你應該認真地繼續利用膳食和運動，令你的體重下降，否則超重會增加你高血壓、中風和心臟病的風險。";
                            } else {
                                analysis += "你的BMI數據是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "] is within obesity range. ";
                                analysis += "你必需認真地繼續利用膳食和運動，令你的體重下降，否則肥胖會增加你高血壓、中風和心臟病的風險。";
                            }
                            // As in the 10-day report, the closing paragraph is added only when
                            // the day-30 BMI is 18.5 or more.
                            if (bmi[6] >= 18.5)
                                if (flag == 0) {
                                    analysis += "你的體重過去30天沒有明顯變化，";
                                    analysis += "這可能由於食物份量不準確，";
                                    analysis += "另外，不準確體重量度、偷吃零食或者自我欺騙都是原因之一。";
                                    analysis += "你應該認真堅持你未來的膳食和";
                                    analysis += "做運動從而同時燒脂和強化身體。";
                                    analysis += "如果你想再試另一個30天燒脂膳食,你可以";
                                    analysis += "在功能表選'重新啟動膳食'。";
                                } else if (flag > 0) {
                                    analysis += "你的體重過去30天增加了，";
                                    analysis += "這可能由於食物份量不準確，";
                                    analysis += "另外，不準確體重量度、偷吃零食或者自我欺騙都是原因之一。";
                                    analysis += "你必需認真堅持你未來的膳食和";
                                    analysis += "做運動從而同時燒脂和強化身體。";
                                    analysis += "如果你想再試另一個30天燒脂膳食,你可以";
                                    analysis += "在功能表選'重新啟動膳食'。";
                                } else {
                                    analysis += "恭喜你！你的體重過去30天減少了。";
                                    analysis += "真是很難想像你能完成整個膳食。";
                                    analysis += "最重要的是你能成功地燒脂和減肥。";
                                    analysis += "你已經把你的身體調整得更健康。下一步你需要做";
                                    analysis += "是做運動以強化你的身體。";
                                    analysis += "如果你想再試另一個30天燒脂膳食,你可以";
                                    analysis += "在功能表選'重新啟動膳食'。";
                                    analysis += "最後，如果你能給這個程式評分，我們萬分感激！";
                                }
                        } else {
                            analysis += "我們沒法分析你的資料，因為你的體重資料是0公斤，請改正體重資料，讓我們為你進行資料分析。";
                        }
                        break;
                }
                break;
            // Simplified Chinese report, using the same slots, thresholds and flags as case 1.
            case 0:
                switch (CurrentClickDay) {
                    case 10:
                    case 20:
                        if (AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] != 0 &&
                                AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] != 0 &&
                                AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] != 0) {
                            analysis += "由第" + String.valueOf(CurrentClickDay - 10) + "天" +
                                    "[" + AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] + "公斤]变为第" +
                                    String.valueOf(CurrentClickDay - 5) + "天" + "[" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] +
                                    "公斤]。";
                            analysis += "你的体重" + (up_down_category[CurrentClickDay == 20 ? 2 : 0] == 0 ? "没有改变。" : (up_down_category[CurrentClickDay == 20 ? 2 : 0] == 1 ? "增加" : "减少")) + Math.round(up_down_percentage[CurrentClickDay == 20 ? 2 : 0]) + "%。";
                            analysis += "由第" + String.valueOf(CurrentClickDay - 5) + "天至第" +
                                    String.valueOf(CurrentClickDay) + "天，" +
                                    "你的体重由" + AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] + "公斤变成" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] + "公斤。";
                            analysis += "你的体重" + (up_down_category[CurrentClickDay == 20 ? 3 : 1] == 0 ? "没有改变。" : (up_down_category[CurrentClickDay == 20 ? 3 : 1] == 1 ? "增加" : "减少")) + Math.round(up_down_percentage[CurrentClickDay == 20 ? 3 : 1]) + "%。";
                            analysis += "经过10天的努力，你的体重由" + AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] +
                                    "公斤变为" + AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] + "公斤。你的体重";
                            double data = Math.round((AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] - AllConstants.weight[CurrentClickDay == 20 ? 4 : 2]) * 100 / AllConstants.weight[CurrentClickDay == 20 ? 2 : 0]);
                            int flag = data == 0 ? 0 : (data > 0 ? -1 : 1);
                            analysis += (flag == 0 ? "没有改变。" : (flag == 1 ? "增加" : "减少")) + String.valueOf(Math.abs(data)) + "%。";

                            analysis += "而且，你的BMI已经由" + String.valueOf(bmi[CurrentClickDay == 20 ? 2 : 0]) + "[" +
                                    bmi_category[CurrentClickDay == 20 ? 2 : 0] + "]";
                            analysis += "变成" + String.valueOf(bmi[CurrentClickDay == 20 ? 3 : 1]) + "[" +
                                    bmi_category[CurrentClickDay == 20 ? 3 : 1] + "]，然后再变成" +
                                    String.valueOf(bmi[CurrentClickDay == 20 ? 4 : 2]) + "[" +
                                    bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]。";

                            if (bmi[CurrentClickDay == 20 ? 4 : 2] < 18.5) {
                                analysis += "你现在的BMI数据[" + String.valueOf(bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" +
                                        bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]反映你应该立即停止";
                                analysis += "，并立即进食食物，这可以帮助你的增加体重和回复到正常的BMI。";
                            } else if (bmi[CurrentClickDay == 20 ? 4 : 2] < 25) {
                                analysis += "你现在的BMI数据[" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" +
                                        bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]反映你应该";
                                analysis += "继续跟随饮食餐单的指示进食。";
                            } else if (bmi[CurrentClickDay == 20 ? 4 : 2] < 30) {
                                analysis += "你现在的BMI数据[" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" +
                                        bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]反映你应该";
                                analysis += "继续跟随饮食餐单的指示进食。";
                            } else {
                                analysis += "你现在的BMI数据[" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" +
                                        bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]反映你应该";
                                analysis += "继续跟随饮食餐单的指示进食，令体重下跌和BMI指数降至正常范围。";
                            }
                            if (bmi[CurrentClickDay == 20 ? 4 : 2] >= 18.5)
                                if (flag == 0) {
                                    analysis += "你的体重过去10天没有明显变化，";
                                    analysis += "这可能由于食物份量不准确，";
                                    analysis += "另外，不准确体重量度、偷吃零食或者自我欺骗都是原因之一。";
                                    analysis += "所以我们建议你使用电子磅量体重，";
                                    analysis += "紧贴膳食餐单，";
                                    analysis += "食准确份量食物，不要偷吃零食和自我欺骗。";
                                    analysis += "让我们看看未来几天你的体重能否透过餐单减少。";
                                    analysis += "不要放弃，你定能功！ ";
                                } else if (flag > 0) {
                                    analysis += "你的体重过去10天增加了，";
                                    analysis += "这可能由于食物份量不准确，";
                                    analysis += "另外，不准确体重量度、偷吃零食或者自我欺骗都是原因之一。";
                                    analysis += "所以我们建议你使用电子磅量体重，";
                                    analysis += "紧贴膳食餐单，";
                                    analysis += "食准确份量食物，不要偷吃零食和自我欺骗。";
                                    analysis += "让我们看看未来几天你的体重能否透过餐单减少。";
                                    analysis += "不要放弃，你定能功！ ";
                                } else { //down
                                    analysis += "你的体重过去10天减少了， ";
                                    analysis += "我们相信你是准确地跟随餐单食物进食。";
                                    analysis += "我们希望你能继续努力，紧贴膳食餐单。";
                                    analysis += "让我们看看你能否成为下一个成功例子。";
                                    analysis += "不要放弃，你定能功！ ";
                                }


                        } else {
                            analysis += "我们没法分析你的资料，因为你的体重资料是0公斤，请改正体重资料，让我们为你进行资料分析。";
                        }
                        break;
                    case 30:
                        if (AllConstants.weight[0] != 0 && AllConstants.weight[4] != 0 && AllConstants.weight[5] != 0 &&
                                AllConstants.weight[6] != 0) {
                            double data = Math.round((AllConstants.weight[0] - AllConstants.weight[6]) * 100 / AllConstants.weight[0]);
                            int flag = data == 0 ? 0 : (data > 0 ? -1 : 1);
                            analysis += "经过30天，你的体重由第一天 [" + AllConstants.weight[0] + "公斤]变成第三十天 [" +
                                    AllConstants.weight[6] + "公斤]。";

                            analysis += "你的体重";
                            // Here the percentage is appended even when there is no change, so a
                            // 0.0% value follows the no-change text.
                            analysis += ((flag == 0) ? "没有改变" :
                                    (((Math.abs(data) < 5) ? "" :
                                            "明显地") +
                                            ((flag > 0) ? "增加" : "减少"))) + String.valueOf(Math.abs(data)) + "%。";
                            analysis += "而且，你的BMI数据由" + String.valueOf(bmi[0]) + "[" +
                                    bmi_category[0] + "]";
                            analysis += "变成" + String.valueOf(bmi[6]) + "[" + bmi_category[6] + "]。";

                            if (bmi[6] < 18.5) {
                                analysis += "你的BMI数据是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]";
                                analysis += "，你应该立即停止";
                                analysis += "，并立即进食食物，这可以帮助你的增加体重和回复到正常的BMI。";
                            } else if (bmi[6] < 25) {
                                analysis += "你的BMI数据是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]，这是个非常理想的结果。";
                                analysis += "你应该尝试继续利用膳食和运动维持你的BMI，以减少高血压、中风和心脏病的风险。";
                            } else if (bmi[6] < 30) {
                                analysis += "你的BMI数据是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]。";
                                analysis += "你应该认真地继续利用膳食和运动，令你的体重下降，否则超重会增加你高血压、中风和心脏病的风险。";
                            } else {
                                analysis += "你的BMI数据是[" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "] is within obesity range. ";
                                analysis += "你必需认真地继续利用膳食和运动，令你的体重下降，否则肥胖会增加你高血压、中风和心脏病的风险。";
                            }
                            if (bmi[6] >= 18.5)
                                if (flag == 0) {
                                    analysis += "你的体重过去30天没有明显变化，";
                                    analysis += "这可能由于食物份量不准确，";
                                    analysis += "另外，不准确体重量度、偷吃零食或者自我欺骗都是原因之一。";
                                    analysis += "你应该认真坚持你未来的膳食和";
                                    analysis += "做运动从而同时烧脂和强化身体。";
                                    analysis += "如果你想再试另一个30天烧脂膳食,你可以";
                                    analysis += "在功能表选'重新启动膳食'。";
                                } else if (flag > 0) {
                                    analysis += "你的体重过去30天增加了，";
                                    analysis += "这可能由于食物份量不准确，";
                                    analysis += "另外，不准确体重量度、偷吃零食或者自我欺骗都是原因之一。";
                                    analysis += "你必需认真坚持你未来的膳食和";
                                    analysis += "做运动从而同时烧脂和强化身体。";
                                    analysis += "如果你想再试另一个30天烧脂膳食,你可以";
                                    analysis += "在功能表选'重新启动膳食'。";
                                } else {
                                    analysis += "恭喜你！你的体重过去30天减少了。";
                                    analysis += "真是很难想像你能完成整个膳食。";
                                    analysis += "最重要的是你能成功地烧脂和减肥。";
                                    analysis += "你已经把你的身体调整得更健康。下一步你需要做";
                                    analysis += "是做运动以强化你的身体。";
                                    analysis += "如果你想再试另一个30天烧脂膳食,你可以";
                                    analysis += "在功能表选'重新启动膳食'。";
                                    analysis += "最后，如果你能给这个程式评分，我们万分感激！";
                                }
                        } else {
                            analysis += "我们没法分析你的资料，因为你的体重资料是0公斤，请改正体重资料，让我们为你进行资料分析。";
                        }
                        break;
                }
                break;
            // English report. The step sentences print Math.round of up_down_percentage, while the
            // overall change prints data as a double, so a 5% drop appears as "5.0%".
            case 2:
                switch (CurrentClickDay) {
                    case 10:
                    case 20:
                        if (AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] != 0 &&
                                AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] != 0 &&
                                AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] != 0) {
                            analysis += "From Day " + String.valueOf(CurrentClickDay - 10) + " [" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] + "kg] to Day " +
                                    String.valueOf(CurrentClickDay - 5) + " [" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] + "kg], ";
                            analysis += "there is " + (up_down_category[CurrentClickDay == 20 ? 2 : 0] == 0 ?
                                    "no change " : Math.round(
                                    up_down_percentage[CurrentClickDay == 20 ? 2 : 0]) + "%" +
                                    (up_down_category[CurrentClickDay == 20 ? 2 : 0] == 1 ?
                                            " increase" : " decrease")) + " in your body weight. ";
                            analysis += "From Day " + String.valueOf(CurrentClickDay - 5) + " to " +
                                    String.valueOf(CurrentClickDay) + ", your weight has changed from " +
                                    AllConstants.weight[CurrentClickDay == 20 ? 3 : 1] + "kg to " +
                                    AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] + "kg. ";

                            analysis += "There is " + (up_down_category[CurrentClickDay == 20 ? 3 : 1] == 0 ?
                                    "no change " : Math.round(
                                    up_down_percentage[CurrentClickDay == 20 ? 3 : 1]) + "%" +
                                    (up_down_category[CurrentClickDay == 20 ? 3 : 1] == 1 ?
                                            " increase" : " decrease")) + ". ";
                            double data = Math.round((AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] -
                                    AllConstants.weight[CurrentClickDay == 20 ? 4 : 2]) * 100 /
                                    AllConstants.weight[CurrentClickDay == 20 ? 2 : 0]);
                            int flag = data == 0 ? 0 : (data > 0 ? -1 : 1);

                            analysis += "After 10 days, your weight has changed from Day " +
                                    String.valueOf(CurrentClickDay - 10) + " [" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 2 : 0] + "kg] to Day " +
                                    String.valueOf(CurrentClickDay) + " [" +
                                    AllConstants.weight[CurrentClickDay == 20 ? 4 : 2] + "kg]. ";
                            analysis += "There is " + ((flag == 0) ? "no change " : Math.abs(data) +
                                    "%" + ((flag > 0) ? " increase" : " decrease")) + ". ";
                            analysis += "Besides, your BMI has changed from " +
                                    String.valueOf(bmi[CurrentClickDay == 20 ? 2 : 0]) + " [" +
                                    bmi_category[CurrentClickDay == 20 ? 2 : 0] + "] to ";
                            analysis += String.valueOf(bmi[CurrentClickDay == 20 ? 3 : 1]) + " [" +
                                    bmi_category[CurrentClickDay == 20 ? 3 : 1] + "] and then ";
                            analysis += String.valueOf(bmi[CurrentClickDay == 20 ? 4 : 2]) + " [" +
                                    bmi_category[CurrentClickDay == 20 ? 4 : 2] + "]. ";


                            if (bmi[CurrentClickDay == 20 ? 4 : 2] < 18.5) {
                                analysis += "Your current BMI [" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "] suggests that you should stop the meal plan and ";
                                analysis += "eat more food so that you can gain more weight and resume BMI to normal range.";
                            } else if (bmi[CurrentClickDay == 20 ? 4 : 2] < 25) {
                                analysis += "Your current BMI [" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "] suggests that you ";
                                analysis += "can continue the meal plan. ";
                            } else if (bmi[CurrentClickDay == 20 ? 4 : 2] < 30) {
                                analysis += "You current BMI [" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "] suggests that you ";
                                analysis += "can should continue the meal plan so as to lose more weight and drop BMI to normal range. ";
                            } else {
                                analysis += "You current BMI [" + String.valueOf(
                                        bmi[CurrentClickDay == 20 ? 4 : 2]) + "=" + bmi_category[
                                        CurrentClickDay == 20 ? 4 : 2] + "] suggests that you ";
                                analysis += "can should continue the meal plan so as to lose more weight and drop BMI to normal range. ";
                            }
                            if (bmi[CurrentClickDay == 20 ? 4 : 2] >= 18.5)
                                if (flag == 0) {
                                    analysis += " There is no significant change in your body weight for the past 10 days. ";
                                    analysis += " It might be due to incorrect amount of food taken, ";
                                    analysis += "inaccurate body weight measurement, eating snacks or cheating. ";
                                    analysis += "It is suggested to measure your body weight using electronic scale, ";
                                    analysis += "stick tightly to meal plan, ";
                                    analysis += "eating the right amount of food, no snack and no cheating. ";
                                    analysis += "Let's see if your body weight can be decreased in coming few days. ";
                                    analysis += "Don't give up! You can make it! ";
                                } else if (flag > 0) {
                                    analysis += " There is an increase in your weight for the past ten days. ";
                                    analysis += " It might be due to incorrect amount of food taken, ";
                                    analysis += "inaccurate body weight measurement, eating snacks or cheating. ";
                                    analysis += "It is suggested to measure your body weight using electronic scale, ";
                                    analysis += "stick tightly to meal plan, ";
                                    analysis += "eating the right amount of food, no snack and no cheating. ";
                                    analysis += "Let's see if your body weight can be decreased in coming few days. ";
                                    analysis += "Don't give up! You can make it! ";
                                } else { //down
                                    analysis += " There is a decrease in your weight for the past ten days. ";
                                    analysis += " It is believed you have follow the meal plan correctly. ";
                                    analysis += "We hope you can keep the motive and follow the meal plan tightly. ";
                                    analysis += "Let's see if you can be the next successful case. ";
                                    analysis += "Don't give up! You can make it! ";
                                }


                        } else {
                            analysis += "We are sorry we are unable to analyze your weight data because some of the weight is zero. Please kindly correct it before analysis can be conducted.";
                        }
                        break;
                    case 30:
                        if (AllConstants.weight[0] != 0 && AllConstants.weight[4] != 0 && AllConstants.weight[5] != 0 &&
                                AllConstants.weight[6] != 0) {
                            double data = Math.round((AllConstants.weight[0] - AllConstants.weight[6]) * 100 / AllConstants.weight[0]);
                            int flag = data == 0 ? 0 : (data > 0 ? -1 : 1);
                            analysis += "After 30 days, your weight has changed from Day 0 [" +
                                    AllConstants.weight[0] + "kg] to Day 30 [" +
                                    AllConstants.weight[6] + "kg]. ";
                            // " significant" is added for absolute changes of 5% or more, and no
                            // change skips the percentage.
                            analysis += "There is " + ((flag == 0) ? "no change " : Math.abs(data) +
                                    "%" + ((Math.abs(data) < 5) ? "" : " significant") +
                                    ((flag > 0) ? " increase" : " decrease")) + ". ";
                            analysis += "Besides, your BMI has changed from " +
                                    String.valueOf(bmi[0]) + "[" + bmi_category[0] + "] to ";
                            analysis += String.valueOf(bmi[6]) + "[" + bmi_category[6] + "]. ";

                            if (bmi[6] < 18.5) {
                                analysis += "Your current BMI is [" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]. ";
                                analysis += " You should eat more food so that you can gain more weight and resume BMI to normal range.";
                            } else if (bmi[6] < 25) {
                                analysis += "It is good to see that your current BMI [" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]. ";
                                analysis += "You should maintain your BMI by good meal plan and workout. Workout could strengthen your body.";
                            } else if (bmi[6] < 30) {
                                analysis += "You current BMI is [" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]. ";
                                analysis += "You should seriously consider workout in addition to proper meal plan in order to decrease your body weight.";
                                analysis += "Otherwise, overweight may increase your blood pressure which is the leading cause of strokes and subsequent heart disease.";
                            } else {
                                analysis += "You current BMI is [" + String.valueOf(bmi[6]) + "=" + bmi_category[6] + "]. ";
                                analysis += "You have to consider workout seriously in addition to proper meal plan in order to decrease your body weight.";
                                analysis += "Otherwise, obesity increase your blood pressure which is the leading cause of strokes and subsequent heart disease.";
                            }
                            if (bmi[6] >= 18.5)
                                if (flag == 0) {
                                    analysis += " There is no significant change in your body weight for the past 30 days. ";
                                    analysis += " It might be due to incorrect amount of food taken, ";
                                    analysis += "inaccurate body weight measurement, eating snacks or cheating. ";
                                    analysis += "You should be more serious and committed to your future meal plan and ";
                                    analysis += "consider workout so as to burn fat and strengthen body ";
                                    analysis += "simultaneously. If you want to have a new 30 day meal plan, please ";
                                    analysis += "kindly select 'restart meal plan' from the menu. ";
                                } else if (flag > 0) {
                                    analysis += " There is an increase in your weight for the past 30 days. ";
                                    analysis += " It might be due to incorrect amount of food taken, ";
                                    analysis += "inaccurate body weight measurement, eating snacks or cheating. ";
                                    analysis += "You should be more serious and committed to your future meal plan and ";
                                    analysis += "consider workout so as to burn fat and strengthen body ";
                                    analysis += "simultaneously. If you want to have a new 30 day meal plan, please ";
                                    analysis += "kindly select 'restart meal plan' from the menu. ";
                                } else {
                                    analysis += " There is a decrease in your weight for the past 30 days. ";
                                    analysis += " Congratulation! It is unbelievable that you can complete the whole course! ";
                                    analysis += "Most importantly, you can burn fat and lose weight successfully! ";
                                    analysis += "Your body has been tuned by you that becomes more healthier. The next thing you need ";
                                    analysis += "to do is workout so as to burn fat and strengthen body ";
                                    analysis += "simultaneously. If you want to have a new 30 day meal plan, please ";
                                    analysis += "kindly select 'restart meal plan' from the menu. Last but not least, ";
                                    analysis += "it is appreciated if you could help spending 1 minute to rate this app! Thank you very much! ";
                                }
                        } else {
                            analysis += "We are sorry we are unable to analyze your weight data because some of the weight is zero. Please kindly correct it before analysis can be conducted.";
                        }
                        break;
                }
                break;
        }

        // The dialog is given the fragment root view kept in the field v.
        show_analysis(v, analysis);

    }

}
