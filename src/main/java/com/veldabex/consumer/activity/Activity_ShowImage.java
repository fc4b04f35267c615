/*
 * Shows the bitmaps held in the shared PictureUtil.tempSelectBitmap list as full-screen pages in a
 * ViewPager, building one ImageView per entry. The page-change listener keeps location equal to
 * the selected page. The right title button deletes the entry at that index from both the shared
 * list and the local view list. The adapter is then re-attached so the pager rebuilds its pages.
 * mViews must stay index-aligned with tempSelectBitmap, because deletion removes the same index
 * from both.
 */
package com.veldabex.consumer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.util.PictureUtil;

import java.util.ArrayList;

public class Activity_ShowImage extends BaseActivity {

	@Bind(R.id.viewpager_gallery)
	ViewPager mViewPager;
	private myViewPageAdapter mPageAdapter;
	int position;
	private int location = 0;// 标记当前的位置
	private ArrayList<View> mViews = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gallery);
		ButterKnife.bind(this);
		// Starting page comes from the "position" extra, defaulting to 0 when absent.
		position = getIntent().getIntExtra("position", 0);
		init();
		
	}

	@Override
	protected void init() {
		initTitle("返回", "预览图片", "删除");
		initViews();
		mPageAdapter = new myViewPageAdapter();
		// The listener is set before the adapter, and location is only ever changed by
		// onPageSelected.
		mViewPager.setOnPageChangeListener(pageChangeListener);
		mViewPager.setAdapter(mPageAdapter);
		mViewPager.setCurrentItem(position);
		setListner();
	}

	@Override
	protected void setListner() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:// 返回
			this.finish();
			break;
		case R.id.tv_titlebar_right:// 删除
			// Deleting the only remaining image clears the shared list and closes the screen
			// instead of leaving a pager with no pages.
			if (PictureUtil.tempSelectBitmap.size() == 1) {
				PictureUtil.tempSelectBitmap.clear();
				finish();
			}else{
				PictureUtil.tempSelectBitmap.remove(location);
				mViews.remove(location);

				mPageAdapter.notifyDataSetChanged();
				// Re-setting the adapter makes the pager rebuild every page, since PagerAdapter's
				// default getItemPosition reports pages unchanged. Deleting index 2 of 4 then
				// shows the former index 3 at position 2, and deleting index 3 of 4 asks for item
				// 3 of 3, which ViewPager clamps to 2.
				mViewPager.setAdapter(mPageAdapter);
				mViewPager.setCurrentItem(location);
			}
			break;

		default:
			break;
		}
	}

	private void initViews() {
		// mViews is only allocated when null and is never cleared here, so each call appends one
		// view per shared bitmap.
		if (mViews == null) {
			mViews = new ArrayList<View>();
		}
		for (int i = 0; i < PictureUtil.tempSelectBitmap.size(); i++) {
			ImageView img = new ImageView(this);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);//  设置截剪方式
			img.setBackgroundColor(Color.BLACK);
			img.setImageBitmap(PictureUtil.tempSelectBitmap.get(i).getBitmap());
			img.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
			mViews.add(img);
		}
	}

	/**
	 * Serves the prebuilt views directly as page objects, so each page's object is its own
	 * ImageView.
	 */
	class myViewPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the view itself as the
			// page object.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			// ViewPager positions stay below getCount, so the modulo leaves the index unchanged,
			// e.g. 3 views and position 2 give 2.
			int newPosition = position % mViews.size();
			// 删除一个指定索引出的view
			container.removeView(mViews.get(newPosition));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 如果view的索引超过了数组大小，取余
			int newPosition = position % mViews.size();
			// Detaching the view first keeps addView from failing when that ImageView is still
			// attached, since a child with a parent cannot be added again.
			container.removeView(mViews.get(newPosition));
			// 往容器中添加一个view
			container.addView(mViews.get(newPosition));
			return mViews.get(newPosition);
		}

	}

	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int page) {

			location = page;

		}

		@Override
		public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	@Override
	public void onResponse(String response) {
		
	}
}
