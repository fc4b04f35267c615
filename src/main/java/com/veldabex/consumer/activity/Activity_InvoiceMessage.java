/*
 * Lets the user set invoice details and saves them in the application-wide customizedBundle: a
 * no-invoice checkbox, header kind, invoice kind, content item and company name. onCreate binds
 * the views and builds one shared choice dialog. It then restores the no-invoice state and
 * requests the content options from "tax_content". onStart fills the fields from the bundle. Each
 * of the three choice TextViews refills mTypes and sets type, so the adapter callback knows which
 * field to update. The title bar's right button checks the input, writes the values back and
 * closes the screen.
 */
package com.veldabex.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.adapter.Adapter_InvoiceType;
import com.veldabex.consumer.domain.Bean_OnClothes;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Activity_InvoiceMessage extends BaseActivity {

	@Bind(R.id.tv_titlebar_left)
	TextView tv_left;
	@Bind(R.id.tv_titlebar_title)
	TextView tv_title;
	@Bind(R.id.tv_titlebar_right)
	TextView tv_right;

	@Bind(R.id.lin_invoice_message)
	LinearLayout mLinMessage;
	@Bind(R.id.lin_invoicemessage_company)
	LinearLayout mLinCompany;
	@Bind(R.id.view_invoice_companyline)
	View mViewCompany;

	@Bind(R.id.cb_invoice_noinvoice)
	CheckBox mNoInvoice;

	@Bind(R.id.tv_invoice_taitouclick)
	TextView tv_taitouClick;
	@Bind(R.id.tv_invoice_faipiaoclick)
	TextView tv_fapiaoClick;
	@Bind(R.id.tv_invoice_storeclick)
	TextView tv_storeClick;

	@Bind(R.id.edittext_invoice_companyname)
	EditText edittext_invoice_companyname;

	/**
	 * Prompt offering to call customerPhoneNumber. The ids of its yes and no buttons are handled
	 * in onClick.
	 */
	private PromptDialog mIosDialog;

	// dialog
	private Dialog mDialog;
	private Adapter_InvoiceType mTypeAdapter;
	private ListView mListViewType;
	/**
	 * Selects which field the shared dialog edits: 0 for the header, 1 for the invoice kind, 2 for
	 * the content. onClick sets it before showing the dialog, and chooseText reads it.
	 */
	private int type;
	/**
	 * Backs mTypeAdapter, which was built with this same list. onClick clears and refills it in
	 * place, then calls notifyDataSetChanged.
	 */
	private List<String> mTypes = new ArrayList<String>();
	/**
	 * Content options from the server. The list stays empty until onClothes succeeds, so opening
	 * the content chooser earlier shows no items.
	 */
	private List<String> mclothes = new ArrayList<String>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoicemessage);
		// Must run before init, which uses the bound views.
		ButterKnife.bind(this);
		init();
		onClothes();
	}

	@Override
	protected void init() {
		initdialog();
		initTitle("返回", "发票信息", "保存");
		mIosDialog = new PromptDialog(this, "", "你将使用运营商拨打号码:"
				+ CommApplication.getInstance().customerPhoneNumber, "拨打",
				"取消", this);

		// An empty saved invoiceContent, or a missing key through the "" default, means no
		// invoice. The box is only ever checked here, never unchecked.
		if (CommApplication.getInstance().customizedBundle.getString(
				"invoiceContent", "").equals("")) {
			mNoInvoice.setChecked(true);
			mLinMessage.setVisibility(View.GONE);
		}
		// The listener is attached after setChecked, so the initial check does not go through it.
		// That is why the section is hidden directly above.
		setListner();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs after onCreate and again each time the screen returns. Content is stored as
		// "kind-content": "普通发票-服装" splits into 普通发票 for tv_fapiaoClick and 服装 for tv_storeClick.
		if (!CommApplication.getInstance().customizedBundle.getString(
				"invoiceContent", "").equals("")
				&& !CommApplication.getInstance().customizedBundle.getString(
						"invoiceContent", "").equals(" ")) {
			tv_fapiaoClick.setText(CommApplication.getInstance().customizedBundle
					.getString("invoiceContent").split("-")[0]);
			tv_taitouClick.setText(CommApplication.getInstance().customizedBundle
					.getString("invoiceTaitou"));
			tv_storeClick.setText(CommApplication.getInstance().customizedBundle
					.getString("invoiceContent").split("-")[1]);
			if (CommApplication.getInstance().customizedBundle.getString(
					"invoiceTaitou").equals("公司")
					|| tv_taitouClick.getText().toString().equals("公司")) {
				// A saved header of "公司" shows the company row and restores its name. The cursor
				// is placed at the end of the text.
				mLinCompany.setVisibility(View.VISIBLE);
				mViewCompany.setVisibility(View.VISIBLE);
				edittext_invoice_companyname.setText(CommApplication
						.getInstance().customizedBundle.getString("invoiceCompanyName"));
				edittext_invoice_companyname.setSelection(CommApplication
						.getInstance().customizedBundle.getString("invoiceCompanyName")
						.length());
			} else {
				mLinCompany.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void setListner() {
		tv_storeClick.setOnClickListener(this);
		tv_taitouClick.setOnClickListener(this);
		tv_fapiaoClick.setOnClickListener(this);
		mNoInvoice
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mLinMessage.setVisibility(View.GONE);
						} else {
							mLinMessage.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	/**
	 * Builds the one dialog reused by all three choosers. mTypes is still empty here and is filled
	 * in onClick.
	 */
	private void initdialog() {
		Display display;
		mDialog = new Dialog(this, R.style.ShadowDialog);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(context, R.layout.dialog_invoicemessage, null);
		mDialog.setContentView(view);
		WindowManager m = getWindowManager();
		display = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = mDialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// Only the width is set, to the full display width. The height keeps the window's default.
		p.width = display.getWidth(); // 宽度设置为全屏
		mDialog.getWindow().setAttributes(p); // 设置生效

		mListViewType = (ListView) view
				.findViewById(R.id.listview_invoicemessage_dialog);
		mTypeAdapter = new Adapter_InvoiceType(context, mTypes);
		mListViewType.setAdapter(mTypeAdapter);
		mTypeAdapter
				.setOnChooseRadion(new Adapter_InvoiceType.ChooseRadioListener() {

					@Override
					public void chooseText(String text) {
						// A type outside 0 to 2 updates no field, but the steps below still run.
						switch (type) {
						case 0:
							tv_taitouClick.setText(text);
							break;
						case 1:
							tv_fapiaoClick.setText(text);
							break;
						case 2:
							tv_storeClick.setText(text);
							break;

						default:
							break;
						}
						// The company row's visibility is recomputed after every choice, not only
						// after header choices.
						if (tv_taitouClick.getText().toString().equals("公司")) {
				
							mLinCompany.setVisibility(View.VISIBLE);
							mViewCompany.setVisibility(View.VISIBLE);
						} else {
							
							mLinCompany.setVisibility(View.GONE);
							mViewCompany.setVisibility(View.GONE);
						}
						mDialog.dismiss();
						// Picking "增值税发票" opens the call prompt after the chooser closes.
						if (text.equals("增值税发票")) {
							mIosDialog.show();
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_invoice_taitouclick:
			type = 0;
			mTypes.clear();
			mTypes.add("个人");
			mTypes.add("公司");
			// setPosition marks the current value as selected. Any text other than "个人" preselects
			// "公司".
			if (tv_taitouClick.getText().toString().equals("个人")) {
				mTypeAdapter.setPosition("个人");
			} else {
				mTypeAdapter.setPosition("公司");
			}
			mTypeAdapter.notifyDataSetChanged();
			mDialog.show();
			break;
		case R.id.tv_invoice_faipiaoclick:
			type = 1;
			mTypes.clear();
			mTypes.add("普通发票");
			mTypes.add("增值税发票");
			if (tv_fapiaoClick.getText().toString().equals("普通发票")) {
				mTypeAdapter.setPosition("普通发票");
			} else {
				mTypeAdapter.setPosition("增值税发票");
			}
			mTypeAdapter.notifyDataSetChanged();
			mDialog.show();
			break;
		case R.id.tv_invoice_storeclick:
			type = 2;
			mTypes.clear();
			for (int i = 0; i < mclothes.size(); i++) {
				mTypes.add(mclothes.get(i));
			}
			// Only "服装" is ever preselected in the content list. Any other text leaves the
			// adapter's earlier position.
			if (tv_storeClick.getText().toString().equals("服装")) {
				for (int i = 0; i < mclothes.size(); i++) {
					if (mclothes.get(i).equals("服装"))
						mTypeAdapter.setPosition(mclothes.get(i));
				}

			}
			mTypeAdapter.notifyDataSetChanged();
			mDialog.show();
			break;

		case R.id.tv_iosdialog_yes:
			mIosDialog.dismiss();
			// Dials directly with ACTION_CALL using a "tel:" URI built from the configured number.
			Uri uri = Uri.parse("tel:"
					+ CommApplication.getInstance().customerPhoneNumber);
			Intent in = new Intent(Intent.ACTION_CALL, uri);
			startActivity(in);
			break;
		case R.id.tv_iosdialog_no:
			mIosDialog.dismiss();
			break;

		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.tv_titlebar_right:
			// A company name is required only when the header is "公司". The break leaves the screen
			// open, so the user can fill it in.
			if (tv_taitouClick.getText().toString().equals("公司")
							&& edittext_invoice_companyname.getText().toString()
									.equals("")) {
						CommonUtil.StartToast(context, "请输入公司名称");
						break;
					}
			// Joins kind and content with "-" to match the split in onStart. The checked case
			// stores empty strings, which init and onStart read as no invoice.
			if (!mNoInvoice.isChecked()) {
				CommApplication.getInstance().customizedBundle.putString(
						"invoiceContent",
						tv_fapiaoClick.getText().toString() + "-"
								+ tv_storeClick.getText().toString());
				CommApplication.getInstance().customizedBundle.putString(
						"invoiceTaitou", tv_taitouClick.getText().toString());
				CommApplication.getInstance().customizedBundle.putString(
						"invoiceCompanyName", edittext_invoice_companyname.getText()
								.toString());

			} else {
				CommApplication.getInstance().customizedBundle.putString(
						"invoiceContent", "");
				CommApplication.getInstance().customizedBundle.putString(
						"invoiceTaitou", "");
				CommApplication.getInstance().customizedBundle.putString(
						"invoiceCompanyName", "");
			}
			hideSoftInput();
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty because the response is handled by the listener in onClothes.
	 */
	@Override
	public void onResponse(String response) {}

	/**
	 * Shows a progress dialog, which the listener closes. On code "0", any non-null data is
	 * appended to mclothes. Any other code shows the server's message as a toast.
	 */
	public void onClothes() {
		String url = "tax_content";
		showProgressDialog();
		executeRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				closeProgressDialog();
				Bean_OnClothes tempBean = GsonTools.gson2Bean(response,
						Bean_OnClothes.class);
				if (tempBean.code.equals("0")) {
					if (tempBean.data != null) {
						mclothes.addAll(tempBean.data);
					}
				} else {
					CommonUtil.StartToast(getApplicationContext(),
							tempBean.message);
				}
			}

		});
	}
}
