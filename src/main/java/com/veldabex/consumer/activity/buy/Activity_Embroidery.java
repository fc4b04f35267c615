/*
 * Lets the user set up an embroidered inscription and keeps every choice in the application-wide
 * customizedBundle, which later screens read. Tapping an anchor on the garment picture sets the
 * position. The text field opens another screen, and the font is picked from a grid dialog whose
 * list comes from the server response in onResponse. onCreate parses the order price, binds the
 * views and runs init, which builds the dialog before the request is sent so the grid exists when
 * the reply arrives. The next button checks all three fields and the skip item clears them. Both
 * set a default pack by price and open Activity_Collocation.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Embroidery;
import com.veldabex.consumer.domain.Bean_Box;
import com.veldabex.consumer.domain.Bean_Embroidery;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:绣字
 */
@SuppressLint({ "NewApi", "InflateParams" })
public class Activity_Embroidery extends BaseActivity implements
		AdapterView.OnItemClickListener {
	// The three text views hold the current position, text and font. The next button validates
	// them, and onResume refills them from the bundle.
	@Bind(R.id.tv_embroidery_word)
	TextView tv_embroidery_word;
	@Bind(R.id.tv_embroidery_font)
	TextView tv_embroidery_font;
	@Bind(R.id.tv_embroidery_position)
	TextView tv_embroidery_position;
	@Bind(R.id.tv_embroidery_title)
	TextView mTv_embroidery_title;
	// mTv_right is the title bar's right-hand item. onClick treats its id as skip, and onResume
	// hides it in the isNext flow.
	@Bind(R.id.tv_titlebar_right)
	TextView mTv_right;
	@Bind(R.id.bt_embroidery_next)
	Button bt_embroidery_next;

	// Thirteen image views form the garment picture. The six registered in setListner are the
	// tappable anchors, and the other seven are static pieces.
	@Bind(R.id.iv_first_left)
	ImageView iv_first_left;
	@Bind(R.id.iv_two_left)
	ImageView iv_two_left;
	@Bind(R.id.iv_two_right)
	ImageView iv_two_right;
	@Bind(R.id.iv_three_left)
	ImageView iv_three_left;
	@Bind(R.id.iv_three_middle)
	ImageView iv_three_middle;
	@Bind(R.id.iv_three_right)
	ImageView iv_three_right;
	@Bind(R.id.iv_fouth_left)
	ImageView iv_fouth_left;
	@Bind(R.id.iv_fouth_middle)
	ImageView iv_fouth_middle;
	@Bind(R.id.iv_fouth_right)
	ImageView iv_fouth_right;
	@Bind(R.id.iv_fivth_left)
	ImageView iv_fivth_left;
	@Bind(R.id.iv_fivth_middle)
	ImageView iv_fivth_middle;
	@Bind(R.id.iv_fivth_right)
	ImageView iv_fivth_right;
	@Bind(R.id.iv_two_middle)
	ImageView iv_two_middle;
	private List<Bean_Box.Box.BoxItem> boxData;
	// 服务器数据
	public List<Bean_Embroidery.Embroidery.Embroidery_Item> mData;
	// Request name passed to executeRequest by getData. Its reply is handled in onResponse.
	private String url = "getTypeface";
	private String urlpack = "getPack";
	private Dialog dialog_embroidery;// 绣字字体
	// This grid sits inside the dialog's layout, not the activity's. initDialog sets it, so it
	// stays null until then.
	private GridView gv_freedom;
	// 数据适配器
	private Adapter_Embroidery adapter;
	// money holds the parsed order price. intMoney is its truncated value, which both the next and
	// skip paths compare with 400 to choose the pack.
	double money;
	int intMoney ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Parsing the shared money string throws if it is null or not numeric, which ends onCreate
		// here. The int cast truncates: 400.99 becomes 400.
		super.onCreate(savedInstanceState);
		/**
		 * 顶部不要上移
		 */
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_embroidery);
		money = Double.parseDouble(CommApplication.getInstance().money);
		intMoney = (int) money;
		addTempActvity(this);
		// Binding has to come after setContentView, because the binder's required lookups need the
		// inflated layout. It has to come before init, which uses the bound views.
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void init() {
		// In the isNext flow the next button is hidden here, and onResume also hides the skip
		// item.
		if (CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
			bt_embroidery_next.setVisibility(View.GONE);
		}
		initTitle(getString(R.string.titlebar_back),
				getString(R.string.titlebar_title_embroidery), "跳过");
		mTv_embroidery_title.getPaint().setFakeBoldText(true);
		// 实例化布局
		initDialog();
		// initDialog, just above, runs before getData so that gv_freedom already exists when
		// onResponse attaches the adapter.
		setListner();
		// 获取数据
		getData();
	}

	// Draws the whole garment. Static pieces get their plain drawables and anchors their _unclick
	// ones, so no anchor looks selected after a resume, even when a position is stored.
	private void initImageView() {
		iv_first_left.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_01));
		iv_two_left.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_02));
		iv_two_right.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_04));
		iv_three_left.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_05));
		iv_three_middle.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_06_unclick));
		iv_three_right.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_07));
		iv_fouth_left.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_08_unclick));
		iv_fouth_middle.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_09));
		iv_fouth_right.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_10_unclick));
		iv_fivth_left.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_11_unclick));
		iv_fivth_middle.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_12));
		iv_fivth_right.setImageDrawable(getResources().getDrawable(
				R.drawable.cloth2_13_unclick));
		// When isPlacket is true the pocket gets the plain drawable, and onClick ignores taps on
		// it. When it is false the pocket is an unselected anchor.
		if (CommApplication.getInstance().customizedBundle.getBoolean(
				"isPlacket", false)) {
			iv_two_middle.setImageDrawable(getResources().getDrawable(
					R.drawable.cloth2_03));
		} else {
			iv_two_middle.setImageDrawable(getResources().getDrawable(
					R.drawable.cloth2_03_unclick));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The drawables are reloaded on every resume because onStop clears them.
		initImageView();
		// If font_position is absent the hint text is shown. A stored empty string, left by skip
		// or back, shows as blank instead. The next button treats the hint, "" and 未选择 all as no
		// position.
		tv_embroidery_position
				.setText(CommApplication.getInstance().customizedBundle
						.getString("font_position", "（请点击上图锚点选择）"));
		// Reread on each resume, so any font_text written while another screen was on top shows up
		// on return.
		tv_embroidery_word.setText(CommApplication.getInstance().customizedBundle
				.getString("font_text", ""));
		tv_embroidery_font.setText(CommApplication.getInstance().customizedBundle
				.getString("font", ""));
		if (CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
			mTv_right.setVisibility(View.GONE);
		}
	}


	@Override
	protected void setListner() {
		// Every click goes to onClick. Only the six anchors, the two text fields and the next
		// button are registered here. The title bar ids that onClick also handles are not
		// registered in this method.
		bt_embroidery_next.setOnClickListener(this);
		iv_fivth_left.setOnClickListener(this);
		iv_fivth_right.setOnClickListener(this);
		iv_two_middle.setOnClickListener(this);
		iv_three_middle.setOnClickListener(this);
		iv_fouth_left.setOnClickListener(this);
		iv_fouth_right.setOnClickListener(this);
		tv_embroidery_font.setOnClickListener(this);
		tv_embroidery_word.setOnClickListener(this);
	}

	/**
	 * 获取数据
	 */
	private void getData() {

		// The progress dialog opened here is closed at the start of onResponse.
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		// The only parameter is a token digested from a string resource by StringUtil.digest.
		map.put("token",
				StringUtil.digest(getResources().getString(R.string.token)));
		executeRequest(url, map);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// The drawables are dropped while the screen is not visible, and onResume puts them back
		// through initImageView.
		iv_first_left.setImageDrawable(null);
		iv_two_left.setImageDrawable(null);
		iv_two_right.setImageDrawable(null);
		iv_three_left.setImageDrawable(null);
		iv_three_middle.setImageDrawable(null);
		iv_three_right.setImageDrawable(null);
		iv_fouth_left.setImageDrawable(null);
		iv_fouth_middle.setImageDrawable(null);
		iv_fouth_right.setImageDrawable(null);
		iv_fivth_left.setImageDrawable(null);
		iv_fivth_middle.setImageDrawable(null);
		iv_fivth_right.setImageDrawable(null);
		iv_two_middle.setImageDrawable(null);
	}

	@Override
	public void onResponse(String response) {
		// 关闭progressDialog
		closeProgressDialog();
		// Any exception while parsing or reading the bean ends in the generic data-loss toast.
		// That includes a null code, since calling equals on it throws.
		try {
			Bean_Embroidery tempBean = GsonTools.gson2Bean(response,
					Bean_Embroidery.class);
			// A null bean leaves mData and the grid unchanged and shows no message.
			if (tempBean != null) {
				if (tempBean.code.equals("0")) {
					// 数据请求成功
					if (tempBean.data != null && tempBean.data.fonts != null) {
						// mData and the adapter get the same list, so grid position p in
						// onItemClick maps to mData.get(p).
						mData = tempBean.data.fonts;
						adapter = new Adapter_Embroidery(this, tempBean.data.fonts);
						gv_freedom.setAdapter(adapter);// 填充适配器
					}
				} else {
					// For any code other than "0", the server's own message is shown.
					CommonUtil.StartToast(context, tempBean.message);
				}

			}
		} catch (Exception e) {
			CommonUtil.StartToast(context,
					getResources().getString(R.string.prompt_datelose));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bt_embroidery_next:
			// Checked in order: position, then text, then font. Only the first missing one is
			// reported. "", "未选择" and the position hint all count as unset.
			if (tv_embroidery_position.getText().toString().equals("") || tv_embroidery_position.getText().toString().equals("未选择") || tv_embroidery_position.getText().toString().equals("（请点击上图锚点选择）")) {
				CommonUtil.StartToast(context, "请选择绣字位置");

			} else if (tv_embroidery_word.getText().toString().equals("") || tv_embroidery_word.getText().toString().equals("未选择")) {
				CommonUtil.StartToast(context, "请选择输入文字");

			} else if (tv_embroidery_font.getText().toString().equals("") || tv_embroidery_font.getText().toString().equals("未选择")) {
				// 提示用户绣字
				CommonUtil.StartToast(context, "请选择绣字字体");
			} else {
				// isSkip false marks embroidery as chosen, and the text is saved again from the
				// field. The position and font keys were already written when they were picked.
				CommApplication.getInstance().customizedBundle.putBoolean("isSkip", false);
				CommApplication.getInstance().customizedBundle.putString("font_text", tv_embroidery_word.getText().toString());
				// The default pack depends on the truncated price. Money 400.99 gives intMoney
				// 400, which is not above 400, so packId 20 is used. Money 401.0 gives 401, so
				// packId 19 is used. pack_type_id is "1" in both cases.
				if (intMoney > 400) {
					CommApplication.getInstance().customizedBundle.putString("packName", "1-礼盒装");
					CommApplication.getInstance().customizedBundle.putString("pack_type_id", "1");
					CommApplication.getInstance().customizedBundle.putString("packId", "19");
				} else {
					CommApplication.getInstance().customizedBundle.putString("packName", "2-环保装");
					CommApplication.getInstance().customizedBundle.putString("pack_type_id", "1");
					CommApplication.getInstance().customizedBundle.putString("packId", "20");
				}
				startActivity(Activity_Collocation.class);
			}
			break;
			// Taps on the pocket do nothing when isPlacket is true, which matches the plain
			// drawable initImageView gives it.
			case R.id.iv_two_middle:
				// 口袋
				if (!CommApplication.getInstance().customizedBundle.getBoolean("isPlacket", false)) {
					tv_embroidery_position.setText("口袋");
					// defaultIcon resets all six anchors first, and then only the tapped one is
					// drawn as clicked, so at most one anchor looks selected.
					defaultIcon();
					iv_two_middle.setImageDrawable(getResources().getDrawable(
							R.drawable.cloth2_03_click));
					// Every anchor writes the same three keys: its own position id, type id "3",
					// and the label also shown in tv_embroidery_position.
					CommApplication.getInstance().customizedBundle.putString("font_positionId", "6");
					CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "3");
					CommApplication.getInstance().customizedBundle.putString("font_position", "口袋");
				}
				break;
			case R.id.iv_three_middle:
				// 左前片
				tv_embroidery_position.setText("左前片");
				defaultIcon();
				iv_three_middle.setImageDrawable(getResources().getDrawable(
						R.drawable.cloth2_06_click));
				CommApplication.getInstance().customizedBundle.putString("font_positionId", "32");
				CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "3");
				CommApplication.getInstance().customizedBundle.putString("font_position", "左前片");
				break;
			// The image on the left side carries the 右袖口上 label with id 10. Its right-hand partner
			// iv_fouth_right carries 左袖口上 with id 8.
			case R.id.iv_fouth_left:
				// 绣字位置：右袖口上
				tv_embroidery_position.setText("右袖口上");
				defaultIcon();
				iv_fouth_left.setImageDrawable(getResources().getDrawable(
						R.drawable.cloth2_08_click));
				CommApplication.getInstance().customizedBundle.putString("font_positionId", "10");
				CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "3");
				CommApplication.getInstance().customizedBundle.putString("font_position", "右袖口上");
				break;
			case R.id.iv_fouth_right:
				// 左袖口上
				tv_embroidery_position.setText("左袖口上");
				defaultIcon();
				iv_fouth_right.setImageDrawable(getResources().getDrawable(
						R.drawable.cloth2_10_click));
				CommApplication.getInstance().customizedBundle.putString("font_positionId", "8");
				CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "3");
				CommApplication.getInstance().customizedBundle.putString("font_position", "左袖口上");
				break;
			// Same crossing on the bottom row: left image 右袖口下 with id 11, right image 左袖口下 with
			// id 9.
			case R.id.iv_fivth_left:
				// 右袖口下
				tv_embroidery_position.setText("右袖口下");
				defaultIcon();
				iv_fivth_left.setImageDrawable(getResources().getDrawable(
						R.drawable.cloth2_11_click));
				CommApplication.getInstance().customizedBundle.putString("font_positionId", "11");
				CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "3");
				CommApplication.getInstance().customizedBundle.putString("font_position", "右袖口下");
				break;
			case R.id.iv_fivth_right:
				// 左袖口下
				tv_embroidery_position.setText("左袖口下");
				defaultIcon();
				iv_fivth_right.setImageDrawable(getResources().getDrawable(
						R.drawable.cloth2_13_click));
				CommApplication.getInstance().customizedBundle.putString("font_positionId", "9");
				CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "3");
				CommApplication.getInstance().customizedBundle.putString("font_position", "左袖口下");
				break;

			// Shows the font grid. The grid stays empty until onResponse has set its adapter.
			case R.id.tv_embroidery_font:// 绣字字体

				// 关闭之前状态
				closeDialog(dialog_embroidery);
				// 显示
				dialog_embroidery.show();
				break;

			// Opens the text entry screen. Its result is read back from font_text in onResume.
			case R.id.tv_embroidery_word:// 输入文字
				// 进入界面
				startActivity(Activity_EmbroideryText.class);
				break;
			case R.id.tv_titlebar_left:
				// Outside isNext, back clears font, position and text but leaves fontId,
				// font_positionId, font_position_typeId, font_restrict and font_type_id in the
				// bundle.
				if (!CommApplication.getInstance().customizedBundle
						.getBoolean("isNext")) {

					CommApplication.getInstance().customizedBundle.putString("font", "");
					CommApplication.getInstance().customizedBundle.putString("font_position", "");
					CommApplication.getInstance().customizedBundle.putString("font_text", "");

				} else {
					// In the isNext flow, all three fields filled keeps position and text and ends a skip. Any
					// empty field clears all eight embroidery keys.
					if (!"".equals(tv_embroidery_position.getText().toString())
							&& !"".equals(tv_embroidery_word.getText()
							.toString())
							&& !"".equals(tv_embroidery_font.getText()
							.toString())) {
						// Only "" counts as empty in this check, unlike the next button's check,
						// so a position field still showing the hint text passes and is saved as
						// font_position.
						CommApplication.getInstance().customizedBundle.putString("font_position", tv_embroidery_position.getText()
								.toString());
						CommApplication.getInstance().customizedBundle.putString("font_text", tv_embroidery_word.getText()
								.toString());
						CommApplication.getInstance().customizedBundle.putBoolean("isSkip", false);
					} else {
						CommApplication.getInstance().customizedBundle.putString("font_positionId", "");
						CommApplication.getInstance().customizedBundle.putString("font_position_typeId", "");
						CommApplication.getInstance().customizedBundle.putString("font_position", "");
						CommApplication.getInstance().customizedBundle.putString("font_text", "");
						CommApplication.getInstance().customizedBundle.putString("fontId", "");
						CommApplication.getInstance().customizedBundle.putString("font", "");
						CommApplication.getInstance().customizedBundle.putString("font_restrict", "");
						CommApplication.getInstance().customizedBundle.putString("font_type_id", "");
					}
				}
				// finish runs on every back path, whatever was kept or cleared above.
				finish();
				break;
			// Skip clears five keys and leaves font_positionId, font_position_typeId and
			// font_type_id as they were. It then picks the pack with the same 400 threshold as
			// next.
			case R.id.tv_titlebar_right:
				CommApplication.getInstance().customizedBundle.putString("font_position", "");
				CommApplication.getInstance().customizedBundle.putString("font", "");
				CommApplication.getInstance().customizedBundle.putString("font_text", "");
				CommApplication.getInstance().customizedBundle.putString("fontId", "");
				CommApplication.getInstance().customizedBundle.putString("font_restrict", "");
				// Marks the order as skipped. The next button, or embroidery completed from the summary, sets this back to false.
				CommApplication.getInstance().customizedBundle.putBoolean("isSkip",true);
				if (intMoney > 400) {
					CommApplication.getInstance().customizedBundle.putString("packName", "1-礼盒装");
					CommApplication.getInstance().customizedBundle.putString("pack_type_id", "1");
					CommApplication.getInstance().customizedBundle.putString("packId", "19");
				}else{
					CommApplication.getInstance().customizedBundle.putString("packName", "2-环保装");
					CommApplication.getInstance().customizedBundle.putString("pack_type_id", "1");
					CommApplication.getInstance().customizedBundle.putString("packId", "20");
				}
				startActivity(Activity_Collocation.class);

				break;

			default:
				break;
		}
	}

	// 实例化dialog
	protected void initDialog() {

		// requestWindowFeature must be called before setContentView on this dialog, because
		// Android rejects feature requests once content has been added.
		dialog_embroidery = new Dialog(this, R.style.Dialog_Fullscreen);
		dialog_embroidery.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 绑定布局
		View viewPoster = LayoutInflater.from(Activity_Embroidery.this)
				.inflate(R.layout.dialog_freedom, null);
		dialog_embroidery.setContentView(viewPoster);
		// The grid is looked up in the inflated dialog view, because it is not part of the
		// activity's layout.
		gv_freedom = (GridView) viewPoster
				.findViewById(R.id.gv_freedom_freedom);
		// Item clicks come back to onItemClick on this activity.
		gv_freedom.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// 将选择的数据设置进绣字字体
		tv_embroidery_font.setText(mData.get(position).font);
		// Four values of the chosen font are stored: id, name, restrict_ids and type_id. Then the
		// dialog closes.
		CommApplication.getInstance().customizedBundle.putString("fontId", mData.get(position).font_id);
		CommApplication.getInstance().customizedBundle.putString("font", mData.get(position).font);
		CommApplication.getInstance().customizedBundle.putString("font_restrict", mData.get(position).restrict_ids);
		CommApplication.getInstance().customizedBundle.putString("font_type_id", mData.get(position).type_id);

		closeDialog(dialog_embroidery);
	}

	// 恢复默认图标
	protected void defaultIcon() {
		// 口袋
		if (CommApplication.getInstance().customizedBundle.getBoolean(
				"isPlacket", false)) {
			// Puts all six anchors back to their unselected look. The pocket follows isPlacket, as
			// in initImageView.
			iv_two_middle.setImageResource(R.drawable.cloth2_03);
		} else {
			iv_two_middle.setImageResource(R.drawable.cloth2_03_unclick);
		}
		// 左前片
		iv_three_middle.setImageResource(R.drawable.cloth2_06_unclick);
		iv_fouth_left.setImageResource(R.drawable.cloth2_08_unclick);
		// 左袖口上
		iv_fouth_right.setImageResource(R.drawable.cloth2_10_unclick);
		// 右袖口下
		iv_fivth_left.setImageResource(R.drawable.cloth2_11_unclick);
		// 左袖口下
		iv_fivth_right.setImageResource(R.drawable.cloth2_13_unclick);

	}

	@Override
	protected void onDestroy() {
		// The image fields are nulled after super.onDestroy, and later code that reads them would
		// then fail.
		super.onDestroy();
		// 清除内存
		iv_first_left = null;
		iv_two_left = null;
		iv_two_right = null;
		iv_three_left = null;
		iv_three_middle = null;
		iv_three_right = null;
		iv_fouth_left = null;
		iv_fouth_middle = null;
		iv_fouth_right = null;
		iv_fivth_left = null;
		iv_fivth_middle = null;
		iv_fivth_right = null;
		iv_two_middle = null;
		// Outside the isNext flow, the text views are still refilled from the bundle after the
		// images have been dropped.
		if (!CommApplication.getInstance().customizedBundle
				.getBoolean("isNext")) {
			tv_embroidery_position.setText(CommApplication.getInstance().customizedBundle
					.getString("font_position", ""));
			tv_embroidery_word.setText(CommApplication.getInstance().customizedBundle
					.getString("font_text", ""));
			tv_embroidery_font.setText(CommApplication.getInstance().customizedBundle
					.getString("font", ""));
		}

	}
}
