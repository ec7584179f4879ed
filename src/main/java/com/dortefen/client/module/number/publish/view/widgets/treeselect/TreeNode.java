package com.dortefen.client.module.number.publish.view.widgets.treeselect;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：根节点不带数据，没有子节点的是叶子
 */
public class TreeNode<T> {

    private final T data;
    private TreeNode<T> parent;
    private final List<TreeNode<T>> children = new ArrayList<>();

    public TreeNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 追加一个子节点并返回它
     */
    public TreeNode<T> addChild(T childData) {
        TreeNode<T> child = new TreeNode<>(childData);
        child.parent = this;
        children.add(child);
        return child;
    }
}
