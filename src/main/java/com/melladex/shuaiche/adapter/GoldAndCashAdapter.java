/*
 * Turns a list of GoldAndCashBean records into list rows for a BaseAdapter-backed list. Each row
 * inflates one layout holding four alternative sections. The record's type and money_type pick one
 * section to show and hide the other three, and only that section's image, title, description and
 * amount are filled in. Type 1 amounts are truncated to whole gold coins. Type 2 amounts are
 * printed as the raw double with a yuan sign. A ViewHolder stored in the row's tag caches the view
 * lookups so recycled rows skip findViewById.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.GoldAndCashBean;
import com.melladex.shuaiche.util.ImageTools;
import com.melladex.shuaiche.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoldAndCashAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null after construction: the constructor substitutes an empty list and setData ignores
     * null, so getCount can always call size().
     */
    private List<GoldAndCashBean> data;
    private LayoutInflater li;
    private String type;
    /**
     * Shared universal-image-loader singleton, used to load remote images into the row's
     * ImageViews asynchronously.
     */
    private ImageLoader imageLoader;
    private Handler handler;

    /**
     * A null list becomes an empty ArrayList, so the list shows zero rows instead of throwing in
     * getCount.
     */
    public GoldAndCashAdapter(Context context,Handler handler,List<GoldAndCashBean> data) {
        super();
        this.context=context;
        this.handler = handler;
        imageLoader = ImageLoader.getInstance();
        this.li = LayoutInflater.from(context);
        if(data != null){
            this.data = data;
        }else{
            this.data = new ArrayList<GoldAndCashBean>();
        }

    }

    /**
     * Keeps the caller's list reference without copying, and a null argument leaves the previous
     * list in place. The adapter does not notify itself here, so the caller must call
     * notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setData(List<GoldAndCashBean> data){
        if(data != null){
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to List.get, so a position outside 0..size-1 throws IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and all
        // its child views are looked up once.
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = li.inflate(R.layout.item_listview_gold_and_cash_inner, null);
            holder.rl_gold_pick_up = (RelativeLayout) convertView.findViewById(R.id.rl_gold_pick_up);
            holder.iv_img_gold_pick = (ImageView) convertView.findViewById(R.id.iv_img_gold_pick);
            holder.tv_name_gold_pick = (TextView) convertView.findViewById(R.id.tv_name_gold_pick);
            holder.tv_number_gold_pick = (TextView) convertView.findViewById(R.id.tv_number_gold_pick);

            holder.rl_gold_system = (RelativeLayout) convertView.findViewById(R.id.rl_gold_system);
            holder.tv_hint_gold_sys = (TextView) convertView.findViewById(R.id.tv_hint_gold_sys);
            holder.tv_time_gold_sys = (TextView) convertView.findViewById(R.id.tv_time_gold_sys);
            holder.tv_number_gold_sys = (TextView) convertView.findViewById(R.id.tv_number_gold_sys);

            holder.rl_gold_consume_and_cash = (RelativeLayout) convertView.findViewById(R.id.rl_gold_consume_and_cash);
            holder.iv_img_gold_consume_and_cash = (ImageView) convertView.findViewById(R.id.iv_img_gold_consume_and_cash);
            holder.tv_hint_gold_consume_and_cash = (TextView) convertView.findViewById(R.id.tv_hint_gold_consume_and_cash);
            holder.tv_desc_gold_consume_and_cash = (TextView) convertView.findViewById(R.id.tv_desc_gold_consume_and_cash);
            holder.tv_number_gold_cosume_and_cash = (TextView) convertView.findViewById(R.id.tv_number_gold_cosume_and_cash);

            holder.rl_cash_look = (RelativeLayout) convertView.findViewById(R.id.rl_cash_look);
            holder.iv_img_cash_look = (ImageView) convertView.findViewById(R.id.iv_img_cash_look);
            holder.tv_hint_cash_look = (TextView) convertView.findViewById(R.id.tv_hint_cash_look);
            holder.tv_desc_cash_look = (TextView) convertView.findViewById(R.id.tv_desc_cash_look);
            holder.tv_number_cash_look = (TextView) convertView.findViewById(R.id.tv_number_cash_look);

            // The holder travels with the view, and later getView calls for a recycled row read it
            // back instead of searching the hierarchy again.
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }



        // 类型 （1：真金币 2:现金）
        GoldAndCashBean bean = data.get(position);
        // Narrowing to int truncates toward zero, for example 12.9 becomes 12 and -3.7 becomes -3.
        // The gold branches print this truncated value but choose the sign from the unrounded
        // double, so 0.4 is shown as "+0金币".
        int gold = new Double(bean.getGold()).intValue();
        // A type other than 1 or 2, or a money_type without a case below, changes no visibility
        // and sets no text, so a recycled row keeps showing whatever the previous record left in
        // it.
        switch (bean.getType()){

            case 1:  // 真金币 1:采摘  2. 系统 3.消费 4.激活

                switch (bean.getMoney_type()){

                    case 1: // 1:采摘
                        // Every case sets all four sections explicitly because a recycled row may
                        // arrive with a different section visible.
                        holder.rl_gold_pick_up.setVisibility(View.VISIBLE);
                        holder.rl_gold_system.setVisibility(View.GONE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.GONE);
                        holder.rl_cash_look.setVisibility(View.GONE);
                        // An empty image URL shows the local placeholder drawable, which also
                        // replaces any image left over from a recycled row.
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_image())){
                            imageLoader.displayImage(bean.getTarget_image(),holder.iv_img_gold_pick,ImageTools.getDefaultOptions());
                        }else {
                            holder.iv_img_gold_pick.setImageResource(R.drawable.big_normal_loading);
                        }
                        // A missing name falls back to a fixed label, so the text never stays
                        // stale from an earlier record.
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_name())){

                            holder.tv_name_gold_pick.setText(bean.getTarget_name());
                        }else {
                            holder.tv_name_gold_pick.setText("乐点赚商品");
                        }

                        // Negative amounts print as "-" plus the absolute value and zero prints
                        // with no sign. Anything else gets "+", so -5.0 shows "-5金币" and 5.0 shows
                        // "+5金币".
                        if (bean.getGold()<0) {
                            holder.tv_number_gold_pick.setText("-"+ Math.abs(gold) +"金币");
                        }else if (bean.getGold()==0.00){
                            holder.tv_number_gold_pick.setText(gold +"金币");

                        } else{
                            holder.tv_number_gold_pick.setText("+"+ gold +"金币");
                        }

                        break;
                    case 2: // 2. 系统
                        holder.rl_gold_pick_up.setVisibility(View.GONE);
                        holder.rl_gold_system.setVisibility(View.VISIBLE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.GONE);
                        holder.rl_cash_look.setVisibility(View.GONE);
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_name())){
                            holder.tv_hint_gold_sys.setText(bean.getTarget_name());
                        }else {
                            holder.tv_hint_gold_sys.setText("完善个人信息");
                        }


                        // The timestamp is shown only when both day and time are present;
                        // otherwise a single space overwrites the old text.
                        if (!StringUtil.isNullOrEmpty(bean.getDay()) && !StringUtil.isNullOrEmpty(bean.getTime())){
                            // The first 10 characters of day and everything from index 11 of time
                            // are taken. For strings shaped like "yyyy-MM-dd HH:mm:ss" this joins
                            // the date part with "HH:mm:ss". A day shorter than 10 characters or a
                            // time shorter than 11 throws StringIndexOutOfBoundsException.
                            String day = bean.getDay().substring(0,10);
                            String time = bean.getTime().substring(11);
                            holder.tv_time_gold_sys.setText(day + " " + time);
                        }else{
                            holder.tv_time_gold_sys.setText(" ");
                        }

                        if (bean.getGold()<0) {
                            holder.tv_number_gold_sys.setText("-"+ Math.abs(gold) +"金币");
                        }else if (bean.getGold()==0.00){
                            holder.tv_number_gold_sys.setText(gold +"金币");
                        }else{
                            holder.tv_number_gold_sys.setText("+"+ gold +"金币");
                        }

                        break;

                    // Consumption and activation share the consume_and_cash section. Consumption
                    // fills it from the target image and name, and activation fills it from the
                    // level fields.
                    case 3: // 3.消费
                        holder.rl_gold_pick_up.setVisibility(View.GONE);
                        holder.rl_gold_system.setVisibility(View.GONE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.VISIBLE);
                        holder.rl_cash_look.setVisibility(View.GONE);
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_image())){
                            imageLoader.displayImage(bean.getTarget_image(),holder.iv_img_gold_consume_and_cash,ImageTools.getDefaultOptions());
                        }else {
                            holder.iv_img_gold_consume_and_cash.setImageResource(R.drawable.big_normal_loading);
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_name())){

                            holder.tv_hint_gold_consume_and_cash.setText(bean.getTarget_name());
                        }else {
                            holder.tv_hint_gold_consume_and_cash.setText("乐点赚商品");
                        }

                        // An empty account string is written as "" rather than skipped, so a
                        // recycled row does not keep the previous record's description.
                        if (!StringUtil.isNullOrEmpty(bean.getAccount())){

                            holder.tv_desc_gold_consume_and_cash.setText(bean.getAccount());
                        }else {
                            holder.tv_desc_gold_consume_and_cash.setText("");
                        }

                        if (bean.getGold()<0) {
                            holder.tv_number_gold_cosume_and_cash.setText("-" + Math.abs(gold) + "金币");
                        }else if(bean.getGold()==0.00){
                            holder.tv_number_gold_cosume_and_cash.setText(gold + "金币");
                        }
                        else{
                            holder.tv_number_gold_cosume_and_cash.setText("+" + gold + "金币");

                        }
                        break;

                    // Activation loads the level image with the circular display options instead
                    // of the default ones. The description is built around the level value.
                    case 4: // 4.激活
                        holder.rl_gold_pick_up.setVisibility(View.GONE);
                        holder.rl_gold_system.setVisibility(View.GONE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.VISIBLE);
                        holder.rl_cash_look.setVisibility(View.GONE);
                        if (!StringUtil.isNullOrEmpty(bean.getLevel_image())){

                            imageLoader.displayImage(bean.getLevel_image(),holder.iv_img_gold_consume_and_cash, ImageTools.getDefaultOptionsCircle());
                        }else {
                            holder.iv_img_gold_consume_and_cash.setImageResource(R.drawable.big_normal_loading);
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getLevel_name())){

                            holder.tv_hint_gold_consume_and_cash.setText(bean.getLevel_name());
                        }else {
                            holder.tv_hint_gold_consume_and_cash.setText("乐点赚用户");
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getLevel())){

                            holder.tv_desc_gold_consume_and_cash.setText("来自第"+ bean.getLevel()+"层的粉丝");
                        }else {
                            holder.tv_desc_gold_consume_and_cash.setText("来自第一层的粉丝");
                        }

                        if (bean.getGold()<0) {
                            holder.tv_number_gold_cosume_and_cash.setText("-" + Math.abs(gold) + "金币");
                        }else if(bean.getGold()==0.00){
                            holder.tv_number_gold_cosume_and_cash.setText(gold + "金币");
                        }else{
                            holder.tv_number_gold_cosume_and_cash.setText("+"+ gold + "金币");

                        }
                        break;

                }
                break;

            // The cash branch has cases for money_type 1, 3 and 4 only. A cash record with
            // money_type 2 falls through and leaves the row unchanged.
            case 2: // 现金  1:查看广告 3.消费 4.激活
                switch (bean.getMoney_type()){
                    case 1: // 1:查看广告
                        holder.rl_gold_pick_up.setVisibility(View.GONE);
                        holder.rl_gold_system.setVisibility(View.GONE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.GONE);
                        holder.rl_cash_look.setVisibility(View.VISIBLE);
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_image())){

                            imageLoader.displayImage(bean.getTarget_image(),holder.iv_img_cash_look,ImageTools.getDefaultOptions());
                        }else {
                            holder.iv_img_cash_look.setImageResource(R.drawable.big_normal_loading);
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_name())){
                            holder.tv_hint_cash_look.setText(bean.getTarget_name());
                        }else {
                            holder.tv_hint_cash_look.setText("乐点赚商品");
                        }

                        if (!StringUtil.isNullOrEmpty(bean.getAccount())){

                            holder.tv_desc_cash_look.setText(bean.getAccount());
                        }else {
                            holder.tv_desc_cash_look.setText("");
                        }

                        // Cash amounts use the double's own string form instead of the truncated
                        // int. So -2.5 shows "-￥2.5", 3.0 shows "+￥3.0" and 0 shows "￥0.0".
                        if (bean.getGold()<0) {
                            holder.tv_number_cash_look.setText("-￥" + Math.abs(bean.getGold()));
                        }else if(bean.getGold()==0.00){
                            holder.tv_number_cash_look.setText("￥" + bean.getGold());
                        }else{
                            holder.tv_number_cash_look.setText("+￥" + bean.getGold());

                        }
                        break;

                    // Same layout and fallbacks as gold consumption, but the amount keeps its
                    // fractional part and uses the yuan prefix.
                    case 3: // 3.消费
                        holder.rl_gold_pick_up.setVisibility(View.GONE);
                        holder.rl_gold_system.setVisibility(View.GONE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.VISIBLE);
                        holder.rl_cash_look.setVisibility(View.GONE);
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_image())){
                            imageLoader.displayImage(bean.getTarget_image(),holder.iv_img_gold_consume_and_cash, ImageTools.getDefaultOptions());
                        }else {
                            holder.iv_img_gold_consume_and_cash.setImageResource(R.drawable.big_normal_loading);
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getTarget_name())){

                            holder.tv_hint_gold_consume_and_cash.setText(bean.getTarget_name());
                        }else {
                            holder.tv_hint_gold_consume_and_cash.setText("乐点赚商品");
                        }

                        if (!StringUtil.isNullOrEmpty(bean.getAccount())){

                            holder.tv_desc_gold_consume_and_cash.setText(bean.getAccount());
                        }else{
                            holder.tv_desc_gold_consume_and_cash.setText("");
                        }

                        if (bean.getGold()<0){
                            holder.tv_number_gold_cosume_and_cash.setText("-￥" + Math.abs(bean.getGold()));
                        }else if(bean.getGold()==0.00){
                            holder.tv_number_gold_cosume_and_cash.setText("￥" + bean.getGold());
                        }

                        else{
                            holder.tv_number_gold_cosume_and_cash.setText("+￥" + bean.getGold());

                        }
                        break;

                    // Same layout as gold activation, with the amount printed as cash.
                    case 4: // 4.激活
                        holder.rl_gold_pick_up.setVisibility(View.GONE);
                        holder.rl_gold_system.setVisibility(View.GONE);
                        holder.rl_gold_consume_and_cash.setVisibility(View.VISIBLE);
                        holder.rl_cash_look.setVisibility(View.GONE);
                        if (!StringUtil.isNullOrEmpty(bean.getLevel_image())){

                            imageLoader.displayImage(bean.getLevel_image(),holder.iv_img_gold_consume_and_cash,ImageTools.getDefaultOptionsCircle());
                        }else {
                            holder.iv_img_gold_consume_and_cash.setImageResource(R.drawable.big_normal_loading);
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getLevel_name())){

                            holder.tv_hint_gold_consume_and_cash.setText(bean.getLevel_name());
                        }else {
                            holder.tv_hint_gold_consume_and_cash.setText("乐点赚用户");
                        }
                        if (!StringUtil.isNullOrEmpty(bean.getLevel())){

                            holder.tv_desc_gold_consume_and_cash.setText("来自第"+ bean.getLevel()+"层的粉丝");
                        }else {
                            holder.tv_desc_gold_consume_and_cash.setText("来自第1层的粉丝");
                        }

                        if (bean.getGold()<0){
                            holder.tv_number_gold_cosume_and_cash.setText("-￥" + Math.abs(bean.getGold()));
                        }else if(bean.getGold()==0.00){
                            holder.tv_number_gold_cosume_and_cash.setText("￥" + bean.getGold());
                        }
                        else{
                            holder.tv_number_gold_cosume_and_cash.setText("+￥" + bean.getGold());

                        }
                        break;
                }
                break;
        }


        // The same view instance is returned whether it was inflated or recycled; only its
        // contents were rebound above.
        return convertView;
    }




    /**
     * Fields are grouped by the four layout sections: pick-up, system, consumption or activation,
     * and cash ad viewing. Only the group matching the current record is written on each bind.
     */
    class ViewHolder{
        public RelativeLayout rl_gold_pick_up;
        ImageView iv_img_gold_pick;
        TextView tv_name_gold_pick;
        TextView tv_number_gold_pick;

        public RelativeLayout rl_gold_system;
        public TextView tv_hint_gold_sys;
        public TextView tv_time_gold_sys;
        public TextView tv_number_gold_sys;

        public RelativeLayout rl_gold_consume_and_cash;
        public  ImageView iv_img_gold_consume_and_cash;
        public TextView tv_hint_gold_consume_and_cash;
        public TextView tv_desc_gold_consume_and_cash;
        public TextView tv_number_gold_cosume_and_cash;

        public RelativeLayout rl_cash_look;
        public  ImageView iv_img_cash_look;
        public TextView tv_hint_cash_look;
        public TextView tv_desc_cash_look;
        public TextView tv_number_cash_look;
    }

}
