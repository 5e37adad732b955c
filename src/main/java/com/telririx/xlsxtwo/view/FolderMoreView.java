/*
 * Bottom-sheet menu for a folder that offers rename and delete, and forwards the chosen action to
 * an OnFolderMoreListener after closing. The popup fills its view fields in initPopupContent and
 * only then attaches the click handlers. setFolderName can be called before that, because it
 * retries on a handler until the name label exists.
 */
package com.telririx.xlsxtwo.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.longtu.base.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.telririx.xlsxtwo.R;
import com.telririx.xlsxtwo.listener.OnFolderMoreListener;

public class FolderMoreView extends BottomPopupView implements View.OnClickListener {

	public FolderMoreView(Context context) {
		super(context);
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.foldermoreview;
	}

	private TextView tvRename, tvDelete, tvCancel, tvFolderName;
	private OnFolderMoreListener onFolderMoreListener;

	public void setOnFolderMoreListener(OnFolderMoreListener onFolderMoreListener) {
		this.onFolderMoreListener = onFolderMoreListener;
	}

	private void assignViews() {
		tvRename = this.findViewById(R.id.tvRename);
		tvDelete = this.findViewById(R.id.tvDelete);
		tvCancel = this.findViewById(R.id.tvCancel);
		tvFolderName = this.findViewById(R.id.tvFolderName);
	}

	/**
	 * Bound to the constructing thread's looper; setFolderName's delayed retries run on it.
	 */
	private Handler handler = new Handler();

	public void setFolderName(String name) {
		if (!StringUtils.isEmpty(name)) {
			if (tvFolderName != null) {
				tvFolderName.setText(name);
			} else {
				// Views are not inflated yet; retry shortly
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Only non-empty names get here. The retry repeats every 100 ms until
						// assignViews has filled tvFolderName.
						setFolderName(name);
					}
				}, 100);
			}
		}
	}

	private void setListener() {
		tvRename.setOnClickListener(this);
		tvDelete.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
	}

	@Override
	protected void initPopupContent() {
		super.initPopupContent();
		assignViews();
		setListener();
	}

	@Override
	public void onClick(View v) {
		// Cancel closes the menu even without a listener, then reaches the null check like every
		// other button.
		if (v.getId() == R.id.tvCancel) {
			dismiss();
		}

		if (onFolderMoreListener == null) return;
		// With a listener set, the menu is closed before the rename or delete callback runs.
		dismiss();
		switch (v.getId()) {
			case R.id.tvDelete:
				onFolderMoreListener.onFolderDelete();
				break;
			case R.id.tvRename:
				onFolderMoreListener.onFolderRename();
				break;
		}
	}
}
