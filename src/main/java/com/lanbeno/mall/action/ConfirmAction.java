/*
 * Mixin for anything that can supply a Context, letting it show a two-button message dialog.
 */
package com.lanbeno.mall.action;

import android.content.Context;

import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.MessageDialog;

/**
 * Confirm Action interface
 */
public interface ConfirmAction {

    /**
     * Show Confirm Dialog
     */
    default void showConfirm(String title, String message, MessageDialog.OnListener listener) {
        // Fills the button labels with the common confirm and cancel strings.
        showConfirm(title, message, getContextNotNull().getString(R.string.common_confirm), getContextNotNull().getString(R.string.common_cancel), listener);
    }

    default void showConfirm(String title, String message, String confirm, String cancel, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(getContextNotNull())
                .setTitle(title)
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(cancel)
                .setListener(listener)
                .show();
    }

    /**
     * Implementers supply the context; both default methods call this to build the dialog and to
     * resolve labels.
     */
    Context getContextNotNull();

}
