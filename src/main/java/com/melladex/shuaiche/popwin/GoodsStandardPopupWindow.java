/*
 * Bottom sheet for choosing a product's standards and quantity, then either adding the product to
 * the cart or starting an activity with it. The constructor shows a progress dialog and requests
 * the standards for the goods id. popHandler receives that result and later the cart result,
 * filling the GoodsStandardAdapter or hiding the standards area on failure. The ok button requires
 * a checked value in every standard and a nonzero quantity, and writes both into the caller's
 * GoodsBean. It then branches on type_: 0 posts to the cart through addCart, and any other value
 * starts an activity with the bean and closes the sheet. Every dialog and toast call assumes the
 * context is a BaseActivity.
 */
package com.melladex.shuaiche.popwin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.shuaiche.HandlerCode;
import com.melladex.shuaiche.R;
import com.melladex.shuaiche.URLS;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.adapter.GoodsStandardAdapter;
import com.melladex.shuaiche.api.GoodsApi;
import com.melladex.shuaiche.bean.GoodsBean;
import com.melladex.shuaiche.bean.GoodsListResp;
import com.melladex.shuaiche.bean.GoodsStandard;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.widget.NumberView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品规格
 */
public class GoodsStandardPopupWindow extends PopupWindow
{
    View mMenuView;
    private TextView tv_goodprice;
    private TextView ok;
    private ListView lv_goods_standards;

    private Context context;
    private int type_;
    private ImageView good_img;
    private NumberView nv;
    private View lay_stand;

    private List<GoodsStandard> data = new ArrayList<GoodsStandard>();
    private GoodsStandardAdapter adapter;

    /**
     * The caller's bean itself, modified in place by the ok button (standards string and
     * quantity).
     */
    private GoodsBean goods_;
    private Handler handler_;
    /**
     * Receives both the standards request and the cart request, and is also handed to the adapter.
     */
    private Handler popHandler;
    FinalBitmap fb_;

    @SuppressWarnings("deprecation")
    public GoodsStandardPopupWindow(Activity context, Handler handler,
                                    GoodsBean goods, int type)
    {
        super(context);
        handler_ = handler;
        this.context = context;
        type_ = type;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popwin_good_standard, null);
        tv_goodprice = (TextView) mMenuView.findViewById(R.id.tv_goodprice);
        ok = (TextView) mMenuView.findViewById(R.id.ok);
        good_img = (ImageView) mMenuView.findViewById(R.id.good_img);
        nv = (NumberView) mMenuView.findViewById(R.id.nv);
        lay_stand = mMenuView.findViewById(R.id.lay_stand);
        // Quantity starts at 1, so pressing ok right away passes the zero check.
        nv.setNum(1);

        lv_goods_standards = (ListView) mMenuView
                .findViewById(R.id.lv_goods_standards);
        tv_goodprice.setText("￥" + goods.getNow_price());
        fb_ = FinalBitmap.create(context);
        fb_.configLoadingImage(R.drawable.normal_loading);
        fb_.configLoadfailImage(R.drawable.normal_loadfail);
        fb_.display(good_img, goods.getIcon(), 90, 90);

        goods_ = goods;

        popHandler = new Handler(new Handler.Callback()
        {

            @Override
            public boolean handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    // 获取规格集合
                    case HandlerCode.GET_GOOD_STANDARD_SUCC:
                        ((BaseActivity) context).dismissProgressDialog();
                        // data is replaced by the received list; a null result leaves the
                        // adapter's earlier contents as they were.
                        data = (List<GoodsStandard>) msg.obj;
                        if (data != null)
                        {
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    // 获取规格集合失败
                    case HandlerCode.GET_GOOD_STANDARD_FAIL:
                        // On failure the standards area is hidden and the dialog is closed; the
                        // quantity control and ok button stay usable.
                        lay_stand.setVisibility(View.GONE);
                        ((BaseActivity) context).dismissProgressDialog();
                        break;
                    case HandlerCode.CART_ADD_GOODS_SUCC:
                        ((BaseActivity) context).dismissProgressDialog();
                        ((BaseActivity) context).showToastMsg("" + msg.obj.toString());
                        // Only a successful add closes the sheet; on failure it stays open so the
                        // user can retry.
                        dismiss();
                        break;
                    case HandlerCode.CART_ADD_GOODS_FAIL:
                        ((BaseActivity) context).dismissProgressDialog();
                        ((BaseActivity) context).showToastMsg("" + msg.obj.toString());
                        break;
                    // what 1 only redraws the rows; popHandler is passed to the adapter below, so
                    // messages the adapter posts reach this switch.
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });

        // Assigned before the standards request at the end of the constructor is sent, so the SUCC
        // case finds it set.
        adapter = new GoodsStandardAdapter(context, popHandler);
        lv_goods_standards.setAdapter(adapter);

        ok.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Builds name:value pairs joined by commas in adapter order; e.g. Color=red and
                // Size=L give "Color:red,Size:L".
                String standards = "";
                List<GoodsStandard> tempData = adapter.getData();
                if (tempData.size() > 0)
                {
                    for (int i = 0; i < tempData.size(); i++)
                    {
                        GoodsStandard stand = tempData.get(i);
                        if (stand != null && stand.getCheckedValue() == null)
                        {
                            ((BaseActivity) context).showToastMsg("请选择[" + stand.getStandard_name() + "]种类");
                            // The first unchecked standard aborts with a toast naming it, before
                            // the bean is touched.
                            return;
                        } else
                        {
                            if (i == 0)
                            {
                                standards += stand.getStandard_name() + ":" + stand.getCheckedValue().getStandard_value();
                            } else
                            {
                                standards += "," + stand.getStandard_name() + ":" + stand.getCheckedValue().getStandard_value();
                            }
                        }

                    }

                    goods_.setGood_standards(standards);
                } else
                {
                    // Having no standards is valid, and this clears any earlier value on the bean.
                    goods_.setGood_standards("");
                }

                // This runs after the standards string is written, so a zero quantity still leaves
                // the new standards on the bean.
                if (nv.getNum() == 0)
                {
                    ((BaseActivity) context).showToastMsg("请选择数量");
                } else
                {
                    // The one-item GoodsListResp is used only by the activity branch; addCart
                    // reads goods_ and nv directly.
                    GoodsListResp resp = new GoodsListResp();
                    List<GoodsBean> list = new ArrayList<GoodsBean>();
                    goods_.setNum(nv.getNum());
                    list.add(goods_);
                    resp.setData(list);

                    if (type_ == 0)
                    {
                        addCart();
                    } else
                    {
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        // The started activity receives type "0" as a string and the response
                        // under "list"; the sheet closes right after.
                        b.putString("type", "0");
                        b.putSerializable("list", resp);
                        intent.putExtras(b);
                        context.startActivity(intent);
                        dismiss();
                    }
                }

            }

        });

        nv.setOnNumberChangeListener(new NumberView.OnNumberChangeListener()
        {

            @Override
            public void onChange(int number)
            {

            }
        });

        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener()
        {

            public boolean onTouch(View v, MotionEvent event)
            {

                // As in the other bottom sheets, an ACTION_UP above the top of pop_headimg_layout
                // closes the popup; touches on the content below it do not.
                int height = mMenuView.findViewById(R.id.pop_headimg_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (y < height)
                    {
                        dismiss();
                    }
                }
                // Consuming ACTION_DOWN too is what keeps the ACTION_UP coming to this listener.
                return true;
            }
        });
        // 启动进度框开始加载
        ((BaseActivity) context).showProgressDialog();

        // The goods id is sent as a decimal string; the reply on popHandler closes the progress
        // dialog shown just above.
        GoodsApi.getGoodStandard(popHandler, context, new StringBuilder()
                .append(goods.getId()).toString(),
                URLS.GET_GOOD_STANDARD_LIST);

    }

    /**
     * Posts the current selection to the cart endpoint, using the user read from the local
     * database; the CART_ADD_GOODS cases of popHandler close the progress dialog shown here and
     * report the result.
     */
    public void addCart()
    {
        UserBean user = new UserDBUtils(context).getDbUserData();
        String standerValueId = "";
        String standerValue = "";

        List<GoodsStandard> tempData = adapter.getData();
        // Unlike the ok button, this loop skips standards without a checked value instead of
        // stopping; when reached from ok, every standard is already checked.
        for (int i = 0; i < tempData.size(); i++)
        {
            GoodsStandard stand = tempData.get(i);
            if (stand != null && stand.getCheckedValue() != null)
            {
                if (i == 0)
                {
                    standerValueId += stand.getCheckedValue().getId();
                    standerValue += stand.getStandard_name() + ":" + stand.getCheckedValue().getStandard_value();
                } else
                {
                    standerValueId += "," + stand.getCheckedValue().getId();
                    standerValue += "," + stand.getStandard_name() + ":" + stand.getCheckedValue().getStandard_value();
                }
            }
        }

        ((BaseActivity) context).showProgressDialog();
        // Every value is sent as a string, including user id, price, quantity and goods id;
        // standard uses the same name:value format as the ok button.
        JSONObject object = new JSONObject();
        try
        {
            object.put("standard", standerValue);
            object.put("userId", "" + user.getId());
            object.put("price", "" + goods_.getNow_price());
            object.put("number", "" + nv.getNum());
            object.put("goodId", "" + goods_.getId());
            GoodsApi.cartAddGoods(popHandler, context,
                    object.toString(), URLS.CART_ADD_GOODS);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

}
