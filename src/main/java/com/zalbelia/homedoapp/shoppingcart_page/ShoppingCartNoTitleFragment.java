package com.zalbelia.homedoapp.shoppingcart_page;

/**
 * description:购物车 fragment
 */
public class ShoppingCartNoTitleFragment extends ShoppingCartPageFragment {

    @Override
    protected void initContent() {
        // Cart data is loaded as soon as the content is initialised.
        loadCartData();
    }
}
