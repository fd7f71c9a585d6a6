/*
 * Binds each FAQ entry's message text to a row of the FAQ link list. The divider check compares
 * the holder's layout position with getItemCount() - 1, so it follows the list size at bind time.
 */
package com.lanbeno.mall.ui.im;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.IMMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FaqLinkAdapter extends BaseQuickAdapter<IMMsg.Faq, BaseViewHolder> {
	public FaqLinkAdapter() {
		super(R.layout.message_faq_link);
	}

	@Override
	protected void convert(BaseViewHolder holder, IMMsg.Faq item) {
		holder.setText(R.id.link_text, item.getMessage());
		// the last row has no bottom line
		holder.setVisible(R.id.bottom_line, !(getItemCount() - 1 == holder.getLayoutPosition()));
	}
}
