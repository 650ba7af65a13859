package com.model.s.launcher;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.model.s10.launcher.R;

/** The last page of the iOS-style flavours' guide; its button (Hotseat$2 mode 4) closes the guide. */
public class IOSGuideFragmentFour extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.app_name);
        return view;
    }
}
