/*
 * Shows a screen whose title bar is made visible with a fixed title and its right button hidden.
 * It handles no messages and registers no listeners; onLeftBtnClick finishes the activity when it
 * is called.
 */
package com.melladex.shuaiche.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.widget.MyTitleView;

public class MoreActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    private MyTitleView mMyTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_more);
        // findViews must run after setContentView, because findViewById only searches the layout
        // inflated there.
        findViews();
        setListeners();
    }

    @Override
    protected void handleMsg(Message msg) {
    }

    @Override
    protected void findViews() {
        mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("更多");
        mMyTitleView.setRightButtonVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }
}
