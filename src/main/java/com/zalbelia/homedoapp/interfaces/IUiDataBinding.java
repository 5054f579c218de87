/*
 * Lets a UI hand its current input data, of type UiData, through getUiData.
 */
package com.zalbelia.homedoapp.interfaces;

/**
 * 获取ui传入数据的接口
 */
public interface IUiDataBinding<UiData, ResultType> {


    UiData getUiData();
}
