/*
 * Shows the detail screen for one tailored garment and passes its options on to the next ordering
 * step. onCreate reads commodityId from the application-wide customizedBundle, binds the views,
 * sizes the image carousel and sends one commodityDetails request. onResponse parses the reply
 * into mData, fills the text views, builds one pager page and one indicator dot per commodity
 * image, and stacks the detail images in a vertical list. Adapter_Carousel and the next button
 * read mData, and onPageSelected reads the dot list; neither exists before a successful response.
 * The next button copies mData's fields back into customizedBundle before opening
 * Activity_Fitness, and onDestroy clears that bundle.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.activity.mine.Activity_BespokeMeasure;
import com.veldabex.consumer.adapter.Adapter_GridViewDetatil;
import com.veldabex.consumer.domain.Bean_TailorDetail;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.DensityUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class-wide NewApi suppression turns off lint's API-level check for every call in this
 * activity, including calls added later.
 */
@SuppressLint("NewApi")
public class Activity_Tailor_1 extends BaseActivity implements
        ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_titlebar_title)
    TextView tv_title;
    @Bind(R.id.bt_yu_yue)
    Button bt_yu_yue;
    @Bind(R.id.gridview_clothe_detail_detail)
    MyGridView mGridViewDetail;
    @Bind(R.id.tv_cloth_detail_points)
    TextView tv_cloth_detail_points;
    @Bind(R.id.tv_cloth_detail_price)
    TextView tv_cloth_detail_price;
    @Bind(R.id.tv_cloth_detail_liningRequested)
    TextView tv_cloth_detail_liningRequested;
    @Bind(R.id.tv_cloth_detail_yarnCount)
    TextView tv_cloth_detail_yarnCount;
    @Bind(R.id.tv_titlebar_left)
    TextView tv_left;
    /**
     * The image carousel; init fixes its size, and onResponse attaches Adapter_Carousel once the
     * image list is known.
     */
    @Bind(R.id.vp_cloth_detail_images)
    ViewPager vp_cloth_detail_images;
    @Bind(R.id.tv_cloth_detail_texture)
    TextView tv_cloth_detail_texture;
    @Bind(R.id.tv_cloth_detail_detail)
    TextView tv_cloth_detail_detail;
    @Bind(R.id.bt_cloth_detail_next)
    Button bt_cloth_detail_next;
    /**
     * Vertical container that receives one full-width ImageView per detail image URL in
     * onResponse.
     */
    @Bind(R.id.lin_clothe_detail_detail)
    LinearLayout lin_clothe_detail_detail;
    @Bind(R.id.tv_cloth_detail_lining)
    TextView tv_cloth_detail_lining;
    @Bind(R.id.tv_cloth_detail_name)
    TextView tv_cloth_detail_name;
    @Bind(R.id.iv_cloth_detail_color)
    ImageView iv_cloth_detail_color;
    /**
     * Row of indicator dots, one per commodity image, whose highlighted dot onPageSelected moves.
     */
    @Bind(R.id.lin_tailor_ImageViewDian)
    LinearLayout lin_tailor_ImageViewDian;
    @Bind(R.id.tv_cloth_detail_occasion)
    TextView tv_cloth_detail_occasion;
    @Bind(R.id.tv_cloth_detail_coin)
    TextView tv_cloth_detail_coin;

    /**
     * Detail image URLs, filled from mData.detailsUrl in onResponse; the grid adapter and the
     * vertical image list both read this list.
     */
    private List<String> detailList = new ArrayList<String>();
    /**
     * Read once in onCreate from customizedBundle, defaulting to the empty string when the key is
     * absent. It is sent as a request parameter and is also part of the token input.
     */
    private String commodityId;

    private Adapter_GridViewDetatil mGridViewAdapter;
    private Adapter_Carousel pagerAdapter;
    /**
     * Indicator dots in the same order as the carousel pages, so dot i belongs to views entry i.
     */
    private List<ImageView> mViewDians;

    /**
     * One reusable ImageView per commodity image. Adapter_Carousel adds and removes these same
     * instances rather than creating new pages.
     */
    private List<View> views;
    /**
     * Request name handed to executeRequest in getData.
     */
    private String url = "commodityDetails";
    /**
     * The parsed item from the last successful response. It stays null until then, which the next
     * button checks before using it.
     */
    private Bean_TailorDetail.TailorDetail.TailorDetailItem mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tailor_1);
        commodityId = CommApplication.getInstance().customizedBundle
                .getString("commodityId", "");
        // Binding comes after setContentView so that the ids exist, and before init and
        // setListner, which use the bound fields. getData runs last, so the request starts only
        // after the listeners are set.
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
        getData();
    }

    @Override
    protected void init() {
        // These three calls give the pager focus as soon as the screen opens.
        vp_cloth_detail_images.setFocusable(true);
        vp_cloth_detail_images.setFocusableInTouchMode(true);
        vp_cloth_detail_images.requestFocus();
        // Makes the pager as wide as the first ScreenWh value and five sixths of it tall. Integer
        // division runs first, so a width of 1080 gives 1080 / 6 * 5 = 900, and 1085 also gives
        // 900 because 1085 / 6 truncates to 180.
        vp_cloth_detail_images.setLayoutParams(new FrameLayout.LayoutParams(
                DensityUtil.ScreenWh(context)[0], DensityUtil
                .ScreenWh(context)[0] / 6 * 5));

        initTitle(getString(R.string.titlebar_back),
                getString(R.string.titlebar_title_clothDetail), null);
    }

    @Override
    protected void setListner() {
        // Page changes go to onPageSelected on this activity, and all three click sources share
        // onClick below.
        vp_cloth_detail_images.setOnPageChangeListener(this);
        bt_cloth_detail_next.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        bt_yu_yue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_yu_yue:
                Intent intent = new Intent(this, Activity_BespokeMeasure.class);
                startActivity(intent);
                break;
            case R.id.bt_cloth_detail_next:
                // Until onResponse has set mData, the next button does nothing, so a tap while the
                // request is pending or after a failed reply is ignored.
                if (mData == null) {
                    return;
                }
                // These values travel in the shared customizedBundle rather than in an Intent.
                // commodityType and commodityTypetemp both get the same literal that getData sends
                // as the type.
                CommApplication.getInstance().customizedBundle.putString(
                        "commodityName", mData.commodityName);
                CommApplication.getInstance().customizedBundle.putString(
                        "commodityType", "成衣");
                // The price is rounded with Arith.myRounding, the same call that formats the
                // on-screen price, so the stored text matches what the user saw.
                CommApplication.getInstance().customizedBundle.putString(
                        "commodityPrice", Arith.myRounding(mData.price));
                CommApplication.getInstance().customizedBundle.putString(
                        "commodityTypetemp", "成衣");
                CommApplication.getInstance().customizedBundle.putString(
                        "liningId", mData.liningId);
                CommApplication.getInstance().customizedBundle.putString(
                        "style_name", mData.style_name);
                CommApplication.getInstance().customizedBundle.putString(
                        "style_type", mData.style_type);
                CommApplication.getInstance().customizedBundle.putString(
                        "style_id", mData.style_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "productId", mData.productId);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeve", mData.sleeve);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeve_id", mData.sleeve_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeve_type_id", mData.sleeve_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeve_restrict", mData.sleeve_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeveType", mData.sleeveType);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeveType_id", mData.sleeveType_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeveType_type_id", mData.sleeveType_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "sleeveType_restrict", mData.sleeveType_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "collar", mData.collar);
                CommApplication.getInstance().customizedBundle.putString(
                        "collar_id", mData.collar_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "collar_type_id", mData.collar_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "collar_restrict", mData.collar_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "leadStandard", mData.leadStandard);
                CommApplication.getInstance().customizedBundle.putString(
                        "leadStandard_id", mData.leadStandard_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "leadStandard_type_id", mData.leadStandard_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "leadStandard_restrict", mData.leadStandard_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "collarSupport", mData.collarSupport);
                CommApplication.getInstance().customizedBundle.putString(
                        "collarSupport_id", mData.collarSupport_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "collarSupport_type_id", mData.collarSupport_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "collarSupport_restrict", mData.collarSupport_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "placket", mData.placket);
                // "isPlacket" is written on every tap, and it is true only when the placket text
                // contains 无.
                CommApplication.getInstance().customizedBundle.putBoolean(
                        "isPlacket", mData.placket.contains("无"));
                CommApplication.getInstance().customizedBundle.putString(
                        "placket_id", mData.placket_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "placket_type_id", mData.placket_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "placket_restrict", mData.placket_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "button", mData.button);
                CommApplication.getInstance().customizedBundle.putString(
                        "button_id", mData.button_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "button_type_id", mData.button_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "button_restrict", mData.button_restrict);
                CommApplication.getInstance().customizedBundle.putString(
                        "topfly", mData.topfly);
                CommApplication.getInstance().customizedBundle.putString(
                        "topfly_id", mData.topfly_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "topfly_type_id", mData.topfly_type_id);
                CommApplication.getInstance().customizedBundle.putString(
                        "topfly_restrict", mData.topfly_restrict);

                // This startActivity overload takes the target class instead of an Intent.
                startActivity(Activity_Fitness.class);
                break;
            case R.id.tv_titlebar_left:
                // The title bar's left item closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // The dialog opened here is closed at the start of onResponse.
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("commodityId", commodityId);
        map.put("commodityType", "成衣");
        // The token is StringUtil.digest over commodityId, the type literal and the R.string.token
        // resource, concatenated in that order.
        map.put("token", StringUtil.digest(commodityId + "成衣"
                + getResources().getString(R.string.token)));
        // The reply is delivered to onResponse.
        executeRequest(url, map);
    }

    @Override
    public void onResponse(String response) {
        // The dialog is closed first, so it goes away on every path, including the early returns
        // below.
        closeProgressDialog();
        Bean_TailorDetail tempBean = GsonTools.gson2Bean(response,
                Bean_TailorDetail.class);
        // When gson2Bean gives null, the method returns without showing any message.
        if (tempBean == null) {
            return;
        }
        // Any code other than the string "0" counts as an error, and the server's message is shown
        // as a toast.
        if (!tempBean.code.equals("0")) {
            CommonUtil.StartToast(context, tempBean.message);
        } else {
            // A success reply without data or dataList leaves mData null, so the views stay empty
            // and the next button stays inert.
            if (tempBean.data == null || tempBean.data.dataList == null) {
                return;
            }

            // mData must be set before anything else in this block, because isLoadHeightImage and
            // Adapter_Carousel both read it.
            mData = tempBean.data.dataList;
            tv_cloth_detail_detail.getPaint().setFakeBoldText(true);

            tv_cloth_detail_price.getPaint().setFakeBoldText(true);
            tv_cloth_detail_coin.setText("赠送洗衣币：" + mData.giveCoin + "个");
            tv_cloth_detail_lining.setText("面料ID：" + mData.liningId);
            tv_cloth_detail_liningRequested.setText("面料要求："
                    + mData.liningRequested);
            tv_cloth_detail_name.setText(mData.commodityName);
            tv_cloth_detail_occasion.setText("场合：" + mData.occasion);
            tv_cloth_detail_points.setText("赠送积分："
                    + Arith.strToStr(mData.giveIntegral) + "分");
            tv_cloth_detail_price.setText("￥" + Arith.myRounding(mData.price));
            tv_cloth_detail_texture.setText("材质：" + mData.texture);
            tv_cloth_detail_yarnCount.setText("纱支：" + mData.yarnCount);

            // The unrounded price is stored on the application object, while the text views show
            // the rounded form.
            CommApplication.getInstance().money = mData.price;
            loadImage(mData.colorUrl, iv_cloth_detail_color);

            // Detail URLs are appended to detailList, which then backs both the grid adapter and
            // the vertical list built further down.
            for (int i = 0; i < mData.detailsUrl.length; i++) {
                detailList.add(mData.detailsUrl[i]);
            }
            mGridViewAdapter = new Adapter_GridViewDetatil(context, detailList);
            mGridViewDetail.setAdapter(mGridViewAdapter);

            views = new ArrayList<View>();
            mViewDians = new ArrayList<ImageView>();

            // For each commodity image, one blank page view and one dot are created together, so
            // views and mViewDians end up the same size. Only the first dot starts selected,
            // matching the pager's initial page 0.
            for (int i = 0; i < mData.commodityImageUrl.length; i++) {
                if (context != null) {
                    views.add(new ImageView(context));
                    // Each dot is wrap_content with a weight of 10 and a right margin of 10
                    // pixels.
                    LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                    params_linear.setMargins(0, 0, 10, 0);
                    ImageView mViewDian = new ImageView(context);
                    mViewDian.setLayoutParams(params_linear);

                    mViewDians.add(mViewDian);

                    if (i == 0) {
                        mViewDians.get(i).setBackgroundResource(
                                R.drawable.image_selectdian);
                    } else {
                        mViewDians.get(i).setBackgroundResource(
                                R.drawable.image_undian);
                    }
                    lin_tailor_ImageViewDian.addView(mViewDians.get(i));
                }
            }
            lin_tailor_ImageViewDian.setVisibility(View.VISIBLE);

            // Every detail URL also becomes an ImageView as wide as the screen. With
            // adjustViewBounds and wrap_content height, its height follows the loaded image's
            // aspect ratio.
            for (int i = 0; i < detailList.size(); i++) {
                if (context != null) {
                    ImageView iv = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DensityUtil.ScreenWh(context)[0],
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    iv.setLayoutParams(params);
                    iv.setAdjustViewBounds(true);
                    isLoadHeightImage(detailList.get(i), iv);
                    lin_clothe_detail_detail.addView(iv);
                }
            }
            if (context != null) {
                // The adapter is created last because its constructor reads the image count from
                // mData, which fixes the page count at that moment.
                pagerAdapter = new Adapter_Carousel();
                vp_cloth_detail_images.setAdapter(pagerAdapter);
            }
        }
    }

    public class Adapter_Carousel extends PagerAdapter {
        /**
         * Number of pages, fixed at construction. The modulo in destroyItem and instantiateItem
         * maps a position into this range; for example, with 3 images position 4 maps to view 1.
         */
        int count = 0;

        public Adapter_Carousel() {
            count = mData.commodityImageUrl.length;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the view itself, because instantiateItem returns the
            // ImageView it added.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int newPosition = position % count;
            // The view leaves the pager but stays in views, so a later instantiateItem can add it
            // again.
            container.removeView(views.get(newPosition));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int currentPage = position % count;
            ImageView iv = (ImageView) views.get(currentPage);
            // FIT_XY stretches each image to the pager's fixed size from init without keeping its
            // aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            isLoadHeightImage(mData.commodityImageUrl[position], iv);
            // Removing before adding keeps the same ImageView from being added twice, since
            // Android rejects addView for a view that already has a parent.
            container.removeView(views.get(currentPage));
            container.addView(views.get(currentPage));

            return iv;
        }

    }

    /**
     * Chooses the image loader by exact match of mData.commodityName against ten fixed names:
     * those names use loadHeightImage and all others use loadImage. Because it reads mData, it may
     * only run after onResponse has set it.
     */
    protected void isLoadHeightImage(String url, ImageView imageView) {
        String name = mData.commodityName;
        if (name.equals("行素") || name.equals("御苑樱岚") || name.equals("晓霁")
                || name.equals("镜厅里的波尔卡") || name.equals("康桥新语") || name.equals("风起云退")
                || name.equals("自由亚美利加") || name.equals("城市潜行") || name.equals("麻语者")
                || name.equals("迷之佩斯利")) {
            loadHeightImage(url, imageView);
        } else {
            loadImage(url, imageView);
        }
    }

    /**
     * These two callbacks are required by OnPageChangeListener; only page selection is acted on.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int newPosition) {
        // The position is reduced modulo the dot count, so with 3 dots position 5 selects dot 2.
        // Every dot is reset before one is marked, so exactly one shows as selected.
        newPosition = newPosition % mViewDians.size();
        for (int i = 0; i < mViewDians.size(); i++) {
            mViewDians.get(i).setBackgroundResource(R.drawable.image_undian);
        }
        mViewDians.get(newPosition).setBackgroundResource(
                R.drawable.image_selectdian);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the whole application-wide customizedBundle, including commodityId and every key
        // the next button wrote, not only the values this screen added.
        CommApplication.getInstance().customizedBundle.clear();
    };
}
