/*
 * Shows the user's delivery addresses and switches between a browse mode and a multi-select delete
 * mode. Each onResume posts a list request, and the edit title button toggles the mode. In delete
 * mode the add button becomes a delete button that opens a confirmation dialog, which posts a
 * removal request for the selected ids. Both requests answer through onResponse, which uses mType
 * and mState to tell a list reply from a delete reply. On leaving, the tapped address is copied
 * into the application-wide customizedBundle for the screen that comes back into view.
 */
package com.veldabex.consumer.activity.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Address;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.setting.Bean_Address;
import com.veldabex.consumer.domain.setting.Bean_Address.Bean_AddressList.Bean_AddressItem;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Activity_Address extends BaseActivity {

    @Bind(R.id.txt_address_empty)
    TextView emptyView;
    @Bind(R.id.lv_address)
    PullToRefreshListView lv_address;
    @Bind(R.id.btn_address_addnew)
    Button addNew;

    /**
     * The adapter is given this same list instance, so every change here must be followed by
     * notifyDataSetChanged to refresh the rows.
     */
    private List<Bean_Address.Bean_AddressList.Bean_AddressItem> lists = new ArrayList<Bean_Address.Bean_AddressList.Bean_AddressItem>();

    private Adapter_Address adapter;
    private Bean_Address bean_Address;
    private MySerializable bean_Result;// 删除
    private PromptDialog mIosDialog;

    private String url = "getMyEeceiptaddress";
    private String url_delete = "removeMyEeceiptaddress";
    /**
     * 0 means browse mode and 1 means delete mode, as set by seleteBack and chooseDelete.
     */
    private int mType = 0;
    /**
     * True while a list request is pending, so that its reply is parsed as a list even in delete
     * mode.
     */
    private Boolean mState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        ButterKnife.bind(this);

        setListner();
        init();
    }

    @Override
    protected void init() {
        addNew.setText("新增地址");
        // The activity is passed as the dialog's listener, and onClick handles the
        // tv_iosdialog_yes and tv_iosdialog_no ids.
        mIosDialog = new PromptDialog(this, "", "是否删除所选项", "是", "否", this);
        this.initTitle(this.getString(R.string.titlebar_back), "收货地址",
                "编辑");
        adapter = new Adapter_Address(context, lists);
        lv_address.setAdapter(adapter);
        // Pull-to-refresh is turned off, so the list reloads only from onResume.
        lv_address.setMode(PullToRefreshBase.Mode.DISABLED);// 禁止刷新
        lv_address.setEmptyView(initNullView(
                this.getResourceString(R.string.null_addressmessage), null,
                R.drawable.null_address));
    }

    /**
     * Runs after a successful delete and drops the selected items locally, with no reload.
     * Removing through the Iterator avoids a ConcurrentModificationException from changing the
     * list while looping over it.
     */
    private void clearList() {
        if (lists != null) {
            Iterator<Bean_AddressItem> it = lists.iterator();
            while (it.hasNext()) {
                if (it.next().isSelect) {
                    it.remove();// 使用Iterator的remove()方法删除元素
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void defaultState() {
        if (lists != null) {
            Iterator<Bean_AddressItem> it = lists.iterator();
            while (it.hasNext()) {
                it.next().isSelect = false;
            }
        }

    }

    /**
     * Does nothing unless the adapter has a selected row (not -1). The address value is area and
     * address joined with no separator.
     */
    private void saveData() {
        if (adapter.selectPositon != -1) {
            CommApplication
                    .getInstance()
                    .customizedBundle
                    .putString("userName",
                            lists.get(adapter.selectPositon).eeceiptaName);
            CommApplication
                    .getInstance()
                    .customizedBundle
                    .putString("phoneNumber",
                            lists.get(adapter.selectPositon).phoneNumber);
            CommApplication
                    .getInstance()
                    .customizedBundle
                    .putString("address",
                            lists.get(adapter.selectPositon).area
                                    + lists.get(adapter.selectPositon).address);
            CommApplication
                    .getInstance()
                    .customizedBundle
                    .putString("email", lists.get(adapter.selectPositon).email);
        }
    }

    private void seleteBack() {
        mType = 0;
        adapter.setDelete(false);
        addNew.setText("新增地址");
        this.initTitle(this.getString(R.string.titlebar_back), "收货地址",
                "编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means edits made on the add or change screens appear when the
        // user returns.
        jiashuju();
    }

    private void chooseDelete() {
        mType = 1;
        adapter.setDelete(true);
        addNew.setText("删除");
        this.initTitle(null, "编辑地址", "完成");
    }


    private void jiashuju() {

        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userId", CommApplication.getInstance().userId + "");
        // The token is a digest of the userId followed by the app's token string resource.
        mymap.put(
                "token",
                StringUtil.digest(CommApplication.getInstance().userId
                        + getResources().getString(R.string.token)));
        showProgressDialog();
        // Set before the request is sent, so a reply that comes back while the screen is in delete
        // mode is still handled as a list.
        mState = true;
        executeRequest(url, mymap);

    }

    @Override
    protected void setListner() {
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                /**
                 * 当删除状态的时候时候
                 */
                if (adapter.isDelete()) {
                    // The list reports clicked positions one higher than the data index, so
                    // position 1 is lists.get(0). In delete mode a tap toggles that item's
                    // selection instead of opening it.
                    lists.get(position - 1).isSelect = !lists.get(position - 1).isSelect;
                    adapter.notifyDataSetChanged();
                } else {
                    // The tapped item reaches Activity_ChangeAddress through the shared
                    // customizedBundle, not through intent extras.
                    CommApplication.getInstance().customizedBundle.putSerializable(
                            "bean", (Serializable) lists.get(position - 1));
                    startActivity(Activity_ChangeAddress.class);
                }
            }
        };
        lv_address.setOnItemClickListener(listener);
        addNew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_address_addnew:
                if (adapter.isDelete()) {
                    String t = "";
                    for (Bean_AddressItem bean : lists) {
                        if (bean.isSelect) {
                            t += bean.addressId + ",";
                        }
                    }
                    // The confirmation dialog opens only when at least one item is selected, so
                    // the yes branch below always has ids to send.
                    if (t.length() > 0) {
                        if (null == mIosDialog) {
                            return;
                        }
                        mIosDialog.show();
                    } else {
                        CommonUtil.StartToast(context, "请选择项后再删除");
                    }
                } else {
                    // Type 0 is stored for Activity_AddAddress before it is opened.
                    CommApplication.getInstance().customizedBundle.putInt("type", 0);
                    startActivity(Activity_AddAddress.class);
                }
                break;
            case R.id.tv_titlebar_left:
                // The bundle is cleared first, so it holds only the four saveData keys, or nothing
                // when no row is selected.
                CommApplication.getInstance().customizedBundle.clear();
                saveData();
                finish();
                break;
            case R.id.tv_titlebar_right:
                if (adapter.isDelete()) {
                    seleteBack();
                } else {
                    chooseDelete();
                }
                // Every toggle clears all selections, so entering delete mode always starts with
                // nothing ticked.
                defaultState();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_iosdialog_no:
                mIosDialog.dismiss();
                break;
            case R.id.tv_iosdialog_yes:
                mIosDialog.dismiss();
                String t = "";
                for (Bean_AddressItem bean : lists) {
                    if (bean.isSelect) {
                        t += bean.addressId + ",";
                    }
                }
                // The loop leaves a trailing comma, which is cut off here, so ids 12 and 15 become
                // "12,15," and then "12,15".
                deleteAddresses(t.substring(0, t.length() - 1));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (adapter != null
                && adapter.isDelete() && keyCode == KeyEvent.KEYCODE_BACK) {
            seleteBack();
            b = true;
        } else {
            CommApplication.getInstance().customizedBundle.clear();
            saveData();
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    @Override
    public void onResponse(String response) {
        closeProgressDialog();
        // A reply counts as a list load in browse mode, or in delete mode while mState is set.
        // Only a reply that arrives in delete mode with mState false is treated as a delete
        // result.
        if (mType == 0 || mState) {// 非删除
            bean_Address = null;
            bean_Address = GsonTools.gson2Bean(response, Bean_Address.class);
            // The list is emptied before the code is checked, so a failed load leaves the screen
            // showing its empty view.
            lists.clear();
            // Codes "0" and "2" are both treated as success, and the list is replaced with
            // dataList when it is present.
            if (bean_Address.code.equals("0") || bean_Address.code.equals("2")) {
                lists.clear();
                if (bean_Address.data != null) {
                    if (bean_Address.data.dataList != null) {
                        lists.addAll(bean_Address.data.dataList);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                CommonUtil.StartToast(context, bean_Address.message);
                adapter.notifyDataSetChanged();
            }
            mState = false;
        } else {//删除
            bean_Result = null;
            bean_Result = GsonTools.gson2Bean(response, MySerializable.class);
            if (bean_Result != null) {
                // Only code 0 counts as success, and then the selected rows are removed locally
                // through clearList.
                if (Integer.parseInt(bean_Result.code) == 0) {
                    CommonUtil.StartToast(context, "删除成功");
                    clearList();
                } else {
                    CommonUtil.StartToast(context, bean_Result.message);
                }
            }
        }
    }

    public void deleteAddresses(String s) {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userId", CommApplication.getInstance().userId);
        mymap.put("data", s);
        mymap.put(
                "token",
                StringUtil.digest(s
                        + CommApplication.getInstance().userId
                        + getResources().getString(R.string.token)));
        executeRequest(url_delete, mymap);
    }

}
