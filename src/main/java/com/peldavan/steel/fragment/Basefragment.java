/*
 * Base for the fragments hosted by MainActivity. It keeps the host cast to MainActivity, routes
 * onCreateView to the abstract createView, and lets subclasses swap the fragment shown in
 * fl_container.
 */
package com.peldavan.steel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldavan.steel.R;
import com.peldavan.steel.activity.MainActivity;

/**
 * MainActivity 中各个 fragment 的基类
 */
public abstract class Basefragment extends Fragment implements View.OnClickListener {
    protected MainActivity mMainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity throws ClassCastException here.
        mMainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 在 MainActivity 的 fl_container 中显示 fragment
     * @param addToBackStack 返回键是否回到之前的 fragment
     */
    protected void swichToChildFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = mMainActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        if (addToBackStack) {
            // The null name leaves the back stack entry unnamed; with the entry in place, Back
            // undoes this replace.
            transaction.addToBackStack(null);
        }
        // The commit runs later on the main thread, not at once, and throws if it is called after
        // the activity has saved its state.
        transaction.commit();
    }
}
