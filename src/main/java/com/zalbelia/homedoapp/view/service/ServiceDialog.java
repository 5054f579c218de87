package com.zalbelia.homedoapp.view.service;

public class ServiceDialog {
}
