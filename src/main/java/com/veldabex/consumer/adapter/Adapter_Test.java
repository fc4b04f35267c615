/*
 * Shows shopping cart rows in two modes chosen by isDelete: the default true mode shows stored
 * quantity, total price and a selection checkbox synced to Activity_ShoppingCar, while false is an
 * edit mode with plus and minus controls on a temporary quantity and a checkbox that marks items
 * for deletion. updateFlage switches the mode and rebinds every row. Checkbox changes write string
 * flags "1" or "0" onto the item, report to the activity in normal mode and then call the optional
 * checkboxListener. The detail button and measurement row pass values through CommApplication's
 * customizedBundle before opening another screen, and every handler is reattached on each bind so
 * recycled rows act on their current item.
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

import java.util.List;

public class Adapter_Test extends MyBaseAdapter<Bean_ShoppingCarItem, ListView> {

    /**
     * True selects the normal cart view, false the edit view; listeners read it when they fire,
     * not when they were attached.
     */
    private boolean isDelete = true;

    public Adapter_Test(Context context, List<Bean_ShoppingCarItem> list) {
        super(context, list);
    }

    /**
     * Called after every checkbox change in either mode, so the host can recount selected or
     * marked items.
     */
    public interface checkboxListener {
        public void updateSelect();
    }

    /**
     * Written only by the measurement row's click handler, with the position of the tapped row.
     */
    public int selection;// 用于记录点击的哪个item
    private checkboxListener mListener;

    public void setCheckBoxListener(checkboxListener listener) {
        this.mListener = listener;
    }

    /**
     * Flips the mode and rebinds all rows so visibility, prices and checkbox states follow the new
     * mode.
     */
    public void updateFlage(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Views are looked up once per inflated row and cached in the tag holder; recycled rows
        // take them from the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.test,
                    null);
            holder.mSelect = (CheckBox) convertView
                    .findViewById(R.id.checkbox_car_select);
            holder.mStoreName = (TextView) convertView
                    .findViewById(R.id.tv_car_storename1);
            holder.mStorePrice = (TextView) convertView
                    .findViewById(R.id.tv_car_price);
            holder.mStoreNum = (TextView) convertView
                    .findViewById(R.id.tv_car_num);
            holder.mStoreTempNum = (TextView) convertView
                    .findViewById(R.id.tv_car_Tempnum);
            holder.mLiangtiName = (TextView) convertView
                    .findViewById(R.id.tv_car_liangtiname);
            holder.mUpNum = (TextView) convertView
                    .findViewById(R.id.tv_car_jia_num);
            holder.mDownNum = (TextView) convertView
                    .findViewById(R.id.tv_car_jian_num);
            holder.mStoreNumName = (TextView) convertView
                    .findViewById(R.id.tv_car_numname);
            holder.mUrl = (ImageView) convertView.findViewById(R.id.iv_car);
            holder.mDetail = (Button) convertView
                    .findViewById(R.id.btn_car_detail);
            holder.mLinLiangti = (LinearLayout) convertView
                    .findViewById(R.id.lin_car_liangtidata);
            holder.lin_car_jian_title = (LinearLayout) convertView
                    .findViewById(R.id.lin_car_jian_title);
            holder.lin_car_jia_title = (LinearLayout) convertView
                    .findViewById(R.id.lin_car_jia_title);
            holder.re_car_option = (RelativeLayout) convertView
                    .findViewById(R.id.re_car_option);
            holder.re_car_price = (RelativeLayout) convertView
                    .findViewById(R.id.re_car_price1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mStorePrice.getPaint().setFakeBoldText(true);
        holder.mStoreName.setText(list.get(position).name);
        // Price is the integer unit price times the stored quantity in normal mode, or times
        // tempQuantity in edit mode; an empty mktprice shows "0". For mktprice "120" and quantity
        // "3" the row shows "360". Non-integer strings make Integer.parseInt throw
        // NumberFormatException.
        if (isDelete) {
            if (list.get(position).mktprice.equals("")) {
                holder.mStorePrice.setText("0");
            } else {
                holder.mStorePrice.setText(Integer.parseInt(list.get(position).mktprice)
                        * Integer.parseInt(list.get(position).quantity) + "");
            }
        } else {
            if (list.get(position).mktprice.equals("")) {
                holder.mStorePrice.setText("0");
            } else {
                holder.mStorePrice.setText(Integer.parseInt(list
                        .get(position).mktprice)
                        * Integer.parseInt(list.get(position).tempQuantity)
                        + "");
            }
        }

        holder.mStoreNum.setText(list.get(position).quantity);

        holder.mStoreTempNum.setText(list.get(position).tempQuantity);

        // Full-width colons in the measurement text are shown as slashes, e.g. "A：B" becomes
        // "A/B".
        holder.mLiangtiName.setText(list.get(position).patInfo.replace("：", "/"));

        loadImage(list.get(position).goods_image, holder.mUrl);

        // Edit mode hides the stored quantity, detail button, measurement row and price block, and
        // shows the temporary quantity with its plus and minus controls.
        if (!isDelete) {
            holder.mStoreNumName.setVisibility(View.GONE);
            holder.mStoreNum.setVisibility(View.GONE);
            holder.mDetail.setVisibility(View.GONE);
            holder.mLinLiangti.setVisibility(View.GONE);
            holder.mStoreTempNum.setVisibility(View.VISIBLE);
            holder.mUpNum.setVisibility(View.VISIBLE);
            holder.mDownNum.setVisibility(View.VISIBLE);
            holder.re_car_option.setVisibility(View.VISIBLE);
            holder.re_car_price.setVisibility(View.GONE);

        } else {
            holder.mStoreNumName.setVisibility(View.VISIBLE);
            holder.mStoreNum.setVisibility(View.VISIBLE);
            // The measurement row is hidden first so a recycled row only shows it for cart types
            // "7" and "9", which also get the detail button.
            holder.mLinLiangti.setVisibility(View.GONE);
            if (list.get(position).cartType.equals("7")
                    || list.get(position).cartType.equals("9")) {
                if (isDelete)
                    holder.mLinLiangti.setVisibility(View.VISIBLE);
                holder.mDetail.setVisibility(View.VISIBLE);
            } else {
                holder.mDetail.setVisibility(View.GONE);
            }
            holder.re_car_price.setVisibility(View.VISIBLE);
            holder.re_car_option.setVisibility(View.GONE);
            holder.mStoreTempNum.setVisibility(View.GONE);
            holder.mUpNum.setVisibility(View.GONE);
            holder.mDownNum.setVisibility(View.GONE);
        }
        final int tempPositon = position;
        // Attached before the checked state is restored below, so a state change fired by
        // setChecked on a recycled row is recorded against the item now bound, not the previous
        // one.
        holder.mSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0,
                                         boolean isCheck) {
                // Normal mode stores the choice in check and reports it with obj_ident to the
                // activity; edit mode only sets the local delete flag.
                if (isDelete) {
                    if (isCheck) {
                        list.get(tempPositon).check = "1";
                    } else {
                        list.get(tempPositon).check = "0";
                    }

                    // The cast requires the adapter's context to be an Activity_ShoppingCar; any
                    // other host throws ClassCastException.
                    Activity_ShoppingCar activity = (Activity_ShoppingCar) context;
                    activity.updateStoreState(
                            list.get(tempPositon).obj_ident,
                            list.get(tempPositon).check);

                } else {
                    if (isCheck) {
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

        // The checkbox reflects check in normal mode and delete in edit mode; any value other than
        // "1" leaves it unchecked.
        if (isDelete) {
            if (list.get(tempPositon).check.equals("1")) {
                holder.mSelect.setChecked(true);
            } else {
                holder.mSelect.setChecked(false);
            }
        } else {
            if (list.get(tempPositon).delete.equals("1")) {
                holder.mSelect.setChecked(true);
            } else {
                holder.mSelect.setChecked(false);
            }
        }

        holder.mDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // obj_ident is put into the shared bundle before the detail screen starts so it
                // can identify the cart item.
                CommApplication
                        .getInstance()
                        .customizedBundle
                        .putString("obj_ident",
                                list.get(tempPositon).obj_ident);
                startActivity(Activity_ShoppingCarStoreDetail.class);
            }
        });

        // The holder belongs to this row's view, so the plus and minus handlers update the same
        // row's text and price.
        final ViewHolder fViewHolder = holder;
        holder.lin_car_jia_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap parses tempQuantity, adds one, shows the new count and unit price times
                // that count, then writes the count back as text. With tempQuantity "2" and
                // mktprice "50" the row shows 3 and 150. No upper limit is applied.
                int num = Integer
                        .parseInt(list.get(tempPositon).tempQuantity);
                num++;
                // Any increase leaves the count above 1, so the minus control gets its jian_num
                // background.
                fViewHolder.mDownNum
                        .setBackgroundResource(R.drawable.jian_num);
                fViewHolder.mStoreTempNum.setText("" + num);
                if (list.get(tempPositon).mktprice.equals("")) {
                    fViewHolder.mStorePrice.setText("0");
                } else {
                    fViewHolder.mStorePrice
                            .setText(""
                                    + Integer
                                    .parseInt(list
                                            .get(tempPositon).mktprice)
                                    * num);
                }
                list.get(tempPositon).tempQuantity = fViewHolder.mStoreTempNum
                        .getText().toString();
            }
        });

        holder.lin_car_jian_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = Integer
                        .parseInt(list.get(tempPositon).tempQuantity);
                // Decrements only when the count is above 1, so the temporary quantity never goes
                // below 1; a count of 1 leaves everything unchanged.
                if (num > 1) {
                    num--;
                    fViewHolder.mDownNum
                            .setBackgroundResource(R.drawable.jian_num);
                    fViewHolder.mStoreTempNum.setText("" + num);
                    if (list.get(tempPositon).mktprice.equals("")) {
                        fViewHolder.mStorePrice.setText("0");
                    } else {
                        fViewHolder.mStorePrice
                                .setText(""
                                        + Integer
                                        .parseInt(list
                                                .get(tempPositon).mktprice)
                                        * num);
                    }
                    list.get(tempPositon).tempQuantity = fViewHolder.mStoreTempNum
                            .getText().toString();
                    // Reaching 1, e.g. from "2", switches the minus control to the jian_no_num
                    // background.
                    if (num == 1) {
                        fViewHolder.mDownNum
                                .setBackgroundResource(R.drawable.jian_no_num);
                    }
                }
            }
        });

        // Records the tapped position in selection and puts type as the int 1 in the bundle before
        // opening Activity_MeasureData.
        holder.mLinLiangti.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selection = tempPositon;
                CommApplication.getInstance().customizedBundle
                        .putInt("type", 1);
                startActivity(Activity_MeasureData.class);
            }
        });

        return convertView;

    }

    /**
     * Cached child views for one row, stored in the row's tag on first inflation.
     */
    class ViewHolder {
        private CheckBox mSelect;
        private TextView mStoreName;// 商品name
        private TextView mStorePrice;// 商品价格
        private TextView mStoreNum;// 商品数量
        private TextView mStoreTempNum;// 临时数量
        private TextView mLiangtiName;// 量体
        private TextView mUpNum;// 加号
        private TextView mDownNum;// 减号
        private ImageView mUrl;
        private TextView mStoreNumName;// 商品数量名字
        private Button mDetail;
        private LinearLayout mLinLiangti;
        private LinearLayout lin_car_jian_title;
        private LinearLayout lin_car_jia_title;
        private RelativeLayout re_car_option;
        private RelativeLayout re_car_price;
    }
}
