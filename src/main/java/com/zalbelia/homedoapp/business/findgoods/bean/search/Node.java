/*
 * Region tree node linked both ways, with a children list going down and a parent reference going
 * up. It also keeps a raw parent id that can be used for matching before links exist. Level and
 * expanded state are set after construction. Nothing here keeps children, parent and pId
 * consistent, so the code that builds the tree must link both directions itself.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区树的节点：省（level 0）、市（level 1）、区（level 2），level -1 为“全国”
 */
public class Node {

    private int id;
    /**
     * 父节点id，根节点为0
     */
    private int pId;
    private String name;
    private int level;
    private boolean isExpand = false;
    /**
     * Starts as an empty list, but setChildren can replace it with null, a case hasChild allows
     * for.
     */
    private List<Node> children = new ArrayList<Node>();
    private Node parent;

    public Node() {
    }

    /**
     * Leaves level at 0 and parent at null, so a node built here counts as level 0 until setLevel
     * is called.
     */
    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored id, while getParentNode returns the linked object; the two can disagree
     * if the tree was linked inconsistently.
     */
    public int getParentId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public Node getParentNode() {
        return parent;
    }

    public void setParentNode(Node parent) {
        this.parent = parent;
    }

    /**
     * 是否有子节点
     */
    public boolean hasChild() {
        // Returns false both for an empty list and after setChildren(null).
        return children != null && !children.isEmpty();
    }
}
