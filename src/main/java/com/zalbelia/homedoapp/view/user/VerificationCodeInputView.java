package com.zalbelia.homedoapp.view.user;

public class VerificationCodeInputView {

    public interface OnInputListener {
    }
}
