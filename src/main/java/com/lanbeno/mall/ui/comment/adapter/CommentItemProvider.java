/*
 * Binds a single review cell: alternating background, reviewer name and avatar, SKU text, content,
 * time, a five-star rating, and a nested three-column image grid. The grid's adapter, layout
 * manager, decoration and click handler are created on the first bind of a cell view and reused on
 * later binds, which only replace its list. Tapping an image opens a preview over the image list
 * shared with CommentAdapter, starting at that image's position, or over the single tapped URL
 * when the shared list is empty.
 */
package com.lanbeno.mall.ui.comment.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.image.ImagePreviewActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CommentRow;
import com.lanbeno.mall.kotlin.dataclass.CommentItem;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class CommentItemProvider extends BaseItemProvider<CommentRow> {

    /**
     * Same list object that CommentAdapter.addImages appends to; the constructor keeps the
     * reference, so previews see images added after construction.
     */
    private ArrayList<String> mImages;

    public CommentItemProvider(ArrayList<String> images) {
        this.mImages = images;
    }

    @Override
    public int getItemViewType() {
        return CommentAdapter.COMMENT_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_cell;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentRow data) {
        CommentItem commentItem = data.getCommentItem();
        if (commentItem != null) {
            initWeight(getContext(), helper, commentItem);
        }
    }

    private void initWeight(Context context, BaseViewHolder helper, CommentItem commentItem) {
        // Background alternates by layout position: position 0 uses app_main_bg, position 1 uses
        // bg_f2, position 2 uses app_main_bg again.
        int color = helper.getLayoutPosition() % 2 == 0 ? R.color.app_main_bg : R.color.bg_f2;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        int bgColor = ResourcesCompat.getColor(resources, color, theme);
        helper.setBackgroundColor(R.id.comment_item_body, bgColor);

        helper.setText(R.id.comment_user_name, commentItem.getExtends().getUserName());
        helper.setText(R.id.comment_attr, commentItem.getSkuDetail());
        helper.setText(R.id.comment_content, commentItem.getContent());
        helper.setText(R.id.comment_timer, commentItem.getCreatedAt());
        GlideHelper.getUserIcon(helper.getView(R.id.comment_user_icon), commentItem.getExtends().getUserAvatar());

        // A rating of n fills star_01 through star_n and empties the rest, e.g. 3 fills 01 to 03
        // and empties 04 and 05; any value outside 1 to 4, including 0 and 5, fills all five.
        // Every branch sets all five ids because cell views are reused between rows.
        switch (commentItem.getStar()) {
            default:
                helper.setImageResource(R.id.star_05, R.drawable.ic_star);
                helper.setImageResource(R.id.star_04, R.drawable.ic_star);
                helper.setImageResource(R.id.star_03, R.drawable.ic_star);
                helper.setImageResource(R.id.star_02, R.drawable.ic_star);
                helper.setImageResource(R.id.star_01, R.drawable.ic_star);
                break;
            case 4:
                helper.setImageResource(R.id.star_05, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_04, R.drawable.ic_star);
                helper.setImageResource(R.id.star_03, R.drawable.ic_star);
                helper.setImageResource(R.id.star_02, R.drawable.ic_star);
                helper.setImageResource(R.id.star_01, R.drawable.ic_star);
                break;
            case 3:
                helper.setImageResource(R.id.star_05, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_04, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_03, R.drawable.ic_star);
                helper.setImageResource(R.id.star_02, R.drawable.ic_star);
                helper.setImageResource(R.id.star_01, R.drawable.ic_star);
                break;
            case 2:
                helper.setImageResource(R.id.star_05, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_04, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_03, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_02, R.drawable.ic_star);
                helper.setImageResource(R.id.star_01, R.drawable.ic_star);
                break;
            case 1:
                helper.setImageResource(R.id.star_05, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_04, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_03, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_02, R.drawable.ic_star_empty);
                helper.setImageResource(R.id.star_01, R.drawable.ic_star);
                break;
        }

        RecyclerView recyclerView = helper.getView(R.id.comment_image_rv);
        CommentImageAdapter imageAdapter;
        // A null adapter marks a cell view bound for the first time; later binds of the same view
        // take the else branch and reuse its grid.
        if (recyclerView.getAdapter() == null) {
            imageAdapter = new CommentImageAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(imageAdapter);

            // Guard keeps a second GridItemDecoration from being stacked on the same grid.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridItemDecoration(12, 3));
            }

            final CommentImageAdapter newAdapter = imageAdapter;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    int type = newAdapter.getItemViewType(position);
                    // header, footer, empty and load-more views take the full row
                    return (type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) ? 3 : 1;
                }
            });
            // The handler reads newAdapter.getData() at click time, so after a rebind replaces the
            // list it opens the URL from the row now shown, not the row the listener was created
            // for.
            newAdapter.setOnItemClickListener((adapter, view, position) -> {
                onItemClick(context, newAdapter.getData().get(position));
            });

        } else {
            imageAdapter = (CommentImageAdapter) recyclerView.getAdapter();
        }
        // Runs on every bind, replacing the grid's images with this comment's URLs.
        imageAdapter.setList(commentItem.getOssImageUrls());
    }

    private void onItemClick(Context context, String url) {
        int size = mImages.size();
        if (size > 0) {
            int startPosition = 0;
            // Linear search for the first equal URL; if the tapped URL is absent the preview
            // starts at index 0, and if it appears more than once it starts at the first match.
            for (int i = 0; i < size; i++) {
                if (mImages.get(i).equals(url)) {
                    startPosition = i;
                    break;
                }
            }

            ImagePreviewActivity.start(context, mImages, startPosition);
        } else {
            ImagePreviewActivity.start(context, url);
        }
    }

}
