/*
 * Checks the feedback form: a picked photo is uploaded and its URL is sent with the message, and
 * invalid input is refused locally. Robolectric does not start the image picker by itself, so the
 * test launches it with the captured intent and hands its result back to the feedback page through
 * receiveResult. The stub server's feedback() returns what it last received, so comparing it
 * before and after shows whether anything was posted.
 */
package com.lanbeno.mall.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.image.ImageSelectActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with images picked from the media store. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private Activity open() {
        AppHost.server();
        RouterHelper.openPage("/app/feedback");
        return AppHost.next();
    }

    @Test
    public void feedbackWithImageReachesServer() throws IOException {
        // The 64 by 48 image placed in the media store is the only one the picker will list.
        File photo = AppHost.addPhoto("photo.png", 64, 48);

        Activity feedback = open();
        RecyclerView images = feedback.findViewById(R.id.feedback_image_rv);
        // The first cell of the image grid is the one that starts the picker.
        images.getChildAt(0).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The captured pick intent is launched as the picker page, so the page gets the same
        // extras the feedback page sent.
        Activity select = AppHost.launch(ImageSelectActivity.class, pick);
        RecyclerView list = select.findViewById(R.id.image_select_list);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        // The submit label counts the picked images against a limit of six.
        assertTrue(AppHost.screen(select).contains("完成(1/6)"));
        select.findViewById(R.id.image_select_submit).performClick();
        ShadowActivity picked = shadowOf(select);
        // Passing the picker's result code and data back under the original intent is what
        // delivers the picked image to the feedback page.
        shadowOf(feedback).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        AppHost.idle();
        // One picked image brings the image adapter to two items.
        assertEquals(2, images.getAdapter().getItemCount());

        // The product radio button makes the request's type "2", as the JSON check below expects.
        feedback.findViewById(R.id.feedback_rb_product).performClick();
        ((EditText) feedback.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) feedback.findViewById(R.id.message)).setText("镜片很舒适");
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        assertTrue(AppHost.waitFor(feedback::isFinishing));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        String sent = AppHost.server().feedback();
        // The body must hold phone, content, type and an image URL under the stub server's /files/
        // path, in that order.
        assertTrue(sent, sent.contains("\"phone\":\"13800000001\",\"content\":\"镜片很舒适\",\"type\":\"2\",\"image_urls\":[\"" + AppHost.server().url() + "/files/"));
    }

    /** A wrong phone or an empty message is refused before anything is sent. */
    @Test
    public void formIsChecked() {
        Activity feedback = open();
        // Whatever the server last received is kept, so an unchanged value at the end proves
        // neither tap posted anything.
        String before = AppHost.server().feedback();
        ((EditText) feedback.findViewById(R.id.phone)).setText("1380000");
        ((EditText) feedback.findViewById(R.id.message)).setText("建议");
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        // Validation runs on the click, so after idle the toast can be read at once without
        // waiting for the server.
        AppHost.idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) feedback.findViewById(R.id.message)).setText("");
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        AppHost.idle();
        assertEquals("请输出投诉或建议内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(before, AppHost.server().feedback());
    }
}
