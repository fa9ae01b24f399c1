/*
 * Adds no rows of its own; it only turns the int level into the String that ListsAdapter's
 * constructor takes.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;

/**
 * Second-level regions of NationalPopupWindow: the rows of ListsAdapter (the checked region grey).
 */
public class ListAdapter extends ListsAdapter {

	/** The popup passes its category level as type; the rows look the same for every level. */
	public ListAdapter(Context context, int type) {
		super(context, String.valueOf(type));
	}
}
