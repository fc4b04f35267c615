/*
 * Screen where the user enters a card password in four parts and submits it to the
 * "use_laundry_coin_card" request. The server's message is then shown as a toast. onCreate binds
 * the views, attaches one shared text watcher to the four fields, and sets up the title bar. While
 * the user types, focus moves from field to field. The title bar's right button calls save, and a
 * response code of "0" closes the screen.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_AddGiftCoin extends BaseActivity{
    @Bind(R.id.ll_addgiftcard_password)
    LinearLayout  password;
    @Bind(R.id.et_addgiftcard_password3)
    EditText password3;
    @Bind(R.id.et_addgiftcard_password2)
    EditText password2;
    @Bind(R.id.et_addgiftcard_password4)
    EditText password4;
    @Bind(R.id.et_addgiftcard_password1)
    EditText password1;
    @Bind(R.id.et_addgiftcard_account)
    EditText account;
    private String addGiftCardUrl = "use_laundry_coin_card";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addgiftcoin);
        // Binding must come before setListner, because the watcher is attached to these bound
        // EditText fields.
        ButterKnife.bind(this);
        setListner();
        init();
    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar ids are handled; clicks on any other view do nothing.
        switch (v.getId()){
            case R.id.tv_titlebar_left:
                this.finish();
                break;
            case R.id.tv_titlebar_right:
                save();
                break;
        }
    }

    /**
     * Sends the four trimmed password parts with the user id and a digest token. The token covers
     * parts one to four concatenated in that order, then the user id, then the token string
     * resource, so changing that order changes the token.
     */
    private void save() {
        showProgressDialog();
        String CoinPassword1 = getString(password1);
        String CoinPassword2 = getString(password2);
        String CoinPassword3 = getString(password3);
        String CoinPassword4 = getString(password4);

        Map<String,String> map = new HashMap<String,String>();
        map.put("userId", CommApplication.getInstance().userId);
        map.put("lcard_password_a", CoinPassword1);
        map.put("lcard_password_b", CoinPassword2);
        map.put("lcard_password_c", CoinPassword3);
        map.put("lcard_password_d",CoinPassword4);
        map.put("token", StringUtil.digest(CoinPassword1 +CoinPassword2
                +CoinPassword3+CoinPassword4 +CommApplication.getInstance().userId + getResources().getString(R.string.token)));
        executeRequest(addGiftCardUrl, map, new Response.Listener<String>() {
            public void onResponse(String response){
                closeProgressDialog();
                MySerializable myser = GsonTools.gson2Bean(response, MySerializable.class);
                // Code "0" shows the message and closes the screen. Codes 1 and 3 to 7 only show
                // the message. Any other code shows nothing and leaves the screen open.
                if (myser.code.equals("0")) {
                    CommonUtil.StartToast(context, myser.message);
                    finish();
                }
                else if(myser.code.equals("1")){
                    CommonUtil.StartToast(context,  myser.message);
                }
                else if(myser.code.equals("3")){
                    CommonUtil.StartToast(context,  myser.message);

                }
                else if(myser.code.equals("4")){
                    CommonUtil.StartToast(context,  myser.message);

                }
                else if(myser.code.equals("5")){
                    CommonUtil.StartToast(context,  myser.message);

                }
                else if(myser.code.equals("6")){
                    CommonUtil.StartToast(context,  myser.message);

                }
                else if(myser.code.equals("7")){
                    CommonUtil.StartToast(context,  myser.message);

                }
            }
        });
    }
    /**
     * Overloads the Activity's getString(int). It returns the field text with outer whitespace
     * trimmed, so " 1234 " becomes "1234".
     */
    public String getString(EditText et){
      return  et.getText().toString().trim();
    }

    @Override
    protected void init() {
        // Calls the resource getString(int), not the EditText overload; the arguments are the left
        // label, the title and the right label.
        initTitle(getString(R.string.titlebar_back), "使用洗衣卡充值", "保存");

    }

    @Override
    protected void setListner() {
        // A single watcher is shared by all four fields. Once the edited text has four or more
        // characters, focus moves from the layout's focused child to the next focusable view to
        // its right. If a search to the right finds nothing, focus stays where it is.
        TextWatcher tp = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >=4){
                    View oldFocus = password.getFocusedChild();
                    View newFocus = oldFocus.focusSearch(View.FOCUS_RIGHT);
                    if (newFocus != null) {
                        oldFocus.clearFocus();
                        newFocus.requestFocus();
                    }

                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit in any of the four fields.
                method();
            }
        };
        password1.addTextChangedListener(tp);
        password2.addTextChangedListener(tp);
        password3.addTextChangedListener(tp);
        password4.addTextChangedListener(tp);
    }

    /**
     * Left empty; the request in save supplies its own listener.
     */
    @Override
    public void onResponse(String response) {

    }
    /**
     * Acts only when part one has exactly three characters. For example, "123" in part one moves
     * focus to part two. If part two also holds three characters, focus moves on to part three,
     * and a three-character part three moves it to part four.
     */
    public void method(){
        if(password1.getText().toString().length() ==3){
            password1.clearFocus();
            password2.requestFocus();
            if(password2.getText().toString().length() ==3){
                password2.clearFocus();
                password3.requestFocus();
            }
            if(password3.getText().toString().length() ==3){
                password3.clearFocus();
                password4.requestFocus();
            }
        }
    }
}
