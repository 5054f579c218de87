/*
 * Subclass that exposes the parent's request() as requestWallet() in this package.
 */
package com.zalbelia.homedoapp.net.wallet;

import android.content.Context;

/**
 * 钱包信息（我的余额页）
 */
public class WalletInfoRequest extends com.zalbelia.homedoapp.api.wallet.WalletInfoRequest {

    public WalletInfoRequest(Context context) {
        super(context);
    }

    public void requestWallet() {
        request();
    }
}
