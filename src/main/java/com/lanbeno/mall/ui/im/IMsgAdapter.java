/*
 * Renders chat messages in a list where each IMMsg's item type picks its layout. Every bind first
 * fills the shared parts (message text with clickable spans, avatar and time) for whichever of
 * those views the layout has. Type-specific code then switches between image and text for send and
 * un-send cells, or fills a nested FAQ link list. Spans are built once per message and cached on
 * the item, and FAQ taps are forwarded to the SocketMessageAction.
 */
package com.lanbeno.mall.ui.im;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.SocketMessageAction;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.helper.ClickSpan;
import com.lanbeno.mall.kotlin.Timestamp;
import com.lanbeno.mall.kotlin.dataclass.IMMsg;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IMsgAdapter extends BaseMultiItemQuickAdapter<IMMsg, BaseViewHolder> {
	private final MyActivity mActivity;
	private final SocketMessageAction mSocketMessageAction;

	public IMsgAdapter(MyActivity activity, SocketMessageAction socketMessageAction) {
		super();
		addItemType(IMMsg.IM_NORMAL, R.layout.message_normal);
		addItemType(IMMsg.IM_FAQ_PANEL, R.layout.message_faq_pan);
		addItemType(IMMsg.IM_FAQ, R.layout.message_faq);
		addItemType(IMMsg.IM_SEND, R.layout.message_cell_sender);
		addItemType(IMMsg.IM_UN_SEND, R.layout.message_cell);
		this.mActivity = activity;
		this.mSocketMessageAction = socketMessageAction;
	}

	/**
	 * Returns the [start, end) indexes of the first occurrence of desc in src by comparing char by
	 * char from each start, or {-1, -1} if there is none. For src "abcde" and desc "cd", starts 0
	 * and 1 fail, start 2 matches, endIndex ends at 4, and the result is {2, 4}; an empty desc
	 * gives {0, 0}.
	 */
	public static int[] getStringStartAndEndIndex(String src, String desc) {
		char[] srcArray = src.toCharArray();
		char[] descArray = desc.toCharArray();
		int srcLen = srcArray.length;
		int descLen = descArray.length;

		// each start is tried in turn while desc still fits
		for (int start = 0; start + descLen <= srcLen; start++) {
			int endIndex = start;
			boolean bFind = true;
			for (int i = 0; i < descLen; i++) {
				if (srcArray[endIndex++] != descArray[i]) {
					bFind = false;
					break;
				}
			}
			if (bFind) {
				return new int[]{endIndex - descLen, endIndex};
			}
		}
		return new int[]{-1, -1};
	}

	@Override
	protected void convert(BaseViewHolder helper, IMMsg item) {
		// Shared views are filled before the switch; IM_NORMAL items get nothing beyond this.
		initItem(helper, item);
		switch (helper.getItemViewType()) {
			case IMMsg.IM_SEND, IMMsg.IM_UN_SEND -> showMessage(helper, item);
			case IMMsg.IM_FAQ, IMMsg.IM_FAQ_PANEL -> initFaqRv(helper, item);
		}
	}

	private void initItem(BaseViewHolder helper, IMMsg item) {
		// getViewOrNull is used because not every registered layout contains the text, icon or
		// timer views.
		TextView sendMsg = helper.getViewOrNull(R.id.im_message);
		if (sendMsg != null) {
			SpannableString spannableString = item.getSpannableString();
			sendMsg.setMovementMethod(new LinkMovementMethod());
			// Spans are built only on an item's first bind and stored on it, so rebinding a
			// recycled row reuses the same SpannableString instead of scanning the text again.
			if (spannableString == null) {
				spannableString = new SpannableString(item.getMessage());
				spannableString = checkWxText(spannableString, item.getMessage());
				spannableString = checkLinkText(spannableString, item.getMessage());
				spannableString = checkPageText(spannableString, item.getMessage());
				item.setSpannableString(spannableString);
			}
			sendMsg.setText(spannableString);
		}
		// The fallback is the current time in seconds. The value is multiplied by 1000 before it
		// is passed as a string, so 1700 becomes "1700000".
		long createTime = System.currentTimeMillis() / 1000;
		if (item.getCreatedAt() != null) {
			createTime = item.getCreatedAt();
		}
		String avatar = item.getAvatar() == null ? "https://image.mall.example/icon.jpg" : item.getAvatar();
		// The resize parameters are appended only when the URL has no query string yet; a URL that
		// already contains '?' is used unchanged.
		if (!avatar.contains("?")) {
			avatar += "?x-oss-process=image/resize,m_pad,h_200,w_200,color_FFFFFF/format,webp";
		}
		ImageView icon = helper.getViewOrNull(R.id.im_icon);
		TextView tvTimer = helper.getViewOrNull(R.id.im_timer);
		if (icon != null) {
			GlideHelper.getUserIcon(icon, avatar);
		}
		if (tvTimer != null) {
			tvTimer.setText(new Timestamp().formatChatTime(String.valueOf(createTime * 1000)));
		}
	}

	private void showMessage(BaseViewHolder helper, IMMsg item) {
		// For image messages the message field holds the image URL. It is loaded with a resize
		// query appended, and the text view is hidden.
		if ("img".equals(item.getContentType()) || "image".equals(item.getContentType())) {
			helper.setGone(R.id.im_img, false);
			helper.setGone(R.id.im_message, true);
			GlideHelper.GlideLoadImg(helper.getView(R.id.im_img), item.getMessage() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp", R.drawable.icon_x200_y);
		} else {
			helper.setGone(R.id.im_img, true);
			helper.setGone(R.id.im_message, false);
		}

	}

	private void initFaqRv(BaseViewHolder helper, IMMsg item) {
		RecyclerView recyclerView = helper.getView(R.id.link_rv);
		if (item.getList() != null) {
			FaqLinkAdapter adapter;
			// A recycled row keeps its nested adapter, so the adapter is created and wired only
			// once per RecyclerView, and later binds only replace its data.
			if (recyclerView.getAdapter() == null) {
				adapter = new FaqLinkAdapter();
				recyclerView.setAdapter(adapter);
				recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
				adapter.setOnItemClickListener((ad, v, position) -> onFaqClick((IMMsg.Faq) ad.getData().get(position)));
			} else {
				adapter = (FaqLinkAdapter) recyclerView.getAdapter();
			}
			adapter.setList(item.getList());
		}
		// A null list hides the nested list, and its previous contents stay in the adapter.
		helper.setGone(R.id.link_rv, item.getList() == null);
	}

	@SingleClick
	private void onFaqClick(IMMsg.Faq faqItem) {
		mSocketMessageAction.onFaqClick(faqItem);
	}


	private SpannableString checkWxText(SpannableString sendMsg, String message) {
		String pattern = "(brandone|brandtwo)\\w+";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(message);
		int index = 0;
		// Each search restarts at the previous match's end. The loop stops when no match remains
		// or when that end reaches the message length.
		while (m.find(index)) {
			index = m.end();
			sendMsg.setSpan(new ClickSpan(m.group(), "wx", mActivity), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			if (index >= message.length()) {
				break;
			}
		}
		return sendMsg;
	}

	private SpannableString checkLinkText(SpannableString sendMsg, String message) {
		String pattern = "^(?:https?://)?[\\w]{1,}(?:\\.?[\\w]{1,})+[\\w-_/?&=#%:]*$";
		Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(message);
		// Spans are added only when the whole message matches the pattern, so a link inside other
		// text stays plain.
		if (m.matches()) {
			int index = 0;
			while (m.find(index)) {
				index = m.end();
				sendMsg.setSpan(new ClickSpan(m.group(), "web", mActivity), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				if (index >= message.length()) {
					break;
				}
			}
			return sendMsg;
		}
		return sendMsg;
	}

	private SpannableString checkPageText(SpannableString sendMsg, String message) {
		sendMsg = checkPageText(sendMsg, message, "快速申请退款");
		sendMsg = checkPageText(sendMsg, message, "快速修改地址");
		return sendMsg;
	}

	private SpannableString checkPageText(SpannableString sendMsg, String message, String desc) {
		// The span covers only desc's range, and the ClickSpan is given desc.
		if (message.contains(desc)) {
			// Only the first occurrence of each phrase gets a span.
			int[] ints = getStringStartAndEndIndex(message, desc);
			if (ints[0] != -1) {
				sendMsg.setSpan(new ClickSpan(desc, "page", mActivity), ints[0], ints[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return sendMsg;
	}
}
