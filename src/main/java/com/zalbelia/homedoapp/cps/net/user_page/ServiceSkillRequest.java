package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 技能（工种）列表
 */
public class ServiceSkillRequest extends CpsRequest<SkillData> {

    public ServiceSkillRequest(Context context) {
        super(context);
    }

    /**
     * 查询某一类别下的技能
     */
    public void send(String categoryId) {
        RequestParams params = new RequestParams();
        params.putParams("categoryId", categoryId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getSkillList(getJsonBody());
            }
        });
    }

    /**
     * 查询某一业务类型下的工种
     */
    public void request(String businessType) {
        RequestParams params = new RequestParams();
        params.putParams("businessType", businessType);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getSkillList(getJsonBody());
            }
        });
    }

    /**
     * 查询某一业务类型下的工种
     */
    public void loadSkills(String businessType) {
        request(businessType);
    }
}
