/*
 * Shows one cart or order item: its image, name, fabric number and category, plus a list of
 * thirteen tailoring options. The request it sends depends on the app-wide customizedBundle. If
 * "type" is absent or empty, it queries the cart endpoint with obj_ident; otherwise it queries the
 * order endpoint with orderNumber and itemId. Both replies are parsed into Bean_CarStoreDetail,
 * and when code is "0" and dataList is not empty, the first item goes to setData, which fills the
 * views and the list adapter. The bundle keys this screen reads are removed when it is destroyed.
 */
package com.veldabex.consumer.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Collocation;
import com.veldabex.consumer.domain.Bean_CarStoreDetail;
import com.veldabex.consumer.domain.SelectpartsBean;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单详情
@SuppressLint("NewApi")
public class Activity_ShoppingCarStoreDetail extends BaseActivity {

    @Bind(R.id.lv_carstoredetail)   //listView控件
    MyListView lv_carstoredetail;

    @Bind(R.id.tv_titlebar_left)
    TextView tv_left;

    @Bind(R.id.tv_carstoredetail_lining)  //面料编号
            TextView tv_carstoredetail_lining;

    @Bind(R.id.iv_carstoredetail)    //商品图片
            ImageView iv_carstoredetail;

    @Bind(R.id.tv_titlebar_title)
    TextView tv_title;

    @Bind(R.id.tv_carstoredetail_name)  //商品名称
            TextView tv_carstoredetail_name;

    @Bind(R.id.tv_carstoredetail_type)  //商品类别
            TextView tv_carstoredetail_type;

    /**
     * Rows for the option list; setData appends to it and nothing here clears it, so each call
     * adds another thirteen rows.
     */
    private List<SelectpartsBean> list = new ArrayList<>();
    private Adapter_Collocation adapter;    //listView 适配器

    /**
     * Endpoint names passed to executeRequest: this one for the cart case, store_Url for the order
     * case.
     */
    private String shoppingCar_Url = "showCartInfo";
    private String store_Url="OrderStoreDetail";
    /**
     * Nothing shown sets this to true, so rows 6 to 9 in setData get hasNext false like the other
     * rows.
     */
    private boolean flage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE also shrinks the window when the keyboard does appear, so the list stays
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);    //软键盘不会自动弹出
        setContentView(R.layout.activity_shoppingcar_storedetail);
        // Binding must come before init, which uses lv_carstoredetail.
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "商品详情", null);
        lv_carstoredetail.setFocusable(false);
        // Because getString defaults to "", a missing key and an empty value both pick the cart
        // request; any other value picks the order request.
        if (CommApplication.getInstance().customizedBundle.getString("type","").equals("")){
            getShoppingCarData();   //购物车界面的“商品详情界面”
        }else{
            getStoreDetailData();   //订单详情界面的“订货详情”
        }

    }

    @Override
    protected void setListner() {
        tv_left.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            // clear removes every key in the shared bundle, not only the four that onDestroy
            // removes.
            case R.id.bt_collocation_next:  //查看购物车
                startActivity(Activity_ShoppingCar.class);
                CommApplication.getInstance().customizedBundle.clear();
                exitTemp();
                break;
            case R.id.tv_titlebar_right:
                exitTemp();
                break;
        }
    }

    //购物车界面的“商品详情界面”
    private void getShoppingCarData() {
        showProgressDialog();
        // Bundle.getString returns null for an absent key, and string concatenation then writes
        // "null" into the token input below.
        final String obj_ident = CommApplication.getInstance().customizedBundle.getString("obj_ident");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", CommApplication.getInstance().userId);
        map.put("obj_ident", obj_ident);
        // The token is the digest of userId, obj_ident and the token resource joined in that
        // order; changing the order changes the digest.
        map.put("token", StringUtil.digest(CommApplication.getInstance().userId + obj_ident + getResources().getString(R.string.token)));
        executeRequest(shoppingCar_Url, map);
    }

    //订单详情界面的“订货详情”
    private void getStoreDetailData(){
        showProgressDialog();
        final String orderNumber = CommApplication.getInstance().customizedBundle.getString("orderNumber");
        String itemId = CommApplication.getInstance().customizedBundle.getString("itemId");
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",CommApplication.getInstance().userId);
        map.put("orderNumber",orderNumber);
        map.put("itemId",itemId);
        // The order differs from the cart request: itemId, then orderNumber, then userId, then the
        // token resource.
        map.put("token",StringUtil.digest(itemId+orderNumber+CommApplication.getInstance().userId+getResources().getString(R.string.token)));
        // The reply goes to this listener, which parses it the same way as onResponse below.
        executeRequest(store_Url, map,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Closing the dialog first means it goes away even when the reply fails to parse
                // or has no items.
                closeProgressDialog();
                Bean_CarStoreDetail storeDetail=GsonTools.gson2Bean(s,Bean_CarStoreDetail.class);
                if (storeDetail!=null){
                    // "0" means success; any other code shows the server's message as a toast.
                    // code must be non-null, since equals is called on it.
                    if (storeDetail.code.equals("0")){
                        if (storeDetail.data!=null) {
                            if (storeDetail.data.dataList!=null && !storeDetail.data.dataList.isEmpty()){
                                // Only the first item is shown; any further entries in dataList
                                // are ignored.
                                Bean_CarStoreDetail.CarStoreDetail.Bean_CarStoreDetailItem storeDetailItem = storeDetail.data.dataList.get(0);
                                setData(storeDetailItem);
                            }
                        }
                    }else{
                        CommonUtil.StartToast(context,storeDetail.message);
                    }
                }
            }
        });
    }

    /**
     * Applies the same checks as the listener in getStoreDetailData: it closes the dialog, needs
     * code "0" and a non-empty dataList, and passes only the first item to setData.
     */
    @Override
    public void onResponse(String s) {
        closeProgressDialog();
        Bean_CarStoreDetail storeDetail=GsonTools.gson2Bean(s,Bean_CarStoreDetail.class);
        if (storeDetail!=null){
            if (storeDetail.code.equals("0")){
                if (storeDetail.data!=null) {
                    if (storeDetail.data.dataList!=null && !storeDetail.data.dataList.isEmpty()){
                        Bean_CarStoreDetail.CarStoreDetail.Bean_CarStoreDetailItem storeDetailItem = storeDetail.data.dataList.get(0);
                        setData(storeDetailItem);
                    }
                }
            }else{
                CommonUtil.StartToast(context,storeDetail.message);
            }
        }
    }

    /**
     * Fills the header views from the item, then builds one option row per tailoring field, each
     * with a fixed label as title and the matching item field as content. The type values 2, 3 and
     * 10 to 13 are passed through to Adapter_Collocation unchanged.
     */
    private void setData(Bean_CarStoreDetail.CarStoreDetail.Bean_CarStoreDetailItem storeDetailItem){
        loadImage(storeDetailItem.goods_image,iv_carstoredetail);   //加载商品图片
        tv_carstoredetail_name.setText(storeDetailItem.goods_name); //商品名称
        // The label prefix is added here, so a goods_bn of "A12" shows as "面料编号：A12".
        tv_carstoredetail_lining.setText("面料编号：" + storeDetailItem.goods_bn);  //面料编号
        tv_carstoredetail_type.setText("类别：" + storeDetailItem.goods_type);    //商品类别
        //长袖/短袖
        SelectpartsBean Selectparts01 = new SelectpartsBean();

        Selectparts01.title = "长袖/短袖";
        Selectparts01.content = storeDetailItem.sleeve;
        Selectparts01.hasNext = false;


        //宽松度
        SelectpartsBean Selectparts02 = new SelectpartsBean();

        Selectparts02.title = "宽松度";

        Selectparts02.content = storeDetailItem.easy;
        Selectparts02.hasNext = false;
        Selectparts02.type = 2;


        //领型
        SelectpartsBean Selectparts03 = new SelectpartsBean();

        Selectparts03.title = "领型";

        Selectparts03.content = storeDetailItem.collartype;
        Selectparts03.hasNext = false;


        //门襟
        SelectpartsBean Selectparts04 = new SelectpartsBean();

        Selectparts04.title = "门襟";

        Selectparts04.content = storeDetailItem.entrance;
        Selectparts04.hasNext = false;


        //袖型
        SelectpartsBean Selectparts05 = new SelectpartsBean();

        Selectparts05.title = "袖型";

        Selectparts05.content = storeDetailItem.sleeves;
        Selectparts05.hasNext = false;

        //领标
        SelectpartsBean Selectparts06 = new SelectpartsBean();

        Selectparts06.title = "领标";

        Selectparts06.content = storeDetailItem.leadstandard;
        Selectparts06.hasNext = flage;
        Selectparts06.type = 3;

        //领撑
        SelectpartsBean Selectparts07 = new SelectpartsBean();

        Selectparts07.title = "领撑";

        Selectparts07.content = storeDetailItem.collar;
        Selectparts07.hasNext = flage;
        Selectparts07.type = 3;

        //口袋
        SelectpartsBean Selectparts08 = new SelectpartsBean();

        Selectparts08.title = "口袋";

        Selectparts08.content = storeDetailItem.placket;
        Selectparts08.hasNext = flage;
        Selectparts08.type = 3;

        //扣子
        SelectpartsBean Selectparts09 = new SelectpartsBean();

        Selectparts09.title = "扣子";

        Selectparts09.content = storeDetailItem.button;

        Selectparts09.hasNext = flage;
        Selectparts09.type = 3;

        //刺绣位置
        SelectpartsBean Selectparts10 = new SelectpartsBean();

        Selectparts10.title = "绣字位置";

        Selectparts10.content = storeDetailItem.embroidery_location;
        // A null or empty embroidery location shows "未选择" instead. Embroidery content and font get
        // the same substitution; gift and the first nine rows do not.
        if (storeDetailItem.embroidery_location == null || storeDetailItem.embroidery_location.equals("")) {
            Selectparts10.content = "未选择";
        } 
        Selectparts10.hasNext = false;
        Selectparts10.type = 10;

        //刺绣内容
        SelectpartsBean Selectparts11 = new SelectpartsBean();

        Selectparts11.title = "绣字内容";
        Selectparts11.content = storeDetailItem.embroidery_content;
        if (storeDetailItem.embroidery_content == null || storeDetailItem.embroidery_content.equals("")) {
            Selectparts11.content = "未选择";
        } 
        Selectparts11.hasNext = false;
        Selectparts11.type = 11;
        //字体
        SelectpartsBean Selectparts12 = new SelectpartsBean();

        Selectparts12.title = "字体";


        Selectparts12.content = storeDetailItem.font;
        if (storeDetailItem.font == null || storeDetailItem.font.equals("")) {
            Selectparts12.content = "未选择";
        } 
        Selectparts12.hasNext = false;
        Selectparts12.type = 12;
        //礼盒
        SelectpartsBean Selectparts13 = new SelectpartsBean();

        Selectparts13.title = "礼盒";


        Selectparts13.content = storeDetailItem.gift;
        Selectparts13.hasNext = false;
        Selectparts13.type = 13;

        // When the list starts empty, this order puts sleeve length at position 0 and the gift box
        // at position 12.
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
        // Each call creates a new adapter over the shared list rather than refreshing an existing
        // one.
        adapter = new Adapter_Collocation(Activity_ShoppingCarStoreDetail.this, list);
        lv_carstoredetail.setAdapter(adapter);
    }

    //销毁
    @Override
    protected void onDestroy() {
        // The base teardown runs first; the loop then removes only these four keys and leaves
        // other bundle entries in place.
        super.onDestroy();
        // Clears this screen's keys from the app-wide bundle, so the next screen that uses it doesn't read them.
        for (String key : new String[]{"type", "obj_ident", "orderNumber", "itemId"}) CommApplication.getInstance().customizedBundle.remove(key);
    }
}
