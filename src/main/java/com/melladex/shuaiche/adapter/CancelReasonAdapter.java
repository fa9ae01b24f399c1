/*
 * Shows a list of strings as text rows, reusing the goods list item layout.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melladex.shuaiche.R;

import java.util.List;

/**
 * One text row per cancel reason (UserCancelOrderPopupWindow).
 */
public class CancelReasonAdapter extends ArrayAdapter<String> {

	public CancelReasonAdapter(Context context) {
		super(context, R.layout.item_goodstwo_list, R.id.tv_all_style_name);
	}

	public void setData(List<String> list) {
		// Replaces the old rows rather than appending. ArrayAdapter refreshes the view after these
		// calls by default.
		clear();
		addAll(list);
	}
}
