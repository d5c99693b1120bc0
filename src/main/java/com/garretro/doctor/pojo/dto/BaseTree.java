/*
 * Holds one node of a tree for the API model: its own id, its parent's id, a display label, a leaf
 * flag and a list of child nodes typed as any BaseTree subclass. Each setter returns the same
 * instance, so calls can be chained. Equality and hashing use only id, pid and label, so two nodes
 * with different flags or children still compare equal.
 */
package com.garretro.doctor.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@ApiModel("基础树形结构")
public class BaseTree {

    @ApiModelProperty("节点id")
    private Integer id;

    @ApiModelProperty("节点父id")
    private Integer pid;

    @ApiModelProperty("节点名称")
    private String label;

    /**
     * Starts as false rather than null, so getLeafFlag returns false until set, though
     * setLeafFlag(null) can still make it null.
     */
    @ApiModelProperty("是否是叶子节点")
    private Boolean leafFlag = false;

    /**
     * The wildcard lets a list of any BaseTree subclass be stored, but no non-null element can be
     * added through this reference.
     */
    @ApiModelProperty("子节点")
    private List<? extends BaseTree> children;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain BaseTree with the
        // same id, pid and label.
        if (o == null || getClass() != o.getClass()) return false;
        BaseTree baseTree = (BaseTree) o;
        return Objects.equals(id, baseTree.id) &&
                Objects.equals(pid, baseTree.pid) &&
                Objects.equals(label, baseTree.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, pid, label);
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getPid() {
        return this.pid;
    }

    public String getLabel() {
        return this.label;
    }

    public Boolean getLeafFlag() {
        return this.leafFlag;
    }

    public List<? extends BaseTree> getChildren() {
        return this.children;
    }

    public BaseTree setId(final Integer id) {
        this.id = id;
        return this;
    }

    public BaseTree setPid(final Integer pid) {
        this.pid = pid;
        return this;
    }

    public BaseTree setLabel(final String label) {
        this.label = label;
        return this;
    }

    public BaseTree setLeafFlag(final Boolean leafFlag) {
        this.leafFlag = leafFlag;
        return this;
    }

    public BaseTree setChildren(final List<? extends BaseTree> children) {
        this.children = children;
        return this;
    }

    @Override
    public String toString() {
        return "BaseTree(id=" + this.getId() + ", pid=" + this.getPid() + ", label=" + this.getLabel() + ", leafFlag=" + this.getLeafFlag() + ", children=" + this.getChildren() + ")";
    }
}
