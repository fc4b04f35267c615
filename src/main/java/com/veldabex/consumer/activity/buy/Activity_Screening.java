/*
 * Shows a filter screen of six single-choice grids for one commodity type and records each choice
 * in the application-wide screeningBundle. onCreate reads the commodity type and a listener from
 * that bundle, binds the views, and requests the option lists. onResponse fills each list with a
 * leading placeholder entry plus the server items, re-checks whichever item matches the value
 * already stored in the bundle, and attaches the adapters. Each grid tap checks one item and
 * writes its value under a key prefixed "tailoring" when commodityType is "0" and "fabric"
 * otherwise. Confirm notifies the listener before closing.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Screening;
import com.veldabex.consumer.adapter.Adapter_ScreeningImg;
import com.veldabex.consumer.domain.Bean_Screening;
import com.veldabex.consumer.domain.Bean_ScreeningItem;
import com.veldabex.consumer.domain.Bean_Temp;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_Screening extends BaseActivity {
	/**
	 * Taken from the shared bundle in onCreate and invoked by the confirm button so the caller can
	 * react to the new filters. It may be null, which onClick checks.
	 */
	private OnUpdateDataListener mUpdateCustomized;
	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.gv_select_color)
	MyGridView gv_select_color;

	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
 @Bind(R.id.gv_select_occasion)
 MyGridView gv_select_occasion;
 @Bind(R.id.gv_select_style)
 MyGridView gv_select_style;
 @Bind(R.id.gv_select_price)
 MyGridView gv_select_price;
 @Bind(R.id.bt_select_confirm)
 Button bt_select_confirm;
 @Bind(R.id.gv_select_texture)
 MyGridView gv_select_texture;
	@Bind(R.id.gv_select_lining)
	MyGridView gv_select_lining;


	/**
	 * These adapters are created only in onResponse after a successful reply, so they stay null
	 * until then.
	 */
	private Adapter_Screening adapter_prices, adapter_occasions,
	 adapter_styles, adapter_textures;
	private Adapter_ScreeningImg adapter_colors;
	private Adapter_Screening adapter_linings;

	/**
	 * Each list is shared with its adapter. Once onResponse has run, index 0 holds the placeholder
	 * entry, so a grid position maps directly to a list index.
	 */
	private List<Bean_ScreeningItem> prices = new ArrayList<Bean_ScreeningItem>();
 private List<Bean_ScreeningItem> material = new ArrayList<Bean_ScreeningItem>();
 private List<Bean_ScreeningItem> flowerType = new ArrayList<Bean_ScreeningItem>();
	private List<Bean_ScreeningItem> occasions = new ArrayList<Bean_ScreeningItem>();
	private List<Bean_ScreeningItem> colors = new ArrayList<Bean_ScreeningItem>();
	private List<Bean_ScreeningItem> linings = new ArrayList<Bean_ScreeningItem>();
/**
 * The value "0" selects the tailoring keys and any other value selects the fabric keys. It is read
 * once in onCreate and compared with equals, so it must not be null.
 */
private String commodityType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		// The opener must fill screeningBundle before starting this screen. If the listener entry
		// is missing, tempBean is null and the next line throws.
		commodityType = CommApplication.getInstance().screeningBundle.getString("commodityType");
		Bean_Temp tempBean = (Bean_Temp) CommApplication.getInstance().screeningBundle
				.getSerializable("customizedListener");
      setUpdateCustomized(tempBean.listener);
		// Binding must come before setListner and itemclick, because both dereference the bound
		// views.
		ButterKnife.bind(this);
		init();
		setListner();
		// The request goes out before the grid handlers are set, and the lists stay empty until
		// onResponse fills them.
		getData();
		itemclick();
	}

	public void setUpdateCustomized(
			OnUpdateDataListener listener) {
		mUpdateCustomized = listener;
	}

	@Override
	protected void init() {
		// The title bar gets a back label and a title, with no right-hand text.
		initTitle(getString(R.string.titlebar_back),getString(R.string.titlebar_title_select), null);

	}

	@Override
	protected void setListner() {
		tv_left.setOnClickListener(this);
		bt_select_confirm.setOnClickListener(this);

	}

	/**
	 * Registers the six grid handlers, and all six follow one pattern. Each handler unchecks the
	 * whole list, checks the tapped item, writes its value to the bundle, and refreshes the grid.
	 * Because the bundle is written on every tap, a choice stays stored even if the user leaves
	 * with the back arrow instead of confirming.
	 */
	private void itemclick() {
		gv_select_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing every flag first keeps exactly one checked item per list.
				for (Bean_ScreeningItem bean_ProvinceItem : colors) {
					bean_ProvinceItem.check = false;
				}
				colors.get(position).check = true;
				// For example, with commodityType "0", tapping position 2 stores
				// colors.get(2).colorId under tailoringColor. Colors use colorId, while the other
				// grids use id.
				if(commodityType.equals("0")){
					CommApplication .getInstance().screeningBundle.putString("tailoringColor",
							colors.get(position).colorId);
				}else {
					CommApplication .getInstance().screeningBundle.putString("fabricColor",
							colors.get(position).colorId);
				}

				adapter_colors.notifyDataSetChanged();
			}
		});

		gv_select_lining.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Bean_ScreeningItem bean_ProvinceItem : linings) {
					bean_ProvinceItem.check = false;
				}
				// Linings are stored by id under tailoringLinings or fabricLinings.
				linings.get(position).check = true;
				if(commodityType.equals("0")){
					CommApplication .getInstance().screeningBundle.putString("tailoringLinings",
							linings.get(position).id);
				}else {
					CommApplication .getInstance().screeningBundle.putString("fabricLinings",
							linings.get(position).id);
				}
				adapter_linings.notifyDataSetChanged();
			}
		});

		gv_select_occasion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Bean_ScreeningItem bean_ProvinceItem : occasions) {
					bean_ProvinceItem.check = false;
				}
				// Occasions are stored by id under tailoringOccasions or fabricOccasions.
				occasions.get(position).check = true;
				if(commodityType.equals("0")){
					CommApplication .getInstance().screeningBundle.putString("tailoringOccasions",
							occasions.get(position).id);
				}else {
					CommApplication .getInstance().screeningBundle.putString("fabricOccasions",
							occasions.get(position).id);
				}
				adapter_occasions.notifyDataSetChanged();
			}
		});
		gv_select_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Bean_ScreeningItem bean_ProvinceItem : prices) {
					bean_ProvinceItem.check = false;
				}
				// Unlike the other grids, price stores the item's name rather than its id.
				// onResponse therefore restores the price check by name as well as by id.
				prices.get(position).check = true;
				// The "all" entry is stored as an empty filter
				if(commodityType.equals("0")){
					// The check is on the display name. Tapping the placeholder entry stores an
					// empty string, the same default the restore code uses when no value has been
					// stored.
					if (prices.get(position).name.equals("全部")) {
						CommApplication .getInstance().screeningBundle.putString("tailoringPrices",
								"");
					} else {
						CommApplication .getInstance().screeningBundle.putString("tailoringPrices",
								prices.get(position).name);
					}
				}else {
					if (prices.get(position).name.equals("全部")) {
						CommApplication .getInstance().screeningBundle.putString("fabricPrices",
								"");
					} else {
						CommApplication .getInstance().screeningBundle.putString("fabricPrices",
								prices.get(position).name);
					}
				}

				adapter_prices.notifyDataSetChanged();
			}
		});

		gv_select_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Bean_ScreeningItem bean_ProvinceItem : flowerType) {
					bean_ProvinceItem.check = false;
				}
				// The style grid is backed by flowerType, and its keys end in FlowerType.
				flowerType.get(position).check = true;
				if(commodityType.equals("0")){
					CommApplication .getInstance().screeningBundle.putString("tailoringFlowerType",
							flowerType.get(position).id);
				}else {
					CommApplication .getInstance().screeningBundle.putString("fabricFlowerType",
							flowerType.get(position).id);
				}
				adapter_styles.notifyDataSetChanged();
			}
		});

		gv_select_texture.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				for (Bean_ScreeningItem bean_ProvinceItem : material) {
					bean_ProvinceItem.check = false;
				}
				// The texture grid is backed by material, and its keys end in Material.
				material.get(position).check = true;
				if(commodityType.equals("0")){
					CommApplication .getInstance().screeningBundle.putString("tailoringMaterial",
							material.get(position).id);
				}else {
					CommApplication .getInstance().screeningBundle.putString("fabricMaterial",
							material.get(position).id);
				}
				adapter_textures.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			// The back arrow closes the screen without notifying the listener, but taps already
			// written to the bundle remain.
			finish();
			break;
		case R.id.bt_select_confirm:
			if (mUpdateCustomized != null) {
				// The listener runs before finish, so it sees the bundle with every choice made on
				// this screen.
				mUpdateCustomized.updatedata();

			}
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * This is the endpoint name passed to executeRequest in getData.
	 */
	private String url = "screening";

	@Override
	public void onResponse(String response) {
		// The dialog is closed first so it disappears on every outcome, including a reply that
		// fails to parse.
		closeProgressDialog();
		Bean_Screening tempBean = GsonTools.gson2Bean(response,
				Bean_Screening.class);
		// An unparsable reply leaves the screen with empty grids and shows no message.
		if (tempBean != null) {
			if (tempBean.code.equals("0")) {

				// If data or its color list is absent, nothing is added and all six grids stay
				// empty.
				if (tempBean.data==null||tempBean.data.color==null) {

				}else{

					// Each list starts with an "all" entry
					Bean_ScreeningItem bean_ScreeningItem0 = new Bean_ScreeningItem("", "全部", "", "",
							false);

					// A separate placeholder object goes into each list because the check flag
					// lives on the object. One shared instance would show as checked in every grid
					// at once.
					colors.add(bean_ScreeningItem0);
					Bean_ScreeningItem bean_ScreeningItem1 = new Bean_ScreeningItem("", "全部", "", "",
							false);
					occasions.add(bean_ScreeningItem1);
					Bean_ScreeningItem bean_ScreeningItem2 = new Bean_ScreeningItem("", "全部", "", "",
							false);
					prices.add(bean_ScreeningItem2);
					Bean_ScreeningItem bean_ScreeningItem3 = new Bean_ScreeningItem("", "全部", "", "",
							false);
					flowerType.add(bean_ScreeningItem3);
					Bean_ScreeningItem bean_ScreeningItem4 = new Bean_ScreeningItem("", "全部", "", "",
							false);
					material.add(bean_ScreeningItem4);
					Bean_ScreeningItem bean_ScreeningItem5 = new Bean_ScreeningItem("", "全部", "", "",
							false);
					linings.add(bean_ScreeningItem5);

					colors.addAll(tempBean.data.color);
					// Every item is reset first, then the item whose colorId equals the stored
					// value is checked. The lookup falls back to "" when nothing has been stored
					// yet.
					for (Bean_ScreeningItem bean_ScreeningItem : colors) {
						bean_ScreeningItem.check = false;
						if(commodityType.equals("0")){
							if (bean_ScreeningItem.colorId.equals(CommApplication .getInstance().screeningBundle.getString("tailoringColor", ""))) {
								bean_ScreeningItem.check = true;
							}
						}else {
							if (bean_ScreeningItem.colorId.equals(CommApplication .getInstance().screeningBundle.getString("fabricColor", ""))) {
								bean_ScreeningItem.check = true;
							}
						}

					}
					adapter_colors = new Adapter_ScreeningImg(context, colors);
					gv_select_color.setAdapter(adapter_colors);

					linings.addAll(tempBean.data.liningRequesteds);
					for (Bean_ScreeningItem bean_ScreeningItem : linings) {
						bean_ScreeningItem.check = false;
						if(commodityType.equals("0")){
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("tailoringLinings", ""))) {
								bean_ScreeningItem.check = true;
							}
						}else {
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("fabricLinings", ""))) {
								bean_ScreeningItem.check = true;
							}
						}

					}
					adapter_linings = new Adapter_Screening(context, linings);
					gv_select_lining.setAdapter(adapter_linings);


					occasions.addAll(tempBean.data.occasions);
					for (Bean_ScreeningItem bean_ScreeningItem : occasions) {
						bean_ScreeningItem.check = false;
						if(commodityType.equals("0")){
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("tailoringOccasions", ""))) {
								bean_ScreeningItem.check = true;
							}
						}else {
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("fabricOccasions", ""))) {
								bean_ScreeningItem.check = true;
							}
						}

					}
					adapter_occasions = new Adapter_Screening(context, occasions);
					gv_select_occasion.setAdapter(adapter_occasions);

					prices.addAll(tempBean.data.price);
					// The click handler stores a price name, so the name comparison is the one
					// that normally matches. A stored id is accepted too.
					for (Bean_ScreeningItem bean_ScreeningItem : prices) {
						bean_ScreeningItem.check = false;
						if(commodityType.equals("0")){
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("tailoringPrices", ""))) {
								bean_ScreeningItem.check = true;
							} else if (bean_ScreeningItem.name
									.equals(CommApplication .getInstance().screeningBundle.getString("tailoringPrices", ""))) {
								bean_ScreeningItem.check = true;
							}
						}else {
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("fabricPrices", ""))) {
								bean_ScreeningItem.check = true;
							} else if (bean_ScreeningItem.name
									.equals(CommApplication .getInstance().screeningBundle.getString("fabricPrices", ""))) {
								bean_ScreeningItem.check = true;
							}
						}

					}
					// Creating the adapter after the check pass lets the grid draw the restored
					// selection on its first layout.
					adapter_prices = new Adapter_Screening(context, prices);
					gv_select_price.setAdapter(adapter_prices);

					flowerType.addAll(tempBean.data.flowerType);
					for (Bean_ScreeningItem bean_ScreeningItem : flowerType) {
						bean_ScreeningItem.check = false;
						if(commodityType.equals("0")){
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("tailoringFlowerType", ""))) {
								bean_ScreeningItem.check = true;
							}
						}else {
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("fabricFlowerType", ""))) {
								bean_ScreeningItem.check = true;
							}
						}

					}
					adapter_styles = new Adapter_Screening(context, flowerType);
					gv_select_style.setAdapter(adapter_styles);

					material.addAll(tempBean.data.material);
					for (Bean_ScreeningItem bean_ScreeningItem : material) {
						bean_ScreeningItem.check = false;
						if(commodityType.equals("0")){
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("tailoringMaterial", ""))) {
								bean_ScreeningItem.check = true;
							}
						}else {
							if (bean_ScreeningItem.id.equals(CommApplication .getInstance().screeningBundle.getString("fabricMaterial", ""))) {
								bean_ScreeningItem.check = true;
							}
						}

					}
					adapter_textures = new Adapter_Screening(context, material);
					gv_select_texture.setAdapter(adapter_textures);
				}
			} else {
				// Any code other than "0" shows the server's message as a toast and leaves the
				// lists untouched.
				CommonUtil.StartToast(context, tempBean.message);
			}
		}
	}

	/**
	 * Builds the request with the commodity type and a token. The token is the digest of
	 * commodityType joined to the token string resource. The progress dialog opened here is closed
	 * in onResponse.
	 */
	private void getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("commodityType",commodityType);
		map.put("token", StringUtil.digest(commodityType +getResources().getString(R.string.token)));
		showProgressDialog();
		executeRequest(url, map);
	}

	/**
	 * The confirm button calls this so the caller can apply the filters now held in
	 * screeningBundle.
	 */
	public interface OnUpdateDataListener {
		void updatedata();
	}
}
