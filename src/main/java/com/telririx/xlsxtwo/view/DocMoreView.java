/*
 * Bottom-sheet menu for a document with move, share, rename, history and delete actions. It closes
 * itself and then calls the matching OnDocMoreListener method. The view fields are filled only in
 * initPopupContent, and setListener depends on them. setDocName can be called before that point,
 * because it polls until the name label exists and then writes the name.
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

public class DocMoreView extends BottomPopupView implements View.OnClickListener {
	public DocMoreView(Context context) {
		super(context);
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.docmoreview;
	}

	private TextView tvMove, tvShare, tvRename, tvHistory, tvDelete, tvCancel, tvDocName;
	private OnDocMoreListener onDocMoreListener;

	public void setOnDocMoreListener(OnDocMoreListener onDocMoreListener) {
		this.onDocMoreListener = onDocMoreListener;
	}

	private void assignViews() {
		tvMove = this.findViewById(R.id.tvMove);
		tvShare = this.findViewById(R.id.tvShare);
		tvRename = this.findViewById(R.id.tvRename);
		tvHistory = this.findViewById(R.id.tvHistory);
		tvDelete = this.findViewById(R.id.tvDelete);
		tvCancel = this.findViewById(R.id.tvCancel);
		tvDocName = this.findViewById(R.id.tvDocName);
	}

	/**
	 * Created with the popup, so retries posted here run on the looper of the thread that
	 * constructed it.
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
						// Empty or null names never reach here. The retry repeats every 100 ms
						// until assignViews has set tvDocName.
						setDocName(name);
					}
				}, 100);
			}
		}
	}

	private void setListener() {
		tvMove.setOnClickListener(this);
		tvShare.setOnClickListener(this);
		tvRename.setOnClickListener(this);
		tvHistory.setOnClickListener(this);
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
		// Cancel closes the popup even when no listener is set. With a listener, it goes on to the
		// switch and matches no case.
		if (v.getId() == R.id.tvCancel) {
			dismiss();
		}
		if (onDocMoreListener == null) return;
		// Closing comes before the callback, so each of the five actions runs with the menu
		// already dismissed.
		dismiss();
		switch (v.getId()) {
			case R.id.tvDelete:
				onDocMoreListener.onDocDelete();
				break;
			case R.id.tvHistory:
				onDocMoreListener.onDocHistory();
				break;
			case R.id.tvRename:
				onDocMoreListener.onDocRename();
				break;
			case R.id.tvShare:
				onDocMoreListener.onDocShare();
				break;
			case R.id.tvMove:
				onDocMoreListener.onDocMove();
				break;
		}
	}
}
