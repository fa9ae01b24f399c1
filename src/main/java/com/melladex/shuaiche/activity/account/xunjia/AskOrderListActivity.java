/*
 * Shows a user's order list split into three status pages, each a list fragment created with
 * status 1, 2 or 3 and hosted in a ViewPager with a TabPageIndicator. The ask_type extra picks
 * offer lists (1) or inquiry lists (anything else) and sets a matching title and tab labels. Three
 * TopView tabs mirror the current page: tab clicks move the pager, and swipes reported by the
 * indicator update the tabs, both through setOnPageSelect. The type extra chooses the page shown
 * first.
 */
package com.melladex.shuaiche.activity.account.xunjia;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.widget.MyTitleView;
import com.melladex.shuaiche.widget.TopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class AskOrderListActivity extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener {

    private MyTitleView mMyTitleView;
    private TopView ll_no_xuanze;
    private TopView ll_yi_xuanze;
    private TopView ll_yi_fahuo;

    ViewPager viewpager;
    TabPageIndicator indicator;
    private ArrayList<Fragment> fragmentList;
    Fragment frag0;
    Fragment frag1;
    Fragment frag2;
    Context context;
    private int position;
    private int ask_type;
    private int status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods_order);

        // ask_type has to be read before findViews, which uses it to choose the title and tab
        // labels.
        ask_type = getIntent().getIntExtra("ask_type", 0);

        position = getIntent().getIntExtra("type", 0);
        findViews();
        setListeners();
        context = this;
        fragmentList = new ArrayList<Fragment>();
        // List order is page order: indexes 0, 1 and 2 hold the fragments for status 1, 2 and 3.
        if (ask_type == 1) {
            frag0 = OfferOrderListFragment.newInstance(1);
            frag1 = OfferOrderListFragment.newInstance(2);
            frag2 = OfferOrderListFragment.newInstance(3);
            fragmentList.add(frag0);
            fragmentList.add(frag1);
            fragmentList.add(frag2);
        } else {
            frag0 = AskOrderListFragment.newInstance(1);
            frag1 = AskOrderListFragment.newInstance(2);
            frag2 = AskOrderListFragment.newInstance(3);
            fragmentList.add(frag0);
            fragmentList.add(frag1);
            fragmentList.add(frag2);
        }

        FragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page attached, so moving between tabs does
        // not destroy and recreate a list page's view.
        viewpager.setOffscreenPageLimit(2);

        indicator.setViewPager(viewpager);
        // The listener is set on the indicator, which forwards page changes from the pager, so
        // swiping keeps the TopView tabs in step.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int page) {
                setOnPageSelect(page);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Values outside 0..4 fall back to the first page. setOnPageSelect is called directly
        // because selecting the page the pager already shows, such as 0 at start, does not fire
        // onPageSelected.
        if (position > 4 || position < 0) {
            setOnPageSelect(0);
            viewpager.setCurrentItem(0);
        } else {
            setOnPageSelect(position);
            viewpager.setCurrentItem(position);
        }
    }

    @Override
    protected void handleMsg(Message msg) {

    }


    @Override
    protected void findViews() {
        mMyTitleView = (MyTitleView) findViewById(R.id.top_titles);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("我的询价单");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
        mMyTitleView.setLeftBtnListener(this);

        ll_no_xuanze = (TopView) findViewById(R.id.ll_no_xuanze);
        ll_yi_xuanze = (TopView) findViewById(R.id.ll_yi_xuanze);
        ll_yi_fahuo = (TopView) findViewById(R.id.ll_yi_fahuo);

        if (ask_type == 1) {
            mMyTitleView.setTitle("我的报价单");
            ll_no_xuanze.setText("未报价");
            ll_yi_xuanze.setText("已报价");
            ll_yi_fahuo.setText("已中标");
        } else {
            mMyTitleView.setTitle("我的询价单");
            ll_no_xuanze.setText("未选择");
            ll_yi_xuanze.setText("已选择");
            ll_yi_fahuo.setText("已发货");
        }

        viewpager = (ViewPager) findViewById(R.id.pvr_user_pager);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setBackgroundColor(Color.parseColor("#ff5a1e"));
    }

    @Override
    protected void setListeners() {
        ll_no_xuanze.setOnClickListener(this);
        ll_yi_xuanze.setOnClickListener(this);
        ll_yi_fahuo.setOnClickListener(this);
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tab click checks its tab at once and then moves the pager; the onPageSelected that
            // follows applies the same checked state again.
            case R.id.ll_no_xuanze:
                setOnPageSelect(0);
                viewpager.setCurrentItem(0);
                break;

            case R.id.ll_yi_xuanze:
                setOnPageSelect(1);
                viewpager.setCurrentItem(1);
                break;

            case R.id.ll_yi_fahuo:
                setOnPageSelect(2);
                viewpager.setCurrentItem(2);
                break;

            default:
                break;
        }
    }

    /**
     * Checks exactly one of the three tabs for pages 0, 1 and 2; any other value leaves the tabs
     * unchanged.
     */
    public void setOnPageSelect(int item) {
        switch (item) {
            case 0:
                ll_no_xuanze.setChecked(true);
                ll_yi_xuanze.setChecked(false);
                ll_yi_fahuo.setChecked(false);
                break;
            case 1:
                ll_no_xuanze.setChecked(false);
                ll_yi_xuanze.setChecked(true);
                ll_yi_fahuo.setChecked(false);
                break;
            case 2:
                ll_no_xuanze.setChecked(false);
                ll_yi_xuanze.setChecked(false);
                ll_yi_fahuo.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by index; FragmentPagerAdapter calls getItem only when the
     * fragment manager does not already hold a fragment for that position.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.showPrint("getItem:" + position);
            return list.get(position);
        }
    }
}
