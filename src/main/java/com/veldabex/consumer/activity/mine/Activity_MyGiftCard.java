/*
 * Lists the user's gift cards page by page and, when the shared customizedBundle holds type 1,
 * lets the user pick one for a purchase. Each list request goes through executeRequest, and its
 * reply reaches onResponse, which uses currentPage to decide whether to replace or append items
 * and then advances it. Picking a card runs several checks in onItemClick and then calls
 * lockGiftCard. That method unlocks the card held before and locks the new one in one request, and
 * it stores the chosen name and price in customizedBundle before closing. The right title button
 * unlocks the held card without choosing another.
 */
package com.veldabex.consumer.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_MyGiftCard;
import com.veldabex.consumer.domain.mine.Bean_MyGiftCard;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class Activity_MyGiftCard extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.addgiftcard)
    Button addgiftcard;
    @Bind(R.id.lv_mygiftcard)
    PullToRefreshListView lv_mygiftcard;
    private Adapter_MyGiftCard adapter;
    private Bean_MyGiftCard bean_MyGiftCard;
    /**
     * Endpoint names passed to executeRequest: the list calls use one, and the lock and unlock
     * calls use the other.
     */
    private String myGiftCardUrl = "myCard";
    private String myLockGiftCardUrl = "giftLock";
    /**
     * Next page to request; getRefresh resets it to 1, and onResponse advances it after each reply
     * that carries a list.
     */
    private int currentPage = 1;
    private List<Bean_MyGiftCard.Bean_MyGiftCardList.Bean_MyGiftCardItem> mList = new ArrayList<Bean_MyGiftCard.Bean_MyGiftCardList.Bean_MyGiftCardItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygiftcard);
        // Must come before setListner and init, which both use the bound views.
        ButterKnife.bind(this);
        setListner();
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.addgiftcard:
                Intent intent = new Intent(this, Activity_AddGiftCard.class);
                startActivity(intent);
                break;
            case R.id.tv_titlebar_right:
                // Name of the card now in use, read from the shared bundle; the empty default
                // means no card is held, and then the button does nothing.
                String useGiftCardName = CommApplication.getInstance().customizedBundle.getString("useGiftCardName", "");
                if (!useGiftCardName.equals("")) {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<String, String>();
                    // Only gcard_unlock is sent, so this releases the held card without locking
                    // another; the token digests that name followed by the R.string.token
                    // resource.
                    map.put("gcard_unlock", useGiftCardName);
                    map.put("token", StringUtil.digest(useGiftCardName + getResources().getString(R.string.token)));
                    executeRequest(myLockGiftCardUrl, map, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            bean_MyGiftCard = GsonTools.gson2Bean(response, Bean_MyGiftCard.class);
                            closeProgressDialog();
                            if (bean_MyGiftCard.code.equals("0")) {
                                CommonUtil.StartToast(context, "礼品卡解锁成功");
                                // isCancleGift records in the bundle whether the unlock went
                                // through; on failure it is written as false rather than left
                                // unchanged.
                                CommApplication.getInstance().customizedBundle.putBoolean("isCancleGift", true);
                                finish();
                            } else {
                                CommApplication.getInstance().customizedBundle.putBoolean("isCancleGift", false);
                                CommonUtil.StartToast(context, "礼品卡解锁失败");
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void init() {
        // Type 1 marks selection mode: only then does the title get its right button text and does
        // an item click do anything.
        if(CommApplication.getInstance().customizedBundle.getInt("type") == 1){
            initTitle(getString(R.string.titlebar_back), "我的礼品卡", "不使用");
        }else{
            initTitle(getString(R.string.titlebar_back), "我的礼品卡", null);
        }
        adapter = new Adapter_MyGiftCard(context, mList);
        lv_mygiftcard.setAdapter(adapter);

        // Only a pull at the list end is enabled, so the gesture only loads more; full reloads
        // come from onResume.
        lv_mygiftcard.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_mygiftcard
                .setEmptyView(initNullView(getResourceString(R.string.null_mygift_title), getResourceString(R.string.null_mygift_content),
                        R.drawable.null_gift));// 空view
        setPullToRefreshText(lv_mygiftcard);
        lv_mygiftcard.setOnItemClickListener(this);
        lv_mygiftcard.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getLoad();
            }
        });
    }

    public void getRefresh() {
        // Resetting the page makes onResponse clear mList before adding, so the reply replaces the
        // list instead of extending it.
        currentPage = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("page", currentPage + "");
        // The token digests page, userId and the R.string.token resource joined in that order; for
        // example, page 1 and user 42 give the digest of "142" followed by that resource.
        map.put("token", StringUtil.digest(currentPage + CommApplication.getInstance().userId
                + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(myGiftCardUrl, map);
    }

    /** 加载服务器数据 **/
    private void getLoad() {
        // No reset here: currentPage already points past the last page loaded. After page 1
        // arrives it is 2, so this asks for page 2 and onResponse appends it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("page", currentPage + "");
        map.put("token", StringUtil.digest(currentPage + CommApplication.getInstance().userId
                + getResources().getString(R.string.token)));
        showProgressDialog();
        executeRequest(myGiftCardUrl, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings in cards added in Activity_AddGiftCard, and it also
        // supplies the first load, since init requests nothing.
        getRefresh();
    }

    @Override
    protected void setListner() {
        addgiftcard.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // the list's header view takes position 0, so items start at 1
        ArrayList<String> selectionGift = CommApplication.getInstance().customizedBundle.getStringArrayList("selectionGift");
        int storeMoney = CommApplication.getInstance().customizedBundle.getInt("storeMoney", 0);
        // cardMoney must be a decimal integer string; it is parsed on every click, even outside
        // selection mode.
        int giftMoney = Integer.parseInt(mList.get(position - 1).cardMoney);
        final String useGiftCardName = CommApplication.getInstance().customizedBundle.getString("useGiftCardName", "");
        if(CommApplication.getInstance().customizedBundle.getInt("type") == 1){
            // The checks run in order and stop at the first failure: card already used, card
            // already taken in selectionGift, value too low, card locked. Only a card that passes
            // all of them gets locked.
            if (mList.get(position - 1).useState.equals("已使用")) {
                CommonUtil.StartToast(context, "此礼品卡已使用");
            } else {
                if (selectionGift != null && selectionGift.size() > 0) {
                    for (int i = 0; i < selectionGift.size(); i++) {
                        if (mList.get(position - 1).cardName.equals(selectionGift.get(i))) {
                            CommonUtil.StartToast(context, "此张礼品卡已被占用");
                            return;
                        }
                    }
                }
                // A card qualifies when its value is at least storeMoney; for example, storeMoney
                // 100 rejects a card of 80 but accepts one of exactly 100.
                if (storeMoney > giftMoney) {
                    CommonUtil.StartToast(context, "此礼品卡不足以换购本商品");
                } else {
                    if (mList.get(position - 1).is_lock.equals("1")) {
                        CommonUtil.StartToast(context, "该礼品卡已被锁定");
                    } else {
                        // The held card's name goes along as the one to unlock, so switching cards
                        // frees the old one in the same request.
                        lockGiftCard(position, useGiftCardName, mList.get(position - 1).cardName);
                    }
                }
            }
        }

    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        Bean_MyGiftCard result = GsonTools.gson2Bean(response, Bean_MyGiftCard.class);
        if (result != null) {
            // A reply with a non-"0" code, no data or no pointsList leaves mList and currentPage
            // unchanged, but the list is still notified and the refresh indicator stopped.
            if (result.code.equals("0")) {
                if (result.data != null) {
                    if (result.data.pointsList != null) {
                        // Page 1 means a refresh, so old items are dropped; later pages are
                        // appended.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(result.data.pointsList);
                        currentPage++;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        lv_mygiftcard.onRefreshComplete();
    }

    private void lockGiftCard(final int position, String gcard_unlock, String gcard_lock) {
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("gcard_unlock", gcard_unlock);
        map.put("gcard_lock", gcard_lock);
        // The token digests the lock name first, then the unlock name, then the R.string.token
        // resource.
        map.put("token", StringUtil.digest(gcard_lock + gcard_unlock + getResources().getString(R.string.token)));
        executeRequest(myLockGiftCardUrl, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                bean_MyGiftCard = GsonTools.gson2Bean(response, Bean_MyGiftCard.class);
                closeProgressDialog();
                if (bean_MyGiftCard.code.equals("0")) {
                    // position is the clicked list position, so the item sits at position - 1 in
                    // mList; its name and price are passed on through the shared customizedBundle.
                    CommApplication.getInstance().customizedBundle.putString("giftCardName", mList.get(position - 1).cardName);
                    CommApplication.getInstance().customizedBundle.putString("giftCardPrice", mList.get(position - 1).cardMoney);
                    finish();
                } else {
                    CommonUtil.StartToast(context, "该礼品卡已被锁定");
                }
            }
        });
    }
}
