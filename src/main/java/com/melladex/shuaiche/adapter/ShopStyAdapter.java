/*
 * Adds nothing to FilterAdapter; the id argument is dropped and only the context reaches the
 * superclass.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;

/**
 * Shop categories of AllPopupWindow: the rows of FilterAdapter (a checked category red with the
 * check image).
 */
public class ShopStyAdapter extends FilterAdapter {

	/** id is the popup's current category; the rows mark the checked beans themselves. */
	public ShopStyAdapter(Context context, String id) {
		super(context);
	}
}
