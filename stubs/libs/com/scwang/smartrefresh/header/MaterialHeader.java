// Stand-in for SmartRefreshLayout 1.x: MaterialHeader under its 1.x name, drawn by the served 2.x header.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
    }
}
