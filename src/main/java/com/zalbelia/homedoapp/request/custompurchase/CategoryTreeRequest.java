/*
 * Thin subclass of SubCategoryRequest. Its load calls the inherited fetch with ROOT_ID, so callers
 * need no category id to get the tree.
 */
package com.zalbelia.homedoapp.request.custompurchase;

import android.content.Context;

import com.zalbelia.homedoapp.request.category.api.SubCategoryRequest;

/**
 * 采购定制：可定制的分类树（一级分类及其下的二级分类）
 */
public class CategoryTreeRequest extends SubCategoryRequest {

    // 从根分类取整棵树
    private static final String ROOT_ID = "0";

    public CategoryTreeRequest(Context context) {
        super(context);
    }

    public void load() {
        fetch(ROOT_ID);
    }
}
