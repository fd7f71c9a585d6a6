/*
 * One Robolectric test takes an order from placement to a finished review: it pays, ships and
 * receives the order through the server, opens the review form from the awaiting-review tab, and
 * fills in a rating, text and photos. It reuses OrderListTest.open and tap and the Orders helpers,
 * and in the end reads the stored review and the order's stage back from the server.
 */
package com.lanbeno.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbeno.image.ImageSelectActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.ui.comment.CommentActivity;
import com.lanbeno.mall.ui.comment.CommentProductActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a received product with photos. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void reviewWithPhotos() throws Exception {
        String no = Orders.place("S51");
        AppHost.server().pay(no);
        AppHost.server().ship(no);
        // Receipt is confirmed by a direct request rather than the UI, so the order sits in the
        // awaiting-review tab.
        Session.call("GET", "/order/receive?order_no=" + no, null);
        OrderListTest.tap(OrderListTest.open("/order/wait_comment"), no, "商品评价");
        Activity goods = AppHost.next();
        assertTrue(goods instanceof CommentProductActivity);
        Orders.card(goods, "Bloom 月抛").performClick();
        Activity form = AppHost.next();
        assertTrue(form instanceof CommentActivity);

        // Submitting before anything is filled in only shows the prompt toast.
        form.findViewById(R.id.submit_btn).performClick();
        AppHost.waitForToast("请评价一下哟");

        RecyclerView images = form.findViewById(R.id.feedback_image_rv);
        // The photo grid starts with a single cell, the add cell, whose tap starts the picker.
        AppHost.waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(form);
        // The picker is started for a result, so it is read from getNextStartedActivityForResult;
        // it allows up to nine images.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("maxSelect", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(AppHost.addPhoto("a.png", 64, 64).getAbsolutePath());
        picked.add(AppHost.addPhoto("b.png", 64, 64).getAbsolutePath());
        // receiveResult hands the two file paths back under imageList as if the picker had
        // returned them.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", picked));
        // Three cells: the two photos plus the add cell.
        assertTrue(AppHost.waitFor(() -> images.getChildCount() == 3));
        images.getChildAt(1).performClick();
        // Tapping the cell at index 1 removes a photo and leaves two cells, one photo and the add
        // cell, which matches the single image URL checked at the end.
        assertTrue(AppHost.waitFor(() -> images.getChildCount() == 2));

        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.message)).setText("戴着很舒服");
        form.findViewById(R.id.submit_btn).performClick();
        AppHost.waitForToast("评价成功");
        // The form only reads as finishing once the clock has moved 1000 ms past the success
        // toast.
        AppHost.pass(1000);
        assertTrue(form.isFinishing());

        // P5 is the product of the Bloom monthly item reviewed here; its first comment is the one
        // just written.
        JsonObject c = Session.call("GET", "/product/P5/comments", null).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("戴着很舒服", c.get("content").getAsString());
        assertEquals(4, c.get("star").getAsInt());
        assertEquals(1, c.getAsJsonArray("oss_image_urls").size());
        // After the review the order's stage reads as completed.
        assertEquals("已完成", Orders.state(no));
    }
}
