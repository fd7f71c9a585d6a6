/*
 * Handles callbacks from the JPush SDK's receiver base class. Custom messages are forwarded as an
 * in-app broadcast carrying the message text. Opening a notification starts HomeActivity with the
 * notification's title and content, and a new registration sends a separate broadcast. The other
 * callbacks only log their arguments; the alias and mobile-number results are also passed on to
 * the base class.
 */
package com.lanbeno.mall.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanbeno.mall.ui.home.HomeActivity;

import timber.log.Timber;

public class PushMessageReceiver extends JPushMessageReceiver {
	private static final String TAG = "PushMessageReceiver";

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		Timber.e("[onMessage] %s", customMessage);
		Intent msgIntent = new Intent("com.jiguang.demo.message");
		msgIntent.putExtra("msg", customMessage.message);
		// Limiting the broadcast to this app's own package keeps the message text from reaching
		// receivers in other apps.
		msgIntent.setPackage(context.getPackageName());
		context.sendBroadcast(msgIntent);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		Timber.e("[onNotifyMessageOpened] %s", message);
		// Any Throwable from building or starting the intent is caught and dropped, so opening a
		// notification cannot crash the receiver.
		try {
			Intent intent = new Intent(context, HomeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
			bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
			intent.putExtras(bundle);
			// NEW_TASK is needed because the context here is not an Activity. CLEAR_TOP reuses an
			// existing HomeActivity in the task and removes the activities stacked above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (Throwable ev) {
		}
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		Timber.e("[onMultiActionClicked] 用户点击了通知栏按钮");
		String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
		// A missing action extra is only logged, and nothing else happens in either case.
		if (nActionExtra == null) {
			Timber.d("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
		}

	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		Timber.e("[onNotifyMessageArrived] %s", message);
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		Timber.e("[onNotifyMessageDismiss] %s", message);
	}

	@Override
	public void onRegister(Context context, String registrationId) {
		Timber.e("[onRegister] %s", registrationId);
		// Unlike the broadcast in onMessage, this one carries no extras, not even the registration
		// ID, and is not restricted to this package.
		Intent msgIntent = new Intent("com.jiguang.demo.register");
		context.sendBroadcast(msgIntent);
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		Timber.e("[onConnected] %s", isConnected);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		Timber.e("[onCommandResult] %s", cmdMessage);
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);
		Timber.e("[onAliasOperatorResult] %s %s", jPushMessage.getErrorCode(), jPushMessage.getAlias());
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		Timber.e("[onMobileNumberOperatorResult] %s %s", jPushMessage.getErrorCode(), jPushMessage.getMobileNumber());
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}
}
