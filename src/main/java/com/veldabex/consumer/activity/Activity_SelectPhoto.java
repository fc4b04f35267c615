/*
 * Photo picker grid. init loads every image bucket through AlbumHelper, flattens their image lists
 * into dataList and shows them with Adapter_SelectPhone, with the myText view shown while the grid
 * is empty. Selection state lives in the static PictureUtil.tempSelectBitmap list, which is also
 * passed to the adapter, so picks made here remain there after the screen closes. The item
 * listener is attached in setListner, which must run after init has created the adapter.
 */
package com.veldabex.consumer.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.veldabex.consumer.Constant;
import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.Adapter_SelectPhone;
import com.veldabex.consumer.domain.ImageBucket;
import com.veldabex.consumer.domain.ImageItem;
import com.veldabex.consumer.util.AlbumHelper;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.PictureUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *	选择图片活动界面
 */
public class Activity_SelectPhoto extends BaseActivity {

	private ArrayList<ImageItem> dataList;
	private GridView gridView;
	private TextView tv;
	private Adapter_SelectPhone gridImageAdapter;
	private AlbumHelper helper;
	/**
	 * Public and static, so the buckets loaded by the last init stay reachable from other classes
	 * after this activity is gone.
	 */
	public static List<ImageBucket> contentList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectphoto);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void init() {
		findViewById();
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		contentList = helper.getImagesBucketList(false);
		dataList = new ArrayList<ImageItem>();
		// Images keep bucket order: all of the first bucket's images come first, then the
		// second's, and so on. Grid positions index into this list.
		for (int i = 0; i < contentList.size(); i++) {
			dataList.addAll(contentList.get(i).imageList);
		}
		gridImageAdapter = new Adapter_SelectPhone(this, dataList, PictureUtil.tempSelectBitmap);
		gridView.setAdapter(gridImageAdapter);
		gridView.setEmptyView(tv);
		setListner();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. Returning false for every key, including back, means the
		// event is not reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;

		case R.id.tv_titlebar_right:
			// Both title actions close the screen and leave tempSelectBitmap as it is; the
			// right-hand one also sets the transition animation.
			overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
			finish();

			break;
		}
	}

	protected void findViewById() {
		gridView = (GridView) findViewById(R.id.myGrid);
		tv = (TextView) findViewById(R.id.myText);
	}

	@Override
	protected void setListner()
	{
		initTitle("返回", "预览图片", "保存");
		gridImageAdapter.setOnItemClickListener(new Adapter_SelectPhone.OnItemClickListener() {

			@Override
			public void onItemClick(final ToggleButton toggleButton, final int position, boolean isChecked,
									final Button chooseBt) {
				// Once the shared list holds Constant.NUM_MAX items, any tap unchecks the toggle
				// and hides the button. If the tapped image was selected it is removed; otherwise
				// a too-many-images toast appears. Example: with NUM_MAX images chosen, tapping a
				// selected one removes it and leaves one slot free.
				if (PictureUtil.tempSelectBitmap.size() >= Constant.NUM_MAX) {
					toggleButton.setChecked(false);
					chooseBt.setVisibility(View.GONE);
					if (!removeOneData(dataList.get(position)))
					{
						CommonUtil.StartToast(context, "超出可选图片张数");
					}
					return;
				}
				// Below the limit, the checked state decides whether the image is added to or
				// removed from the shared list.
				if (isChecked) {
					chooseBt.setVisibility(View.VISIBLE);
					PictureUtil.tempSelectBitmap.add(dataList.get(position));
				} else {
					PictureUtil.tempSelectBitmap.remove(dataList.get(position));
					chooseBt.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Returns true only when the item was in tempSelectBitmap and has now been removed, and false
	 * when it was not selected.
	 */
	private boolean removeOneData(ImageItem imageItem)
	{
		if (PictureUtil.tempSelectBitmap.contains(imageItem)) {
			PictureUtil.tempSelectBitmap.remove(imageItem);
			return true;
		}
		return false;
	}

	@Override
	public void onResponse(String response) {
		
	}
}
