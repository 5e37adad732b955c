package com.telririx.doclib.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the library's screens: onCreate runs the subclass's steps in a fixed order, and
 * onResume calls ResumeDatas. The action bar shows the up button.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        initViews();
        setDatas();
        initDatas();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeDatas();
    }

    public abstract void setContentView();

    public abstract void initViews();

    public abstract void setDatas();

    public abstract void initDatas();

    public abstract void setListener();

    public abstract void ResumeDatas();
}
