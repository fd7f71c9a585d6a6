package com.lanbeno.mall.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.ui.prime.PrimeActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J75: buying Prime; the order stays unpaid until the payment arrives. */
@RunWith(RobolectricTestRunner.class)
public class PrimeTest {

    @Test
    public void buyPrimeNeedsAgreementAndPaymentThenRenews() {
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
        Intent[] pay = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (pay[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertTrue(pay[0].getComponent().getClassName().endsWith("PayActivity"));
        assertEquals("alipay", pay[0].getStringExtra("payType"));
        String orderNo = pay[0].getStringExtra("orderNo");

        Activity unpaid = ScoreTest.open("/app/prime");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(unpaid).contains("立即开通 88/元 年")));
        AppHost.server().pay(orderNo);
        Activity paid = ScoreTest.open("/app/prime");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(paid).contains("立即续费 88/元 年")));
        assertTrue(AppHost.screen(paid).contains(LocalDate.now().plusYears(1).toString()));
    }
}
