/*
 * Computes shopping-cart figures from a flat list of cart rows: the number of selected units, the
 * original-price total, totals after full-reduction promotions, and totals per shop. A row counts
 * as selected when it is not a group row, is checked and is on sale. getGroupId then splits the
 * selected rows into a ≤0 list and a >0 list. calculateShopGoodsTotal filters to the ≤0 rows,
 * groups them by shop id and runs calculateAmountTotal on each group. calculateAmountTotal buckets
 * type 12 and 13 rows by promotion id and passes the buckets to calculateFullLessTotal. All money
 * arithmetic goes through ArthUtils, and the single instance holds no cart state.
 */
package com.zalbelia.homedoapp.fragment.shoppingcart;

import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.utils.ArthUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartCalculationUtil {

    /**
     * volatile makes the double-checked locking below correct, so no thread can see a
     * half-constructed instance through this field.
     */
    private volatile static ShoppingCartCalculationUtil calculationUtil;

    public static ShoppingCartCalculationUtil getCalculationUtil() {
        if (calculationUtil == null) {
            synchronized (ShoppingCartCalculationUtil.class) {
                // The second null check inside the lock makes two threads that both saw null
                // earlier create only one instance.
                if (calculationUtil == null)
                    calculationUtil = new ShoppingCartCalculationUtil();
            }
        }
        return calculationUtil;
    }

    /**
     * 获取选中商品的数量
     *
     * @param groupLists
     */
    public int getSelectGoodsCount(List<ShoppingCartListResult.GroupList> groupLists) {
        int count = 0;
        for (ShoppingCartListResult.GroupList groupList : groupLists) {
            // This is the same selection filter used by getSelectZiYinGoods and
            // getSelectLianYinGoods, but without the group-id split, so both kinds of row are
            // counted.
            if (!groupList.isGroup() && groupList.getIsChecked() != 0 && groupList.isWhetherSales()) {
                // Types 3 and 21 take their count from the rows' TaoCanInfoList entries instead of
                // their own count; for example, entries with counts 2 and 1 add 3.
                if (groupList.getType() == 3 || groupList.getType() == 21) {
                    for (ShoppingCartListResult.TaoCanInfoList list : groupList.getTaoCanInfoList()) {
                        count += list.getGoodsCount();
                    }
                } else {
                    count += groupList.getGoodsCount();
                }
            }
        }
        return count;
    }

    /**
     * 得到选中的自营商品数量及原价总金额
     */
    public String[] calculateOriginalTotal(List<ShoppingCartListResult.GroupList> groupLists) {
        String[] arry = new String[2];

        List<ShoppingCartListResult.GroupList> strList = getCalculationUtil().getSelectZiYinGoods(groupLists);

        // With nothing selected the result is {"0", "0.0"}, because String.valueOf(0.00) prints as
        // "0.0".
        if (strList.isEmpty()) {
            arry[0] = "0";
            arry[1] = String.valueOf(0.00);
            return arry;
        }
        double total = 0;
        for (ShoppingCartListResult.GroupList list : strList) {
            // This is plain price × count with no promotion applied; for example, 12.5 × 2 plus 3
            // × 1 gives 28.0.
            total = ArthUtils.add(total, ArthUtils.mul(list.getGoodsPrice(), list.getGoodsCount()));
        }

        // The first slot is the number of selected rows, not the number of units.
        arry[0] = String.valueOf(strList.size());
        arry[1] = String.valueOf(total);

        return arry;
    }

    /**
     * 得到选中商品总金额（含满减优惠）
     */
    public double calculateAmountTotal(List<ShoppingCartListResult.GroupList> selectAllList) {
        // Applies no selection filter of its own; rows are summed exactly as given, so callers
        // pass an already filtered list.
        if (selectAllList.isEmpty()) {
            return 0.00;
        }
        double total = 0.00;
        Map<Long, List<ShoppingCartListResult.GroupList>> fulllessMap = new HashMap<>();
        Map<Long, List<ShoppingCartListResult.GroupList>> fulldezMap = new HashMap<>();


        for (ShoppingCartListResult.GroupList groupList : selectAllList) {
            // Rows are grouped per promotion id so the threshold is tested against the combined
            // amount of every row in that promotion, not against each row alone.
            if (groupList.getType() == 12) {
                if (fulllessMap.containsKey(groupList.getPromotionId())) {
                    fulllessMap.get(groupList.getPromotionId()).add(groupList);
                } else {
                    List<ShoppingCartListResult.GroupList> listList = new ArrayList<>();
                    listList.add(groupList);
                    fulllessMap.put(groupList.getPromotionId(), listList);
                }
            } else if (groupList.getType() == 13) {
                if (fulldezMap.containsKey(groupList.getPromotionId())) {
                    fulldezMap.get(groupList.getPromotionId()).add(groupList);
                } else {
                    List<ShoppingCartListResult.GroupList> listList = new ArrayList<>();
                    listList.add(groupList);
                    fulldezMap.put(groupList.getPromotionId(), listList);
                }
            } else if (groupList.getType() == 11) {
                // Type 11 subtracts the row's getPriceMinus from its line amount; for example, 10
                // × 3 = 30 minus 5 gives 25.
                double goodsTotal = ArthUtils.mul(groupList.getGoodsPrice(), groupList.getGoodsCount());
                double subTotal = ArthUtils.sub(goodsTotal, groupList.getPriceMinus());
                total = ArthUtils.add(total, subTotal);
            } else {
                total = ArthUtils.add(total, ArthUtils.mul(groupList.getGoodsPrice(), groupList.getGoodsCount()));
            }
        }

        // The type argument chooses the reduction rule, so each map must be passed with the type
        // it was built from.
        double fulllessTotal = calculateFullLessTotal(fulllessMap, 12);
        double fuldezTotal = calculateFullLessTotal(fulldezMap, 13);

        return ArthUtils.add(ArthUtils.add(total, fulllessTotal), fuldezTotal);
    }

    /**
     * 按店铺计算选中自营商品的总金额
     *
     * @param listList
     */
    public Map<Long, Double> calculateShopGoodsTotal(List<ShoppingCartListResult.GroupList> listList) {
        Map<Long, Double> map = new HashMap<>();
        Map<Long, List<ShoppingCartListResult.GroupList>> listMap;
        listMap = new HashMap<>();
        // Only selected rows with group id ≤ 0 are included, so a shop with no such rows has no
        // key in the result.
        List<ShoppingCartListResult.GroupList> lists = getSelectZiYinGoods(listList);
        for (ShoppingCartListResult.GroupList groupList : lists) {
            if (listMap.containsKey(groupList.getShopId())) {
                listMap.get(groupList.getShopId()).add(groupList);
            } else {
                List<ShoppingCartListResult.GroupList> groupLists = new ArrayList<>();
                groupLists.add(groupList);
                listMap.put(groupList.getShopId(), groupLists);
            }
        }
        for (Map.Entry<Long, List<ShoppingCartListResult.GroupList>> entry : listMap.entrySet()) {
            double calculateAmountTotal = calculateAmountTotal(entry.getValue());
            map.put(entry.getKey(), calculateAmountTotal);
        }
        return map;
    }

    /**
     * 得到合并之后满减商品的金额
     *
     * @param listList
     * @param type
     */
    public double calculateFullLessTotal(Map<Long, List<ShoppingCartListResult.GroupList>> listList, int type) {
        if (listList.isEmpty()) {
            return 0.00;
        }
        double sum = 0;
        for (Map.Entry<Long, List<ShoppingCartListResult.GroupList>> entry : listList.entrySet()) {
            double total = 0.00;
            double moreThanMoney = 0.00;
            double subtractMoney = 0.00;
            // The threshold and reduction are overwritten on each pass, so the values of the
            // bucket's last row are the ones used.
            for (ShoppingCartListResult.GroupList groupList : entry.getValue()) {
                moreThanMoney = groupList.getPromotionMoreThanMoney();
                subtractMoney = groupList.getPromotionSubtractMoney();
                double amount = ArthUtils.mul(groupList.getGoodsPrice(), groupList.getGoodsCount());
                total = ArthUtils.add(total, amount);
            }
            // Type 12 reduces once per bucket; for example, a total of 120 with threshold 100 and
            // reduction 20 adds 100. A total of 90 adds the full 90.
            if (type == 12) {     // 满减
                if (total >= moreThanMoney) {
                    sum = ArthUtils.add(sum, ArthUtils.sub(total, subtractMoney));
                } else {
                    sum = ArthUtils.add(sum, total);
                }
            } else if (type == 13) {      // 每满减
                if (total >= moreThanMoney) {
                    // Type 13 reduces once for each whole multiple of the threshold; for example,
                    // 250 with threshold 100 and reduction 30 gives num 2, a discount of 60 and
                    // adds 190.
                    int num = (int) (total / moreThanMoney);
                    double discountPrice = ArthUtils.mul(subtractMoney, num);      // 累计减免金额
                    sum = ArthUtils.add(sum, ArthUtils.sub(total, discountPrice));
                } else {
                    sum = ArthUtils.add(sum, total);
                }
            }
        }
        return sum;
    }

    /**
     * 得到选中自营商品列表
     *
     * @param groupLists
     */
    public List<ShoppingCartListResult.GroupList> getSelectZiYinGoods(List<ShoppingCartListResult.GroupList> groupLists) {
        List<ShoppingCartListResult.GroupList> listList = new ArrayList<>();
        for (ShoppingCartListResult.GroupList groupList : groupLists) {
            // A group id ≤ 0 puts the row here, while getSelectLianYinGoods takes > 0, so together
            // the two lists split every selected row.
            if (!groupList.isGroup() && groupList.getIsChecked() != 0 && groupList.isWhetherSales() && groupList.getGroupId() <= 0) {
                listList.add(groupList);
            }
        }
        return listList;
    }

    /**
     * 得到选中联营商品列表
     *
     * @param groupLists
     */
    public List<ShoppingCartListResult.GroupList> getSelectLianYinGoods(List<ShoppingCartListResult.GroupList> groupLists) {
        List<ShoppingCartListResult.GroupList> listList = new ArrayList<>();
        for (ShoppingCartListResult.GroupList groupList : groupLists) {
            if (!groupList.isGroup() && groupList.getIsChecked() != 0 && groupList.isWhetherSales() && groupList.getGroupId() > 0) {
                listList.add(groupList);
            }
        }
        return listList;
    }
}
