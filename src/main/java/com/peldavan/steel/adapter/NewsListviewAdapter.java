/*
 * Adapts a list of news items to rows that show each item's title and time, reusing a recycled row
 * whenever the ListView offers one.
 */
package com.peldavan.steel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavan.steel.R;
import com.peldavan.steel.domain.HomeNewsAd;

import java.util.ArrayList;

/**
 * 首页的资讯公告列表
 */
public class NewsListviewAdapter extends BaseAdapter {
    private ArrayList<HomeNewsAd.NewsAd> mNewsAdList;
    private Activity mActivity;

    public NewsListviewAdapter(ArrayList<HomeNewsAd.NewsAd> mNewsAdList, Activity mActivity) {
        this.mNewsAdList = mNewsAdList;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null, and changes to it appear after
        // notifyDataSetChanged.
        return mNewsAdList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNewsAdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the root layout params from item_news are
            // not applied.
            convertView = View.inflate(mActivity, R.layout.item_news, null);
        }
        // Both text fields are set on every call, so a recycled row never keeps the previous
        // item's text.
        HomeNewsAd.NewsAd news = mNewsAdList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_news_title)).setText(news.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_news_time)).setText(news.getTime());
        return convertView;
    }
}
