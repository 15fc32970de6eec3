/*
 * Gives each factory entry an index letter: "#" for the entry named 全部, and otherwise the first
 * uppercase character of its Chinese sort key. init changes the list in place and returns the same
 * list.
 */
package com.peldavan.steel.utils;

import android.util.Log;

import com.peldavan.steel.domain.SuperFactory;

import java.util.List;

/**
 * 为厂家列表设置索引字母（拼音首字母），“全部”使用 "#"
 */
public class ListSort {
	private List<SuperFactory.MsgBean> msg;
	public ListSort(List<SuperFactory.MsgBean> msg){
		this.msg = msg;
	}
	
	public List<SuperFactory.MsgBean> init(){
		for(int i=0;i<msg.size();i++){
			String factoryName = msg.get(i).getFactoryName();
			if("全部".equals(factoryName)){
				msg.get(i).setSign("#");
			}else {
				String pinyin = ContactLocaleUtils.getIntance().getSortKey(factoryName,ContactLocaleUtils.CHINESE).toUpperCase();
				// Throws if the sort key is empty.
				String letter = pinyin.substring(0, 1);
				Log.d("tag", "ListSort里面的"+factoryName+"="+letter);
				msg.get(i).setSign(letter);
			}
		}
		return msg;
	}
	
	
}
