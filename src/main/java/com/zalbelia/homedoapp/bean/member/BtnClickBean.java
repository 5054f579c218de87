package com.zalbelia.homedoapp.bean.member;

public class BtnClickBean {

    public static class Builder {
        private String btn_name;

        public void setBtn_name(String btn_name) {
            this.btn_name = btn_name;
        }
    }
}
