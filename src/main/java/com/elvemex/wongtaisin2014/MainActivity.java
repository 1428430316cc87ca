/*
 * Runs the app's single screen. It opens a local SQLite-backed player record (row 1) and sets the
 * UI language. It then either restores a saved meal plan and shows MealFragment, or starts the
 * intro flow of message panel, gender choice and personal info form. Overlay panels inside one
 * layout are shown and hidden by the Toggle methods, while HIDE_MENU together with
 * invalidateOptionsMenu decides whether the action bar menu appears. State is shared with
 * AllConstants through static fields such as detected_lang, level, weight, meal_plan and
 * acc_user_action, and each change to the player object is written back through AppDataSource with
 * id 1.
 */
package com.elvemex.wongtaisin2014;

import static com.elvemex.wongtaisin2014.AllConstants.*;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements
		MealFragment.OnFragmentInteractionListener, MealFragment.OnDataPass,
		BlankFragment.OnFragmentInteractionListener, BlankFragment.OnDataPass,
		RecordFragment.OnFragmentInteractionListener, RecordFragment.OnDataPass,
		View.OnClickListener {

	/**
	 * Starts true, so no options menu appears until a path that shows the meal fragment or a
	 * restored plan sets it false; each write is followed by invalidateOptionsMenu so
	 * onCreateOptionsMenu runs again.
	 */
	private boolean HIDE_MENU = true;
	private Context cc;
	private RelativeLayout rl_logo, rl_loading, rl_settings, rl_msg,
			rl_language_settings, rl_gender, rl_info, rl_fragment;
	private AllConstants ac;
	private int ScreenHeight, ScreenWidth, resID;
	private double ScreenRatio;
	private float density;
	private TextView tv_mm_download, tv_settings_title, tv_settings_tc,
			tv_settings_sc, tv_settings_en, tv_loading, tv_name,
			tv_gender_title, tv_age, tv_height, tv_logo_loading;
	private EditText et_height, et_name, et_age;
	private ProgressDialog pDialog;
	private View vv;
	private ImageView iv_settings_tc, iv_settings_sc, iv_settings_en, iv_msg,
			iv_msg_bg, iv_msg_bg_color, iv_info;
	private Button btn_language_save, btn_language_cancel, btn_save_info,
			btn_back_info, btn_msg_continue, btn_msg_prev, btn_msg_next,
			btn_msg_male, btn_msg_female;
	private RadioButton rb_gender_f, rb_gender_m;

	MyTouchListener touchListener = new MyTouchListener();

	/**
	 * Screen state seen by the back key: 0 is the main screen, where back asks to quit, and
	 * show_meal_fragment sets 1.
	 */
	private int WhichFragment = 0;
	private ImageButton ib_disclaimer;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private Fragment fragment = null;

	private AppDataSource datasource;
	private String sDefSystemLanguage;
	private Locale current;
	private Player oldplayer;
	private Bundle bundle;
	/**
	 * Only the value "01" of page_no is ever tested, in the continue and next handlers;
	 * current_interstitialad_id is read by loadInterstitial at each load.
	 */
	private String page_no = "01", current_interstitialad_id;

	private MenuItem action_personal_info, action_language, action_restart;

	/**
	 * Twenty "0" entries, used as the default list that init_app_user_settings writes into
	 * remark01 when the stored list is too short.
	 */
	private String[] btn_freq = "0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;"
			.split(";");
	/**
	 * Language picked in the settings panel but not yet saved, using the indices from DetectLocale
	 * (0 simplified Chinese, 1 traditional Chinese, 2 English); it is copied into detected_lang
	 * only on save.
	 */
	private int tmp_settings_lang = 1;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();
	private static DatabaseOpenHelper mydb;

	private static String what_sql_msg = "", user_rank_coh_msg = "";
	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_MESSAGE = "message";
	private static final String TAG_USER_ID_SERVER = "user_id_server";
	private static final String TAG_WHAT_SQL = "what_sql";
	private static final String TAG_WHAT_RANK = "user_rank_coh";
	private static final String TAG_REMARK09 = "remark09";
	private static final String TAG_USER_LAST_LOGIN = "user_last_login";

	private static String AddUpdatePlayerErrorMsg = "";
	/**
	 * WhatTask is set by initRemoteAccess: 1 while the player's server id is "000000", 2
	 * otherwise.
	 */
	private static int AddUpdatePlayerSuccess, WhatTask;

	// adMob interstitial 廣告
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Content root view, later handed to the rating dialog and to Update_language_options from
		// the options menu.
		vv = findViewById(android.R.id.content);

		// Screen size is measured before anything else; the database is opened next because
		// init_app_user_settings and init_meal_plan_user both read oldplayer.
		check_display();

		// start the DB
		initSQLiteDB();

		// init the java objects on screen
		init_objects();
		// Must follow init_objects, since DetectLocale and setLanguage write into rl_logo and
		// tv_logo_loading, which are looked up there.
		setLanguage();
		init_AdView();
		init_app_user_settings();
		// Runs after setLanguage, so a saved user_level of 0 to 2 overrides the language just
		// detected from the system locale.
		init_meal_plan_user();

		initRemoteAccess();

		try {
			// The first interstitial request uses the launch ad unit; after 7000 ms the logo is
			// hidden and later loads use the regular unit id.
			current_interstitialad_id = getString(R.string.interstitial_ad_unit_id_2019_wts_launch);
			loadInterstitial();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					rl_logo.setVisibility(View.INVISIBLE);
					current_interstitialad_id = getString(R.string.interstitial_ad_unit_id_2019_wts);
				}
			}, 7000);

		} catch (IllegalStateException e) {
			Log.d("IllegalStateException:", String.valueOf(e));
		} catch (Throwable e) {
			Log.d("throwable:", "false");
		}
	}

	/**
	 * Keeps the semicolon-separated list in remark01 and btn_freq in step. A list with 7 or more
	 * pieces is used as stored; shorter lists fall into one of the two cases below.
	 */
	public void init_app_user_settings() {

		// 第一次進入storage load setting (way 1)
		if (oldplayer.get_remark01().split(";").length >= 7) {
			btn_freq = oldplayer.get_remark01().split(";");

		} else {

			// Taken only when split returns no pieces at all, which happens when remark01 holds
			// nothing but ';' characters, since split drops trailing empty strings; seven zeros
			// are then appended and the list is reloaded.
			if (7 - oldplayer.get_remark01().split(";").length == 7) {
				oldplayer.set_remark01(oldplayer.get_remark01()
						+ ("0;0;0;0;0;0;0;"));
				btn_freq = oldplayer.get_remark01().split(";");
			} else {
				// 第一次進入storage load setting (_remark01.length<7)
				String tmp = "" + String.valueOf(Arrays.asList(btn_freq));
				tmp = tmp.replaceAll("(^.|.$)", "");// 去頭尾
				tmp = tmp.replace(", ", ";");// 去逗號

				oldplayer.set_remark01(tmp);
				datasource.updatePlayerChipOnHand(1,
						oldplayer.get_user_chip_on_hand(),
						oldplayer.get_remark01());
			}

		}

		Log.d("Dev check:", "id at server:" + oldplayer.get_user_id_server());
		Log.d("Dev check:", "remark07:" + oldplayer.get_remark07());
		Log.d("Dev check:", "remark08:" + oldplayer.get_remark08());
		Log.d("Dev check:", oldplayer.get_card_back());
		Log.d("Dev check:", String.valueOf(oldplayer.get_card_back().equalsIgnoreCase(started_status)));

	}

	/**
	 * Chooses between restoring a saved plan and starting the intro. When card_back equals
	 * started_status, remark08, remark03 and remark07 are parsed back into level, weight and
	 * meal_plan; they hold the Arrays.toString form that reset_user_meal_plan_data writes.
	 */
	public void init_meal_plan_user() {

		// use the saved language choice if it is a valid one
		if (Integer.parseInt(oldplayer.get_user_level()) >= 0
				&& Integer.parseInt(oldplayer.get_user_level()) <= 2) {
			AllConstants.detected_lang = Integer.parseInt(oldplayer
					.get_user_level());

		}
		
		// card_back is cleared to "" by reset_user_meal_plan_data, so after a reset this test
		// fails and the intro runs.
		if (oldplayer.get_card_back().equalsIgnoreCase(started_status)) {
			int tmpCnt = -1;
			String tmpstr;
			// Strips the brackets and splits on commas, so "[2, 0, 1]" becomes "2, 0, 1" and then
			// 2, 0 and 1 after trim; each piece fills the next level slot, so the string must not
			// hold more entries than level has.
			tmpstr = oldplayer.get_remark08().substring(1,
					oldplayer.get_remark08().length() - 1);
			tmpCnt = -1;
			for (String splitStr : tmpstr.split(",")) {
				int val = Integer.parseInt(splitStr.trim());
				level[++tmpCnt] = val;
			}

			tmpstr = oldplayer.get_remark03().substring(1,
					oldplayer.get_remark03().length() - 1);
			// Unlike the level loop, this reads exactly weight.length pieces, so the stored string
			// needs at least that many; "[0.0, 55.5]" parses to 0.0 and 55.5.
			String[] weightStrs = tmpstr.split(",");
			for (tmpCnt = 0; tmpCnt < weight.length; tmpCnt++) {
				double val = Double.parseDouble(weightStrs[tmpCnt].trim());
				weight[tmpCnt] = val;
			}

			tmpstr = oldplayer.get_remark07().substring(1,
					oldplayer.get_remark07().length() - 1);
			// Entries stay as trimmed strings; empty entries stored as "[, ]" by the reset come
			// back as "".
			String[] mealPlanStrs = tmpstr.split(",");
			for (tmpCnt = 0; tmpCnt < meal_plan.length; tmpCnt++) {
				String val = mealPlanStrs[tmpCnt].trim();
				meal_plan[tmpCnt] = val;
			}

			// Zero delay: the loading panel is shown and the MealFragment is posted to the next
			// pass of the message loop.
			show_meal_fragment(0,0);
			HIDE_MENU=false;
			Log.d("Dev check hide_menu:","line 178 false");
			invalidateOptionsMenu();

		} else {
			// First init the array
			reset_user_meal_plan_data();

			// Fresh start: stored plan data has just been cleared, and the intro message panel
			// opens, which also hides the menu.
			ToggleMessage(1);
			show_msg(page_no, "", false,
					btn_text[AllConstants.detected_lang][1], true);

		}
		// Runs on both branches so the title matches whichever language init_meal_plan_user
		// settled on.
		update_ActionBarTitle();
	}

	/**
	 * Binds views and their click or touch listeners and sets the starting visibility of each
	 * overlay; among the panels set here only rl_logo starts visible. Texts set here use
	 * detected_lang as it stands before setLanguage runs, and show_msg and Update_language_options
	 * set them again later.
	 */
	public void init_objects() {

		tv_logo_loading = findViewById(R.id.tv_logo_loading);

		TextView tv_logo_ver = findViewById(R.id.tv_logo_version);
		tv_logo_ver.setText("Powered by SAMPLESOFT [" + getResources().getString(R.string.version)+"]");

		rl_logo = findViewById(R.id.rl_logo);
		rl_logo.setVisibility(View.VISIBLE);

		MyTouchListener MTL = new MyTouchListener();

		ib_disclaimer = findViewById(R.id.ib_disclaimer);
		ib_disclaimer.setOnClickListener(this);
		ib_disclaimer.setVisibility(View.INVISIBLE);
		// Picks a drawable by name with the language index as suffix, e.g. "bg_score_board_08_2"
		// for English; getIdentifier returns 0 when no such resource exists.
		resID = getResources().getIdentifier(
				"bg_score_board_08" + "_"
						+ String.valueOf(AllConstants.detected_lang),
				"drawable", getPackageName());
		ib_disclaimer.setImageResource(resID);

		tv_settings_title = findViewById(R.id.tv_settings_title);
		tv_settings_title
				.setText(lang_settings_text[AllConstants.detected_lang][3]);

		iv_settings_sc = findViewById(R.id.iv_settings_sc);
		iv_settings_tc = findViewById(R.id.iv_settings_tc);
		iv_settings_en = findViewById(R.id.iv_settings_en);
		// One shared touch listener serves all six language option views, images and labels alike.
		iv_settings_sc.setOnTouchListener(MTL);
		iv_settings_tc.setOnTouchListener(MTL);
		iv_settings_en.setOnTouchListener(MTL);

		tv_settings_tc = findViewById(R.id.tv_settings_tc);
		tv_settings_tc
				.setText(lang_settings_text[AllConstants.detected_lang][1]);
		tv_settings_sc = findViewById(R.id.tv_settings_sc);
		tv_settings_sc
				.setText(lang_settings_text[AllConstants.detected_lang][0]);
		tv_settings_en = findViewById(R.id.tv_settings_en);
		tv_settings_en
				.setText(lang_settings_text[AllConstants.detected_lang][2]);
		tv_settings_sc.setOnTouchListener(MTL);
		tv_settings_tc.setOnTouchListener(MTL);
		tv_settings_en.setOnTouchListener(MTL);

		btn_back_info = findViewById(R.id.btn_back_info);
		btn_back_info.setOnClickListener(this);

		tv_loading = findViewById(R.id.tv_loading);
		tv_loading.setText(lang_tv_loading_name[AllConstants.detected_lang][0]);
		iv_msg = findViewById(R.id.iv_msg);
		iv_msg_bg = findViewById(R.id.iv_msg_bg);
		iv_msg_bg_color = findViewById(R.id.iv_msg_bg_color);
		iv_info = findViewById(R.id.iv_info);

		btn_msg_continue = findViewById(R.id.btn_msg_continue);
		btn_msg_continue.setOnClickListener(this);
		btn_msg_prev = findViewById(R.id.btn_msg_prev);
		btn_msg_prev.setOnClickListener(this);
		btn_msg_next = findViewById(R.id.btn_msg_next);
		btn_msg_next.setOnClickListener(this);

		btn_msg_male = findViewById(R.id.btn_msg_male);
		btn_msg_male.setOnClickListener(this);
		btn_msg_female = findViewById(R.id.btn_msg_female);
		btn_msg_female.setOnClickListener(this);

		btn_save_info = findViewById(R.id.btn_save_info);
		btn_save_info.setOnClickListener(this);
		btn_language_save = findViewById(R.id.btn_language_save);
		btn_language_save.setOnClickListener(this);
		btn_language_cancel = findViewById(R.id.btn_language_cancel);
		btn_language_cancel.setOnClickListener(this);

		rl_language_settings = findViewById(R.id.rl_language_settings);
		rl_language_settings.setVisibility(View.INVISIBLE);
		rl_loading = findViewById(R.id.rl_loading);
		rl_loading.setVisibility(View.INVISIBLE);
		rl_gender = findViewById(R.id.rl_gender);
		rl_gender.setVisibility(View.INVISIBLE);
		rl_info = findViewById(R.id.rl_info);
		rl_info.setVisibility(View.INVISIBLE);
		rl_fragment = findViewById(R.id.rl_fragment);
		rl_fragment.setVisibility(View.INVISIBLE);
		rl_msg = findViewById(R.id.rl_msg);
		rl_msg.setVisibility(View.INVISIBLE);

		et_age = findViewById(R.id.et_age);
		// Hints only; the accepted values come from age_range and height_range in
		// which_info_has_error.
		et_age.setHint("28");
		et_height = findViewById(R.id.et_height);
		et_height.setHint("160");

		add_edit_text_listener();

		et_name = findViewById(R.id.et_name);
		tv_name = findViewById(R.id.tv_name);
		tv_gender_title = findViewById(R.id.tv_gender_title);
		tv_age = findViewById(R.id.tv_age);
		tv_height = findViewById(R.id.tv_height);

	}

	/**
	 * Only the height field gets this listener: Enter on key-down hides the keyboard and is
	 * consumed, and every other key returns false so normal typing continues.
	 */
	public void add_edit_text_listener() {
		et_height.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// Hide the soft keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(), 0);
					return true;
				}

				return false;
			}
		});
	}

	/**
	 * Refreshes all button and label texts of the intro and form panels in the current
	 * detected_lang, loads the language-specific message image and hides the options menu.
	 */
	public void show_msg(String pageNum, String question, boolean concatenate,
			String button_msg, boolean show_prev_btn) {

		btn_msg_continue.setText(btn_text[AllConstants.detected_lang][11]);
		btn_msg_prev.setText(btn_text[AllConstants.detected_lang][2]);
		btn_msg_next.setText(btn_text[AllConstants.detected_lang][1]);
		btn_msg_male.setText(btn_text[AllConstants.detected_lang][6]);
		btn_msg_female.setText(btn_text[AllConstants.detected_lang][7]);
		btn_save_info.setText(btn_text[AllConstants.detected_lang][0]);
		btn_back_info.setText(btn_text[AllConstants.detected_lang][2]);
		btn_language_save.setText(btn_text[AllConstants.detected_lang][4]);
		btn_language_cancel.setText(btn_text[AllConstants.detected_lang][5]);

		tv_name.setText(tv_text[AllConstants.detected_lang][1]);
		tv_gender_title.setText(tv_text[AllConstants.detected_lang][0]);
		tv_age.setText(tv_text[AllConstants.detected_lang][2]);
		tv_height.setText(tv_text[AllConstants.detected_lang][3]);

		resID = getResources().getIdentifier(
				"bg_score_board_01a" + "_"
						+ String.valueOf(AllConstants.detected_lang),
				"drawable", getPackageName());
		iv_msg.setImageResource(resID);

		HIDE_MENU=true;
		Log.d("Dev check hide_menu:","line 296 true");
		invalidateOptionsMenu();

	}

	/**
	 * Loads "bg_man_woman" into the message background image; called each time the gender panel is
	 * shown.
	 */
	public void show_gender() {
		int resID = getResources().getIdentifier(
				"bg_man" + "_woman", "drawable", getPackageName());
		iv_msg_bg.setImageResource(resID);

	}

	/**
	 * Each click counts toward the rating prompt before the view id is dispatched. The intro flow
	 * runs message (continue or next) to gender choice to info form to save, after which the meal
	 * fragment is shown.
	 */
	@Override
	public void onClick(View v) {

		// Ask the user to rate the app every No_tap_b4_rate taps
		acc_user_action = acc_user_action + 1;
		if (acc_user_action % AllConstants.No_tap_b4_rate == 0) {
			show_rating_alert2(v);
		}

		switch (v.getId()) {
		case R.id.ib_disclaimer:
			
			// Hides the disclaimer, stores sound state "0" for player 1, and repeats the start-up
			// choice between saved plan and intro.
			ib_disclaimer.setVisibility(View.GONE);
			ib_disclaimer.setClickable(false);
			oldplayer.set_sound_state("0");
			datasource.updatePlayerSound(1, (oldplayer.get_sound_state()));

			init_meal_plan_user();

			break;
		case R.id.btn_save_info:

			// Gets the dialog_box_content column of the first invalid field (3 name, 4 age, 5
			// height) or -1 when all pass.
			int which_info = which_info_has_error();

			if (which_info != -1) {
				incorrect_info_alert1(which_info);

			} else {
				// populate the info to player object
				oldplayer.set_nick_name(et_name.getText().toString());

				// remark04 already holds the gender prefix from the gender buttons, so "M;" with
				// age 28 and height 160 becomes "M;28;160".
				oldplayer.set_remark04(oldplayer.get_remark04()
						+ et_age.getText().toString() + ";"
						+ et_height.getText().toString());

				datasource.updatePlayerNickName(1,
						(oldplayer.get_nick_name()));
				datasource.updatePlayerRemark04(1,
						(oldplayer.get_remark04()));

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(), 0);

				// Refreshes WhatTask in case the network state changed; the form then closes and
				// the meal fragment appears after a 3-second loading panel showing loading text 1.
				initRemoteAccess();

				ToggleInfo(0);
				show_meal_fragment(3, 1);

				generate_meal_alert();
			}

			break;
		case R.id.btn_back_info:

			ToggleGender(1);
			ToggleInfo(0);

			break;
		case R.id.btn_language_save:

			// Save copies the pending choice into detected_lang and persists it as user_level,
			// which init_meal_plan_user reads back at the next start; cancel leaves detected_lang
			// as it was. Both return through the 3-second loading panel.
			ToggleSettings(0);
			AllConstants.detected_lang = tmp_settings_lang;
			Save_lang_setting();
			show_meal_fragment(3, 0);
			break;
		case R.id.btn_language_cancel:

			ToggleSettings(0);
			show_meal_fragment(3, 0);
			break;
		case R.id.btn_msg_continue:
			// page_no is never reassigned in this class, so this test holds; continue and next
			// both move from the message panel to the gender panel.
			if (page_no.equalsIgnoreCase("01")) {

				ToggleGender(1);
				ToggleMessage(0);

			}

			break;
		case R.id.btn_msg_female:

			// Gender choice overwrites remark04 with just the letter and ';', dropping any earlier
			// age and height; the info form appends them again on save.
			oldplayer.set_remark04("F" + ";");// F 就係Female
			datasource.updatePlayerRemark04(1, (oldplayer.get_remark04()));
			// remark04 was just set to "F;", so the ternary selects "bg_woman" here.
			resID = getResources().getIdentifier(
					(oldplayer.get_remark04().substring(0, 1)
							.equalsIgnoreCase("M")) ? "bg_man"
							: "bg_woman", "drawable", getPackageName());
			iv_info.setImageResource(resID);
			ToggleGender(0);
			rl_info.setVisibility(View.VISIBLE);

			// tv_text[lang][4] holds two ';'-separated name hints: index 0 for male, index 1 for
			// female.
			et_name.setHint(tv_text[AllConstants.detected_lang][4].split(";")[1]);

			HIDE_MENU=true;
			Log.d("Dev check hide_menu:","line 365 true");
			invalidateOptionsMenu();
			Clear_et_text();
			break;
		case R.id.btn_msg_male:
			
			oldplayer.set_remark04("M" + ";");// M 就係Male
			datasource.updatePlayerRemark04(1, (oldplayer.get_remark04()));
			
			resID = getResources().getIdentifier(
					(oldplayer.get_remark04().substring(0, 1)
							.equalsIgnoreCase("M")) ? "bg_man"
							: "bg_woman", "drawable", getPackageName());
			
			iv_info.setImageResource(resID);
			ToggleGender(0);
			ToggleInfo(1);
			et_name.setHint(tv_text[AllConstants.detected_lang][4].split(";")[0]);
			HIDE_MENU=true;
			Log.d("Dev check hide_menu:","line 353 true");
			invalidateOptionsMenu();
			Clear_et_text();
			break;
		case R.id.btn_msg_next:
			if (page_no.equalsIgnoreCase("01")) {
				ToggleGender(1);
				ToggleMessage(0);

			}
			break;
		default:
			break;
		}

	}

	/**
	 * Empties the three form fields so their hints show again when the form opens.
	 */
	public void Clear_et_text() {
		et_height.setText("");
		et_name.setText("");
		et_age.setText("");
	}

	/**
	 * Accepts an optional minus sign, digits, and an optional fraction with digits after the
	 * point: "-12.5" and "7" match, "1." and ".5" do not.
	 */
	public static boolean isNumeric(String str) {
		return str.matches("-?\\d+(\\.\\d+)?"); // match a number with optional
													// '-' and decimal.
	}

	/**
	 * Checks name, then age, then height, and returns on the first failure. Because ||
	 * short-circuits, parseInt runs only after the "\\d+" match has passed. Both ends of each
	 * range are accepted; with age_range {10, 99}, for example, 10 and 99 pass and 9 fails.
	 */
	public int which_info_has_error() {

		if (et_name.getText().toString().length() == 0)
			return 3;
		// Age must be a whole number within age_range[0]..age_range[1], both ends inclusive.
		if (et_age.getText().toString().length() == 0 || !et_age.getText().toString().matches("\\d+")
				|| Integer.parseInt(et_age.getText().toString()) < AllConstants.age_range[0] || Integer.parseInt(et_age.getText().toString()) > AllConstants.age_range[1]) {
			return 4;
		} else if (et_height.getText().toString().length() == 0 || !et_height.getText().toString().matches("\\d+")
				|| Integer.parseInt(et_height.getText().toString()) < AllConstants.height_range[0]
				|| Integer.parseInt(et_height.getText().toString()) > AllConstants.height_range[1]) {
			return 5;
		} else
			return -1;
	}

	/**
	 * The action bar title is column 0 of tv_mm_restart_text in the current language.
	 */
	public void update_ActionBarTitle() {
		getSupportActionBar().setTitle(tv_mm_restart_text[AllConstants.detected_lang][0]);
	}

	/**
	 * Clears the container with a BlankFragment, hides every overlay and shows the menu, then
	 * keeps the loading panel up for sec seconds before a new MealFragment is started. info_no
	 * selects the loading text column: 0 after a language change, 1 after saving personal info.
	 */
	public void show_meal_fragment(int sec, final int info_no) {

		ClearFragment();

		ToggleInfo(0);
		ToggleGender(0);
		ToggleMessage(0);
		ToggleSettings(0);
		update_ActionBarTitle();
		
		HIDE_MENU=false;
		Log.d("Dev check hide_menu:","line 442 false");
		invalidateOptionsMenu();

		Handler handler = new Handler();
		tv_loading.setText(lang_tv_loading_name[AllConstants.detected_lang][info_no]);
		ToggleLoading(1);
		handler.postDelayed(new Runnable() {
			public void run() {

				initRemoteAccess();
				Log.d("Dev check:", "initRemoteAccess line488");

				ToggleLoading(0);

				// A new MealFragment is built each time; with WhichFragment at 1, back on this
				// screen only resets the state to 0.
				fragment = new MealFragment();

				start_fragment(fragment);
				WhichFragment = 1;
			}
		}, sec * 1000);

	}

	/**
	 * Stores the language index as user_level for player 1; init_meal_plan_user reads it back and
	 * accepts only 0 to 2.
	 */
	public void Save_lang_setting() {
		oldplayer.set_user_level(String.valueOf(AllConstants.detected_lang));
		datasource.updatePlayerLevel(1, oldplayer.get_user_level());

	}

	/**
	 * Checks one of three language boxes and sets tmp_settings_lang from the id of the touched
	 * image or label, then redraws the panel texts in that pending language as a preview. A view
	 * whose id matches no case, such as the content root passed from the menu, leaves the boxes
	 * and tmp_settings_lang unchanged and only refreshes the texts.
	 */
	public void Update_language_options(View v) {

		int resID_unchecked = getResources()
				.getIdentifier("check_box_unchecked_150x150", "drawable",
						getPackageName());
		int resID_checked = getResources()
				.getIdentifier("check_box_checked_150x150", "drawable",
						getPackageName());

		switch (v.getId()) {

		case R.id.iv_settings_sc:

			iv_settings_tc.setImageResource(resID_unchecked);
			iv_settings_sc.setImageResource(resID_checked);
			iv_settings_en.setImageResource(resID_unchecked);
			tmp_settings_lang = 0;
			break;

		case R.id.tv_settings_sc:

			iv_settings_tc.setImageResource(resID_unchecked);
			iv_settings_sc.setImageResource(resID_checked);
			iv_settings_en.setImageResource(resID_unchecked);
			tmp_settings_lang = 0;
			break;

		case R.id.iv_settings_en:

			iv_settings_en.setImageResource(resID_checked);
			iv_settings_tc.setImageResource(resID_unchecked);
			iv_settings_sc.setImageResource(resID_unchecked);
			tmp_settings_lang = 2;
			break;

		case R.id.tv_settings_en:

			iv_settings_en.setImageResource(resID_checked);
			iv_settings_tc.setImageResource(resID_unchecked);
			iv_settings_sc.setImageResource(resID_unchecked);
			tmp_settings_lang = 2;
			break;

		case R.id.iv_settings_tc:
			iv_settings_tc.setImageResource(resID_checked);
			iv_settings_sc.setImageResource(resID_unchecked);
			iv_settings_en.setImageResource(resID_unchecked);
			tmp_settings_lang = 1;
			break;

		case R.id.tv_settings_tc:
			iv_settings_tc.setImageResource(resID_checked);
			iv_settings_sc.setImageResource(resID_unchecked);
			iv_settings_en.setImageResource(resID_unchecked);
			tmp_settings_lang = 1;
			break;

		}

		tv_settings_title.setText(lang_settings_text[tmp_settings_lang][3]);
		tv_settings_en.setText(lang_settings_text[tmp_settings_lang][2]);
		tv_settings_tc.setText(lang_settings_text[tmp_settings_lang][1]);
		tv_settings_sc.setText(lang_settings_text[tmp_settings_lang][0]);
		btn_language_save.setText(btn_text[tmp_settings_lang][4]);
		btn_language_cancel.setText(btn_text[tmp_settings_lang][5]);

	}

	
	/**
	 * Hides the settings panel, shows the container and replaces its content with the given
	 * fragment, passing "from_where" = "MainActivity" in its arguments. The transaction goes on
	 * the back stack, and commitAllowingStateLoss lets it through even after the activity state is
	 * saved, which matters because show_meal_fragment calls this from a delayed Runnable.
	 */
	public void start_fragment(Fragment fragment) {

		ToggleSettings(0);
		ToggleFragment(1);

		// create a Bundle instance and write your key-value pairs
		Bundle bundle = new Bundle();
		bundle.putString("from_where", "MainActivity");

		fragment.setArguments(bundle);

		if (fragment != null) {
			
			Log.d("Tag", "Fragment Transaction Commit");
			
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
			fragmentTransaction.replace(R.id.rl_fragment, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commitAllowingStateLoss();

		}

	}

	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	/**
	 * Called by a fragment when it is done; state is not read. Reloads the banner, hides the
	 * container, refreshes WhatTask, and half a second later asks whether to quit.
	 */
	@Override
	public void onDataPass(String state) {

		// init ad
		init_AdView();

		ToggleFragment(0);
		initRemoteAccess();
		Log.d("Dev check:", "initRemoteAccess line593");
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				Wanna_quit_alert1();
				
			}
		}, 500);
		

	}

	/**
	 * In every Toggle method, 0 hides the panel with INVISIBLE, which keeps its layout space, and
	 * any other value shows it; showing the gender panel also reloads its background image.
	 */
	public void ToggleGender(int visibility) {
		if (visibility == 0)
			rl_gender.setVisibility(View.INVISIBLE);
		else {
			rl_gender.setVisibility(View.VISIBLE);
			show_gender();
		}
	}

	public void ToggleInfo(int visibility) {
		if (visibility == 0)
			rl_info.setVisibility(View.INVISIBLE);
		else
			rl_info.setVisibility(View.VISIBLE);
	}

	public void ToggleSettings(int visibility) {
		if (visibility == 0)
			rl_language_settings.setVisibility(View.INVISIBLE);
		else
			rl_language_settings.setVisibility(View.VISIBLE);
	}

	public void ToggleFragment(int visibility) {
		if (visibility == 0)
			rl_fragment.setVisibility(View.INVISIBLE);
		else
			rl_fragment.setVisibility(View.VISIBLE);
	}

	/**
	 * Showing the message panel also hides the options menu; hiding the panel does not bring the
	 * menu back.
	 */
	public void ToggleMessage(int visibility) {
		if (visibility == 0)
			rl_msg.setVisibility(View.INVISIBLE);
		else{
			rl_msg.setVisibility(View.VISIBLE);
			
			HIDE_MENU=true;
			Log.d("Dev check hide_menu:","line 612 true");
			invalidateOptionsMenu();
		}
	}

	public void ToggleLoading(int visibility) {
		if (visibility == 0)
			rl_loading.setVisibility(View.INVISIBLE);
		else
			rl_loading.setVisibility(View.VISIBLE);
	}

	public void ToggleSettingsMenu(int visibility) {
		if (visibility == 0)
			rl_settings.setVisibility(View.INVISIBLE);
		else
			rl_settings.setVisibility(View.VISIBLE);
	}

	/**
	 * Initialises the Mobile Ads SDK on each call, with an empty completion callback, and requests
	 * a banner for adView; called at start and whenever a fragment reports back.
	 */
	public void init_AdView() {
		
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
		    @Override
		    public void onInitializationComplete(InitializationStatus initializationStatus) {
		    }
		});
		
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	/**
	 * Rating prompt: accepting marks user_rate "1" for player 1 and opens the store page for
	 * appName[0], or shows AlertNoInternet when offline. It differs from show_rating_alert2 only
	 * in icon and button colours.
	 */
	public void show_rating_alert1(final View v) {

		new MaterialDialog.Builder(MainActivity.this)

		.title(tv_mm_rating_text[AllConstants.detected_lang][0])
				.content(
						tv_mm_rating_text[AllConstants.detected_lang][1])
				.positiveText(
						tv_mm_rating_text[AllConstants.detected_lang][2])
				.iconRes(R.drawable.gold_star_resized)
				.negativeText(tv_mm_rating_text[AllConstants.detected_lang][3])
				.titleColorRes(R.color.ListViewTextColor)
				.contentColor(Color.DKGRAY).dividerColorRes(R.color.purple)
				.backgroundColorRes(R.color.Pink)
				.positiveColorRes(R.color.ListViewTextColor)
				.neutralColorRes(R.color.red)
				.negativeColorRes(R.color.ListViewTextColor)
				.widgetColorRes(R.color.red).buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

						if (isNetworkAvailable()) {
							oldplayer.set_user_rate("1");
							datasource.updatePlayerRateStatus(1,
									(oldplayer.get_user_rate()));

							try {
								// The market: URI opens the store app; when no activity can handle
								// it, ActivityNotFoundException leads to the web page of the same
								// listing.
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ AllConstants.appName[0])));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ AllConstants.appName[0])));
							}

						} else
							AlertNoInternet(v);
					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();

	}

	/**
	 * Shown by the tap counter in onClick and onOptionsItemSelected; v is handed on to
	 * AlertNoInternet when there is no network.
	 */
	public void show_rating_alert2(final View v) {

		new MaterialDialog.Builder(MainActivity.this)

		.title(tv_mm_rating_text[AllConstants.detected_lang][0])
				.content(
						tv_mm_rating_text[AllConstants.detected_lang][1])
				.positiveText(
						tv_mm_rating_text[AllConstants.detected_lang][2])
				.iconRes(R.drawable.rate1)
				.negativeText(tv_mm_rating_text[AllConstants.detected_lang][3])
				.titleColorRes(R.color.ListViewTextColor)
				.contentColor(Color.DKGRAY).dividerColorRes(R.color.purple)
				.backgroundColorRes(R.color.Pink)
				.positiveColorRes(R.color.dark_green_1)
				.neutralColorRes(R.color.darkred)
				.negativeColorRes(R.color.darkred).widgetColorRes(R.color.red)
				.buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

						if (isNetworkAvailable()) {
							oldplayer.set_user_rate("1");
							datasource.updatePlayerRateStatus(1,
									(oldplayer.get_user_rate()));

							try {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ AllConstants.appName[0])));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ AllConstants.appName[0])));
							}

						} else
							AlertNoInternet(v);
					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();

	}

	/**
	 * Single-button notice; both callbacks are empty, so any choice just closes it.
	 */
	public void AlertNoInternet(View v) {

		new MaterialDialog.Builder(MainActivity.this)

		.title(dialog_box_content[AllConstants.detected_lang][0])
				.content(dialog_box_content[AllConstants.detected_lang][5])
				.positiveText(
						dialog_box_content[AllConstants.detected_lang][2])
				.iconRes(android.R.drawable.ic_dialog_alert)
				.titleColorRes(R.color.ListViewTextColor)
				.contentColor(Color.DKGRAY).dividerColorRes(R.color.purple)
				.backgroundColorRes(R.color.Pink)
				.positiveColorRes(R.color.ListViewTextColor)
				.neutralColorRes(R.color.red)
				.negativeColorRes(R.color.ListViewTextColor)
				.widgetColorRes(R.color.red).buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();
	}

	/**
	 * Stores the device's ANDROID_ID in the shared static phone_id as well as returning it;
	 * initSQLiteDB uses it when creating the player row.
	 */
	public String get_phone_android_id() {
		phone_id = Settings.Secure.getString(this.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.d("Dev check:", "phone id=" + phone_id);
		return phone_id;
	}

	/**
	 * Only records which remote task applies: with a network, WhatTask becomes 1 while the server
	 * id is still "000000" and 2 otherwise. Offline, WhatTask keeps its previous value.
	 */
	public void initRemoteAccess() {
		if (isNetworkAvailable()) {
			if (oldplayer.get_user_id_server().equalsIgnoreCase("000000")) {
				WhatTask = 1;
				Log.d("Dev check:", "initRemoteAccess WhatTask=1");
			} else {
				WhatTask = 2;
				Log.d("Dev check:", "initRemoteAccess WhatTask=2");
			}
		}

	}

	/**
	 * Confirming closes the data source and finishes the activity; the negative button just
	 * dismisses.
	 */
	public void Wanna_quit_alert1() {

		new MaterialDialog.Builder(MainActivity.this)

		.title(dialog_main_exit[AllConstants.detected_lang][0])
				.content(dialog_main_exit[AllConstants.detected_lang][1])
				.positiveText(
						dialog_main_exit[AllConstants.detected_lang][2])
				.iconRes(R.drawable.question_mark)
				.negativeText(dialog_main_exit[AllConstants.detected_lang][3])
				.titleColorRes(R.color.ListViewTextColor)
				.contentColor(Color.DKGRAY).dividerColorRes(R.color.purple)
				.backgroundColorRes(R.color.Pink)
				.positiveColorRes(R.color.ListViewTextColor)
				.neutralColorRes(R.color.red)
				.negativeColorRes(R.color.ListViewTextColor)
				.widgetColorRes(R.color.red).buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

						datasource.close();
						finish();
					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, which counts as unavailable; a
	 * connection still being set up counts as available.
	 */
	private Boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	/**
	 * Returning true consumes each event of the gesture, so down, move and up each run
	 * Update_language_options for the touched view.
	 */
	public class MyTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// every touch event on a language option updates the selection
			Update_language_options(v);

			return true;
		}

	}

	/**
	 * Stores the display size here and in AllConstants for other classes. ScreenRatio scales
	 * against a 2560-pixel-high reference image, so a 1920-pixel-high screen gives 0.75; density
	 * is the dp-to-pixel factor.
	 */
	public void check_display() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		ScreenHeight = displaymetrics.heightPixels;
		ScreenWidth = displaymetrics.widthPixels;
		AllConstants.ScreenHeight = displaymetrics.heightPixels;
		AllConstants.ScreenWidth = displaymetrics.widthPixels;
		ScreenRatio = ScreenHeight / 2560.0;// 2560=待機畫面原圖H
		density = getApplicationContext().getResources().getDisplayMetrics().density;
	}

	// SQLite的code
	public void initSQLiteDB() {
		// Single-row store: every call in this class uses player id 1. The first start creates the
		// row from the device ID and default values, and later starts load it.
		datasource = new AppDataSource(this);
		datasource.open();

		if (datasource.CheckPlayer(1))
			oldplayer = datasource.GetPlayer(1);

		else
			oldplayer = datasource.createPlayer(get_phone_android_id(),
					String.valueOf(-1), String.valueOf(0.0),
					String.valueOf(500), "000000", String.valueOf(0),
					String.valueOf(5), "1", "0", "1", "player", "1", "0", "0;0;0;0;0;0;0;0;0;0;0;0;0;", "0;0;", "0",
					"0", "0", "0", "0", "0", "0", "0");
	}

	// Closes the data source that initSQLiteDB opened, also when the activity is recreated.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		datasource.close();
	}

	/**
	 * Consumes only the back key; other keys go to the default handling. Back on the main screen
	 * asks to quit, while back in states 1–4 only resets WhichFragment to 0.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			switch (WhichFragment) {
			case 0:

				Wanna_quit_alert1();

				break;

			case 1:

			case 2:

			case 3:

			case 4:

				WhichFragment = 0;
				break;

			default:
				break;

			}

		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}

	/**
	 * Returning false while HIDE_MENU is true keeps the menu hidden; otherwise the three items get
	 * titles in the current language each time the menu is rebuilt.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(HIDE_MENU) return false;
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		action_personal_info = menu.findItem(R.id.action_personal_info);
		action_language = menu.findItem(R.id.action_language);
		action_restart = menu.findItem(R.id.action_restart);

		action_restart.setTitle(settings_text[AllConstants.detected_lang][1]);
		action_language.setTitle(settings_text[AllConstants.detected_lang][0]);
		action_personal_info.setTitle(settings_text[AllConstants.detected_lang][2]);

		return true;
	}

	

	/**
	 * Menu taps also count toward the rating prompt. Language opens the settings panel over the
	 * others, personal info clears the fragment and restarts at the gender panel, and restart asks
	 * for confirmation.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		acc_user_action = acc_user_action + 1;
		if (acc_user_action % AllConstants.No_tap_b4_rate == 0) {
			show_rating_alert2(vv);
		}

		if (id == R.id.action_language) {
			// vv's id matches no option case, so this only redraws the panel texts in the pending
			// language without changing tmp_settings_lang.
			Update_language_options(vv);

			ToggleMessage(0);
			ToggleFragment(0);
			ToggleGender(0);
			ToggleInfo(0);
			ToggleSettings(1);

			return true;

		} else if (id == R.id.action_personal_info) {

			ClearFragment();
			ToggleMessage(0);
			ToggleFragment(0);
			ToggleGender(1);
			ToggleInfo(0);
			ToggleSettings(0);

			return true;

		} else if (id == R.id.action_restart) {
			restart_alert1();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	
	/**
	 * Replaces the container content with an empty BlankFragment using a plain commit, which,
	 * unlike the commit in start_fragment, throws if called after the activity state has been
	 * saved.
	 */
	public void ClearFragment() {
		
		BlankFragment fragment = new BlankFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.rl_fragment, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		
	}

	
	/**
	 * Confirming clears the container, wipes the stored plan data and reopens the intro message
	 * from page "01".
	 */
	public void restart_alert1() {

		new MaterialDialog.Builder(MainActivity.this)

		.title(tv_mm_restart_text[AllConstants.detected_lang][0])
				.content(
						tv_mm_restart_text[AllConstants.detected_lang][1])
				.positiveText(
						tv_mm_restart_text[AllConstants.detected_lang][2])
				.iconRes(R.drawable.question_mark)
				.negativeText(tv_mm_restart_text[AllConstants.detected_lang][3])
				.titleColorRes(R.color.ListViewTextColor).contentColor(Color.DKGRAY)
				.dividerColorRes(R.color.purple)
				.backgroundColorRes(R.color.Pink)
				.positiveColorRes(R.color.ListViewTextColor)
				.neutralColorRes(R.color.red)
				.negativeColorRes(R.color.ListViewTextColor)
				.widgetColorRes(R.color.red)
				.buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {
						//所有printout，meal plan recommended都設回0
						ClearFragment();
						reset_user_meal_plan_data();

						ToggleMessage(1);
						show_msg(page_no, "", false,
								btn_text[AllConstants.detected_lang][1], true);

					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();
	}

	/**
	 * Wipes the saved plan. card_back becomes "" so init_meal_plan_user takes the intro branch
	 * next time, and level, weight and meal_plan are zeroed in place and stored in Arrays.toString
	 * form: "[0, 0, 0]", "[0.0, 0.0]", and "[, , ]" for three empty strings. The current language
	 * is saved as user_level and remark04 is cleared.
	 */
	public void reset_user_meal_plan_data(){
		Log.d("Dev check:","line 1204");
		oldplayer.set_card_back("");
		datasource.updatePlayerCardBack(1,oldplayer.get_card_back());

		for (int i = 0; i < level.length; i++)
			level[i] = 0;
		for (int i = 0; i < weight.length; i++)
			weight[i] = 0.0;
		for (int i = 0; i < meal_plan.length; i++)
			meal_plan[i] = "";
		
		//storage 資訊 choosed_level,weight,meal_plan_choosed
		oldplayer.set_user_level(String.valueOf(AllConstants.detected_lang)) ;
		datasource.updatePlayerLevel(1,oldplayer.get_user_level());
		oldplayer.set_remark08(
						Arrays.toString(level));
		oldplayer.set_remark03(
				Arrays.toString(weight));
		oldplayer.set_remark07(
				Arrays.toString(meal_plan));
		
		oldplayer.set_remark04("");
		
		datasource.updatePlayerRemark03(1, (oldplayer.get_remark03()));
		datasource.updatePlayerRemark08(1, (oldplayer.get_remark08()));
		datasource.updatePlayerRemark04(1, (oldplayer.get_remark04()));
		datasource.updatePlayerRemark07(1, (oldplayer.get_remark07()));

	}
	

	/**
	 * which_info is a dialog_box_content column (3, 4 or 5 from which_info_has_error); the message
	 * puts column 1 and that column on two lines.
	 */
	public void incorrect_info_alert1(final int which_info) {

		new MaterialDialog.Builder(MainActivity.this)

		.title(dialog_box_content[AllConstants.detected_lang][0])
				.content(
						dialog_box_content[AllConstants.detected_lang][1]
								+ "\n"
								+ dialog_box_content[AllConstants.detected_lang][which_info])
				.positiveText(
						dialog_box_content[AllConstants.detected_lang][2])
				.iconRes(R.drawable.warning_png)
				.titleColorRes(R.color.ListViewTextColor)
				.contentColor(Color.DKGRAY).dividerColorRes(R.color.purple)
				.backgroundColorRes(R.color.PinkHot)
				.positiveColorRes(R.color.ListViewTextColor)
				.neutralColorRes(R.color.red)
				.negativeColorRes(R.color.ListViewTextColor)
				.widgetColorRes(R.color.red).buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();
	}

	/**
	 * Single-button notice shown after personal info is saved; its callback is empty.
	 */
	public void generate_meal_alert() {

		new MaterialDialog.Builder(MainActivity.this)

		.title(dialog_box_content1[AllConstants.detected_lang][0])
				.content(
						dialog_box_content1[AllConstants.detected_lang][1])
				.positiveText(
						dialog_box_content1[AllConstants.detected_lang][2])
				.iconRes(R.drawable.food_icon_06)
				.titleColorRes(R.color.ListViewTextColor).contentColor(Color.DKGRAY)
				.dividerColorRes(R.color.purple).backgroundColorRes(R.color.PinkHot)
				.positiveColorRes(R.color.ListViewTextColor)
				.neutralColorRes(R.color.red)
				.negativeColorRes(R.color.ListViewTextColor)
				.widgetColorRes(R.color.red)
				.buttonRippleColorRes(R.color.red)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

					}
				}).show();
	}

	// 產生interstitial 廣告
	private void showInterstitial() {
		// Show the ad if it's ready. Otherwise, reload the ad.

		if (mInterstitialAd != null) {
			// Shows a loaded ad; if none has loaded yet, a load is started instead, so a later
			// call may find it ready.
			mInterstitialAd.show(this);
		} else {
			loadInterstitial();
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}

	}

	/**
	 * Loading is asynchronous: the field stays null until onAdLoaded runs and is set back to null
	 * on failure. The unit id is whatever current_interstitialad_id holds when this is called.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, current_interstitialad_id, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The mInterstitialAd reference will be null until
				// an ad is loaded.
				mInterstitialAd = interstitialAd;
				Log.i("Dev", "onAdLoaded");

			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i("Dev:", loadAdError.getMessage());
				mInterstitialAd = null;

			}
		});
	}

	public void DetectLocale() {

		sDefSystemLanguage = String.valueOf(Locale.getDefault().getLanguage());
		current = Resources.getSystem().getConfiguration().locale;

		Log.d("Dev check: lang", sDefSystemLanguage);

		// 0 = simplified Chinese, 1 = traditional Chinese, 2 = English
		if (sDefSystemLanguage.equalsIgnoreCase("zh")) {
			// Only the country is compared, so "zh_CN" and "zh_CN_#Hans" both give 0.
			if (current.getCountry().equalsIgnoreCase("cn")) {
				AllConstants.detected_lang = 0;
			} else {
				AllConstants.detected_lang = 1;
			}
		} else {
			AllConstants.detected_lang = 2;
		}

		Log.d("Dev check:",
				"AllConstants.detected_lang ="
						+ String.valueOf(AllConstants.detected_lang));
		// The logo drawable name ends in "_" plus the language index, so each language has its own
		// start-up image.
		int logoresID = getResources().getIdentifier(
				"logo_200803" + "_"
						+ String.valueOf(AllConstants.detected_lang),
				"drawable", getPackageName());
		rl_logo.setBackgroundResource(logoresID);

	}

	/**
	 * Detection must come first, since lang_loading_name is indexed by detected_lang.
	 */
	public void setLanguage() {

		DetectLocale();
		tv_logo_loading.setText(lang_loading_name[AllConstants.detected_lang]);

	}

}
