/*
 * Drives the address book through the app's screens: each test first registers a fresh account
 * with join, opens the login-gated address list through ListsTest.page and waits for known text
 * before acting. fill types the add/edit form and walks the three-level region dialog, and
 * editFirst opens the edit screen of the book's first row. Saved addresses live on the server, so
 * each step reopens the book to see what the server now returns.
 */
package com.lanbeno.mall.user;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.stub.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanbeno.mall.user.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void newUser() {
        // A new random phone per test means the book starts empty, which the tests check by
        // waiting for 暂无.
        join("123456");
    }

    /** A new address, its region picked in the dialog, shows in the book. */
    @Test
    public void addAddress() {
        // Waiting for 暂无 confirms the list has loaded, and is empty, before the add button is
        // tapped.
        Activity book = ListsTest.page("/app/user/address", "暂无");
        book.findViewById(R.id.add_address_btn).performClick();
        Activity add = AppHost.next();
        fill(add, "王五", "13700000000", "科技园1号");
        add.findViewById(R.id.submit_address).performClick();
        waitToast("保存成功");
        // The form closes itself once the save succeeds, so this holds right after the success
        // toast.
        assertTrue(add.isFinishing());
        // Reopening the book and waiting for the detail line shows the address came back from the
        // server; 深圳市 can only come from the region picked in fill.
        String shown = AppHost.screen(ListsTest.page("/app/user/address", "科技园1号"));
        assertTrue(shown, shown.contains("王五") && shown.contains("深圳市"));
    }

    @Test
    public void addAddressChecksPhoneAndLocationFailsQuietly() {
        RouterHelper.openPage("/app/address/add");
        Activity add = AppHost.next();
        TextView submit = add.findViewById(R.id.submit_address);
        // An empty form keeps submit disabled until the fields are filled.
        assertFalse(submit.isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(add, "定位");
        AppHost.idle();
        // With permissions granted and the looper idled, the location attempt leaves the province
        // field empty.
        assertEquals("", ((TextView) add.findViewById(R.id.province_input)).getText().toString());
        // The phone has ten digits, one short, and every other field is valid, so the phone check
        // alone rejects the submit and the form stays open.
        fill(add, "王五", "1370000000", "科技园1号");
        submit.performClick();
        assertEquals("手机号不正确", toast());
        assertFalse(add.isFinishing());
    }

    /** An address edited from the book, then deleted. */
    @Test
    public void editThenDeleteAddress() {
        // The address is created through Session.call rather than the form, so this test begins
        // with exactly one saved address.
        Session.call("POST", "/address", "{\"recipient_name\":\"王五\",\"recipient_phone\":\"13700000000\",\"recipient_province\":\"广东省\","
                + "\"recipient_city\":\"深圳市\",\"recipient_street\":\"南山区\",\"recipient_address\":\"科技园1号\"}");
        Activity edit = editFirst();
        assertTrue(AppHost.screen(edit).contains("修改地址"));
        TextView detail = edit.findViewById(R.id.address_info_input);
        // The form fills in the saved address after it opens, so the test waits for 科技园1号 before
        // replacing it.
        assertTrue(AppHost.waitFor(() -> detail.getText().toString().equals("科技园1号")));
        detail.setText("科技园2号");
        edit.findViewById(R.id.submit_address).performClick();
        assertTrue(AppHost.waitFor(edit::isFinishing));

        Activity again = editFirst();
        // The reopened form shows 科技园2号, so the edit reached the server.
        assertTrue(AppHost.waitFor(() -> ((TextView) again.findViewById(R.id.address_info_input)).getText().toString().equals("科技园2号")));
        again.findViewById(R.id.del_address_btn).performClick();
        // Deletion asks for confirmation; click looks in the open dialog first, so it finds 确认
        // there.
        click(again, "确认");
        waitToast("删除成功");
        assertTrue(again.isFinishing());
        // With its only address deleted, the book shows 暂无 again.
        ListsTest.page("/app/user/address", "暂无");
    }

    /**
     * Waits for 王五 so the list has rows, then taps the edit control of row 0, the only address in
     * these tests.
     */
    private static Activity editFirst() {
        Activity book = ListsTest.page("/app/user/address", "王五");
        RecyclerView rv = book.findViewById(R.id.user_address_rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_cell_select_edit).performClick();
        return AppHost.next();
    }

    /** Types the form and picks 广东省 深圳市 南山区 in the region dialog. */
    public static void fill(Activity add, String name, String phone, String detail) {
        type(add, R.id.recipient_name_input, name);
        type(add, R.id.recipient_phone_input, phone);
        type(add, R.id.address_info_input, detail);
        // Tapping the province field opens the region dialog, which lists provinces first.
        add.findViewById(R.id.province_input).performClick();
        AppHost.waitFor(() -> AppHost.screen(add).contains("广东省"));
        // Each pick moves the dialog to the next level (province, then city, then district), so
        // the list is fetched and scanned again every round.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            ListView list = AppHost.dialog().findViewById(R.id.address_dialog_list);
            int i = 0;
            while (!place.equals(list.getItemAtPosition(i))) i++;
            // Clicks by position with no item view; the position doubles as the id.
            list.performItemClick(null, i, i);
        }
        // The picked names come back joined by single spaces in the province field.
        assertTrue(AppHost.waitFor(() -> ((TextView) add.findViewById(R.id.province_input)).getText().toString().equals("广东省 深圳市 南山区")));
    }
}
