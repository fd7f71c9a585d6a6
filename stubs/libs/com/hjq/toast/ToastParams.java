// Stand-in for Toaster: what one toast shows.
package com.hjq.toast;

public class ToastParams {
    public CharSequence text;
}
