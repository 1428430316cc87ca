package com.elvemex.wongtaisin2014;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * An empty {@link Fragment}, put into the fragment area to clear it.
 * Activities that contain this fragment implement its two interfaces.
 */
public class BlankFragment extends Fragment {

    /**
     * Android re-creates fragments through this no-argument constructor, so it must stay public
     * and keep no arguments.
     */
    public BlankFragment() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface OnDataPass {
        public void onDataPass(String data);
    }
}
