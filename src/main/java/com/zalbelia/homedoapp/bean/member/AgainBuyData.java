package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.bean.RegisteredSuccessResult;

public class AgainBuyData {
    private RegisteredSuccessResult.RegisteredSuccessMsgResp data;

    public RegisteredSuccessResult.RegisteredSuccessMsgResp getData() {
        return data;
    }

    public void setData(RegisteredSuccessResult.RegisteredSuccessMsgResp data) {
        this.data = data;
    }
}
