/*
 * Shows an address tree as a flat list: expanding a node inserts its children right below it, and
 * collapsing removes all its descendants. Children of level 0 and level 1 nodes are built on first
 * expand from the list given to setOriginData. Opening a node collapses every expanded sibling, so
 * only one branch per level stays open. Nodes at level 2 or -1 are leaves; tapping one hands it to
 * the SelectAddressListener and leaves the list unchanged.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends CommonRecyclerAdapter<Node> {

    private SelectAddressListener selectAddressListener;
    private List<DistuctItemData> originData;
    /**
     * The list passed to setData, used as the sibling set when a node with no parent node is
     * expanded.
     */
    private List<Node> provinceList;


    public SelectAddressAdapter(Context context) {
        super(context);
    }

    public SelectAddressAdapter(Context context, List<Node> data) {
        super(context, data);
    }

    public SelectAddressAdapter(Context context, List<Node> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final Node node) {
        // The arrow appears only on nodes that can expand, and points up while the node is
        // expanded.
        holder.setViewVisibilityOrGoneStatus(R.id.expand_iv, node.getLevel() != 2 && node.getLevel() != -1);
        if (node.isExpand()) {
            holder.setImage(R.id.expand_iv, R.drawable.bt_list_up);
        } else {
            holder.setImage(R.id.expand_iv, R.drawable.bt_list_down);
        }
        holder.setText(R.id.address, node.getName())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (node.getLevel() == 2 || node.getLevel() == -1) {
                            if (selectAddressListener != null) {
                                selectAddressListener.selectAddress(node);
                            }
                            return;
                        }
                        if (!node.isExpand()) {
                            node.setExpand(true);
                            openNode(node, position);
                        } else {
                            closeNode(node);
                            node.setExpand(false);
                        }
                        // Insertions and removals shift the positions of later rows, so the whole
                        // list is refreshed.
                        notifyDataSetChanged();

                    }
                });
        // Left padding is 40 px per level, so a level 2 node is indented 80 px and a level -1 node
        // sits flush left.
        int indentLevel = node.getLevel() == -1 ? 0 : node.getLevel() * 40;
        holder.getItemView().setPadding(indentLevel, 3, 3, 3);
    }

    private void openNode(Node node, int position) {
        List<Node> list = node.getChildren();

        // A node at any level other than 0 or 1 gets an empty list here, so nothing is inserted.
        if (list == null) {//还未插入子节点时，需要插入
            list = new ArrayList<>();
            if (node.getLevel() == 0) {
                list = ConvertUtil.getCityList(node, originData);
            } else if (node.getLevel() == 1) {
                list = ConvertUtil.getDistrictList(node, originData);
            }
        }
        // Children go in before siblings are collapsed because position is the node's current
        // index. Example: an expanded sibling at 0 has three children at 1 to 3 and the node is at
        // 4; removing them first would move the node to 1, and the insert at 5 would land in the
        // wrong place.
        getData().addAll(position + 1, list);

        Node parentNode = node.getParentNode();
        if (parentNode == null) {//一级节点展开时需要判断同级节点是否展开
            if (provinceList == null) {
                return;
            }
            for (int i = 0; i < provinceList.size(); i++) {
                Node one = provinceList.get(i);
                if (one != node) {
                    if (one.isExpand()) {
                        closeNode(one);
                    }
                }
            }
            return;
        }
        List<Node> sameLevelNode = parentNode.getChildren();
        if (sameLevelNode == null) {
            return;
        }
        for (Node one : sameLevelNode) {
            if (one != node) {
                if (one.isExpand()) {
                    closeNode(one);
                }
            }
        }


    }

    /**
     * Descendants are removed by object, recursing through children that have children, so
     * collapsing a node clears every level below it and marks each inner node collapsed.
     */
    private void closeNode(Node node) {
        node.setExpand(false);
        List<Node> list = node.getChildren();
        if (list == null) {
            return;
        }
        for (Node one : list) {
            getData().remove(one);
            if (one.hasChild()) {
                closeNode(one);
                one.setExpand(false);
            }

        }

    }

    public interface SelectAddressListener {
        void selectAddress(Node node);
    }

    public void setSelectAddressListener(SelectAddressListener selectAddressListener) {
        this.selectAddressListener = selectAddressListener;
    }

    public List<DistuctItemData> getOriginData() {
        return originData;
    }

    public void setOriginData(List<DistuctItemData> originData) {
        this.originData = originData;
    }

    @Override
    public void setData(List<Node> data) {
        super.setData(data);
        provinceList = data;
    }
}
