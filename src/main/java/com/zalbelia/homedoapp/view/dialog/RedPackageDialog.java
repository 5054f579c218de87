package com.zalbelia.homedoapp.view.dialog;

public class RedPackageDialog {

    public interface RedPackageListener {
    }
}
