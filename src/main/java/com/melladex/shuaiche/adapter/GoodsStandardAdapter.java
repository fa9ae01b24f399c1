/*
 * Shows a goods specification list in which each row has a name and a horizontal strip of
 * selectable values fed by its own GoodsStandardValueAdapter. Tapping a value runs checkValue,
 * which flags that value checked and the others unchecked and stores it as the standard's checked
 * value. The tap then refreshes this adapter and sends message 1 to the supplied handler so the
 * owner can react to the new selection.
 */
package com.melladex.shuaiche.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.shuaiche.R;
import com.melladex.shuaiche.bean.GoodsStandard;
import com.melladex.shuaiche.bean.GoodsStandardValue;
import com.melladex.shuaiche.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsStandardAdapter extends BaseAdapter {
	/**
	 * Held as a field rather than a local, but every getView call reassigns it before use, so it
	 * only carries the current row's holder.
	 */
	ViewHolder holder=null;
	private Context context;
	private List<GoodsStandard> data;
	private LayoutInflater li;
    private Handler handler;

	public GoodsStandardAdapter(Context context,Handler handler) {
		super();
		this.context = context;

		this.li = LayoutInflater.from(context);
		this.data = new ArrayList<GoodsStandard>();
        this.handler = handler ;
	}

	/**
	 * Keeps the caller's list reference; null is ignored and no refresh is triggered here.
	 */
	public void setData(List<GoodsStandard> data) {
		if (data != null) {
			this.data = data;
		}
	}
	
    @Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
        	holder = new ViewHolder();
        	convertView = li.inflate(R.layout.item_good_standard, null);
        	holder.name = (TextView) convertView.findViewById(R.id.tv_name);
        	holder.horazList = (HorizontalListView) convertView.findViewById(R.id.horizontalListView);
			// One nested value adapter is created per inflated row. Recycled rows reuse it and
			// just receive new values below.
			holder.valueAdapter = new GoodsStandardValueAdapter(context);
			holder.valueAdapter.setData(data.get(position).getStand_values());
			holder.horazList.setAdapter(holder.valueAdapter);
			convertView.setTag(holder);
        }else{
        	holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(data.get(position).getStandard_name()!=null?data.get(position).getStandard_name():"");
        // Values are rebound on every call because a recycled row may belong to a different
        // standard than the one it was built for.
        holder.valueAdapter.setData(data.get(position).getStand_values());
        holder.valueAdapter.notifyDataSetChanged();

        if(data.get(position).getStand_values()!=null){
        	holder.horazList.setVisibility(View.VISIBLE);
        }else{
        	holder.horazList.setVisibility(View.GONE);
        }
		// The listener is replaced on each bind so the captured position always matches the row
		// now shown, not the one the view was first built for.
		holder.horazList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int positions, long id) {
				checkValue(position, data.get(position).getStand_values(),positions);
				GoodsStandardAdapter.this.notifyDataSetChanged();
                // The handler must be non-null, or this tap throws a NullPointerException.
                handler.obtainMessage(1).sendToTarget();
			}
		});
        
        
		return convertView;
	}

	/**
	 * The value list must not be null, since size() is called on it. Only the entry at iposition
	 * ends up checked, and an out-of-range iposition clears every flag without setting a checked
	 * value.
	 */
	public void checkValue(int outposition, List<GoodsStandardValue> valuse, int iposition){
        for (int i = 0;i<valuse.size();i++){
			GoodsStandardValue value = valuse.get(i);
			if (iposition==i){
				data.get(outposition).setCheckedValue(value);
				value.setCheched(true);
				valuse.set(i,value);
			}else{
				value.setCheched(false);
			}
			valuse.set(i,value);
		}
		data.get(outposition).setStand_values(valuse);
	}
	
	/**
	 * Returns the live list, including selections made by checkValue, not a copy.
	 */
	public List<GoodsStandard> getData() {
		return data;
	}

	class ViewHolder {
		TextView name;
		GoodsStandardValueAdapter valueAdapter;
		HorizontalListView horazList;
	}
	
	
}
