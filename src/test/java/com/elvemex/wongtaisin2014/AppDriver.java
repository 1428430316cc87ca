package com.elvemex.wongtaisin2014;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app as a person would: starts it from the launcher, presses its buttons, taps its
 * list rows and answers its dialogs.
 */
class AppDriver {

    /**
     * A fixed id makes phone_id the same in every run.
     */
    static final String ANDROID_ID = "5f1e2d3c4b5a6978";

    /** Starts the splash as the launcher does. */
    static LogoActivity splash() {
        // a device has an ANDROID_ID and no taps counted yet
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, ANDROID_ID);
        // The static counter survives between launches in one test. A leftover count could open
        // the rating dialog, on every 15th tap, in place of the dialog a test expects.
        AllConstants.acc_user_action = 0;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume, so the splash has already queued its delayed work
        // when this returns.
        return Robolectric.buildActivity(LogoActivity.class, launcher).setup().get();
    }

    /** Lets the splash pass and opens the activity it asked for. */
    static MainActivity start() {
        LogoActivity logo = splash();
        // The 5 seconds of looper time must cover the splash delay. Until the splash has started
        // the next activity, getNextStartedActivity returns null.
        idle(5);
        Intent next = shadowOf(logo).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the app and waits until the logo overlay is gone. */
    static MainActivity launch() {
        MainActivity main = start();
        idle(7);
        return main;
    }

    /** Weights and done rows as an earlier run left them in the player row. */
    static void seed(double[] weight, int doneRows) {
        int[] level = new int[40];
        // Rows 0 to doneRows − 1 are marked 1. With doneRows 13, rows 0 to 12 count as done and
        // row 13 is the next row that may be opened.
        Arrays.fill(level, 0, doneRows, 1);
        AppDataSource data = new AppDataSource(RuntimeEnvironment.getApplication());
        data.open();
        // Arrays.toString writes the values in the form "[90.0, 80.0, ...]". Both values go into
        // player row 1.
        data.updatePlayerRemark03(1, Arrays.toString(weight));
        data.updatePlayerRemark08(1, Arrays.toString(level));
        data.close();
    }

    /** From the intro message to the meal screen with the given profile. */
    static void makePlan(MainActivity main, int genderButton, String name, String age, String height) {
        click(main, R.id.btn_msg_continue);
        click(main, genderButton);
        fillProfile(main, name, age, height);
        click(main, R.id.btn_save_info);
        answer(DialogAction.POSITIVE);
        // These 3 seconds let the delayed work after the answer run before the caller inspects the
        // screen.
        idle(3);
    }

    static void fillProfile(Activity a, String name, String age, String height) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_age, age);
        EditText et_height = a.findViewById(R.id.et_height);
        et_height.setText(height);
        // the field typed in last holds the focus
        et_height.requestFocus();
        shadowOf(a).setCurrentFocus(et_height);
    }

    static void touch(Activity a, int id) {
        // Only an ACTION_DOWN is sent and no UP, so touch listeners see the press but no click
        // follows.
        a.findViewById(id).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    static void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    /** Taps row k of the day list. */
    static void tapRow(Activity a, int k) {
        ListView list = a.findViewById(R.id.listview1);
        // The row is built from the adapter, so this works whether or not the list has laid out
        // row k. The row's id is passed as k.
        View row = list.getAdapter().getView(k, null, list);
        list.performItemClick(row, k, k);
        idle(0);
    }

    /** Opens the first weigh-in row through its reminder and submits the weight. */
    static void weighIn(Activity a, String weight) {
        tapRow(a, 0);
        // Row 0 first opens its reminder. Only the positive answer leads on to the weight input.
        answer(DialogAction.POSITIVE);
        type(a, R.id.et_weight, weight);
        click(a, R.id.btn_wt_submit);
    }

    static MaterialDialog dialog() {
        // This throws if the latest dialog is not a MaterialDialog, and fails if no dialog has
        // been shown.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String title() {
        return dialog().getTitleView().getText().toString();
    }

    static String content() {
        return dialog().getContentView().getText().toString();
    }

    static void answer(DialogAction which) {
        dialog().getActionButton(which).performClick();
        idle(0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Player player() {
        AppDataSource data = new AppDataSource(RuntimeEnvironment.getApplication());
        data.open();
        Player player = data.GetPlayer(1);
        data.close();
        return player;
    }

    static void idle(int seconds) {
        // The main-looper clock moves forward by the given seconds and every task due by then
        // runs. idle(0) runs only tasks that are already due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }
}
