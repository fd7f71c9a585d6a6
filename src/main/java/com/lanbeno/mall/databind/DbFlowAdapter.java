/*
 * Binding helpers for a flow item. One fills a vertical RecyclerView of key-value price tags and
 * reuses its adapter across calls; the other picks a courier icon from an identifier string.
 */
package com.lanbeno.mall.databind;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.ui.flow.adapter.FlowPriceAdapter;

import java.util.ArrayList;

public class DbFlowAdapter {
    static public void setTag(RecyclerView flowTagLayout, ArrayList<KeyValueTag> items) {
        FlowPriceAdapter adapter;
        // The first call installs a LinearLayoutManager and a new FlowPriceAdapter, and later
        // calls reuse that adapter, so any adapter already set must be a FlowPriceAdapter or the
        // cast fails.
        if (flowTagLayout.getAdapter() == null) {
            adapter = new FlowPriceAdapter();
            flowTagLayout.setLayoutManager(new LinearLayoutManager(flowTagLayout.getContext()));
            flowTagLayout.setAdapter(adapter);
        } else {
            adapter = (FlowPriceAdapter) flowTagLayout.getAdapter();
        }
        // A null list leaves the current rows in place.
        if (items != null)
            adapter.setList(items);
    }

    static public void setExpressIcon(ImageView iv, String identify) {
        int drawable = 0;
        if (identify.contains("SF")) {
            drawable = R.drawable.sf;
        }
        // This check runs after the SF check, so an identifier containing both codes gets the ZTO
        // icon; identify must not be null.
        if (identify.contains("ZTO")) {
            drawable = R.drawable.ic_zto;
        }
        if (drawable != 0) {
            iv.setVisibility(View.VISIBLE);
            GlideHelper.GlideLoadImg(iv, drawable);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when no code
            // matches.
            iv.setVisibility(View.INVISIBLE);
        }
    }

}
