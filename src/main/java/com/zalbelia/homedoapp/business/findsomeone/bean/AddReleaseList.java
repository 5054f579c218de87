/*
 * Builds the fixed menu data for a release screen: getTest returns three groups, each a title plus
 * a list of ItemList entries that pair a label with a drawable resource id. The loop index picks
 * the group, so the order is fixed: the first group gets three items, and the second and third get
 * one item each. Each call builds fresh lists.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

public class AddReleaseList {
    private String title;
    private List<ItemList> itemListList;


    /**
     * Branches on i: i == 0 fills three items, i == 1 fills one item, and any other i (only 2
     * here) fills one item; for example, the result has list sizes 3, 1, 1.
     */
    public static List<AddReleaseList> getTest() {
        List<AddReleaseList> addReleaseLists = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AddReleaseList addReleaseList = new AddReleaseList();
            if (i == 0) {
                addReleaseList.setTitle("发布岗位");
                List<ItemList> itemLists = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    ItemList itemList = new ItemList();
                    if (j == 0) {
                        itemList.setName("全职");
                        itemList.setImage(R.drawable.quanzhi);
                    } else if (j == 1) {
                        itemList.setName("兼职");
                        itemList.setImage(R.drawable.jianzhi);
                    } else {
                        itemList.setName("点工");
                        itemList.setImage(R.drawable.diangong);
                    }
                    itemLists.add(itemList);
                }
                addReleaseList.setItemListList(itemLists);
            } else if (i == 1) {
                addReleaseList.setTitle("发布简历");
                List<ItemList> itemLists = new ArrayList<>();
                // The loop runs exactly once (j from 0 to below 1), so it adds a single item.
                for (int j = 0; j < 1; j++) {
                    ItemList itemList = new ItemList();
                    itemList.setName("我的简历");
                    itemList.setImage(R.drawable.jianli);
                    itemLists.add(itemList);
                }
                addReleaseList.setItemListList(itemLists);
            } else {
                addReleaseList.setTitle("发布需求");
                List<ItemList> itemLists = new ArrayList<>();
                for (int j = 0; j < 1; j++) {
                    ItemList itemList = new ItemList();
                    itemList.setName("施工需求");
                    itemList.setImage(R.drawable.requirements_icon);
                    itemLists.add(itemList);
                }
                addReleaseList.setItemListList(itemLists);
            }
            addReleaseLists.add(addReleaseList);
        }
        return addReleaseLists;
    }

    public List<ItemList> getItemListList() {
        return itemListList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the list reference itself, so later changes to the passed list show through
     * getItemListList.
     */
    public void setItemListList(List<ItemList> itemListList) {
        this.itemListList = itemListList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ItemList {
        private String name;
        /**
         * Holds an R.drawable id, an int resource reference rather than an image; it is 0 until
         * setImage is called.
         */
        private int image;

        public int getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
