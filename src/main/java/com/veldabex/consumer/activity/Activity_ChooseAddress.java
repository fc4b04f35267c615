/*
 * Shows the user's saved addresses or appointment contacts in a list, chosen by a type flag from
 * the shared application bundle. The user can pick one, or mark several and delete them on the
 * server. onResume reads the previously chosen id from the bundle and requests the list, and
 * onResponse refills the list in place and re-marks the matching row. A title-bar toggle switches
 * the adapter between choose mode and delete mode. In delete mode a row click toggles its isSelect
 * mark instead of moving the selection. Leaving through the title-bar back or a key press writes
 * the chosen item's fields into the shared bundle for the caller.
 */
package com.veldabex.consumer.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.setting.Activity_AddAddress;
import com.veldabex.consumer.adapter.Adapter_ChooseAddress;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.domain.setting.Bean_Address;
import com.veldabex.consumer.domain.setting.Bean_Address.Bean_AddressList.Bean_AddressItem;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@TargetApi(12)
public class Activity_ChooseAddress extends BaseActivity {

	@Bind(R.id.lv_address)
	PullToRefreshListView lv_address;
    @Bind(R.id.btn_address_addnew)
    Button addNew;
    @Bind(R.id.txt_address_empty)
    TextView emptyView;
    
	/**
	 * The same list instance is handed to the adapter, so every refresh mutates it in place and
	 * then calls notifyDataSetChanged.
	 */
	private List<Bean_AddressItem> lists;
	private MySerializable bean;
	private Adapter_ChooseAddress adapter;
    private String url = "getMyEeceiptaddress";
    private String url_delete = "removeMyEeceiptaddress";
    /**
     * Values 0, 1 and 2 pick the title and button text in seleteBack; the value is also passed on
     * to the add screen.
     */
    private int type = 0;
    private PromptDialog mIosDialog;
    /**
     * Id of the previously chosen item, re-read on each resume and used to re-mark its row; it is
     * empty when nothing was chosen.
     */
    private String mAddressid;
    
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
        setContentView(R.layout.activity_address);
        type = CommApplication.getInstance().customizedBundle.getInt("type", 0);
        // Binding must come before setListner and init, because both dereference the bound views.
        ButterKnife.bind(this);
        setListner();
        init();
        // Runs last because it calls into the adapter that init creates.
        seleteBack();
	}
	
	@Override
	protected void init() {
		lists = new ArrayList<Bean_AddressItem>();
		// The dialog gets this activity as its click listener, so its yes and no buttons arrive in
		// onClick under the dialog ids.
		mIosDialog = new PromptDialog(this, "","是否删除所选项","是", "否",this);

		adapter = new Adapter_ChooseAddress(this, lists);
		// Pulling is disabled; reloading happens only through sendRequest in onResume.
		lv_address.setMode(PullToRefreshBase.Mode.DISABLED);
		lv_address.setEmptyView(initNullView(getResourceString(R.string.null_bespokeaddress), null, R.drawable.null_chooseaddress));
        lv_address.setAdapter(adapter);
	}

	/**
	 * Runs after a successful server delete and drops every marked row. It keeps the chosen row
	 * tracked by id: for example, if the chosen row is at index 3 and rows 0 and 1 are removed,
	 * the id lookup moves selectPositon to 1. If the chosen row itself is removed, the selection
	 * becomes -1.
	 */
	private void clearList() {
		Iterator<Bean_AddressItem> iterator = lists.iterator();
		String adapterDefaultID = "";
		// -1 means no row is chosen, and the empty id then matches no row.
		if (adapter.selectPositon != -1) {
			adapterDefaultID = lists.get(adapter.selectPositon).addressId;
		}
        while (iterator.hasNext()) {
        	Bean_AddressItem item = iterator.next();
        	boolean isSelect = item.isSelect;
        	String addressID = item.addressId;
        	if (isSelect) {
        		if (adapterDefaultID.equals(addressID)) {
					adapter.selectPositon = -1;
				}
        		// Removing through the iterator avoids the ConcurrentModificationException that
        		// list removal during iteration would raise.
        		iterator.remove();
			}
		}
        // keep the chosen address pointing at the same item after earlier rows were removed
        if (adapter.selectPositon != -1) {
        	for (int i = 0; i < lists.size(); i++) {
        		if (adapterDefaultID.equals(lists.get(i).addressId)) {
        			adapter.selectPositon = i;
        			break;
        		}
        	}
        }
        adapter.notifyDataSetChanged();
    }
    
    /**
     * With no selection, empty strings are written so the caller does not keep stale values.
     * mAddressid and addressId both receive the id, and mMeasureName and eeceiptaName both receive
     * the name.
     */
    private void saveData() {
    	
    	if (adapter.selectPositon != -1) {
			CommApplication.getInstance().customizedBundle.putString("mAddressid", lists.get(adapter.selectPositon).addressId);
			CommApplication.getInstance().customizedBundle.putString("mMeasureName", lists.get(adapter.selectPositon).eeceiptaName);
			CommApplication.getInstance().customizedBundle.putString("addressId", lists.get(adapter.selectPositon).addressId);
			CommApplication.getInstance().customizedBundle.putString("address", lists.get(adapter.selectPositon).address);
			CommApplication.getInstance().customizedBundle.putString("eeceiptaName", lists.get(adapter.selectPositon).eeceiptaName);
			CommApplication.getInstance().customizedBundle.putString("phoneNumber", lists.get(adapter.selectPositon).phoneNumber);
			CommApplication.getInstance().customizedBundle.putString("area", lists.get(adapter.selectPositon).area);
			CommApplication.getInstance().customizedBundle.putString("email", lists.get(adapter.selectPositon).email);
		}else {
			CommApplication.getInstance().customizedBundle.putString("mAddressid", "");
			CommApplication.getInstance().customizedBundle.putString("mMeasureName", "");
			CommApplication.getInstance().customizedBundle.putString("addressId", "");
			CommApplication.getInstance().customizedBundle.putString("address", "");
			CommApplication.getInstance().customizedBundle.putString("eeceiptaName", "");
			CommApplication.getInstance().customizedBundle.putString("phoneNumber", "");
			CommApplication.getInstance().customizedBundle.putString("area", "");
			CommApplication.getInstance().customizedBundle.putString("email", "");
		}
	}

    /**
     * onResponse sets isSelect on the chosen row, so without this reset, entering delete mode
     * would leave that row already marked for deletion.
     */
    private void defaultState() {
    	if (lists != null) {
    		Iterator<Bean_AddressItem> iterator = lists.iterator();
            while (iterator.hasNext()) {
            	Bean_AddressItem item = iterator.next();
            	item.isSelect = false;
            }
		}
	}
    
    /**选择/返回状态*/
    private void seleteBack() {
        adapter.setDelete(false);
        if (type == 0) {
			initTitle(getString(R.string.titlebar_back), "收货地址","编辑");
			addNew.setText("新增地址");
		}else if (type == 1){
			initTitle(getString(R.string.titlebar_back), "预约取衣人","编辑");
			addNew.setText("新增预约人");
		}else if (type == 2){
			initTitle(getString(R.string.titlebar_back), "预约人","编辑");
			addNew.setText("新增预约人");
		}
    }
    
    /**编辑/删除状态*/
    private void chooseDelete() {
        adapter.setDelete(true);
        initTitle(null, "编辑地址","完成");
        addNew.setText("删除");
    }

	@Override
	protected void setListner() {
		AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
                // Click positions count one header row of the pull-to-refresh list, hence the
                // minus one when indexing lists.
                if (adapter.isDelete()) {
                    lists.get(arg2 - 1).isSelect = !lists.get(arg2 - 1).isSelect;
                } else {
                    adapter.setSeletion(arg2 - 1);
                }
                adapter.notifyDataSetChanged();
			}
		};
		lv_address.setOnItemClickListener(itemListener);
		addNew.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// The current choice is saved before finishing, so the caller can read it from the bundle.
		case R.id.tv_titlebar_left:
			saveData();
			finish();
			break;

		case R.id.btn_address_addnew:
			// The confirmation dialog opens only if at least one row is marked; otherwise a toast
			// is shown.
			if (adapter.isDelete()) {
				String addressIds = "";
				for (Bean_AddressItem item:lists) {
					if (item.isSelect) {
						addressIds += item.addressId + ",";
					}
					
				}
				if (addressIds.length()>0) {
					if (mIosDialog != null) {
						mIosDialog.show();
					}
				}else {
					CommonUtil.StartToast(context, "请勾选一条地址");
				}
			}else {
				// The list is re-requested in onResume when this screen returns from the add
				// screen.
				CommApplication.getInstance().customizedBundle.putInt("type", type);
				startActivity(Activity_AddAddress.class);
			}
			break;
		case R.id.tv_titlebar_right:
			if (adapter.isDelete()) {
				seleteBack();
			} else {
				chooseDelete();
			}
			// Switching in either direction clears all deletion marks.
			defaultState();
			adapter.notifyDataSetChanged();
			break;
			
		case R.id.tv_iosdialog_no:
			mIosDialog.dismiss();
			break;

		case R.id.tv_iosdialog_yes:
			mIosDialog.dismiss();
			// The ids are joined with a trailing comma that the substring strips, for example
			// "a,b," becomes "a,b". This branch is reached only after the dialog was shown, and
			// that requires a non-empty selection.
			String addressIds = "";
			for (Bean_AddressItem item:lists) {
				if (item.isSelect) {
					addressIds += item.addressId + ",";
				}
				
			}
			deleteAddresses(addressIds.substring(0,addressIds.length()-1));
			break;
		}
	}

	/**
	 * The token is a digest of the ids, then the userId, then the app's token string. The reply is
	 * handled by its own listener: code "0" removes the marked rows locally, any other code shows
	 * the server message, and an unparseable reply changes nothing.
	 */
	private void deleteAddresses(String addressIds) {
		showProgressDialog();
		Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userId",CommApplication.getInstance().userId + "");
        mymap.put("data",addressIds);
        mymap.put("token",StringUtil.digest(addressIds+ CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(url_delete, mymap, new Response.Listener<String>() {
			@Override
			public void onResponse(String arg0) {
				closeProgressDialog();
				bean = null;
				bean = GsonTools.gson2Bean(arg0, MySerializable.class);
				if (bean != null) {
					if (bean.code.equals("0")) {
						clearList();
					} else {
						CommonUtil.StartToast(context, bean.message);
					}
				} 
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (adapter != null) {
            // In delete mode, back only returns to choose mode and consumes the key, so the screen
            // stays open.
            if (adapter.isDelete() && keyCode == KeyEvent.KEYCODE_BACK) {
                seleteBack();
                return true;
            }
		}
		// The bundle is cleared first, so after saveData it holds only the chosen item's fields.
		CommApplication.getInstance().customizedBundle.clear();
		saveData();
        return super.onKeyDown(keyCode, event);
	}


    @Override
    protected void onResume() {
        super.onResume();
        mAddressid = CommApplication.getInstance().customizedBundle.getString("mAddressid","");
        // The list is requested on every resume.
        sendRequest();
    }

    public void sendRequest() {
        showProgressDialog();
        Map<String, String> mymap = new HashMap<String, String>();
        mymap.put("userId", CommApplication.getInstance().userId + "");
        // The list request's token is a digest of the userId followed by the app's token string.
        mymap.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(url, mymap);
    }
    
    @Override
	public void onResponse(String response) {
    	closeProgressDialog();
        Bean_Address bean = GsonTools.gson2Bean(response,Bean_Address.class);
        // Comparing with "0" first avoids a null-pointer failure when code is missing.
        if (bean != null && "0".equals(bean.code)) {
            // A null dataList leaves the current rows in place.
            if (bean.data.dataList != null ) {
            	lists.clear();
            	lists.addAll(bean.data.dataList);
                if (lists != null) {
					for (int i = 0; i < lists.size(); i++) {
						Bean_AddressItem item = lists.get(i);
						// The row whose id matches the remembered id is marked and becomes the
						// adapter's selection, and every other row is unmarked.
						if (mAddressid.equals(item.addressId)) {
							item.isSelect = true;
							adapter.selectPositon = i;
						}else {
							item.isSelect = false;
						}
					}
				}
                adapter.notifyDataSetChanged();
            }
        } else if (bean == null) {
            CommonUtil.StartToast(context, "请求失败！");
        } else {
        	CommonUtil.StartToast(context, bean.message);
        }
    }
}
