// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView<T> (a one-level options picker), shown as a list dialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * show() opens a list dialog with each item's toString(); choosing one calls
 * onOptionsSelect(index, 0, 0) on the listener set by then.
 */
public class OptionsPickerView<T> {
	private final Context context;
	private String title;
	private ArrayList<T> items = new ArrayList<T>();
	private OnOptionsSelectListener optionsSelectListener;

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	public OptionsPickerView(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPicker(ArrayList<T> optionsItems) {
		items = optionsItems;
	}

	/** A list does not wrap around, so this changes nothing. */
	public void setCyclic(boolean cyclic) {
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		this.optionsSelectListener = optionsSelectListener;
	}

	public void show() {
		String[] labels = new String[items.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = String.valueOf(items.get(i));
		}
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						optionsSelectListener.onOptionsSelect(which, 0, 0);
					}
				})
				.show();
	}
}
