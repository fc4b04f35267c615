/*
 * Drives the shopping-cart list in two modes selected by isDelete. When true, rows show the saved
 * quantity and its total price, and the checkbox marks items for checkout. When false, rows show
 * plus and minus controls that edit tempQuantity, and the checkbox marks items in the delete flag.
 * Each checkbox change writes into the row's bean and then notifies the optional checkboxListener.
 * In the first mode it also reports to the hosting Activity_ShoppingCar, so the adapter must be
 * created with that activity as its context.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.buy.Activity_ShoppingCarStoreDetail;
import com.veldabex.consumer.activity.mine.Activity_MeasureData;
import com.veldabex.consumer.domain.Bean_ShoppingCarItem;
import com.veldabex.consumer.util.Arith;

import java.util.List;

public class Adapter_Shopping extends MyBaseAdapter<Bean_ShoppingCarItem, ListView> {

    /**
     * Called after any checkbox change, once the bean has been updated, so the host can recount
     * its selection.
     */
    public interface checkboxListener {
        void updateSelect();
    }

    private checkboxListener mListener;
    /**
     * Starts true, so rows first appear in the quantity-and-price mode until updateFlage switches
     * them.
     */
    private boolean isDelete = true;


    public void setCheckBoxListener(checkboxListener listener){
        mListener = listener;
    }

    /**
     * Redrawing after the flag change is needed because every row's visible controls and checkbox
     * meaning depend on it.
     */
    public void updateFlage(boolean isDelete){
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    public Adapter_Shopping(Context context,
                            List<Bean_ShoppingCarItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created with a fresh view and stored in its tag. Recycled views reuse it,
        // so all listeners and visibilities below are reset on every bind.
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.activity_shoppingcar_item, null);

            mHolder.mSelect = (CheckBox) convertView
                    .findViewById(R.id.checkbox_car_select);
            mHolder.mStoreName = (TextView) convertView
                    .findViewById(R.id.tv_car_storename);
            mHolder.mStorePrice = (TextView) convertView
                    .findViewById(R.id.tv_car_price);
            mHolder.mStoreNum = (TextView) convertView
                    .findViewById(R.id.tv_car_num);
            mHolder.mStoreTempNum = (TextView) convertView.findViewById(R.id.tv_car_Tempnum);
            mHolder.mLiangtiName = (TextView) convertView
                    .findViewById(R.id.tv_car_liangtiname);
            mHolder.mUpNum = (TextView) convertView.findViewById(R.id.tv_car_jia_num);
            mHolder.mDownNum = (TextView) convertView.findViewById(R.id.tv_car_jian_num);
            mHolder.mStoreNumName = (TextView) convertView
                    .findViewById(R.id.tv_car_numname);
            mHolder.mUrl = (ImageView) convertView
                    .findViewById(R.id.iv_car);
            mHolder.mDetail = (Button) convertView.findViewById(R.id.btn_car_detail);
            mHolder.mLinLiangti = (LinearLayout) convertView.findViewById(R.id.lin_car_liangtidata);

            mHolder.lin_car_jian_title = (LinearLayout) convertView.findViewById(R.id.lin_car_jian_title);
            mHolder.lin_car_jia_title = (LinearLayout) convertView.findViewById(R.id.lin_car_jia_title);

            mHolder.re_car_option = (RelativeLayout) convertView.findViewById(R.id.re_car_option);
            mHolder.re_car_price = (RelativeLayout) convertView.findViewById(R.id.re_car_price);


            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mStorePrice.getPaint().setFakeBoldText(true);
        mHolder.mStoreName.setText(list.get(position).name);

        //编辑or完成状态
        if (isDelete) {
            if(list.get(position).mktprice.equals("")){
                mHolder.mStorePrice.setText("0");
            }else{
                mHolder.mStorePrice.setText(""+Arith.strToInt(list.get(position).mktprice)* Arith.strToInt(list.get(position).quantity));
            }

        } else {
            if(list.get(position).mktprice.equals("")){
                mHolder.mStorePrice.setText("0");
            }else{
                mHolder.mStorePrice.setText(""+Arith.strToInt(list.get(position).mktprice)* Arith.strToInt(list.get(position).tempQuantity));
            }
        }

        mHolder.mStoreNum.setText(list.get(position).quantity);
        mHolder.mStoreTempNum.setText(list.get(position).tempQuantity);
        // The measurement summary is shown with each full-width colon replaced by a slash.
        mHolder.mLiangtiName.setText(list.get(position).patInfo.replace("：","/"));
        loadImage(list.get(position).goods_image,
                mHolder.mUrl);

        if (isDelete) {
            mHolder.mStoreNumName.setVisibility(View.VISIBLE);
            mHolder.mStoreNum.setVisibility(View.VISIBLE);
            mHolder.mLinLiangti.setVisibility(View.GONE);
            // Cart types "7" and "9" are the only rows that show the detail button and the
            // measurement block, and only in the first mode.
            if(list.get(position).cartType.equals("7")||list.get(position).cartType.equals("9")){
                if(isDelete){
                    mHolder.mLinLiangti.setVisibility(View.VISIBLE);
                }
                mHolder.mDetail.setVisibility(View.VISIBLE);
            }else{
                mHolder.mDetail.setVisibility(View.GONE);
            }
            mHolder.re_car_price.setVisibility(View.VISIBLE);
            mHolder.re_car_option.setVisibility(View.GONE);
            mHolder.mStoreTempNum.setVisibility(View.GONE);
            mHolder.mUpNum.setVisibility(View.GONE);
            mHolder.mDownNum.setVisibility(View.GONE);
        } else {
            mHolder.mStoreNumName.setVisibility(View.GONE);
            mHolder.mStoreNum.setVisibility(View.GONE);
            mHolder.mDetail.setVisibility(View.GONE);
            mHolder.mLinLiangti.setVisibility(View.GONE);
            mHolder.mStoreTempNum.setVisibility(View.VISIBLE);
            mHolder.mUpNum.setVisibility(View.VISIBLE);
            mHolder.mDownNum.setVisibility(View.VISIBLE);

            mHolder.lin_car_jian_title.setVisibility(View.VISIBLE);
            mHolder.lin_car_jia_title.setVisibility(View.VISIBLE);

            mHolder.re_car_option.setVisibility(View.VISIBLE);
            mHolder.re_car_price.setVisibility(View.GONE);
        }

        // Final copies of the position and the holder let the anonymous listeners below refer to
        // this row.
        final int tempPositon = position;
        // Attaching this row's listener before setChecked below replaces any listener a recycled
        // checkbox had for another position. Any change fired while restoring the state writes
        // back the same value that was restored.
        mHolder.mSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isDelete) {
                    if (isChecked) {
                        list.get(tempPositon).check = "1";
                    } else {
                        list.get(tempPositon).check = "0";
                    }
                    // The cast requires the adapter's context to be an Activity_ShoppingCar, and
                    // it fails with any other host.
                    Activity_ShoppingCar mActivityCar = (Activity_ShoppingCar) context;
                    mActivityCar.updateStoreState(list.get(tempPositon).obj_ident,list.get(tempPositon).check);
                } else {
                    if (isChecked) {
                        list.get(tempPositon).delete = "1";
                    } else {
                        list.get(tempPositon).delete = "0";
                    }
                }

                if (mListener != null) {
                    mListener.updateSelect();
                }
            }
        });

        // The checkbox reflects check in the first mode and delete in the editing mode, matching
        // which field the listener writes.
        if (isDelete) {
            if (list.get(tempPositon).check.equals("1")) {
                mHolder.mSelect.setChecked(true);
            } else {
                mHolder.mSelect.setChecked(false);
            }
        } else {
            if (list.get(tempPositon).delete.equals("1")) {
                mHolder.mSelect.setChecked(true);
            } else {
                mHolder.mSelect.setChecked(false);
            }
        }

        // Passes the row's obj_ident through the shared customizedBundle before opening the store
        // detail screen, which depends on that key already being set.
        mHolder.mDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommApplication.getInstance().customizedBundle.putString("obj_ident",
                        list.get(tempPositon).obj_ident);
                startActivity(Activity_ShoppingCarStoreDetail.class);
            }
        });

        final ViewHolder fViewHolder =mHolder;
        mHolder.lin_car_jia_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Increments with no upper bound. For example, a tempQuantity of "3" becomes 4,
                // the price label becomes mktprice × 4, and the bean is updated from the shown
                // text, so the label and the bean stay equal. The minus control's background is
                // reset to its active look because the count is now above 1.
                int jianNum = Integer.parseInt(list.get(tempPositon).tempQuantity) + 1;
                fViewHolder.mDownNum.setBackgroundResource(R.drawable.jian_num);
                fViewHolder.mStoreTempNum.setText(jianNum+"");
                if(list.get(tempPositon).mktprice.equals("")){
                    fViewHolder.mStorePrice.setText("0");
                }else{
                    fViewHolder.mStorePrice.setText(""+Arith.strToInt(list.get(tempPositon).mktprice)*jianNum);
                }
                list.get(tempPositon).tempQuantity = fViewHolder.mStoreTempNum.getText().toString();
            }
        });

        mHolder.lin_car_jian_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Decrements only while the count is above 1, so the quantity never drops below 1.
                // Going from 2 to 1 updates the price to one unit and switches the minus control's
                // background to its inactive look. Presses at 1 do nothing.
                int jianNum = Arith.strToInt(list.get(tempPositon).tempQuantity);
                if(jianNum > 1){
                    jianNum = jianNum -1;
                    fViewHolder.mDownNum.setBackgroundResource(R.drawable.jian_num);
                    fViewHolder.mStoreTempNum.setText(jianNum + "");
                    if(list.get(tempPositon).mktprice.equals("")){
                        fViewHolder.mStorePrice.setText("0");
                    }else{
                        fViewHolder.mStorePrice.setText(""+Arith.strToInt(list.get(tempPositon).mktprice)*jianNum);
                    }
                    list.get(tempPositon).tempQuantity = fViewHolder.mStoreTempNum.getText().toString();
                    if(jianNum == 1){
                        fViewHolder.mDownNum.setBackgroundResource(R.drawable.jian_no_num);
                    }
                }
            }
        });

        mHolder.mLinLiangti.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records which row's measurement block was tapped and sets type 1 in the shared
                // bundle before opening Activity_MeasureData.
                selection = tempPositon;
                CommApplication.getInstance().customizedBundle.putInt("type",1);
                startActivity(Activity_MeasureData.class);
            }
        });
        return convertView;
    }


    /**
     * Holds the position of the last row whose measurement block was tapped. It is never reset
     * here.
     */
    public int selection;

    /**
     * Caches every child view a cart row uses, so binding after recycling needs no further
     * lookups.
     */
    class ViewHolder {
        private CheckBox mSelect;
        private TextView mStoreName;
        private TextView mStorePrice;
        private TextView mStoreNum;
        private TextView mStoreTempNum;

        private TextView mDownNum;
        private TextView mUpNum;

        private TextView mStoreNumName;
        private TextView mLiangtiName;
        private LinearLayout mLinLiangti;
        private ImageView mUrl;
        private Button mDetail;

        private LinearLayout lin_car_jian_title;
        private LinearLayout lin_car_jia_title;
        private RelativeLayout re_car_option;
        private RelativeLayout re_car_price;

    }
}
