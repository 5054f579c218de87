/*
 * Turns province, city and district records into a tree of Node objects. Each node gets an int id,
 * an int parent id, a name and a level: 0 for "province", 1 for "city", 2 for any other identity.
 * The whole-list converters first build every node and then link parents and children by scanning
 * the full list for each node. The getCityList and getDistrictList helpers build one level at a
 * time under a given parent. Ids are parsed with Integer.parseInt or Integer.valueOf, so a
 * non-numeric id or parent id throws and ends that conversion.
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NodeId;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NodeLevel;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NodeName;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NodePid;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvertUtil {
    private static final String PROVINCE_IDENTITY = "province";
    private static final String DISTRUCT_IDENTITY = "district";
    private static final String CITY_IDENTITY = "city";


    /**
     * A record with an empty identity stays at level 0 and so becomes a root. For example,
     * identity "district" gives level 2, and "town" also gives 2.
     */
    public static List<Node> convert2Node(List<DistuctItemData> dataList) {
        LogUtil.e("convertBean2Node", "---start");
        long startTime = System.currentTimeMillis();

        List<Node> nodeList = new ArrayList<Node>();
        for (DistuctItemData data : dataList) {
            int id = Integer.parseInt(data.getId());
            int pid = Integer.parseInt(data.getParentId());
            String name = data.getDistructName();
            int level = 0;
            if (!TextUtils.isEmpty(data.getIdentity())) {
                if (PROVINCE_IDENTITY.equals(data.getIdentity())) {
                    level = 0;
                } else if (CITY_IDENTITY.equals(data.getIdentity())) {
                    level = 1;
                } else {
                    level = 2;
                }
            }

            Node node = new Node(id, pid, name);
            node.setLevel(level);
            nodeList.add(node);
        }

        // Linking runs only after every node exists, so a child may come before its parent in the
        // input list.
        setParentAndChildrenNode(nodeList);

        return nodeList;
    }
    /**
     * Reads the values through the NodeId, NodePid, NodeName and NodeLevel field annotations.
     * getDeclaredFields covers only fields declared on the runtime class, not inherited ones, and
     * annotated fields are read as Strings. A failed cast or parse is caught for that field alone
     * and keeps its default: id 0, pid 0, name "". Without a NodeLevel field the level stays 0;
     * with one whose value is null or unknown, the level is 2.
     */
    public static <T> List<Node> convertBean2Node(List<T> dataList) {
        LogUtil.e("convertBean2Node", "---start");
        long startTime = System.currentTimeMillis();

        List<Node> nodeList = new ArrayList<Node>();

        int id = 0;
        int pid = 0;
        String name = "";
        int level = 0;

        for (T data : dataList) {

            // Reset for each item so values from the previous record never carry over when a field
            // is missing or fails.
            id = 0;
            pid = 0;
            name = "";
            level = 0;

            Field[] declaredFields = data.getClass().getDeclaredFields();

            if (declaredFields != null) {
                for (Field field : declaredFields) {
                    NodeId nodeIdAnno = field.getAnnotation(NodeId.class);
                    NodePid nodePidAnno = field.getAnnotation(NodePid.class);
                    NodeName nodeNameAnno = field.getAnnotation(NodeName.class);
                    NodeLevel nodeLevelAnno = field.getAnnotation(NodeLevel.class);

                    // Needed to read private fields; without it, field.get throws and the field
                    // keeps its default.
                    field.setAccessible(true);
                    try {
                        if (nodeIdAnno != null) {
                            id = Integer.parseInt((String) field.get(data));
                        }
                        if (nodePidAnno != null) {
                            pid = Integer.parseInt((String) field.get(data));
                        }
                        if (nodeNameAnno != null) {
                            name = (String) field.get(data);
                        }
                        if (nodeLevelAnno != null) {
                            String levelName = (String) field.get(data);
                            if (PROVINCE_IDENTITY.equals(levelName)) {
                                level = 0;
                            } else if (CITY_IDENTITY.equals(levelName)) {
                                level = 1;
                            } else {
                                level = 2;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            Node node = new Node(id, pid, name);
            node.setLevel(level);
            nodeList.add(node);
        }

        setParentAndChildrenNode(nodeList);

        LogUtil.e("convertBean2Node", "---2" + (System.currentTimeMillis() - startTime));
        return nodeList;
    }

    public static List<Node> getRootNodes(List<Node> list) {
        List<Node> rootNodes = new ArrayList<Node>();
        for (Node node : list) {
            if (node.getLevel() == 0) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }

    /**
     * Returns the first node whose id equals this node's parent id, or null if there is none. This
     * is a linear scan per node, so linking 3000 nodes costs about 9 million comparisons.
     */
    private static Node getParentNode(Node node, List<Node> nodeList) {
        for (Node nodeCurrent : nodeList) {
            if (node.getParentId() == nodeCurrent.getId()) {
                return nodeCurrent;
            }
        }

        return null;
    }

    /**
     * Roots (level 0) get no parent, and leaves (level 2) get no children list. All other nodes
     * get both, for example a city with id 10 and parent 1 is linked to node 1 and collects the
     * nodes whose parent id is 10.
     */
    public static void setParentAndChildrenNode(List<Node> nodeList) {
        for (Node nodeCurrent : nodeList) {
            if (nodeCurrent.getLevel() != 0) {
                nodeCurrent.setParentNode(getParentNode(nodeCurrent, nodeList));
            }

            if (nodeCurrent.getLevel() != 2) {
                nodeCurrent.setChildren(getChildren(nodeCurrent, nodeList));
            }
        }
    }

    /**
     * Matches on parent id alone, whatever the level, and returns an empty list when no node
     * points at this one.
     */
    private static List<Node> getChildren(Node node, List<Node> nodeList) {

        List<Node> children = new ArrayList<Node>();

        for (Node nodeCurrent : nodeList) {
            if (nodeCurrent.getParentId() == node.getId()) {
                children.add(nodeCurrent);
            }
        }
        return children;
    }

    /**
     * Comparing the int with the Integer from valueOf unboxes it, so the ids are compared as
     * numbers. The province's previous children list is replaced by the new city list.
     */
    public static List<Node> getCityList(Node province, List<DistuctItemData> list){
        List<Node> nodeList=new ArrayList<>();
        for (DistuctItemData itemData :
                list) {
            if (province.getId()==Integer.valueOf(itemData.getParentId())){
                Node node=new Node(Integer.valueOf(itemData.getId()),Integer.valueOf(itemData.getParentId()),itemData.getDistructName());
                node.setLevel(1);
                node.setParentNode(province);
                nodeList.add(node);
            }
        }
        province.setChildren(nodeList);
        return nodeList;
    }


    /**
     * Same as getCityList one level down: matching records become level-2 nodes under the city,
     * and the city's children are replaced.
     */
    public static List<Node> getDistrictList(Node cityNode, List<DistuctItemData> list){
        List<Node> nodeList=new ArrayList<>();
        for (DistuctItemData itemData :
                list) {
            if (cityNode.getId()==Integer.valueOf(itemData.getParentId())){
                Node node=new Node(Integer.valueOf(itemData.getId()),Integer.valueOf(itemData.getParentId()),itemData.getDistructName());
                node.setLevel(2);
                node.setParentNode(cityNode);
                nodeList.add(node);
            }
        }
        cityNode.setChildren(nodeList);
        return nodeList;
    }

    /**
     * Records whose identity is empty or "province" become level-0 roots. Their parent id is
     * parsed but never linked, and no children are set. Every record's id and parent id are parsed
     * first, so a non-numeric id in any record throws, even in a city record.
     */
    public static List<Node> getProvinceList(List<DistuctItemData> list){
        Node node = new Node();

        List<Node> rootNodes = new ArrayList<Node>();
        for (DistuctItemData data : list) {

            int id = Integer.parseInt(data.getId());
            int pid = Integer.parseInt(data.getParentId());
            String name = data.getDistructName();
            if (TextUtils.isEmpty(data.getIdentity()) || PROVINCE_IDENTITY.equals(data.getIdentity())) {
                node = new Node(id, pid, name);
                node.setLevel(0);
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }
}
