/*
 * Gives typed access to the thirteen views of the comment_cell layout: TextViews, a NiceImageView,
 * a RecyclerView, five ImageViews from star01 to star05, and two ConstraintLayouts, one of them
 * the root. The binding declares no data variables, so callers fill these views directly through
 * the public fields. A binding is created with one of the inflate or bind methods, each of which
 * resolves R.layout.comment_cell through ViewDataBinding.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.weight.NiceImageView;

public abstract class CommentCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentAttr;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final ConstraintLayout commentItemBody;

  @NonNull
  public final TextView commentTimer;

  @NonNull
  public final NiceImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final ImageView star01;

  @NonNull
  public final ImageView star02;

  @NonNull
  public final ImageView star03;

  @NonNull
  public final ImageView star04;

  @NonNull
  public final ImageView star05;

  @NonNull
  public final ConstraintLayout starBar;

  /**
   * Each view argument is stored as passed into its final field. Several parameters share the
   * TextView or ImageView type, so a caller that swaps two of them would still compile but would
   * fill the wrong fields.
   */
  protected CommentCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentAttr, TextView commentContent, RecyclerView commentImageRv,
      ConstraintLayout commentItemBody, TextView commentTimer, NiceImageView commentUserIcon,
      TextView commentUserName, ImageView star01, ImageView star02, ImageView star03,
      ImageView star04, ImageView star05, ConstraintLayout starBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentAttr = commentAttr;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentItemBody = commentItemBody;
    this.commentTimer = commentTimer;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.star01 = star01;
    this.star02 = star02;
    this.star03 = star03;
    this.star04 = star04;
    this.star05 = star05;
    this.starBar = starBar;
  }

  @NonNull
  public static CommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root with the default DataBindingUtil component. With attachToRoot false, the
    // parent only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentCellBinding>inflateInternal(inflater, R.layout.comment_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CommentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<CommentCellBinding>inflateInternal(inflater, R.layout.comment_cell, null, false, component);
  }

  public static CommentCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated; the cast assumes that the view
    // came from comment_cell.
    return (CommentCellBinding)bind(component, view, R.layout.comment_cell);
  }
}
