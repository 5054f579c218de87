/*
 * Builds and carries shop entries for a goods home listing. Each entry holds a category, image,
 * name, a count, and an optional list of nested Items with icon, image, name and price strings.
 * getTest and getTest1 build fixed sample data through the same setters a caller would use, so
 * screens can be filled without a server response.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsHomeNewShopResult {
    private String category;
    private String image;
    private List<Items> items;
    private String name;
    private int number;

    /**
     * Returns ten new results with the same fixed text. Only even indices 0, 2, 4, 6 and 8 get a
     * three-item list, so the five odd entries keep items as null and callers must null-check
     * getItems.
     */
    public static List<GoodsHomeNewShopResult> getTest() {
        ArrayList<GoodsHomeNewShopResult> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodsHomeNewShopResult result = new GoodsHomeNewShopResult();
            result.setCategory("店铺分类");
            result.setImage("");
            result.setName("华为旗舰店");
            // Number is 3 on every entry, including odd ones with no items, so it does not track
            // the size of the items list.
            result.setNumber(3);
            if (i % 2 == 0) {
                ArrayList<Items> itemList = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    Items items = new Items();
                    items.setIcon("");
                    items.setImage("");
                    items.setName("SKG电磁炉 电陶炉家3不挑");
                    items.setPrice("1100.00");
                    itemList.add(items);
                }
                result.setItems(itemList);
            }
            list.add(result);
        }
        return list;
    }

    /**
     * Returns six fresh, identical Items built from the same fixed strings, each with an empty
     * icon and image.
     */
    public static List<Items> getTest1() {
        ArrayList<Items> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Items items = new Items();
            items.setIcon("");
            items.setImage("");
            items.setName("SKG电磁炉 电陶炉家3不挑");
            items.setPrice("1100.00");
            list.add(items);
        }
        return list;
    }

    public String getCategory() { return this.category; }

    public String getImage() { return this.image; }

    public List<Items> getItems() { return this.items; }

    public String getName() { return this.name; }

    public int getNumber() { return this.number; }

    public void setCategory(String category) { this.category = category; }

    public void setImage(String image) { this.image = image; }

    public void setItems(List<Items> items) { this.items = items; }

    public void setName(String name) { this.name = name; }

    public void setNumber(int number) { this.number = number; }

    /**
     * Row type for one product under a shop. Price stays a string such as "1100.00", so any
     * arithmetic on it needs parsing first.
     */
    public static class Items {
        private String icon;
        private String image;
        private String name;
        private String price;

        public String getIcon() { return this.icon; }

        public String getImage() { return this.image; }

        public String getName() { return this.name; }

        public String getPrice() { return this.price; }

        public void setIcon(String icon) { this.icon = icon; }

        public void setImage(String image) { this.image = image; }

        public void setName(String name) { this.name = name; }

        public void setPrice(String price) { this.price = price; }
    }
}
