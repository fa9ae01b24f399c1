/*
 * Gives fragments the same main-thread handler, loading dialog and toast helpers as BaseActivity,
 * without AppManager tracking or navigation.
 */
package com.melladex.shuaiche.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment 基类：handler 在主线程上，收到的消息交给 handleMsg；对话框和 Toast 显示在所属的 Activity 上。
 */
public abstract class BaseFragment extends Fragment {

	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handleMsg(msg);
		}
	};

	private ProgressDialog progressDialog;

	protected abstract void handleMsg(Message msg);

	public void showProgressDialog() {
		if (progressDialog == null) {
			// Uses getActivity() as the dialog context, so showProgressDialog must be called while
			// the fragment is attached; the dialog is then reused for later calls.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("加载中...");
			progressDialog.setCanceledOnTouchOutside(false);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showToastMsg(String msg) {
		if (msg == null) {
			return;
		}
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
