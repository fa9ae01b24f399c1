/*
 * One page of an order list: it fetches orders of a single status for the logged-in user, page by
 * page, and shows them in a pull-to-refresh XListView through InquiryAdpater. Requests go through
 * CarsApi with the fragment's handler, and replies come back to handleMsg. handleMsg replaces the
 * rows for page 1 or appends later pages, switches between the list and an empty-state view, and
 * turns load-more on or off from the total page count. cureentPage_ is the state shared by the
 * request side (onRefresh, onLoadMore) and the reply side. It can also show a confirm dialog that
 * opens the dialer for a phone number.
 */
package com.melladex.shuaiche.activity.account.xunjia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseFragment;
import com.melladex.shuaiche.adapter.InquiryAdpater;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.InquiryOrderBean;
import com.melladex.shuaiche.bean.InquiryOrderResp;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class AskOrderListFragment extends BaseFragment implements XListView.IXListViewListener {

    // 1：未选择，2：已选择，3：已发货
    private int status;
    private Context context;
    private View layoutView;
    /**
     * 控件
     */
    private XListView listview;
    private View list_no_data_lay;
    private ImageView list_no_data_imv;
    private TextView list_no_data_tv;

    /**
     * 变量
     */

    private InquiryAdpater adapter;
    private List<InquiryOrderBean> list;
    /**
     * 1-based page number sent with each request; onRefresh resets it, onLoadMore advances it, and
     * a failed load-more moves it back.
     */
    private int cureentPage_ = 1;// 当前页
    private String paseSize = "";// 每页条数
    private int totalPageCount_;// 总页数
    private String totalCount_ = "";
    String shipfee;

    private UserBean user;

    /**
     * Pass 1, 2 or 3; the value becomes the list's status filter and is also handed to the adapter
     * as text.
     */
    public static AskOrderListFragment newInstance(int position) {
        AskOrderListFragment fragment = new AskOrderListFragment();
        fragment.setStatus(position);
        // 系统重建的页(如旋转屏幕后)不经过 newInstance, 由 onCreateView 从参数取回 status
        Bundle args = new Bundle();
        args.putInt("status", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null for a fragment not built by newInstance, so this line depends on
        // that factory.
        status = getArguments().getInt("status");
        context = getActivity();
        layoutView = inflater.inflate(R.layout.fragment_goodorder, container, false);

        // The progress dialog opened here stays up until the first reply of either kind reaches
        // handleMsg.
        showProgressDialog();
        user = new UserDBUtils(context).getDbUserData();
        findViews(layoutView);
        setListeners();
        list = new ArrayList<InquiryOrderBean>();
        adapter = new InquiryAdpater(context, handler, status + "");
        listview.setAdapter(adapter);


        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this page reloads from page 1 when logged in; otherwise the user is sent
        // to login and no request is made.
        if (!UserUtil.isLogin(getActivity())) {
            UserUtil.jumpToLogin(getActivity());
        } else {
            getData();
            this.onRefresh();
        }
    }

    private void getData() {
        // The user is read from the local database on every request, so the id sent is always the
        // one currently stored.
        UserBean user = new UserDBUtils(getActivity()).getDbUserData();
        CarsApi.getXunJiaList(handler, context, user.getId() + "", status + "", cureentPage_ + "", paseSize + "",
                URLS.GET_XUNJIA_LIST);
    }


    private void setListeners() {
        listview.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only in handleMsg, once a reply shows that more
        // pages remain.
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        list_no_data_imv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onRefresh();
            }
        });

    }

    protected void findViews(View view) {
        listview = (XListView) view.findViewById(R.id.lv_inquiry);
        list_no_data_lay = view.findViewById(R.id.list_no_data_lay);
        list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
        list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
    }

    @Override
    public void onRefresh() {
        cureentPage_ = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        cureentPage_ = cureentPage_ + 1;
        getData();
    }


    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.GET_XUNJIA_LIST_SUCC:
                dismissProgressDialog();
                listview.stopRefresh();
                listview.stopLoadMore();
                InquiryOrderResp resp = (InquiryOrderResp) msg.obj;
                // An empty page 1 shows the empty-state view; an empty later page leaves the rows
                // already shown untouched.
                if (resp.getData() == null || resp.getData().size() == 0) {
                    if (cureentPage_ == 1) {
                        listview.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_tv.setText("尚无该类型的订单");
                    }
                } else {

                    // Page 1 replaces the rows and later pages append, so the adapter holds pages
                    // 1 through cureentPage_ in order.
                    if (cureentPage_ == 1 && resp.getData().size() > 0) {
                        list.clear();
                        list.addAll(resp.getData());
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    }
                    if (cureentPage_ > 1 && resp.getData().size() > 0) {
                        list.addAll(resp.getData());
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    }
                    listview.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);

                }
                totalCount_ = resp.getTotal_count() + "";
                totalPageCount_ = resp.getTotal_page_count();
                // Load-more stays enabled only while pages remain: with total_page_count 3, page 2
                // enables it and page 3 disables it; a total of 0 disables it on page 1.
                if (cureentPage_ >= totalPageCount_) {
                    listview.setPullLoadEnable(false);
                } else {
                    listview.setPullLoadEnable(true);
                }
                break;
            case HandlerCode.GET_XUNJIAT_LIST_FAIL:
                dismissProgressDialog();
                listview.stopRefresh();
                listview.stopLoadMore();
                // A failed first page clears the earlier rows, so orders from a previous load are
                // not left on screen.
                if (cureentPage_ == 1) {
                    list.clear();
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    listview.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_tv.setText("尚无该类型的订单");
                } else {
                    // 加载更多失败: 页码退回, 下次加载更多再取这一页
                    cureentPage_--;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before calling: the left button only closes the dialog, and the right
     * one opens the dialer through ACTION_DIAL with the number filled in, which does not place the
     * call.
     */
    public void showShopDialog(final String phone) {
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        Window window = dlg.getWindow();
        Log.i("shopphone2", phone + "----------------------");
        // 设置窗口的内容页面
        window.setContentView(R.layout.dialog_delete_order);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText("亲，确定联系商家么？");
        Button left = (Button) window.findViewById(R.id.btn_left);
        Button right = (Button) window.findViewById(R.id.btn_right);

        // 取消按钮，关闭对话框
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + phone);
                Log.i("shopphone2", phone + "----------------------");
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
                dlg.dismiss();
                startActivity(intentPhone); // 启动拨号界面
                dlg.dismiss();

            }
        });

    }
}
