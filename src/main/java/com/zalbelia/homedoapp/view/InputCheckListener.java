package com.zalbelia.homedoapp.view;

public interface InputCheckListener {
}
