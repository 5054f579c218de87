/*
 * Converts each region entry of a DistructNameResult into a DistuctItemData, keeping response
 * order. The entry id is written twice, once as the item's id and once as its code, both as
 * strings.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.DistructNameResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DistructNameDataBinding implements IUiDataBinding<List<DistuctItemData>,DistructNameResult>{
    private Context context;
    private DistructNameResult result;
    public DistructNameDataBinding(Context context, DistructNameResult result) {
            this.context = context;
            this.result = result;
    }

    @Override
    public List<DistuctItemData> getUiData() {
        List<DistuctItemData> distuctItemDatas = new ArrayList<>();
        // Null or empty data returns an empty list rather than null; result itself must be
        // non-null, because getData() is called on it.
        if (result.getData()==null||result.getData().size()==0){
            return distuctItemDatas;
        }
        List<DistructNameResult.Data> getDatas = result.getData();
        for (int i = 0; i < getDatas.size(); i++) {
            DistuctItemData data=new DistuctItemData();
            DistructNameResult.Data getData = getDatas.get(i);
            // An id of 42 becomes "42" for both setId here and setDistructCode below.
            data.setId(getData.getId() + "");
            data.setIdentity(getData.getIdentiy());
            data.setParentId(getData.getParentId() );
            data.setDistructName(getData.getName());
            data.setDistructCode(getData.getId()+"");
            data.setRemoteLevel(getData.getRemoteLevel());
            distuctItemDatas.add(data);
        }

        return distuctItemDatas;
    }
}
