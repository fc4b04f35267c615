/*
 * Pages through the guide images with a row of dots below them, lighting the current page's dot
 * and showing the start button only on the last page. init builds the dots and the pager, then
 * selects page 0 by hand; setListner then hooks page changes and the button. The button opens the
 * login screen and finishes the guide.
 */
package com.veldabex.consumer.activity.login;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;

/**
 * The first start's guide: pages through the guide images; the start button on the last page goes
 * on to the login screen, as Splash does for a user who is not logged in.
 */
public class Activity_Guide extends BaseActivity implements ViewPager.OnPageChangeListener {
	/**
	 * The order of these images sets the page order, and their count sets the number of dots and
	 * which page is last.
	 */
	private static final int[] GUIDES = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4 };
	private ViewPager viewpage;
	private View bt_guide_start;
	private LinearLayout indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		init();
		setListner();
	}

	@Override
	protected void init() {
		viewpage = (ViewPager) findViewById(R.id.viewpage);
		bt_guide_start = findViewById(R.id.bt_guide_start);
		indicator = (LinearLayout) findViewById(R.id.indicator);
		// The dots must exist before onPageSelected runs, because it casts indicator's first
		// GUIDES.length children to ImageView.
		for (int i = 0; i < GUIDES.length; i++) {
			ImageView dot = new ImageView(this);
			// setPadding takes pixels, so the gap between dots varies with screen density.
			dot.setPadding(6, 0, 6, 0);
			indicator.addView(dot);
		}
		viewpage.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GUIDES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView page = new ImageView(Activity_Guide.this);
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				page.setImageResource(GUIDES[position]);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// This is called directly because the change listener is not attached yet and the pager
		// does not report its first page; it lights the first dot and hides the button.
		onPageSelected(0);
	}

	@Override
	protected void setListner() {
		viewpage.setOnPageChangeListener(this);
		bt_guide_start.setOnClickListener(this);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < GUIDES.length; i++) {
			((ImageView) indicator.getChildAt(i)).setImageResource(i == position ? R.drawable.blue_point : R.drawable.light_blue_point);
		}
		// With four images, only position 3 shows the button.
		bt_guide_start.setVisibility(position == GUIDES.length - 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_guide_start) {
			startActivity(Activity_Login.class);
			// Finishing here means Back from the login screen does not return to the guide.
			finish();
		}
	}

	@Override
	public void onResponse(String response) {

	}
}
