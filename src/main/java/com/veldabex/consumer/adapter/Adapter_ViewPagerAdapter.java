/*
 * Feeds a ViewPager with a fixed list of pre-built ImageViews, one per page, and fills each page
 * with an image loaded from the string array. instantiateItem and destroyItem both reduce the
 * pager position modulo the view count, so positions past the end map back onto the same views.
 * The object returned for a page is the view itself, which is what isViewFromObject compares
 * against.
 */
package com.veldabex.consumer.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldabex.consumer.util.ImageLoaderUtils;

import java.util.List;

@TargetApi(10)
public class Adapter_ViewPagerAdapter extends PagerAdapter {
    private List<View>      mViews;
    /**
     * Image strings read by instantiateItem and passed to loadImage.
     */
    private String[] mData;

    /**
     * The Context argument is not stored.
     */
    public Adapter_ViewPagerAdapter(Context ct, List<View> views, String[] strings) {
        mViews = views;// 每个页面的view数据
        mData = strings;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key object.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position = position % mViews.size();
        container.removeView(mViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 views, position 4 maps to view 1 and position 3 maps to view 0.
        int newPosition = position % mViews.size();
        final ImageView iv = (ImageView) mViews.get(newPosition);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(mData[position],iv);
        // Removing first keeps addView from failing when the same view is still attached to the
        // container from an earlier position.
        container.removeView(mViews.get(newPosition));
        container.addView(mViews.get(newPosition));
        return iv;
    }
    /**
     * Protected, so subclasses may override it; the default hands the work to ImageLoaderUtils.
     */
    protected void loadImage(String url, ImageView iv) {
        ImageLoaderUtils.newInstance().loadImage(url, iv);
    }

}
