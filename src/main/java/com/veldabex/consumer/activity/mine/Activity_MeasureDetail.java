/*
 * Shows the measurements of one body-measurement record and lets the user start a new measurement
 * from it. onCreate reads the record id that was left in the application-wide customizedBundle.
 * getData then requests that record, and onResponse writes each value into its TextView through
 * isZero. The reply's address id is kept so the re-measure button can pass it to
 * Activity_BespokeMeasure, again through customizedBundle.
 */
package com.veldabex.consumer.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.Bean_MeasureDetail;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_MeasureDetail extends BaseActivity{

    @Bind(R.id.btn_measuredetail_measureAgain) Button measureAgain;
    @Bind(R.id.txt_measuredetail_neck) TextView neckSurround;
    @Bind(R.id.txt_measuredetail_chestwidth) TextView chestSurround ;
    @Bind(R.id.txt_measuredetail_waist) TextView waistSurround;
    @Bind(R.id.txt_measuredetail_hip) TextView hip;
    @Bind(R.id.txt_measuredetail_bodylength) TextView bodylength;
    @Bind(R.id.txt_measuredetail_arm) TextView armSurround;
    @Bind(R.id.txt_measuredetail_leftwristwai) TextView wristSurround ;
    @Bind(R.id.txt_measuredetail_bust) TextView bustSurround;
    @Bind(R.id.txt_measuredetail_shoulderwidth) TextView shoulderwidth;
    @Bind(R.id.txt_measuredetail_longsleeve) TextView longsleeve;
    @Bind(R.id.txt_measuredetail_shortsleeve) TextView shortsleeve;
    @Bind(R.id.txt_measuredetail_shortcuffwai) TextView shortcuffwai;
    @Bind(R.id.txt_measuredetail_afterlong) TextView afterlong;
    @Bind(R.id.txt_measuredetail_backwidth) TextView backwidth;

    private String url = "bodyMeasureMentDetail";
    private String measureId;
    private Bean_MeasureDetail.MeasureDetail.MeasureDetailItem mData;
    /**
     * Stays "-1" until a successful reply supplies addr_id, so tapping re-measure before data
     * arrives passes "-1".
     */
    private String addres_id = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measuredetail);
        // Read before getData runs, because both the request and its token use this id.
        measureId = CommApplication.getInstance().customizedBundle.getString("measureId");
        ButterKnife.bind(this);
        addTempActvity(this);
        init();
        setListner();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_measuredetail_measureAgain:
                CommApplication.getInstance().customizedBundle.putString("mAddressid",addres_id);
                startActivity(Activity_BespokeMeasure.class);
                break;

            case R.id.tv_titlebar_left:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "量体详细信息", null);
    }

    protected void getData() {
        Map<String,String> map = new HashMap<>();
        map.put("measureId",measureId);
        map.put("userId", CommApplication.getInstance().userId);
        // The token is a digest of the measure id, the user id and the token string resource,
        // joined in that order. The list screen's token leaves out the measure id.
        map.put("token", StringUtil.digest(measureId+CommApplication.getInstance().userId+getResources().getString(R.string.token)));
        executeRequest(url,map);
    }

    @Override
    public void onResponse(String response) {
        Log.i("lr", "返回结果测量" + response.toString());
        Bean_MeasureDetail tempBean = GsonTools.gson2Bean(response,Bean_MeasureDetail.class);
        if(tempBean!=null){
            // On a non-zero code the server message is shown, and every field keeps the text it
            // already has.
            if(!tempBean.code.equals("0")){
                CommonUtil.StartToast(context,tempBean.message);
            }else{
                // Despite its name, dataList here holds a single record, and its values fill all
                // fourteen TextViews.
                if(tempBean.data!=null && tempBean.data.dataList!=null){
                    mData = tempBean.data.dataList;
                    neckSurround.setText(isZero(mData.neckSurround));
                    armSurround.setText(isZero(mData.armSurround));
                    chestSurround.setText(isZero(mData.chestSurround));
                    longsleeve.setText(isZero(mData.longsleeve));
                    wristSurround.setText(isZero(mData.wristSurround));
                    bustSurround.setText(isZero(mData.bustSurround));
                    bodylength.setText(isZero(mData.bodyLength));
                    waistSurround.setText(isZero(mData.waistSurround));
                    hip.setText(isZero(mData.hip));
                    afterlong.setText(isZero(mData.afterlong));
                    shoulderwidth.setText(isZero(mData.shoulderwidth));
                    shortsleeve.setText(isZero(mData.shortsleeve));
                    shortcuffwai.setText(isZero(mData.shortcuffwai));
                    backwidth.setText(isZero(mData.backwidth));
                    addres_id = mData.addr_id;
                }
            }
        }
    }

    /**
     * Formats one measurement for display. Exactly "0" becomes "-", and anything else gets "cm"
     * appended, so "38" shows as 38cm and "38.5" as 38.5cm.
     */
    public String isZero(String s){
        return s.equals("0")?"-":(s+"cm");
    }
    @Override
    protected void setListner() {
        // Clicks go to onClick, which stores addres_id and then opens Activity_BespokeMeasure.
        measureAgain.setOnClickListener(this);
    }
}
