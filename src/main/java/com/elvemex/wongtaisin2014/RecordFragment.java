/*
 * Fragment that shows the fragment_record layout and lets the hardware Back key return to a blank
 * fragment. onCreateView inflates the layout, opens a DatabaseOpenHelper and attaches a key
 * listener to the root view. A Back press then swaps rl_fragment to BlankFragment with animations
 * and reports "back" to the host through OnDataPass. onAttach requires the host to implement
 * OnFragmentInteractionListener, and passing data also requires the host to be an
 * AppCompatActivity that implements OnDataPass. A separate method shows an exit dialog that
 * finishes the host activity.
 */
package com.elvemex.wongtaisin2014;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RecordFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RecordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RecordFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private AppDataSource datasource;
    private OnDataPass dataPasser;
    /**
     * Static, so all instances share one helper, and each onCreateView replaces it with a new one.
     */
    private static DatabaseOpenHelper mydb;
    private View v;
    private Context cc;

    public RecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RecordFragment.
     */
    public static RecordFragment newInstance(String param1, String param2) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is created through newInstance; with the empty
        // constructor both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View _root = inflater.inflate(R.layout.fragment_record, container, false);
        // Kept for building the exit dialog, which needs a Context.
        cc = getContext();
        mydb = new DatabaseOpenHelper(getContext());

        // Any failure while installing the key listener is logged and swallowed, so the view is
        // still returned; Back is then not intercepted by this fragment.
        try{
            AddFragmentOnKeyListener(_root);
        }
        catch ( IllegalStateException e  ) {
            Log.d("IllegalStateException:", String.valueOf(e));
        }
        catch (Throwable throwable) {
            Log.d("throwable:", "false");
        }
        return _root;
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onClick(View view) {

        view.getId();

    }




    public void BackToHome(){
        Bundle bundle = new Bundle();
        bundle.putString("from_fragment", "Fragment_learn");
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The first two animations play for this replace, and the last two play when the back
        // stack entry is popped.
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        BlankFragment fragment = new BlankFragment();

        transaction.replace(R.id.rl_fragment, fragment);
        // Because the entry is on the back stack, popping it restores the previous fragment.
        transaction.addToBackStack(null);
        transaction.commit();
        // commit only schedules the transaction, so the host receives "back" before the swap has
        // run.
        passData("back");

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a listener fails here with a RuntimeException during attach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;

            if(context instanceof AppCompatActivity){
                // The cast throws ClassCastException if the activity does not implement
                // OnDataPass. A host that is a listener but not an AppCompatActivity leaves
                // dataPasser null.
                dataPasser = (OnDataPass) context;
            }

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    public void passData(String data){
        // Requires dataPasser to have been set in onAttach; otherwise this call throws
        // NullPointerException.
        dataPasser.onDataPass(data);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



    public interface OnDataPass {
        public void onDataPass(String data);
    }


    public void AddFragmentOnKeyListener(View vv ){
        // A view receives key events only while it holds focus, so the root is made focusable and
        // focus is requested here.
        vv.setFocusableInTouchMode(true);
        vv.requestFocus();
        vv.setOnKeyListener( new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the down event of Back is consumed. Its up event and all other keys return
                // false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            BackToHome();
                            return true;


                    }
                }
                return false;
            }
        });
    }


    public void Wanna_quit_alert1(){
        // Texts come from row 2 of AllConstants.dialog_main_exit whatever detected_lang is: title,
        // content, positive label and negative label are columns 0 to 3.
        new MaterialDialog.Builder(cc)
                .title(AllConstants.dialog_main_exit[2][0])
                .content(AllConstants.dialog_main_exit[2][1])
                .positiveText(AllConstants.dialog_main_exit[2][2])
                .iconRes(android.R.drawable.ic_dialog_alert)
                .negativeText(AllConstants.dialog_main_exit[2][3])
                .titleColorRes(R.color.red)
                .contentColor( Color.WHITE )
                .dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.ColorBlack)
                .positiveColorRes(R.color.yellow)
                .neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow)
                .widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // This class opens no data source, so datasource is closed only when one was set.
                        if (datasource != null) datasource.close();
                        getActivity().finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();


    }






}
