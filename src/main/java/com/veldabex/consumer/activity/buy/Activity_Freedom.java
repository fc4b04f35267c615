/*
 * Lets the user pick four garment parts (leadStandard, collarSupport, placket and button) for a
 * custom order, then move on to Activity_Embroidery. In onCreate, getData requests the "getStyles"
 * list, and onResponse stores it in mData, builds one grid adapter per part, and reconciles each
 * list's is_default flags with the names already held in CommApplication's customizedBundle.
 * Tapping one of the four middle images sets type and shows a shared full-screen dialog whose grid
 * uses that part's adapter. onItemClick then writes the picked item into the bundle under five
 * keys per part. The bundle is shared, application-wide state: the names survive into later
 * screens when isNext is true, and are otherwise cleared on back or destroy.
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
import com.veldabex.consumer.adapter.Adapter_FreedomButtons;
import com.veldabex.consumer.adapter.Adapter_FreedomCollar;
import com.veldabex.consumer.adapter.Adapter_FreedomLead;
import com.veldabex.consumer.adapter.Adapter_FreedomPlacket;
import com.veldabex.consumer.domain.Bean_Freedom;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 量身定做-自由心选
 */
@SuppressLint({ "NewApi", "InflateParams" })
public class Activity_Freedom extends BaseActivity implements AdapterView.OnItemClickListener {
    // These fields are filled by Activity_Freedom$$ViewBinder when ButterKnife.bind runs, so they
    // are null until then.
    @Bind(R.id.bt_freedom_next)
    Button bt_freedom_next;

    @Bind(R.id.first_middle)
    ImageView first_middle;
    @Bind(R.id.two_middle)
    ImageView two_middle;
    @Bind(R.id.three_middle)
    ImageView three_middle;
    @Bind(R.id.fivth_middle)
    ImageView fivth_middle;
    @Bind(R.id.first_right)
    ImageView first_right;
    @Bind(R.id.two_right)
    ImageView two_right;
    @Bind(R.id.three_right)
    ImageView three_right;
    @Bind(R.id.fivth_right)
    ImageView fivth_right;
    @Bind(R.id.first_left)
    ImageView first_left;
    @Bind(R.id.two_left)
    ImageView two_left;
    @Bind(R.id.three_left)
    ImageView three_left;
    @Bind(R.id.fouth_left)
    ImageView fouth_left;
    @Bind(R.id.fivth_left)
    ImageView fivth_left;

    @Bind(R.id.tv_freedom_title)
    TextView mTv_freedom_title;
    @Bind(R.id.tv_freedom_leadStandard)
    TextView tv_freedom_leadStandard;
    @Bind(R.id.tv_freedom_support)
    TextView tv_freedom_support;
    @Bind(R.id.tv_freedom_pocket)
    TextView tv_freedom_pocket;
    @Bind(R.id.tv_freedom_button)
    TextView tv_freedom_button;

    // The grid lives inside dialog_freedom's layout and is reused for all four parts. Only its
    // adapter changes between them.
    private GridView gv_freedom;
    private Dialog dialog_freedom;
    // These four adapters are built in onResponse over the very list objects kept in mData, so
    // flag changes made through mData are seen by the adapters.
    private Adapter_FreedomLead mLeadAdapter;
    private Adapter_FreedomCollar mCollarAdapter;
    private Adapter_FreedomPlacket mPlacketAdapter;
    private Adapter_FreedomButtons mButtonAdapter;
    // Request name passed to executeRequest in getData.
    private String url = "getStyles";
    // Set only in onResponse, after the response passes the code, data and collarSupports checks.
    // onItemClick reads its lists by grid position.
    public Bean_Freedom.Freedom mData;
    // Which part the open dialog is showing: 0 leadStandard, 1 collarSupport, 2 placket, 3 button.
    // onClick sets it before showing the dialog, and onItemClick branches on it.
    private int type = 0;

    // ButterKnife.bind must come right after setContentView, because init and setListner use the
    // bound views. initDialog creates gv_freedom and dialog_freedom, which onClick and onItemClick
    // need.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_freedom);
        ButterKnife.bind(this);

        addTempActvity(this);
        init();
        getData();
        initDialog();
        setListner();
    }

    // When the bundle's isNext flag is true, the next button is hidden, so bt_freedom_next's click
    // path cannot be reached. The title is drawn in faux bold through its Paint.
    @Override
    protected void init() {
        if (CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
            bt_freedom_next.setVisibility(Button.GONE);
        }
        initTitle(getString(R.string.titlebar_back), getString(R.string.titlebar_title_freedom), null);
        mTv_freedom_title.getPaint().setFakeBoldText(true);
    }

    // Gives all 13 images their base drawables, with the four middle ones in their unclick state.
    // onResume calls it to refill the images that onStop empties.
    private void initImageView() {
        first_left.setImageResource(R.drawable.cloth_1);
        first_middle.setImageResource(R.drawable.cloth_2_unclick);
        first_right.setImageResource(R.drawable.cloth_3);
        two_left.setImageResource(R.drawable.cloth_4);
        two_middle.setImageResource(R.drawable.cloth_5_unclick);
        two_right.setImageResource(R.drawable.cloth_6);
        three_left.setImageResource(R.drawable.cloth_7);
        three_middle.setImageResource(R.drawable.cloth_8_unclick);
        three_right.setImageResource(R.drawable.cloth_9);
        fouth_left.setImageResource(R.drawable.cloth_10);
        fivth_left.setImageResource(R.drawable.cloth_11);
        fivth_middle.setImageResource(R.drawable.cloth_12_unclick);
        fivth_right.setImageResource(R.drawable.cloth_13);
        first_left.setImageDrawable(getResources().getDrawable(R.drawable.cloth_1));
        first_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_2_unclick));
        first_right.setImageDrawable(getResources().getDrawable(R.drawable.cloth_3));
        two_left.setImageDrawable(getResources().getDrawable(R.drawable.cloth_4));
        two_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_5_unclick));
        two_right.setImageDrawable(getResources().getDrawable(R.drawable.cloth_6));
        three_left.setImageDrawable(getResources().getDrawable(R.drawable.cloth_7));
        three_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_8_unclick));
        three_right.setImageDrawable(getResources().getDrawable(R.drawable.cloth_9));
        fouth_left.setImageDrawable(getResources().getDrawable(R.drawable.cloth_10));
        fivth_left.setImageDrawable(getResources().getDrawable(R.drawable.cloth_11));
        fivth_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_12_unclick));
        fivth_right.setImageDrawable(getResources().getDrawable(R.drawable.cloth_13));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initImageView();
        tv_freedom_leadStandard.setText(CommApplication.getInstance().customizedBundle.getString("leadStandard", ""));
        tv_freedom_support.setText(CommApplication.getInstance().customizedBundle.getString("collarSupport", ""));
        tv_freedom_pocket.setText(CommApplication.getInstance().customizedBundle.getString("placket", ""));
        tv_freedom_button.setText(CommApplication.getInstance().customizedBundle.getString("button", ""));
    }

    // Drops the drawables of all 13 images while the screen is not visible. The next onResume sets
    // them again through initImageView.
    @Override
    protected void onStop() {
        super.onStop();
        first_left.setImageDrawable(null);
        first_middle.setImageDrawable(null);
        first_right.setImageDrawable(null);
        two_left.setImageDrawable(null);
        two_middle.setImageDrawable(null);
        two_right.setImageDrawable(null);
        three_left.setImageDrawable(null);
        three_middle.setImageDrawable(null);
        three_right.setImageDrawable(null);
        fouth_left.setImageDrawable(null);
        fivth_left.setImageDrawable(null);
        fivth_middle.setImageDrawable(null);
        fivth_right.setImageDrawable(null);
    }

    // Only the next button and the four middle images are wired here. The side images take no
    // clicks.
    @Override
    protected void setListner() {
        bt_freedom_next.setOnClickListener(this);
        first_middle.setOnClickListener(this);
        two_middle.setOnClickListener(this);
        three_middle.setOnClickListener(this);
        fivth_middle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_middle:
                type = 0;
                closeDialog(dialog_freedom);
                gv_freedom.setAdapter(mLeadAdapter);
                dialog_freedom.show();
                break;
            case R.id.two_middle:
                type = 1;
                closeDialog(dialog_freedom);
                gv_freedom.setAdapter(mCollarAdapter);
                dialog_freedom.show();
                break;
            case R.id.three_middle:
                type = 2;
                closeDialog(dialog_freedom);
                gv_freedom.setAdapter(mPlacketAdapter);
                dialog_freedom.show();
                break;
            case R.id.fivth_middle:
                type = 3;
                closeDialog(dialog_freedom);
                gv_freedom.setAdapter(mButtonAdapter);
                dialog_freedom.show();
                break;
            // Labels are checked in a fixed order: leadStandard, collarSupport, placket, then
            // button. Only the first empty one gets a toast. Activity_Embroidery starts only when
            // all four are non-empty.
            case R.id.bt_freedom_next:
                if (tv_freedom_leadStandard.getText().toString().equals("")) {
                    CommonUtil.StartToast(context, "请选择领标");
                } else if (tv_freedom_support.getText().toString().equals("")) {
                    CommonUtil.StartToast(context, "请选择领撑");
                } else if (tv_freedom_pocket.getText().toString().equals("")) {
                    CommonUtil.StartToast(context, "请选择口袋");
                } else if (tv_freedom_button.getText().toString().equals("")) {
                    CommonUtil.StartToast(context, "请选择扣子");
                } else {
                    startActivity(Activity_Embroidery.class);
                }
                break;
            // Back from the title bar. Unless isNext is set, the four name keys are emptied so the
            // next visit starts blank. The _id, _type_id, _restrict and _favourable keys keep
            // their values.
            case R.id.tv_titlebar_left:
                if (!CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
                    CommApplication.getInstance().customizedBundle.putString("leadStandard", "");
                    CommApplication.getInstance().customizedBundle.putString("collarSupport", "");
                    CommApplication.getInstance().customizedBundle.putString("placket", "");
                    CommApplication.getInstance().customizedBundle.putString("button", "");
                }
                finish();
                break;
        }
    }

    // Builds the dialog once, without a title bar, from dialog_freedom's layout, and makes this
    // activity the listener for grid item clicks.
    protected void initDialog() {
        dialog_freedom = new Dialog(this, R.style.Dialog_Fullscreen);
        dialog_freedom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_freedom, null);
        dialog_freedom.setContentView(view);

        gv_freedom = (GridView) view.findViewById(R.id.gv_freedom_freedom);
        gv_freedom.setOnItemClickListener(this);
    }

    // The position indexes into the list of the part named by type. The list is the same one
    // backing the adapter on the grid. For that item, the name goes to the label, and the name,
    // id, type_id, restrict and rounded favourable go into the bundle. The loop then marks it as
    // the only default in its list, and the dialog closes.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All four middle images are reset first, so only the part just picked shows its click
        // drawable.
        defaultCoin();
        if (type == 0) {
            tv_freedom_leadStandard.setText(mData.leadStandards.get(position).leadStandardName);
            first_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_2_click));
            CommApplication.getInstance().customizedBundle.putString("leadStandard", mData.leadStandards.get(position).leadStandardName);
            CommApplication.getInstance().customizedBundle.putString("leadStandard_id", mData.leadStandards.get(position).leadStandard_id);
            CommApplication.getInstance().customizedBundle.putString("leadStandard_type_id", mData.leadStandards.get(position).type_id);
            CommApplication.getInstance().customizedBundle.putString("leadStandard_restrict", mData.leadStandards.get(position).leadStandard_restrict);
            // favourable is stored in the form Arith.myRounding returns, not as its raw value.
            CommApplication.getInstance().customizedBundle.putString("leadStandard_favourable", Arith.myRounding(mData.leadStandards.get(position).favourable));
            // Setting "0" everywhere except position leaves exactly one item flagged "1". This
            // matches the rule onResponse uses when it copies defaults into the bundle.
            for (int i = 0; i < mData.leadStandards.size(); i++) {
                if (i == position) {
                    mData.leadStandards.get(i).is_default = "1";
                } else {
                    mData.leadStandards.get(i).is_default = "0";
                }
            }
        } else if (type == 1) {
            tv_freedom_support.setText(mData.collarSupports.get(position).collarSupportName);
            two_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_5_click));
            CommApplication.getInstance().customizedBundle.putString("collarSupport", mData.collarSupports.get(position).collarSupportName);
            CommApplication.getInstance().customizedBundle.putString("collarSupport_id", mData.collarSupports.get(position).collarSupport_id);
            CommApplication.getInstance().customizedBundle.putString("collarSupport_type_id", mData.collarSupports.get(position).type_id);
            CommApplication.getInstance().customizedBundle.putString("collarSupport_restrict", mData.collarSupports.get(position).collarSupport_restrict);
            CommApplication.getInstance().customizedBundle.putString("collarSupport_favourable", Arith.myRounding(mData.collarSupports.get(position).favourable));
            for (int i = 0; i < mData.collarSupports.size(); i++) {
                if (i == position) {
                    mData.collarSupports.get(i).is_default = "1";
                } else {
                    mData.collarSupports.get(i).is_default = "0";
                }
            }
        } else if (type == 2) {
            // isPlacket holds whether the chosen pocket is 无口袋; picks of other parts leave it as it is.
            CommApplication.getInstance().customizedBundle.putBoolean("isPlacket", mData.plackets.get(position).placketName.contains("无口袋"));
            tv_freedom_pocket.setText(mData.plackets.get(position).placketName);
            three_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_8_click));
            CommApplication.getInstance().customizedBundle.putString("placket", mData.plackets.get(position).placketName);
            CommApplication.getInstance().customizedBundle.putString("placket_id", mData.plackets.get(position).placket_id);
            CommApplication.getInstance().customizedBundle.putString("placket_type_id", mData.plackets.get(position).type_id);
            CommApplication.getInstance().customizedBundle.putString("placket_restrict", mData.plackets.get(position).placket_restrict);
            CommApplication.getInstance().customizedBundle.putString("placket_favourable", Arith.myRounding(mData.plackets.get(position).favourable));
            for (int i = 0; i < mData.plackets.size(); i++) {
                if (i == position) {
                    mData.plackets.get(i).is_default = "1";
                } else {
                    mData.plackets.get(i).is_default = "0";
                }
            }
        } else if (type == 3) {
            tv_freedom_button.setText(mData.buttons.get(position).buttonName);
            fivth_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_12_click));
            CommApplication.getInstance().customizedBundle.putString("button", mData.buttons.get(position).buttonName);
            CommApplication.getInstance().customizedBundle.putString("button_id", mData.buttons.get(position).button_id);
            CommApplication.getInstance().customizedBundle.putString("button_type_id", mData.buttons.get(position).type_id);
            CommApplication.getInstance().customizedBundle.putString("button_restrict", mData.buttons.get(position).button_restrict);
            CommApplication.getInstance().customizedBundle.putString("button_favourable", Arith.myRounding(mData.buttons.get(position).favourable));
            for (int i = 0; i < mData.buttons.size(); i++) {
                if (i == position) {
                    mData.buttons.get(i).is_default = "1";
                } else {
                    mData.buttons.get(i).is_default = "0";
                }
            }
        }
        closeDialog(dialog_freedom);
    }

    // Reads the commodity and lining style ids from the bundle, using empty strings when absent.
    // It signs them and sends the "getStyles" request, whose reply arrives in onResponse.
    private void getData() {
        showProgressDialog(); // 显示dialog
        String goods_id = CommApplication.getInstance().customizedBundle.getString("commodityId", "");
        String style_id = CommApplication.getInstance().customizedBundle.getString("lining_style_id", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("goods_id", goods_id);
        map.put("style_id", style_id);
        // The token is a digest of goods_id, then style_id, then the app's token string, joined
        // with no separator. For example, goods_id "12" and style_id "3" give a digest of "123"
        // followed by that string, so the order of the parts matters.
        map.put("token", StringUtil.digest(goods_id + style_id + getResources().getString(R.string.token)));
        executeRequest(url, map);
    }

    // Returns the four middle images to their unclick drawables. Labels and bundle values are left
    // as they are.
    private void defaultCoin() {
        first_middle.setImageResource(R.drawable.cloth_2_unclick);
        two_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_5_unclick));
        three_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_8_unclick));
        fivth_middle.setImageDrawable(getResources().getDrawable(R.drawable.cloth_12_unclick));
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog(); // 关闭dialog
        if (context == null) {
            return;
        }
        Bean_Freedom mBean = GsonTools.gson2Bean(response, Bean_Freedom.class);
        if (mBean != null) {
            // Any code other than "0" shows the server's message and leaves mData and the adapters
            // as they were.
            if (!mBean.code.equals("0")) {
                CommonUtil.StartToast(context, mBean.message);
                return;
            }
            // When data or its collarSupports list is missing, the method returns before mData is
            // set.
            if (mBean.data == null) {
                return;
            }
            if (mBean.data.collarSupports == null) {
                return;
            }
            mData = mBean.data;

            mLeadAdapter = new Adapter_FreedomLead(context, mBean.data.leadStandards);
            mCollarAdapter = new Adapter_FreedomCollar(context, mBean.data.collarSupports);
            mPlacketAdapter = new Adapter_FreedomPlacket(context, mBean.data.plackets);
            mButtonAdapter = new Adapter_FreedomButtons(context, mBean.data.buttons);

            // If a name is already stored for this part, every flag is reset to "0", and items
            // whose name equals it get "1". If no name is stored, the server's is_default values
            // stand. For example, with "A" stored and the server marking B, the list [A, B] ends
            // as A=1, B=0. If the stored name matches no item, every flag ends as "0".
            for (int i = 0; i < mData.leadStandards.size(); i++) {
                if (!CommApplication.getInstance().customizedBundle.getString("leadStandard", "").equals("")) {
                    mData.leadStandards.get(i).is_default = "0";
                    if (CommApplication.getInstance().customizedBundle.getString("leadStandard", "").equals(mData.leadStandards.get(i).leadStandardName)) {
                        mData.leadStandards.get(i).is_default = "1";
                    }
                }
            }
            // Each item flagged "1" is copied into the bundle's five keys. If several are flagged,
            // the last one in the list wins. If none is flagged, the keys keep their previous
            // values. The same pair of loops follows for collarSupports, plackets and buttons.
            for (int i = 0; i < mData.leadStandards.size(); i++) {
                if ("1".equals(mData.leadStandards.get(i).is_default)) {
                    CommApplication.getInstance().customizedBundle.putString("leadStandard", mData.leadStandards.get(i).leadStandardName);
                    CommApplication.getInstance().customizedBundle.putString("leadStandard_id", mData.leadStandards.get(i).leadStandard_id);
                    CommApplication.getInstance().customizedBundle.putString("leadStandard_type_id", mData.leadStandards.get(i).type_id);
                    CommApplication.getInstance().customizedBundle.putString("leadStandard_restrict", mData.leadStandards.get(i).leadStandard_restrict);
                    CommApplication.getInstance().customizedBundle.putString("leadStandard_favourable", Arith.myRounding(mData.leadStandards.get(i).favourable));
                }
            }
            for (int i = 0; i < mData.collarSupports.size(); i++) {
                if (!CommApplication.getInstance().customizedBundle.getString("collarSupport", "").equals("")) {
                    mData.collarSupports.get(i).is_default = "0";
                    if (CommApplication.getInstance().customizedBundle.getString("collarSupport", "").equals(mData.collarSupports.get(i).collarSupportName)) {
                        mData.collarSupports.get(i).is_default = "1";
                    }
                }
            }
            for (int i = 0; i < mData.collarSupports.size(); i++) {
                if ("1".equals(mData.collarSupports.get(i).is_default)) {
                    CommApplication.getInstance().customizedBundle.putString("collarSupport", mData.collarSupports.get(i).collarSupportName);
                    CommApplication.getInstance().customizedBundle.putString("collarSupport_id", mData.collarSupports.get(i).collarSupport_id);
                    CommApplication.getInstance().customizedBundle.putString("collarSupport_type_id", mData.collarSupports.get(i).type_id);
                    CommApplication.getInstance().customizedBundle.putString("collarSupport_restrict", mData.collarSupports.get(i).collarSupport_restrict);
                    CommApplication.getInstance().customizedBundle.putString("collarSupport_favourable", Arith.myRounding(mData.collarSupports.get(i).favourable));
                }
            }
            for (int i = 0; i < mData.plackets.size(); i++) {
                if (!CommApplication.getInstance().customizedBundle.getString("placket", "").equals("")) {
                    mData.plackets.get(i).is_default = "0";
                    if (CommApplication.getInstance().customizedBundle.getString("placket", "").equals(mData.plackets.get(i).placketName)) {
                        mData.plackets.get(i).is_default = "1";
                    }
                }
            }
            for (int i = 0; i < mData.plackets.size(); i++) {
                if ("1".equals(mData.plackets.get(i).is_default)) {
                    // Here any name containing 无 sets isPlacket, a wider test than the one in
                    // onItemClick. Any other name sets it back to false.
                    CommApplication.getInstance().customizedBundle.putBoolean("isPlacket", mData.plackets.get(i).placketName.contains("无"));
                    CommApplication.getInstance().customizedBundle.putString("placket", mData.plackets.get(i).placketName);
                    CommApplication.getInstance().customizedBundle.putString("placket_id", mData.plackets.get(i).placket_id);
                    CommApplication.getInstance().customizedBundle.putString("placket_type_id", mData.plackets.get(i).type_id);
                    CommApplication.getInstance().customizedBundle.putString("placket_restrict", mData.plackets.get(i).placket_restrict);
                    CommApplication.getInstance().customizedBundle.putString("placket_favourable", Arith.myRounding(mData.plackets.get(i).favourable));
                }
            }
            for (int i = 0; i < mData.buttons.size(); i++) {
                if (!CommApplication.getInstance().customizedBundle.getString("button", "").equals("")) {
                    mData.buttons.get(i).is_default = "0";
                    if (CommApplication.getInstance().customizedBundle.getString("button", "").equals(mData.buttons.get(i).buttonName)) {
                        mData.buttons.get(i).is_default = "1";
                    }
                }
            }
            for (int i = 0; i < mData.buttons.size(); i++) {
                if ("1".equals(mData.buttons.get(i).is_default)) {
                    CommApplication.getInstance().customizedBundle.putString("button", mData.buttons.get(i).buttonName);
                    CommApplication.getInstance().customizedBundle.putString("button_id", mData.buttons.get(i).button_id);
                    CommApplication.getInstance().customizedBundle.putString("button_type_id", mData.buttons.get(i).type_id);
                    CommApplication.getInstance().customizedBundle.putString("button_restrict", mData.buttons.get(i).button_restrict);
                    CommApplication.getInstance().customizedBundle.putString("button_favourable", Arith.myRounding(mData.buttons.get(i).favourable));
                }
            }
            // The labels show the bundle's names after reconciliation, which may be the server
            // defaults when the user had picked nothing.
            tv_freedom_leadStandard.setText(CommApplication.getInstance().customizedBundle.getString("leadStandard", ""));
            tv_freedom_support.setText(CommApplication.getInstance().customizedBundle.getString("collarSupport", ""));
            tv_freedom_pocket.setText(CommApplication.getInstance().customizedBundle.getString("placket", ""));
            tv_freedom_button.setText(CommApplication.getInstance().customizedBundle.getString("button", ""));
        }
    }

    // Releases the 13 image fields before the bundle cleanup below.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        first_left = null;
        first_middle = null;
        first_right = null;
        two_left = null;
        two_middle = null;
        two_right = null;
        three_left = null;
        three_middle = null;
        three_right = null;
        fouth_left = null;
        fivth_left = null;
        fivth_middle = null;
        fivth_right = null;
        System.gc();
        // Same rule as the back case in onClick: unless isNext is set, only the four name keys are
        // emptied, so a later visit does not reapply them in onResponse.
        if (!CommApplication.getInstance().customizedBundle.getBoolean("isNext")) {
            CommApplication.getInstance().customizedBundle.putString("leadStandard", "");
            CommApplication.getInstance().customizedBundle.putString("collarSupport", "");
            CommApplication.getInstance().customizedBundle.putString("placket", "");
            CommApplication.getInstance().customizedBundle.putString("button", "");
        }
    }
}
