/*
 * Stand-in for Xiaoneng's goods parameters of a chat (cn.xiaoneng.coreapi.ItemParamsBody).
 */
package cn.xiaoneng.coreapi;

public class ItemParamsBody {

    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_image;
    public String goods_url;
    /** Extra text sent with the goods, e.g. "wap,<operator id>". */
    public String itemparam;
    public int appgoodsinfo_type;
    public int clientgoodsinfo_type;
    public int clicktoshow_type;
}
