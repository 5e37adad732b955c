/*
 * Title bar view that inflates its own layout and shows the signed-in user's avatar from the
 * shared UserContants.userBean. It forwards avatar and right-icon taps to an OnHeaderListener. The
 * constructor looks up and wires every child view and also runs setUser once. Callers can run
 * setUser again to refresh the avatar after the shared user changes.
 */
package com.telririx.xlsxtwo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.longtu.base.util.StringUtils;
import com.telririx.doclib.utils.UserContants;
import com.telririx.xlsxtwo.R;
import com.telririx.xlsxtwo.listener.OnHeaderListener;

/**
 * Title bar with the user's avatar on the left, a title and a configurable right icon. Taps on the
 * avatar and the icon go to OnHeaderListener.
 */
public class HeaderView extends RelativeLayout implements View.OnClickListener {
	private View view;
	private RelativeLayout.LayoutParams layoutParams;
	private ImageView ivRight, ivAvatar;
	private TextView tvTitle;
	private OnHeaderListener onHeaderListener;

	public void setOnHeaderListener(OnHeaderListener onHeaderListener) {
		this.onHeaderListener = onHeaderListener;
	}

	public HeaderView(Context context) {
		this(context, null);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated with no parent, so the root's XML layout params are not applied; match-parent
		// params are set explicitly before addView.
		view = LayoutInflater.from(context).inflate(R.layout.headerview, null);
		layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(layoutParams);
		tvTitle = view.findViewById(R.id.tvTitle);
		ivRight = view.findViewById(R.id.ivRight);
		ivAvatar = view.findViewById(R.id.ivAvatar);
		ivAvatar.setOnClickListener(this);
		ivRight.setOnClickListener(this);
		// Fake bold makes the paint draw the title heavier without needing a bold typeface.
		tvTitle.getPaint().setFakeBoldText(true);
		addView(view);
		setUser();
	}

	/**
	 * Takes a drawable resource id; until it is called, the icon from the layout stays.
	 */
	public void setRightIco(int id) {
		if (ivRight != null)
			ivRight.setImageResource(id);
	}

	public void setTitle(String title) {
		// Null or empty titles are ignored, so the previous title stays instead of being cleared.
		if (!StringUtils.isEmpty(title)) {
			if (tvTitle != null)
				tvTitle.setText(title);
		}
	}

	public void setUser() {
		// Cancel an earlier avatar load and reset to the default icon first, so a missing user or
		// missing avatar URL never shows a previous image.
		Glide.with(this).clear(ivAvatar);
		ivAvatar.setImageResource(R.mipmap.icon_no_my);
		// The avatar URL is loaded only when the user, its avatar object and a non-empty image URL
		// are all present. Otherwise the default icon set above stays.
		if (UserContants.userBean != null) {
			if (UserContants.userBean.getUser_avatar() != null && !StringUtils.isEmpty(UserContants.userBean.getUser_avatar().getImgUrl())) {
				// Placeholder and error both use the default icon, so failed or slow loads look
				// the same as no avatar; CircleCrop makes the loaded image round.
				RequestOptions requestOptions = new RequestOptions()
						.error(R.mipmap.icon_no_my)
						.placeholder(R.mipmap.icon_no_my)
						.transform(new CircleCrop());
				Glide.with(this).load(UserContants.userBean.getUser_avatar().getImgUrl()).apply(requestOptions).into(ivAvatar);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps on the avatar and the right icon are ignored while no listener is set.
		if (onHeaderListener == null) return;
		switch (v.getId()) {
			case R.id.ivAvatar:
				onHeaderListener.onHeaderAvatar();
				break;
			case R.id.ivRight:
				onHeaderListener.onHeaderRight();
				break;
		}
	}
}
