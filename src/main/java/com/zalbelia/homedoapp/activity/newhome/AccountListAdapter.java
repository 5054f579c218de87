/*
 * Binds each saved account to a list row: the name, an avatar loaded through GlideLoadUtils with
 * the default unlogged-in head as fallback, a current-user marker, and a remove button. The
 * hosting activity switches edit mode with setEditS. It must then call notifyDataSetChanged so
 * that every row is bound again with the new remove-button state.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.MultiAccountResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class AccountListAdapter extends BaseQuickAdapter<MultiAccountResult.DataBean.MultiAccountDetailRespListBean, BaseViewHolder> {

    /**
     * Read during each bind, so a change takes effect only for rows bound after it.
     */
    private boolean isEdit = false;

    public AccountListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean getEditS(){
        return isEdit;
    }

    public void setEditS(boolean isEdit){
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiAccountResult.DataBean.MultiAccountDetailRespListBean item) {
        helper.setText(R.id.user_name,item.getName());
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getFileName(),(ImageView)helper.getView(R.id.account_head_iv),R.drawable.user_unlogin_head_new);

        // Only the value 1 shows the current-user marker; any other value hides it, so recycled
        // rows never keep a stale marker.
        if(item.getIsCurrentUser() == 1){
            helper.setVisible(R.id.is_current_user,true);
        }else{
            helper.setVisible(R.id.is_current_user,false);
        }
        if(isEdit){
            helper.setVisible(R.id.item_remove,true);
            // Registering this child view routes its taps to the activity's item-child click
            // listener; outside edit mode the button is hidden, so no removal can start.
            helper.addOnClickListener(R.id.item_remove);
        }else{
            helper.setVisible(R.id.item_remove,false);
        }
    }
}
