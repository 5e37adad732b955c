/*
 * Bottom-sheet menu for a recycle-bin document that offers recovery and permanent deletion, and
 * calls the matching OnDocMoreListener method after closing. Its views exist only after
 * initPopupContent has looked them up. Before that, setDocName keeps retrying on a handler until
 * the name label can be filled.
 */
package com.telririx.xlsxtwo.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.longtu.base.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.telririx.xlsxtwo.R;
import com.telririx.xlsxtwo.listener.OnDocMoreListener;

public class DocRecyMoreView extends BottomPopupView implements View.OnClickListener {
	public DocRecyMoreView(Context context) {
		super(context);
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.docrecymoreview;
	}

	private TextView tvRecovery, tvDelete, tvCancel, tvDocName;
	private OnDocMoreListener onDocMoreListener;

	public void setOnDocMoreListener(OnDocMoreListener onDocMoreListener) {
		this.onDocMoreListener = onDocMoreListener;
	}

	private void assignViews() {
		tvRecovery = this.findViewById(R.id.tvRecovery);
		tvDelete = this.findViewById(R.id.tvDelete);
		tvCancel = this.findViewById(R.id.tvCancel);
		tvDocName = this.findViewById(R.id.tvDocName);
	}

	/**
	 * Belongs to the looper of the constructing thread; setDocName's delayed retries run there.
	 */
	private Handler handler = new Handler();

	public void setDocName(String name) {
		if (!StringUtils.isEmpty(name)) {
			if (tvDocName != null) {
				tvDocName.setText(name);
			} else {
				// Views are not inflated yet; retry shortly
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Reached only for non-empty names, and repeated every 100 ms while
						// tvDocName is still null.
						setDocName(name);
					}
				}, 100);
			}
		}
	}

	private void setListener() {
		tvRecovery.setOnClickListener(this);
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
		// Cancel dismisses on its own. Execution still continues, and with a listener set, cancel
		// matches no case below.
		if (v.getId() == R.id.tvCancel) {
			dismiss();
		}
		if (onDocMoreListener == null) return;
		// Any click that gets past the null check closes the menu before notifying the listener.
		dismiss();
		switch (v.getId()) {
			case R.id.tvDelete:
				onDocMoreListener.onDocDelete();
				break;
			case R.id.tvRecovery:
				onDocMoreListener.onDocRecovery();
				break;
		}
	}
}
