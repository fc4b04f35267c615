/*
 * Static helpers that show dialogs from anywhere in the app. One progress dialog is tracked at a
 * time through static fields, with a flag that stops repeated shows until the dialog is closed or
 * cancelled. showProgressDialog and closeProgressDialog are meant to be called in pairs.
 * roleDialog builds, shows and returns a full-width bottom dialog whose two options share one
 * click listener.
 */
package com.veldabex.consumer.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.CustomProgressDialog;

public class CommonDialog {
	/**
	 * Set once showProgressDialog has shown a dialog; cleared by a successful close or by a
	 * cancel.
	 */
	private static boolean mShowingDialog = false;
	/**
	 * Static, so all callers share the most recent progress dialog.
	 */
	public static CustomProgressDialog progressDialog;
	private static Dialog dialog_role;
	private static Dialog dialog_msg;
	private static TextView dialog_msg_input;
	private static LinearLayout ll_sure2;
	private static TextView tv_sure2;
	private static TextView tv_content;
	
	private static TextView tv_title_dialog;

	public static void showProgressDialog(Context context) {
		try {
			// While the flag is set, further calls show nothing. closeProgressDialog clears it while
			// the tracked dialog is showing; cancelling that dialog with the back key clears it too.
			if (!mShowingDialog) {
				// A new dialog is created on each accepted call and replaces the previous
				// reference.
				progressDialog = CustomProgressDialog.createDialog(context);

				// Touches outside the dialog do not close it.
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						mShowingDialog = false;
					}
				});
				progressDialog.setMessage("正在加载中...");
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}

				mShowingDialog = true;
			}

		} catch (Exception e) {
			return;
		}
	}

	/**
	 * 关闭对话框
	 */
	public static void closeProgressDialog() {
		try {

			// Does nothing when no dialog exists or it is already hidden; the flag is cleared only
			// after a dismiss.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				mShowingDialog = false;
			}
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * 选择性别dialog
	 */
	public static Dialog roleDialog(Context context,View.OnClickListener listener) {
		// A new dialog is built on each call; both options call the same listener, which must tell
		// them apart by the view it receives.
		dialog_role = new Dialog(context, R.style.Dialog_Fullscreen);
		dialog_role.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
		Window window = dialog_role.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.x = 0;
		lp.y = 0;
		
		dialog_role.setContentView(view);
		// MATCH_PARENT is a static constant reached through the instance; setting it and applying
		// it after setContentView makes the dialog span the full width.
		lp.width = window.getAttributes().MATCH_PARENT;
		window.setAttributes(lp);
		TextView man = (TextView) view.findViewById(R.id.dialog_father);
		TextView lady = (TextView) view.findViewById(R.id.dialog_mother);
		
		man.setOnClickListener(listener);
		lady.setOnClickListener(listener);

		// Back-key presses and outside touches both dismiss this dialog.
		dialog_role.setCancelable(true);
		dialog_role.setCanceledOnTouchOutside(true);
		dialog_role.show();
		return dialog_role;
	}
	
	
	/**
	 * Unlike the other helpers this is an instance method; a null dialog is ignored.
	 */
	public void closeDialog(Dialog dialog){
		if(dialog!= null){
			dialog.dismiss();
		}
	}

}
