/*
 * Shows a summary of the customization choices that other screens leave in the application-wide
 * customizedBundle, and sends them to the shopping cart. Each onResume re-reads the bundle in
 * init, rebuilds the row list in getDataFromServer and refreshes the adapter, so a row opened from
 * onItemClick shows its new value on return. The next button either sends a logged-out user to
 * login or calls uploadStore, which joins the stored ids into request parameters plus a digested
 * token. onResponse handles the reply, and on success it clears the bundle and leaves the flow.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.adapter.Adapter_Collocation;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.SelectpartsBean;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搭配汇总
 */
@SuppressLint("NewApi")
public class Activity_Collocation extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Injected by Activity_Collocation$$ViewBinder during ButterKnife.bind in onCreate; these
	 * fields stay null before that call, so nothing may touch them earlier.
	 */
	@Bind(R.id.iv_collocation)
	ImageView mIv;//商品图片
	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.tv_collocation_name)
	TextView tv_collocation_name;
	@Bind(R.id.tv_collocation_lining)
	TextView tv_collocation_lining;
	@Bind(R.id.tv_collocation_type)
	TextView tv_collocation_type;
	@Bind(R.id.tv_collocation_title)
	TextView mCollocationTitle;
	@Bind(R.id.tv_collocation_content)
	TextView mCollocationContent;
	@Bind(R.id.lv_collocation)
	MyListView lv_collocation;
	@Bind(R.id.bt_collocation_next)
	Button bt_collocation_next;

	/**
	 * These strings are refilled from customizedBundle on every init. Names are shown as row
	 * contents, while ids, type ids, restrict sets and favourable amounts only feed uploadStore.
	 * Their defaults differ: display names fall back to 未选择, amounts to "0", and ids to the empty
	 * string.
	 */
	private String commodityName;// 商品名字
	private String liningId;// 面料ID
	private String commodityType;// 商品类别
	private String commodityPrice;// 商品价格
	private String commodityId;// 商品ID
	private String commodityUrl;// 商品图片地址
	private String collar;// 领型
	private String collar_id;// 领型id
	private String collar_type_id;// 领型类别id
	private String collar_restrict;// 领型限制集合
	private String button;// 扣子
	private String button_id;// 扣子id
	private String button_type_id;// 扣子类别id
	private String button_restrict;// 扣子限制集合
	private String button_favourable;// 扣子优惠的钱
	private String collarSupport;// 领撑
	private String collarSupport_id;// 领撑id
	private String collarSupport_type_id;// 领撑类别id
	private String collarSupport_restrict;// 领撑限制集合
	private String collarSupport_favourable;// 领撑优惠的钱
	private String leadStandard;// 领标
	private String leadStandard_id;// 领标id
	private String leadStandard_type_id;// 领标类别id
	private String leadStandard_restrict;// 领标限制集合
	private String leadStandard_favourable;// 领标优惠的钱
	private String sleeve;// 长短袖
	private String sleeve_id;// 长短袖id
	private String sleeve_type_id;// 长短袖类别id
	private String sleeve_restrict;// 长短袖限制集合
	private String sleeveType;// 袖型
	private String sleeveType_id;// 袖型id
	private String sleeveType_type_id;// 袖型类别id
	private String sleeveType_restrict;// 袖型限制集合
	private String style_id;// 款式id
	private String style_name;// 款式名字
	private String style_type;// 款式类别
	private String placket;// 口袋
	private String placket_id;// 口袋id
	private String placket_type_id;// 口袋类别id
	private String placket_restrict;// 口袋限制集合
	private String placket_favourable;// 口袋优惠的钱
	private String topfly;// 门襟
	private String topfly_id;// 门襟id
	private String topfly_type_id;// 门襟类别id
	private String topfly_restrict;// 门襟限制集合
	private String fitness_restrict_ids;// 宽松度限制集合
	private String fitness_type_id;// 宽松度类别
	private String fitness;// 宽松度
	private String fitnessId;// 宽松度id
	private String font;// 绣字字体
	private String fontId;// 绣字字体id
	private String font_position;// 绣字位置
	private String font_positionId;// 绣字位置id
	private String font_position_typeId;// 绣字位置类型id
	private String font_text;// 绣字内容
	private String font_type_id;// 绣字类别
	private String font_restrict;// 绣字限制集合
	private String packPrice;// 礼盒价格
	private String packId;// 礼盒id
	private String pack_type_id;// 礼盒类别id
	private String pack_restrict;// 礼盒限制集合
	private String packName;// 礼盒的名字
	private String productId;// 商品详情id

	/**
	 * Shared by reference with adapter: getDataFromServer clears and refills this same list, so
	 * the adapter shows new rows only after notifyDataSetChanged.
	 */
	private List<SelectpartsBean> list = new ArrayList<>();
	private Adapter_Collocation adapter;
	/**
	 * Set to true when commodityTypetemp in the bundle equals 面料. Nothing here clears it, so once
	 * true it stays true for this instance; it makes the 领标, 领撑, 口袋 and 扣子 rows clickable.
	 */
	private boolean flage = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden on entry and resizes the window when the keyboard does
		// appear.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_collocation);
		// Binding has to come before setListner, which registers listeners on the bound views.
		// init is not called here but from onResume, which runs after onCreate.
		ButterKnife.bind(this);
		addTempActvity(this);
		setListner();
	}

	@Override
	protected void init() {
		// Marks in the shared bundle that this summary screen is active; onDestroy writes false
		// back.
		CommApplication.getInstance().customizedBundle.putBoolean("isNext",
				true);
		initTitle(this.getString(R.string.titlebar_back), "搭配汇总",
				"重新选择");
		// Every read names a default, so a key that no other screen wrote yields 未选择, "0" or an
		// empty string rather than null, and the later equals and parseInt calls always get a
		// string.
		Bundle bundle = CommApplication.getInstance().customizedBundle;
		commodityId = bundle.getString("commodityId", "");
		commodityName = bundle.getString("commodityName", "");
		commodityType = bundle.getString("commodityType", "");
		commodityUrl = bundle.getString("commodityUrl", "");
		liningId = bundle.getString("liningId", "");
		style_id = bundle.getString("style_id", "");
		style_name = bundle.getString("style_name", "");
		style_type = bundle.getString("style_type", "");
		productId = bundle.getString("productId", "");
		sleeve = bundle.getString("sleeve", "未选择");
		sleeve_id = bundle.getString("sleeve_id", "");
		sleeve_type_id = bundle.getString("sleeve_type_id", "");
		sleeve_restrict = bundle.getString("sleeve_restrict", "");
		sleeveType = bundle.getString("sleeveType", "未选择");
		sleeveType_id = bundle.getString("sleeveType_id", "");
		sleeveType_type_id = bundle.getString("sleeveType_type_id", "");
		sleeveType_restrict = bundle.getString("sleeveType_restrict", "");
		collar = bundle.getString("collar", "未选择");
		collar_id = bundle.getString("collar_id", "");
		collar_type_id = bundle.getString("collar_type_id", "");
		collar_restrict = bundle.getString("collar_restrict", "");
		leadStandard = bundle.getString("leadStandard", "未选择");
		leadStandard_id = bundle.getString("leadStandard_id", "");
		leadStandard_type_id = bundle.getString("leadStandard_type_id", "");
		leadStandard_restrict = bundle.getString("leadStandard_restrict", "");
		leadStandard_favourable = bundle.getString("leadStandard_favourable",
				"0");
		collarSupport = bundle.getString("collarSupport", "未选择");
		collarSupport_id = bundle.getString("collarSupport_id", "");
		collarSupport_type_id = bundle.getString("collarSupport_type_id", "");
		collarSupport_restrict = bundle
				.getString("collarSupport_restrict", "");
		collarSupport_favourable = bundle.getString(
				"collarSupport_favourable", "0");
		placket = bundle.getString("placket", "未选择");
		placket_id = bundle.getString("placket_id", "");
		placket_type_id = bundle.getString("placket_type_id", "");
		placket_restrict = bundle.getString("placket_restrict", "");
		placket_favourable = bundle.getString("placket_favourable", "0");
		button = bundle.getString("button", "未选择");
		button_id = bundle.getString("button_id", "");
		button_type_id = bundle.getString("button_type_id", "");
		button_restrict = bundle.getString("button_restrict", "");
		button_favourable = bundle.getString("button_favourable", "0");
		topfly = bundle.getString("topfly", "未选择");
		topfly_id = bundle.getString("topfly_id", "");
		topfly_type_id = bundle.getString("topfly_type_id", "");
		topfly_restrict = bundle.getString("topfly_restrict", "");
		// The value is read from the key fitnessName, not fitness.
		fitness = bundle.getString("fitnessName", "未选择");
		fitnessId = bundle.getString("fitnessId", "");
		fitness_type_id = bundle.getString("fitness_type_id", "");
		fitness_restrict_ids = bundle.getString("fitness_restrict_ids", "");
		font = bundle.getString("font", "未选择");
		fontId = bundle.getString("fontId", "");
		font_position = bundle.getString("font_position", "未选择");
		font_text = bundle.getString("font_text", "未选择");
		font_type_id = bundle.getString("font_type_id", "");
		font_restrict = bundle.getString("font_restrict", "");
		font_positionId = bundle.getString("font_positionId", "");
		font_position_typeId = bundle.getString("font_position_typeId", "");
		packPrice = bundle.getString("packPrice", "0");
		packId = bundle.getString("packId", "");
		pack_type_id = bundle.getString("pack_type_id", "");
		pack_restrict = bundle.getString("pack_restrict", "");
		packName = bundle.getString("packName", "未选择");
		commodityPrice = bundle.getString("commodityPrice", "0");

		loadImage(commodityUrl, mIv);
		tv_collocation_name.setText(commodityName);
		tv_collocation_lining.setText("面料编号：" + liningId);
		tv_collocation_type.setText("类别：" + commodityType);

		// A new adapter is created on each init, which means on each onResume, but it always wraps
		// the same list instance.
		adapter = new Adapter_Collocation(this, list);
		lv_collocation.setAdapter(adapter);
	}

	@Override
	protected void setListner() {
		tv_left.setOnClickListener(this);
		bt_collocation_next.setOnClickListener(this);
		lv_collocation.setFocusable(false);
		lv_collocation.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Order matters here: init reloads the fields and creates adapter, getDataFromServer
		// builds the rows from those fields, and only then does notifyDataSetChanged redraw the
		// filled list.
		init();
		getDataFromServer();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.tv_titlebar_left:
			finish();
			break;
		// 重新选择
		case R.id.tv_titlebar_right:
			exitTemp();
			break;
		// 加入购物车，未登录时先去登录
		case R.id.bt_collocation_next:
			// An empty userId counts as logged out. In that case Activity_Login is started with
			// isFinish set to true and no upload begins, so the user has to press the button again
			// after logging in.
			if (!CommApplication.getInstance().userId.equals("")) {
				// The dialog opened here is closed at the top of onResponse.
				showProgressDialog();
				uploadStore();
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				startActivity(Activity_Login.class, bundle);
			}
			break;
		default:
			break;
		}
	}

	// 组装搭配列表
	private void getDataFromServer() {
		// The list is always cleared first, so the screen shows no rows when packName is an empty
		// string. That only happens if the bundle stores "" explicitly, since the default for
		// packName is 未选择.
		list.clear();
		if (packName.equals(""))
			return;
		if (CommApplication.getInstance().customizedBundle.getString(
				"commodityTypetemp", "").equals("面料")) {
			flage = true;
		}
		// Each row carries a title, the chosen content and hasNext, and onItemClick reads type
		// only when hasNext is true. The 长袖/短袖, 领型, 门襟 and 袖型 rows are never clickable; 宽松度, the
		// three embroidery rows and 礼盒 always are; and the four type-3 rows follow flage.
		SelectpartsBean Selectparts01 = new SelectpartsBean();
		Selectparts01.title = "长袖/短袖";
		Selectparts01.content = sleeve;
		Selectparts01.hasNext = false;

		SelectpartsBean Selectparts02 = new SelectpartsBean();
		Selectparts02.title = "宽松度";
		Selectparts02.content = fitness;
		Selectparts02.hasNext = true;
		Selectparts02.type = 2;

		SelectpartsBean Selectparts03 = new SelectpartsBean();
		Selectparts03.title = "领型";
		Selectparts03.content = collar;
		Selectparts03.hasNext = false;

		SelectpartsBean Selectparts04 = new SelectpartsBean();
		Selectparts04.title = "门襟";
		Selectparts04.content = topfly;
		Selectparts04.hasNext = false;

		SelectpartsBean Selectparts05 = new SelectpartsBean();
		Selectparts05.title = "袖型";
		Selectparts05.content = sleeveType;
		Selectparts05.hasNext = false;
		
		SelectpartsBean Selectparts06 = new SelectpartsBean();
		Selectparts06.title = "领标";
		Selectparts06.content = leadStandard;
		Selectparts06.hasNext = flage;
		Selectparts06.type = 3;

		SelectpartsBean Selectparts07 = new SelectpartsBean();
		Selectparts07.title = "领撑";
		Selectparts07.content = collarSupport;
		Selectparts07.hasNext = flage;
		Selectparts07.type = 3;

		SelectpartsBean Selectparts08 = new SelectpartsBean();
		Selectparts08.title = "口袋";
		Selectparts08.content = placket;
		Selectparts08.hasNext = flage;
		Selectparts08.type = 3;

		SelectpartsBean Selectparts09 = new SelectpartsBean();
		Selectparts09.title = "扣子";
		Selectparts09.content = button;
		Selectparts09.hasNext = flage;
		Selectparts09.type = 3;

		SelectpartsBean Selectparts10 = new SelectpartsBean();
		Selectparts10.title = "绣字位置";
		// An empty string is shown as 未选择. A missing key already gave 未选择 through the bundle
		// default, so both cases look the same on screen; the same holds for the next two rows.
		if (font_position.equals("")) {
			Selectparts10.content = "未选择";
		} else {
			Selectparts10.content = font_position;
		}
		Selectparts10.hasNext = true;
		Selectparts10.type = 10;

		SelectpartsBean Selectparts11 = new SelectpartsBean();
		Selectparts11.title = "绣字内容";
		if (font_text.equals("")) {
			Selectparts11.content = "未选择";
		} else {
			Selectparts11.content = font_text;
		}
		Selectparts11.hasNext = true;
		Selectparts11.type = 11;

		SelectpartsBean Selectparts12 = new SelectpartsBean();
		Selectparts12.title = "字体";
		if (font.equals("")) {
			Selectparts12.content = "未选择";
		} else {
			Selectparts12.content = font;
		}
		Selectparts12.hasNext = true;
		Selectparts12.type = 12;

		SelectpartsBean Selectparts13 = new SelectpartsBean();
		Selectparts13.title = "礼盒";
		Selectparts13.content = packName;
		Selectparts13.hasNext = true;
		Selectparts13.type = 13;
		
		// Insertion order is the display order, and it is also the position that onItemClick
		// indexes with arg2.
		list.add(Selectparts01);
		list.add(Selectparts02);
		list.add(Selectparts03);
		list.add(Selectparts04);
		list.add(Selectparts05);
		list.add(Selectparts06);
		list.add(Selectparts07);
		list.add(Selectparts08);
		list.add(Selectparts09);
		list.add(Selectparts10);
		list.add(Selectparts11);
		list.add(Selectparts12);
		list.add(Selectparts13);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the row's position in list. Type 13 (礼盒) falls into default and opens nothing
		// even though its hasNext is true.
		int type = list.get(arg2).type;
		if (list.get(arg2).hasNext) {
			switch (type) {
			case 2:
				startActivity(Activity_Fitness.class);
				break;
			case 3:
				// Type-3 rows have hasNext equal to flage, so this test repeats the condition
				// already checked above.
				if (flage) {
					startActivity(Activity_Freedom.class);
				}
				break;
			// The three embroidery rows, types 10, 11 and 12, all open Activity_Embroidery.
			case 10:
				startActivity(Activity_Embroidery.class);
				break;
			case 11:
				startActivity(Activity_Embroidery.class);
				break;
			case 12:
				startActivity(Activity_Embroidery.class);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This may run after a successful onResponse has already cleared the bundle; either way,
		// isNext is false once this screen is gone.
		CommApplication.getInstance().customizedBundle.putBoolean("isNext",
				false);
	}

	// 上传到购物车
	private String upLoadUrl = "commitShoppingcar";

	/**
	 * Builds the cart request from the loaded fields and passes it to executeRequest with
	 * upLoadUrl; the reply arrives in onResponse. Several values are fixed here: quantity and
	 * check are "1", patId is empty and patInfo is 请选择.
	 */
	private void uploadStore() {
		Map<String, String> map = new HashMap<String, String>();
		String member_id = CommApplication.getInstance().userId;// 用户id
		String goods_id = commodityId;// 商品id
		String product_id = productId;// 商品
		String easy_ids = fitnessId;// 宽松度的id值
		String sleeve_ids = sleeve_id;// 长短袖的id值
		String sleeve_type = "";// 1短袖，2长袖
		String collocation_ids = "";// 搭配的id
		String position_ids = "";// 领标、领撑、口袋、扣子的id
		String design_style_id = style_id;// 款式id
		String type_ids = "";// 类别id集合
		String coll_ids = sleeve_restrict;// 限制键id集合
		String position = "";// 限制集合
		String embroidery = "";// 绣字位置与字体id
		String embroidery_ids = "";// 绣字内容
		String gift_box_ids = "";// 礼盒的id号
		String quantity = "1";// 购买数量
		String check = "1";
		String patId = "";
		String patInfo = "请选择";

		Integer sumprice = Integer.parseInt(commodityPrice)
				- Integer.parseInt(leadStandard_favourable)
				- Integer.parseInt(collarSupport_favourable)
				- Integer.parseInt(placket_favourable)
				- Integer.parseInt(button_favourable)
				- Integer.parseInt(packPrice);

		// Maps the display text to a code: 长袖 gives "2", 短袖 gives "1", and anything else,
		// including the 未选择 default, gives "0".
		if (sleeve.equals("长袖")) {
			sleeve_type = "2";
		} else if (sleeve.equals("短袖")) {
			sleeve_type = "1";
		} else {
			sleeve_type = "0";
		}

		// Each pair is typeId + "u" + id, and pairs are joined by "a". With type ids 5, 6, 7 and
		// ids 12, 3, 9 for sleeveType, topfly and collar, this gives 5u12a6u3a7u9. Parts with no
		// selection keep their separators, so all-empty values give uauau.
		collocation_ids = sleeveType_type_id + "u" + sleeveType_id + "a"
				+ topfly_type_id + "u" + topfly_id + "a" + collar_type_id + "u"
				+ collar_id;
		// Uses the same pair format for leadStandard, collarSupport, placket and button, four
		// pairs in that order.
		position_ids = leadStandard_type_id + "u" + leadStandard_id + "a"
				+ collarSupport_type_id + "u" + collarSupport_id + "a"
				+ placket_type_id + "u" + placket_id + "a" + button_type_id
				+ "u" + button_id;
		// Seven plain ids joined by commas in a fixed order. Empty ids leave empty slots, for
		// example ",,,,,," when nothing is chosen.
		type_ids = collar_id + "," + sleeveType_id + "," + topfly_id + ","
				+ leadStandard_id + "," + collarSupport_id + "," + placket_id
				+ "," + button_id;// 类别id集合
		// Four restrict sets in the same order as position_ids; coll_ids, by contrast, carries
		// only sleeve_restrict.
		position = leadStandard_restrict + "," + collarSupport_restrict + ","
				+ placket_restrict + "," + button_restrict;// 限制集合
		embroidery = font_positionId + "," + fontId;// 绣字位置与字体id
		// Format is "positionType@positionId&fontType@fontId&text", e.g. "3@8&4@2&ABC". When the
		// bundle has no entry, font_text falls back to 未选择, and that text is what gets
		// sent.
		embroidery_ids = font_position_typeId + "@" + font_positionId + "&"
				+ font_type_id + "@" + fontId + "&" + font_text;// 绣字内容
		// Uses the same typeId + "u" + id form, so type 4 and id 2 give 4u2.
		gift_box_ids = pack_type_id + "u" + packId;// 礼盒的id号

        // When isSkip is set in the bundle, both embroidery values are blanked here, before the
        // token is built, so the digest and the sent parameters match.
        Boolean isSkip = CommApplication.getInstance().customizedBundle.getBoolean("isSkip", false);
        if (isSkip) {
             embroidery_ids = "";
             embroidery = "";
        }
        
		// The values are joined in alphabetical order of their parameter names, from check through
		// type_ids, and the R.string.token text is appended; only the StringUtil.digest result of
		// this string is sent. Adding, removing or renaming a parameter means changing this line
		// at the matching sorted position as well as the map.
		String token = check + coll_ids + collocation_ids + design_style_id
				+ easy_ids + embroidery + embroidery_ids + gift_box_ids
				+ goods_id + member_id + patId + patInfo + position
				+ position_ids + product_id + quantity + sleeve_ids
				+ sleeve_type + style_id + style_name + style_type + type_ids
				+ getResources().getString(R.string.token);
		// Every value put here is the same string used in the token concatenation above, so the
		// map and the token stay in step.
		map.put("member_id", member_id);
		map.put("goods_id", goods_id);
		map.put("product_id", product_id);
		map.put("easy_ids", easy_ids);
		map.put("sleeve_ids", sleeve_ids);
		map.put("sleeve_type", sleeve_type);
		map.put("collocation_ids", collocation_ids);
		map.put("position_ids", position_ids);
		map.put("design_style_id", design_style_id);
		map.put("type_ids", type_ids);
		map.put("style_name", style_name);
		map.put("style_id", style_id);
		map.put("style_type", style_type);
		map.put("coll_ids", coll_ids);
		map.put("position", position);
		map.put("embroidery", embroidery);
		map.put("embroidery_ids", embroidery_ids);
		map.put("gift_box_ids", gift_box_ids);
		map.put("quantity", quantity);
		map.put("check", check);
		map.put("patId", patId);
		map.put("patInfo", patInfo);
		map.put("token", StringUtil.digest(token));
		executeRequest(upLoadUrl, map);
	}

	@Override
	public void onResponse(String arg0) {
		// The dialog is closed before parsing, so it goes away on every path, including a parse
		// failure.
		closeProgressDialog();
		try {
			MySerializable bean = GsonTools.gson2Bean(arg0,
					MySerializable.class);
			// A code other than "0" only shows the server message and keeps this screen open, so
			// the user can retry. A code of "0" also shows the message, then opens the cart,
			// clears the whole customizedBundle and calls exitTemp.
			if (!bean.code.equals("0")) {
				CommonUtil.StartToast(context, bean.message);
			} else {
				CommonUtil.StartToast(context, bean.message);
				startActivity(Activity_ShoppingCar.class);
				// Clearing the bundle discards all choices, so if init runs again it reads only
				// the defaults.
				CommApplication.getInstance().customizedBundle.clear();
				exitTemp();
			}
		} catch (Exception e) {
			// Any exception from parsing or reading the bean lands here and shows the
			// prompt_datelose text; this includes the NullPointerException raised when bean or its
			// code is null.
			CommonUtil.StartToast(context,
					getResources().getString(R.string.prompt_datelose));
		}
	}
}
