/*
 * Shows the invoice screen with a title bar, title and type fields and a checkbox. onCreate binds
 * the views and calls init, which registers click listeners and sets the title bar text. Both
 * title bar buttons only close the screen. titleDialog builds a dialog that lists title options
 * from getDataFromServer through Adapter_Invoice_Title, with this activity as the item click
 * listener.
 */
package com.veldabex.consumer.activity.buy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.adapter.Adapter_Invoice_Title;

import java.util.ArrayList;
import java.util.List;

public class Activity_Invoice extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_titlebar_left)
    TextView tv_left;
    @Bind(R.id.tv_titlebar_title)
    TextView tv_title;
    @Bind(R.id.tv_titlebar_right)
    TextView tv_right;
    @Bind(R.id.tv_invoice_title)
    TextView tv_invoice_title;
    @Bind(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @Bind(R.id.cb_invoice_whether)
    CheckBox cb_invoice_whether;

    private Dialog dialog_title;
    private Adapter_Invoice_Title adapter;
    /**
     * This is the shared option list; getDataFromServer appends to it and returns this same
     * instance.
     */
    List<String> list = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        this.init();

    }

    @Override
    protected void init() {
        // Listeners are registered before initTitle sets the title bar text.
        this.setListner();
        initTitle(getString(R.string.titlebar_back), getString(R.string.titlebar_title_invoice), null);
    }

    @Override
    protected void setListner() {
        tv_left.setOnClickListener(this);
        tv_invoice_title.setOnClickListener(this);
        tv_invoice_type.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            // The right title bar action closes the screen the same way as back, and no result is
            // set for the caller.
            case R.id.tv_titlebar_right:
                finish();
                break;
            default:
                break;
        }
    }

    protected void titleDialog() {
        // requestWindowFeature has to run before setContentView, because window features are fixed
        // once content is set.
        dialog_title = new Dialog(this, R.style.ShadowDialog);
        dialog_title.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with a null parent, so the dialog window decides the root's
        // layout.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invoice, null);
        dialog_title.setContentView(view);

        ListView lv_title = (ListView) view.findViewById(R.id.lv_invoice_text);

        list = getDataFromServer();
        adapter = new Adapter_Invoice_Title(this, list);
        lv_title.setAdapter(adapter);
        lv_title.setOnItemClickListener(this);
        dialog_title.show();
    }

    /**
     * The options are two fixed labels, personal and company, built locally rather than fetched.
     */
    private List<String> getDataFromServer() {
        String person = "个人";
        String company = "公司";
        list.add(person);
        list.add(company);
        return list;
    }

    @Override
    public void onResponse(String json) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}
