/*
 * Shows a splash screen for five seconds and then replaces itself with MainActivity. onCreate sets
 * the layout, fills in the version text, detects the device language and posts a delayed switch.
 * The language step stores an index of 0, 1 or 2 in AllConstants.detected_lang, and that index
 * picks both the localized loading text and the localized background drawable. The order matters:
 * views are looked up only after setContentView, and the index is set before anything reads it. An
 * AsyncTask variant shows a blocking progress dialog for the same delay before switching.
 */
package com.elvemex.wongtaisin2014;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class LogoActivity extends AppCompatActivity {
    /**
     * Language code of the app's default locale, such as "zh" or "en"; set by DetectLocale.
     */
    private String sDefSystemLanguage;
    /**
     * Locale of the system configuration; only its country is read, so the language and the
     * country can come from different sources.
     */
    private Locale current ;
    private Context cc;
    private TextView tv_logo_loading;
    private RelativeLayout activity_logo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        // Must run before setLanguage, which writes into the tv_logo_loading view found here.
        InitObject();
        setLanguage();
        ShowLoading(5000);
    }


    public void ShowLoading(int time) {
        final int milisec = time;
        // A Handler created with no arguments uses the current thread's looper, here the main
        // thread, so the activity switch runs on the UI thread after milisec milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartMainActivity();
            }
        }, milisec);
    }


    public void StartMainActivity(){
        Intent i = new Intent( LogoActivity.this, MainActivity.class);
        startActivity(i);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }




    public void InitObject(){
        cc = getApplicationContext();
        tv_logo_loading = findViewById(R.id.tv_logo_loading);
        TextView tv_version = findViewById(R.id.tv_logo_version);
        tv_version.setText("Powered by NOVAPIX [" + getResources().getString(R.string.version) + "]");
    }


    public void DetectLocale(){
        sDefSystemLanguage = String.valueOf(Locale.getDefault().getLanguage());
        current = Resources.getSystem().getConfiguration().locale;
        Log.d("Alex check: lang", sDefSystemLanguage);
        int detected_lang;
        // Maps the locale to 0, 1 or 2: Chinese in China ("zh_CN", also "zh_CN_#Hans") gives 0, any
        // other Chinese gives 1, everything else gives 2. This index selects entries in
        // AllConstants arrays and drawable names.
        detected_lang = sDefSystemLanguage.equalsIgnoreCase("zh") ? ( current.getCountry().equalsIgnoreCase("cn") ? 0 : 1 ) : 2 ;  // zh_cn  zh_hk   en
        AllConstants.detected_lang = detected_lang;
        Log.d("Alex check:", "AllConstants.detected_lang ="+String.valueOf(detected_lang));

        activity_logo = findViewById(R.id.activity_logo);
        // Builds the drawable name from the index, so index 1 gives logo_200803_1. getIdentifier
        // returns 0 when no such drawable exists, and setBackgroundResource(0) then clears the
        // background.
        int resourceId = getResources().getIdentifier("logo_200803_" + String.valueOf(AllConstants.detected_lang) , "drawable", getPackageName());
        activity_logo.setBackgroundResource(resourceId);
    }



    public void setLanguage(){
        // DetectLocale must run first so that detected_lang is set before it indexes
        // lang_loading_name.
        DetectLocale();
        tv_logo_loading.setText( AllConstants.lang_loading_name[ AllConstants.detected_lang ] );
    }


    public void initWindow() {
        // requestWindowFeature only works before setContentView, so this must be called before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public String get_phone_android_id() {
        // Reads the per-device ANDROID_ID string from the secure settings.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }


    private class MyLoadTask extends AsyncTask<Object, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog( LogoActivity.this );
            pDialog.setMessage("Loading. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(Object... objects) {
            try {
                // Runs off the UI thread. An interrupt ends the wait early, and the task still
                // goes on to onPostExecute.
                Thread.sleep(5000);
            } catch ( InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String status) {
            // MainActivity is started only while the dialog is still showing, so a dialog
            // dismissed elsewhere stops the switch.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
                Log.d("alex check:", "logo activity: b4 StartMainActivity" );
                StartMainActivity();
            }
        }
    }
}
