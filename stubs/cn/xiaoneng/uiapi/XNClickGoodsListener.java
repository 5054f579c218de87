/*
 * Stand-in for Xiaoneng's callback of a goods card tapped in the chat (cn.xiaoneng.uiapi.XNClickGoodsListener).
 */
package cn.xiaoneng.uiapi;

public interface XNClickGoodsListener {

    void onClickShowGoods(int appGoodsInfoType, int clientGoodsInfoType, String goodsId, String goodsName,
                          String goodsPrice, String goodsImage, String goodsUrl, String goodsShowUrl);
}
