/*
 * Wires the views of the laundry detail screen into the fields of Activity_WashClotheDetail, and
 * clears them again. bind finds each id in source through the finder and casts the view to the
 * field's declared type. unbind sets the same fourteen fields back to null. The activity calls
 * ButterKnife.bind after setContentView, and that is the point at which these lookups can find the
 * inflated views.
 */
package com.veldabex.consumer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;

/**
 * The bound on T lets this binder serve the activity or any subclass of it. Because it writes
 * directly into the target's fields, those fields must not be private.
 */
public class Activity_WashClotheDetail$$ViewBinder<T extends Activity_WashClotheDetail>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Every field follows the same two steps: findRequiredView looks up the id in source, then
     * castView converts the result to the field's type. The quoted field description is used in
     * the error raised when either step fails. The single localView variable is reused for each
     * lookup.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // The title bar ids are looked up here too, so the detail layout must include the title
        // bar views or binding stops at this first lookup.
        View localView = (View)finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
        target.tv_title = ((TextView)finder.castView(localView, R.id.tv_titlebar_title, "field 'tv_title'"));
        localView = (View)finder.findRequiredView(source, R.id.btn_clothe_detail_takeclothes, "field 'mTakeClothe'");
        target.mTakeClothe = ((Button)finder.castView(localView, R.id.btn_clothe_detail_takeclothes, "field 'mTakeClothe'"));
        localView = (View)finder.findRequiredView(source, R.id.btn_clothe_detail_callphonenumber, "field 'mCallPhoneNumber'");
        target.mCallPhoneNumber = ((Button)finder.castView(localView, R.id.btn_clothe_detail_callphonenumber, "field 'mCallPhoneNumber'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothe_detail_phone_number, "field 'mClothePhoneNumber'");
        target.mClothePhoneNumber = ((TextView)finder.castView(localView, R.id.tv_clothe_detail_phone_number, "field 'mClothePhoneNumber'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
        target.tv_left = ((TextView)finder.castView(localView, R.id.tv_titlebar_left, "field 'tv_left'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothe_detail_laundryContent, "field 'mLanudryContent'");
        target.mLanudryContent = ((TextView)finder.castView(localView, R.id.tv_clothe_detail_laundryContent, "field 'mLanudryContent'"));
        // The view under this id must be a MyGridView, because castView checks the view against
        // the target type.
        localView = (View)finder.findRequiredView(source, R.id.gridViedw_clothe_detail_lable, "field 'mLabelGridView'");
        target.mLabelGridView = ((MyGridView)finder.castView(localView, R.id.gridViedw_clothe_detail_lable, "field 'mLabelGridView'"));
        // This must be the support-library ViewPager, since that is the declared type of the
        // field.
        localView = (View)finder.findRequiredView(source, R.id.viewpager_clothe_detail, "field 'mViewPager'");
        target.mViewPager = ((ViewPager)finder.castView(localView, R.id.viewpager_clothe_detail, "field 'mViewPager'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothe_detail_business_time, "field 'mBusinessTime'");
        target.mBusinessTime = ((TextView)finder.castView(localView, R.id.tv_clothe_detail_business_time, "field 'mBusinessTime'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothe_detail_laundryName, "field 'mLanudryName'");
        target.mLanudryName = ((TextView)finder.castView(localView, R.id.tv_clothe_detail_laundryName, "field 'mLanudryName'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothe_detail_introduction, "field 'mClotheintroduction'");
        target.mClotheintroduction = ((TextView)finder.castView(localView, R.id.tv_clothe_detail_introduction, "field 'mClotheintroduction'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothedetail_activitytitle, "field 'tv_clothedetail_activitytitle'");
        target.tv_clothedetail_activitytitle = ((TextView)finder.castView(localView, R.id.tv_clothedetail_activitytitle, "field 'tv_clothedetail_activitytitle'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothedetail_activitytime, "field 'tv_clothedetail_activitytime'");
        target.tv_clothedetail_activitytime = ((TextView)finder.castView(localView, R.id.tv_clothedetail_activitytime, "field 'tv_clothedetail_activitytime'"));
        localView = (View)finder.findRequiredView(source, R.id.tv_clothe_detail_address, "field 'mClotheAddress'");
        target.mClotheAddress = ((TextView)finder.castView(localView, R.id.tv_clothe_detail_address, "field 'mClotheAddress'"));
    }

    /**
     * Undoes bind field by field. After it runs, any code in the activity that touches these
     * fields gets a NullPointerException.
     */
    @Override
    public void unbind(T target)
    {
        target.tv_title = null;
        target.mTakeClothe = null;
        target.mCallPhoneNumber = null;
        target.mClothePhoneNumber = null;
        target.tv_left = null;
        target.mLanudryContent = null;
        target.mLabelGridView = null;
        target.mViewPager = null;
        target.mBusinessTime = null;
        target.mLanudryName = null;
        target.mClotheintroduction = null;
        target.tv_clothedetail_activitytitle = null;
        target.tv_clothedetail_activitytime = null;
        target.mClotheAddress = null;
    }
}
