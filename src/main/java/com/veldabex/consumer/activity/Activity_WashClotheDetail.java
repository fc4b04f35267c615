/*
 * Shows one laundry's details. It reads the intent extras, posts a detail request for the laundry
 * id, and fills the bound views from the reply. onCreate sets the layout, reads the extras, binds
 * views, then runs init, setListner and getData in that order, because each step uses what the one
 * before it set up. onResponse stores the item in mData, builds one ImageView per image for the
 * pager, and attaches a label grid; the two inner adapters read mViews and mData. Clicks from the
 * title bar, the two buttons and the login prompt all arrive at onClick.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.domain.Bean_ClotheDetail;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;
import com.veldabex.consumer.view.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 洗衣店详情
 *
 */
@SuppressLint("NewApi")
public class Activity_WashClotheDetail extends BaseActivity {


	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;//标题

	@Bind(R.id.btn_clothe_detail_takeclothes)
	Button mTakeClothe;

	@Bind(R.id.btn_clothe_detail_callphonenumber)
	Button mCallPhoneNumber;

	@Bind(R.id.tv_clothe_detail_phone_number)
	TextView mClothePhoneNumber;

	@Bind(R.id.tv_clothe_detail_laundryContent)
	TextView mLanudryContent;

	@Bind(R.id.gridViedw_clothe_detail_lable)
	MyGridView mLabelGridView;

	@Bind(R.id.viewpager_clothe_detail)
	ViewPager mViewPager;

	@Bind(R.id.tv_clothe_detail_business_time)
	TextView mBusinessTime;

	@Bind(R.id.tv_clothe_detail_laundryName)
	TextView mLanudryName;

	@Bind(R.id.tv_clothe_detail_introduction)
	TextView mClotheintroduction;

	@Bind(R.id.tv_clothedetail_activitytitle)
	TextView tv_clothedetail_activitytitle;

	@Bind(R.id.tv_clothedetail_activitytime)
	TextView tv_clothedetail_activitytime;

	@Bind(R.id.tv_clothe_detail_address)
	TextView mClotheAddress;

	/**
	 * Holds one ImageView per image URL of mData, in the same order. The pager adapter uses the
	 * same index for both lists.
	 */
	private List<ImageView> mViews;

	private myViewPagerAdapter myPagerAdapter;

	private myGridViewAdapter mAdapter;

	/**
	 * Null until a successful response arrives. While it is null, a tap on the call button does
	 * nothing.
	 */
	private Bean_ClotheDetail.ClotheDetail.ClotheDetailItem mData;

	/**
	 * The intent extras, or null when the activity was started without extras. init and onResponse
	 * read keys from it, and onClick forwards it unchanged to Activity_TakeClothe.
	 */
	private Bundle bundle;
	private String launryId;

	private PromptDialog mIosDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clothe_detail);
		bundle = getIntent().getExtras();
		addTempActvity(Activity_WashClotheDetail.this);
		// Binding must follow setContentView, because the binder searches the inflated layout. It
		// must precede init, because init writes to the bound views.
		ButterKnife.bind(this);
		init();
		setListner();

		// Runs last because it sends the launryId that init reads from the extras.
		getData();
	}

	@Override
	protected void init() {
		tv_left.setText("返回");
		tv_title.setText("洗衣店详情");
		// launryId falls back to "" when the key is missing, but stays null when there are no
		// extras at all.
		if(bundle != null)
			launryId = bundle.getString("launryId","");

		// Only the exact string "false" disables and greys the take-clothes button. A missing key
		// or any other value leaves the button enabled.
		if(bundle != null && "false".equals(bundle.getString("launryWash"))){
			mTakeClothe.setEnabled(false);
			mTakeClothe.setBackgroundResource(R.drawable.laundrydetail_invalidbtn_bg);
			mTakeClothe.setTextColor(Color.parseColor("#999999"));
		}



		mViews = new ArrayList<>();

		// The dialog is given this activity as its click listener, so its yes and no buttons come
		// back through onClick.
		mIosDialog = new PromptDialog(Activity_WashClotheDetail.this,"" ,"您还未登录，请登录后再使用此服务","现在登录", "取消" ,this);
	}

	@Override
	protected void setListner() {
		tv_left.setOnClickListener(this);
		mCallPhoneNumber.setOnClickListener(this);
		mTakeClothe.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent();
		switch (v.getId()) {
			case R.id.tv_titlebar_left:
				finish();
				break;
			case R.id.btn_clothe_detail_takeclothes:
				// A non-empty userId counts as logged in and opens the take-clothes screen with
				// the same extras. An empty userId shows the login prompt instead.
				if(!CommApplication.getInstance().userId.equals(""))
					startActivity(Activity_TakeClothe.class,bundle);
				else
					mIosDialog.show();
				break;
			case R.id.btn_clothe_detail_callphonenumber:
				// The details have not loaded yet, so there is no number to call.
				if (mData == null)
					break;
				Uri uri = Uri.parse("tel:"+mData.contactNumber);
				in = new Intent(Intent.ACTION_CALL, uri);
				startActivity(in);
				break;
			case R.id.tv_iosdialog_no:
				mIosDialog.dismiss();
				break;
			case R.id.tv_iosdialog_yes:
				// This local bundle shadows the field, so the laundry extras are not passed to
				// login; isFinish is the only extra sent.
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
				mIosDialog.dismiss();
				break;
		}
	}


	/**
	 * The endpoint name; executeRequest appends it to the base URL.
	 */
	private String url = "getLaundryDetail";
	protected void getData() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("LaundryId", launryId);
		// The token is StringUtil.digest of the laundry id concatenated with the token string
		// resource. executeRequest then encrypts both values before they are sent.
		map.put("token", StringUtil.digest(launryId + getResources().getString(R.string.token)));
		executeRequest(url, map);
	}

	@Override
	public void onResponse(String response) {
		closeProgressDialog();
		// When parsing yields null, the method ends quietly once the progress dialog is closed.
		Bean_ClotheDetail tempBean = (Bean_ClotheDetail) GsonTools.gson2Bean(response, Bean_ClotheDetail.class);
		if (tempBean != null) {
			// A code of "0" means success. Any other code shows the server's message as a toast.
			if (!tempBean.code.equals("0")) {
				CommonUtil.StartToast(context, tempBean.message);
			} else {
				if (tempBean != null && tempBean.data != null && tempBean.data.dataList != null ) {
					mData = tempBean.data.dataList;
					// The name comes from the launryName extra, not from the response.
					mLanudryName.setText(bundle.getString("launryName",""));
					mLanudryContent.setText(Html.fromHtml(mData.sendBound));
					// Start and end are joined with "~", so 9:00 and 18:00 display as
					// "9:00~18:00".
					tv_clothedetail_activitytime.setText(mData.activity_starttime+"~"+mData.activity_endtime);
					tv_clothedetail_activitytitle.setText(mData.activity_name);
					mBusinessTime.setText(mData.businessTime);
					mClotheAddress.setText(mData.address);
					mClothePhoneNumber.setText(mData.contactNumber);
					mClotheintroduction.setText(Html.fromHtml(mData.introduction));

					if (mData.images != null) {
						// An ImageView is added only while context is non-null. The pager's page
						// count is mViews.size().
						for (int i = 0 ; i < mData.images.length; i++) {
							if (context != null) {
								ImageView imageView = new ImageView(context);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								mViews.add(imageView);
							}
						}
						myPagerAdapter = new myViewPagerAdapter();
						mViewPager.setAdapter(myPagerAdapter);
						// The pager gets an adapter only when the response carries an images
						// array.
						mViewPager.setCurrentItem(0);
					}
					if (mData.label != null ) {
						mAdapter = new myGridViewAdapter();
						mLabelGridView.setAdapter(mAdapter);
					}
				}
			}
		}
	}

	/**
	 * Each page is one ImageView from mViews. isViewFromObject can compare by identity because
	 * instantiateItem returns the view itself.
	 */
	class myViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The modulo maps position into the list; for example, with 3 views, position 2 stays
			// 2. When there is a single view, nothing is removed and that page stays attached.
			if (mViews.size() > 1) {
				position %= mViews.size();
				container.removeView(mViews.get(position));
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// For positions below the list size the modulo changes nothing. With 3 images, page 2
			// loads images[2] into mViews.get(2).
			position %= mViews.size();

			ImageView view = mViews.get(position);
			// FIT_XY replaces the CENTER_CROP that was set when the view was created.
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			loadImage(mData.images[position],view);

			// A view can have only one parent, so detaching it first keeps addView from failing if
			// the view is still in the container.
			container.removeView(mViews.get(position));
			container.addView(mViews.get(position));
			return mViews.get(position);

		}
	}

	/**
	 * Shows one cell per label string. It is created only when mData.label is non-null.
	 */
	class myGridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mData.label.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the label text.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses a recycled cell when one is offered and inflates the label layout only when
			// there is none.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_clothe_detail_label, null);
			}
			TextView tv = (TextView) convertView.findViewById(R.id.tv_clothe_detail_labletext);
			tv.setText(mData.label[position]);

			return convertView;
		}
	}

}
