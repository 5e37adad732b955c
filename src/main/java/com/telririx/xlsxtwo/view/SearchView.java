/*
 * Search bar view with a back button and a clearable text field. It sends every edit to an
 * OnSearchListener and submits the query on the keyboard's search action or on Enter. The
 * constructor inflates the layout, looks up the views, then attaches listeners, in that order
 * because setListener uses the fields initView fills. clearSearch and setRequestFocus act on the
 * field afterwards.
 */
package com.telririx.xlsxtwo.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.longtu.base.util.StringUtils;
import com.longtu.base.util.ToastUtils;
import com.telririx.doclib.view.ClearEditText;
import com.telririx.xlsxtwo.R;
import com.telririx.xlsxtwo.listener.OnSearchListener;

public class SearchView extends RelativeLayout implements View.OnClickListener {
	private View view;
	private LayoutParams layoutParams;
	private ClearEditText etSearch;
	private ImageButton ibtnBack;

	public void clearSearch() {
		// Clearing also fires the text watcher, so the listener's onInput receives an empty
		// string.
		if (etSearch != null)
			etSearch.setText("");
	}

	private OnSearchListener onSearchListener;

	public void setOnSearchListener(OnSearchListener onSearchListener) {
		this.onSearchListener = onSearchListener;
	}

	public SearchView(Context context) {
		this(context, null);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		view = LayoutInflater.from(context).inflate(R.layout.header_search, null);
		layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(layoutParams);
		initView();
		setDatas();
		setListener();
		addView(view);
	}

	private void setListener() {
		// The keyboard shows a search action. The plain text class, without the multi-line flag,
		// keeps the field to one line.
		etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (onSearchListener != null) {
					// Called on every change with the field's full current text, not only the
					// changed part; typing "ab" gives "a" then "ab".
					onSearchListener.onInput(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// React to the keyboard's search action or an Enter key press, once: on key down
				if ((actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) || (event != null && event.getAction() != KeyEvent.ACTION_DOWN)) return false;
				// Traced through the check above: the search action with a null event passes, an
				// Enter key-down passes, and an Enter key-up returns false. An empty query is not
				// submitted; it shows a toast, and the action still counts as handled.
				if (!StringUtils.isEmpty(etSearch.getText().toString())) {
					if (onSearchListener != null) {
						onSearchListener.onSearch(etSearch.getText().toString());
					}
				} else {
					ToastUtils.show(getContext(), "搜索关键字不能为空！");
				}
				// Consumed, so the search action does not come back as an Enter key press.
				return true;
			}
		});
		ibtnBack.setOnClickListener(this);
	}

	/**
	 * Only moves focus to the field; opening the keyboard is not handled here.
	 */
	public void setRequestFocus() {
		if (etSearch != null)
			etSearch.requestFocus();
	}

	private void initView() {
		etSearch = view.findViewById(R.id.etSearch);
		ibtnBack = view.findViewById(R.id.ibtnBack);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibtnBack:
				// Back only notifies the listener; leaving the screen is left to the listener.
				if (onSearchListener != null) onSearchListener.onBack();
				break;
		}
	}

	private void setDatas() {

	}
}
