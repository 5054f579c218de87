package com.zalbelia.homedoapp.view.dialog;

public class PhotoPickerDialog {
}
