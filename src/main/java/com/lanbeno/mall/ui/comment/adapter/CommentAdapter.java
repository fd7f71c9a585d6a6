/*
 * Binds comment rows to one of two cell layouts chosen by each row's item type: goods rows to
 * CommentGoodsProvider and comment rows to CommentItemProvider. A single image-URL list is created
 * here and handed to the comment provider, so URLs appended through addImages are the ones that
 * provider later previews.
 */
package com.lanbeno.mall.ui.comment.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.entity.CommentRow;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseProviderMultiAdapter<CommentRow> implements LoadMoreModule {

    public static final int COMMENT_GOODS = 1;
    public static final int COMMENT_ITEM = 2;
    private final ArrayList<String> allImages;

    public CommentAdapter() {
        this.allImages = new ArrayList<>();

        addItemProvider(new CommentGoodsProvider());
        addItemProvider(new CommentItemProvider(this.allImages));
    }

    public void addImages(ArrayList<String> images) {
        this.allImages.addAll(images);
    }

    @Override
    protected int getItemType(@NonNull List<? extends CommentRow> data, int position) {
        CommentRow commentRow = data.get(position);
        return commentRow.getItemType();
    }
}
