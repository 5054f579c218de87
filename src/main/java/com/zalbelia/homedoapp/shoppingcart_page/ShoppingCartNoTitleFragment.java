/*
 * Cart page fragment that loads cart data by calling refreshData as soon as its content is
 * initialised.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import com.zalbelia.homedoapp.fragment.shoppingcart.ShoppingCartPageFragment;

/**
 * description:购物车 fragment
 */
public class ShoppingCartNoTitleFragment extends ShoppingCartPageFragment {

    @Override
    protected void initContent() {
        refreshData();
    }
}
