/*
 * Callback fired when a FAQ entry inside an IM message is clicked.
 */
package com.lanbeno.mall.action;

import com.lanbeno.mall.kotlin.dataclass.IMMsg;

public interface SocketMessageAction {

    void onFaqClick(IMMsg.Faq faq);

}
