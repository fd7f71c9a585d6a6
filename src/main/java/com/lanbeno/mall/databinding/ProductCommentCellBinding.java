/*
 * Holds direct references to the views of the product_comment_cell layout: a comment list, a
 * divider, a more-comments text and a title text. It declares no bindable variables. The inflate
 * and bind overloads differ only in whether a binding component is given; the versions without one
 * pass DataBindingUtil's default component.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;

public abstract class ProductCommentCellBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final View divider27;

  @NonNull
  public final TextView moreCommentBtn;

  @NonNull
  public final TextView textView61;

  /**
   * Only stores the views the subclass found in the inflated layout; _localFieldCount goes to the
   * base class.
   */
  protected ProductCommentCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRv, View divider27, TextView moreCommentBtn, TextView textView61) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRv = commentRv;
    this.divider27 = divider27;
    this.moreCommentBtn = moreCommentBtn;
    this.textView61 = textView61;
  }

  @NonNull
  public static ProductCommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductCommentCellBinding>inflateInternal(inflater, R.layout.product_comment_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCommentCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add the returned root view itself.
    return ViewDataBinding.<ProductCommentCellBinding>inflateInternal(inflater, R.layout.product_comment_cell, null, false, component);
  }

  public static ProductCommentCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCommentCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from product_comment_cell.
    return (ProductCommentCellBinding)bind(component, view, R.layout.product_comment_cell);
  }
}
