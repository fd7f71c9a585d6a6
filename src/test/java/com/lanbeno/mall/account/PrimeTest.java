/*
 * Drives a new user through buying a yearly membership. The buy button first requires the
 * agreement box to be ticked; after that, a payment-method dialog starts the pay page with an
 * order number. While that order is unpaid, the membership page keeps offering the first-purchase
 * text. Only after the server marks the order paid does the pay page report success, the order
 * detail show ¥88.00 due, and the membership page switch to renewal with an expiry one year from
 * today.
 */
package com.lanbeno.mall.account;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.ui.pay.PayActivity;
import com.lanbeno.mall.ui.prime.PrimeActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying Prime; the order stays unpaid until the payment arrives. */
@RunWith(RobolectricTestRunner.class)
public class PrimeTest {

    @Test
    public void buyPrimeNeedsAgreementAndPaymentThenRenews() {
        // A freshly joined user is used so that the page starts in its not-yet-opened state.
        Session.join("13700000703");
        Activity prime = ScoreTest.open("/app/prime");
        assertTrue(prime instanceof PrimeActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(prime).contains("立即开通 88/元 年")));
        assertTrue(AppHost.screen(prime).contains("尚未开通"));

        prime.findViewById(R.id.buy_btn).performClick();
        AppHost.waitForToast("请阅读并同意《EXAMPLEMALL会员服务协议》");
        ((CheckBox) prime.findViewById(R.id.vipCheckBox)).setChecked(true);
        AppHost.pass(1000);
        prime.findViewById(R.id.buy_btn).performClick();
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), "支付宝支付");
        Activity pay = AppHost.waitForNext();
        assertTrue(pay instanceof PayActivity);
        assertEquals("alipay", pay.getIntent().getStringExtra("payType"));
        String orderNo = pay.getIntent().getStringExtra("orderNo");

        Activity unpaid = ScoreTest.open("/app/prime");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(unpaid).contains("立即开通 88/元 年")));
        AppHost.server().pay(orderNo);
        // back on the pay page, it sees the payment; its order's details show the membership's price
        unpaid.finish();
        AppHost.waitForText(pay, "支付成功");
        pay.findViewById(R.id.find_order).performClick();
        Activity detail = AppHost.next();
        RecyclerView rows = detail.findViewById(R.id.order_detail_rv);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        // The amount due sits in the last row, so the list is scrolled there before its text can
        // appear in the screen dump.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(detail).contains("应付金额\n  ¥88.00\n")));
        Activity paid = ScoreTest.open("/app/prime");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(paid).contains("立即续费 88/元 年")));
        assertTrue(AppHost.screen(paid).contains(LocalDate.now().plusYears(1).toString()));
    }
}
