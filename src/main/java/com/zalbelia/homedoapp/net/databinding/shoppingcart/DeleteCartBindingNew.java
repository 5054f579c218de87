/*
 * Passes a DeleteCartResult through unchanged as the UI data.
 */
package com.zalbelia.homedoapp.net.databinding.shoppingcart;

import com.zalbelia.homedoapp.bean.shoppingcart.DeleteCartResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class DeleteCartBindingNew implements IUiDataBinding<Object,DeleteCartResult> {
    private DeleteCartResult mResult;

    public DeleteCartBindingNew(DeleteCartResult result){
        mResult =result;
    }

    /**
     * The return type narrows the interface's Object to DeleteCartResult and returns the
     * constructor's instance itself.
     */
    @Override
    public DeleteCartResult getUiData() {
        return mResult;
    }
}
