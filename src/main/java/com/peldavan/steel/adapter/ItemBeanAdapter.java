/*
 * Binds a list of MsgBean entries to rows that show each entry's factory name, with a header
 * carrying the entry's sign above the first row of each letter group. getView asks
 * getSectionForPosition for the row's first character and getPositionForSection for where that
 * character first appears, and shows the header only when the two agree. The list is held by
 * reference and is replaced by updateListView or shrunk by remove, and both redraw the list.
 */
package com.peldavan.steel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.peldavan.steel.R;
import com.peldavan.steel.domain.SuperFactory.MsgBean;

import java.util.List;

@SuppressLint("DefaultLocale")
public class ItemBeanAdapter extends BaseAdapter implements SectionIndexer {

	private Context ct;
	private List<MsgBean> data;
	
	public ItemBeanAdapter(Context ct,List<MsgBean> list) {
		this.ct = ct;
		this.data = list;
	}
	
	/**
	 * 替换数据并刷新列表
	 * @param list
	 */
	public void updateListView(List<MsgBean> list){
		this.data = list;
		notifyDataSetChanged();
	}
	/**
	 * 根据数据源的position获取分类的首字母的char ascii值
	 */
	@Override
	public int getSectionForPosition(int position) {
		// The section is the char code of the sign's first character, so every sign must be
		// non-empty or charAt throws.
		return data.get(position).getSign().charAt(0);
	}
	/**
	 * 根据分类的首字母获取首次出现该首字母的位置
	 */
	@SuppressLint("DefaultLocale") @Override
	public int getPositionForSection(int section) {
		// This is a linear scan from the top, so binding a row can cost one pass over the list.
		// Rows that share a first letter must sit together for each group to get a single header.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = data.get(i).getSign();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	public void remove(MsgBean user) {
		data.remove(user);
		notifyDataSetChanged();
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			// The inflated row keeps its holder in its tag, so a recycled row skips the
			// findViewById lookups.
			convertView = LayoutInflater.from(ct).inflate(R.layout.select_city_item, null);
			
			viewHolder = new ViewHolder();
			
			viewHolder.group_title = 	(TextView) convertView.findViewById(R.id.group_title);
			viewHolder.divider_view = convertView.findViewById(R.id.divider_view);
			viewHolder.column_title = (TextView) convertView.findViewById(R.id.column_title);
			
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MsgBean city = data.get(position);
		
		String itemvalue = city.getFactoryName();
		viewHolder.column_title.setText(itemvalue);
		Log.d("tag", "ItemBeanAdapter里面【"+itemvalue+"】第一个字母="+city.getSign());
		
	
		// With signs A, A, B the first positions come out as 0, 0, 2, so rows 0 and 2 show headers
		// and row 1 hides them.
		int section = getSectionForPosition(position);
		if(position == getPositionForSection(section)){
			viewHolder.group_title.setVisibility(View.VISIBLE);
			viewHolder.divider_view.setVisibility(View.VISIBLE);
			viewHolder.group_title.setText(city.getSign());
		}else{
			viewHolder.group_title.setVisibility(View.GONE);
			viewHolder.divider_view.setVisibility(View.GONE);
		}
		
		
		return convertView;
	}
	
	
	static class ViewHolder{
		TextView group_title;
		View divider_view;
		TextView column_title;
	}
}
