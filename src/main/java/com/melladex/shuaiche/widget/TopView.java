/*
 * A tab header: a text label above a bottom bar, inflated by the no-argument init that both
 * constructors call. setChecked colors the label and the bar for the checked or normal state. It
 * takes four resource ids set through init(int, int, int, int), where an id of 0 falls back to a
 * built-in color.
 */
package com.melladex.shuaiche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.shuaiche.R;

public class TopView extends LinearLayout {
  private TextView tv_name;// 显示名称的控件
  private TextView tv_bottom;// 底色的控制
  private Context mContext;

  public TextView getTv_name() {
    return tv_name;
  }

  /**
   * Only the field is replaced. setText and setChecked then act on the given view, not on the
   * inflated one.
   */
  public void setTv_name(TextView tv_name) {
    this.tv_name = tv_name;
  }

  // 导航栏状态
  private int checkedColorResource;// 选中的
  /**
   * Resource ids for the normal bar and the normal and checked text. 0 means unset and selects the
   * default in setChecked.
   */
  private int normalColorResource;
  private int normalTextColorResource;
  private int checkedTextColorResource;

  public TopView(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public TopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    // The returned theme is not used.
    context.getTheme();
    init();
  }

  /**
   * Stores the four resource ids only. Nothing is repainted until setChecked is called.
   */
  public void init(int checkedTextColorResource, int normalTextColorResource,
      int checkedColorResource, int normalColorResource) {
    this.checkedTextColorResource = checkedTextColorResource;
    this.normalTextColorResource = normalTextColorResource;
    this.checkedColorResource = checkedColorResource;
    this.normalColorResource = normalColorResource;
  }

  /**
   * A null text is ignored and the label keeps its old text.
   */
  public void setText(String text) {
    if (text != null) {
      tv_name.setText(text);
    }
  }

  public void init() {
    // Inflated with no parent, so the root's layout parameters are dropped; addView supplies full
    // width and wrapped height instead.
    View view = LayoutInflater.from(mContext).inflate(
        R.layout.top_view_selector, null);
    tv_name = (TextView) view.findViewById(R.id.tv_name);
    tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
    addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
    		LayoutParams.WRAP_CONTENT));

  }

  /**
   * checked代表是否被选中
   * 
   * @param flag
   */
  public void setChecked(boolean flag) {

    // With all four ids left at 0, checked gives car_7cadd1 text and bar, and unchecked gives
    // black text on the bg color.
    if (flag) {
      if (checkedTextColorResource != 0) {
        tv_name.setTextColor(getResources().getColorStateList(
            checkedTextColorResource));
      } else {
        tv_name.setTextColor(getResources().getColorStateList(R.color.car_7cadd1));
      }
      if (checkedColorResource != 0) {
        tv_bottom.setBackgroundResource(checkedColorResource);
      } else {
        tv_bottom.setBackgroundResource(R.color.car_7cadd1);
      }
    } else {
      if (normalTextColorResource != 0) {
        tv_name.setTextColor(getResources().getColorStateList(
            normalTextColorResource));
      } else {
        tv_name.setTextColor(getResources().getColorStateList(R.color.black));
      }

      if (normalColorResource != 0) {
        tv_bottom.setBackgroundResource(normalColorResource);
      } else {
        tv_bottom.setBackgroundResource(R.color.bg);
      }
    }

  }
}
