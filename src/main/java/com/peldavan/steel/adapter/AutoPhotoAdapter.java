/*
 * Feeds a ViewPager with one full-size image per picture entry. Each page is a new ImageView whose
 * image BitmapUtils loads from URL_SERVER plus the entry's AdPic path. The view itself is the page
 * key, so isViewFromObject is a plain identity check and destroyItem removes that same view.
 */
package com.peldavan.steel.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.peldavan.steel.domain.HomePicture;
import com.peldavan.steel.utils.STEConstants;

import java.util.ArrayList;

/**
 * 首页轮播图，每页显示一张 AdPic
 */
public class AutoPhotoAdapter extends PagerAdapter {
    private ArrayList<HomePicture.HomeAdress> mPictureList;
    private Activity mActivity;
    private BitmapUtils mBitmapUtils;

    public AutoPhotoAdapter(ArrayList<HomePicture.HomeAdress> mPictureList, Activity mActivity) {
        this.mPictureList = mPictureList;
        this.mActivity = mActivity;
        this.mBitmapUtils = new BitmapUtils(mActivity);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return mPictureList == null ? 0 : mPictureList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mActivity);
        // FIT_XY stretches the picture to fill the page and ignores its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        mBitmapUtils.display(image, STEConstants.URL_SERVER + mPictureList.get(position).getAdPic());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
