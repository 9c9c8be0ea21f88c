/*
 * Fragment showing the user details layout with fade and shared-element transitions. It inflates
 * the view in onCreateView, stores it in rootView, and then in onViewCreated finds the name,
 * introduction and icon views, gives them transition names and connects the close button.
 */
package com.elderex.cleaner.timer.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.transition.Fade;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.CircleImageView;

import app.timer.ui2.UserCloseClickListener;
import app.transition.TransitionSetup;

public class userFragement extends Fragment {


    public View rootView;
    public CircleImageView headerIcon;
    public TextView nameText;
    public TextView introText;

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transitions are set in onCreate so they exist before the fragment is added.
        setSharedElementEnterTransition(new TransitionSetup());
        setEnterTransition(new Fade());
        setSharedElementReturnTransition(new TransitionSetup());
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //初始化
        nameText = rootView.findViewById(R.id.textView_name);
        introText = rootView.findViewById(R.id.textview_introduction);
        headerIcon = rootView.findViewById(R.id.header_icon);

        //设置共享元素过渡名称
        nameText.setTransitionName("name");
        headerIcon.setTransitionName("icon");
        introText.setTransitionName("sub");


        // The listener receives this fragment, so the close action can act on it.
        rootView.findViewById(R.id.button_close).setOnClickListener(new UserCloseClickListener(this));

    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_details, container, false);
        return rootView;
    }
}
