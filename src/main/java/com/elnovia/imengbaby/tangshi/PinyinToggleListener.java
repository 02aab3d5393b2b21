/*
 * Toggles pinyin display on a PoemViewActivity. It flips the activity's showPinyin flag, rewrites
 * the title, content and author lines, swaps the button label, and saves the new state under
 * "pc_ck_viewpinyin". Turning pinyin on builds spans from the poem's text and zhuyin strings
 * through the activity's static helpers. Turning it off restores the plain strings.
 */
package com.elnovia.imengbaby.tangshi;

import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Prefs;
import com.elnovia.imengbaby.tangshi.common.ToastUtil;

final class PinyinToggleListener implements View.OnClickListener {
	final PoemViewActivity activity;
	final Button pinyinButton;

	PinyinToggleListener(PoemViewActivity activity, Button pinyinButton) {
		this.activity = activity;
		this.pinyinButton = pinyinButton;
	}

	public final void onClick(View view) {
		// Null or empty zhuyin content ends with a toast. The flag, views and preference stay
		// unchanged.
		if ((this.activity.poem.getContentZhuyin() == null) || (this.activity.poem.getContentZhuyin().equals(""))) {
			ToastUtil.showToast(view.getContext(), "抱歉!此诗还没有拼音，我们正在完善，请关注！");
			return;
		}
		TextView nameView = (TextView) this.activity.findViewById(R.id.poem_view_name);
		TextView contentView = (TextView) this.activity.findViewById(R.id.poem_view_content);
		TextView authorView = (TextView) this.activity.findViewById(R.id.poem_view_info);
		boolean viewPinyinPreference;
		// The current flag picks the direction: true switches to plain text, false switches to
		// pinyin.
		if (this.activity.showPinyin) {
			//取消显示拼音
			this.activity.showPinyin = false;
			//诗名不显示拼音
			nameView.setText(this.activity.poem.getName());
			contentView.setText(this.activity.content);
			pinyinButton.setText("显示拼音");
			authorView.setText(this.activity.poem.getAuthorName() + "   " + this.activity.poem.getType() + "\n");
			viewPinyinPreference = false;
		} else {
			// When canShowPinyin returns false nothing changes, and the saved preference is left
			// alone too.
			if (!PoemViewActivity.canShowPinyin(this.activity, view.getContext())) {
				return;
			}
			this.activity.showPinyin = true;
			Spannable contentSpan = PoemViewActivity.pinyinSpanFor(this.activity, this.activity.content, this.activity.poem.getContentZhuyin());
			CharSequence name = PoemViewActivity.titleSpanFor(this.activity, this.activity.poem.getName(), this.activity.poem.getNameZhuyin());
			nameView.setText(name);
			contentView.setText(contentSpan);
			pinyinButton.setText("取消拼音");
			// Pinyin mode adds the author's name pinyin in brackets after the name.
			authorView.setText(this.activity.poem.getAuthorName() + "(" + this.activity.authorInfo.getPinyin() + ")   " + this.activity.poem.getType() + "\n");
			viewPinyinPreference = true;
		}
		// Reached only when the display actually changed, so the stored preference always matches
		// showPinyin.
		Prefs.setPreference(view.getContext(), "pc_ck_viewpinyin", viewPinyinPreference);
	}
}
