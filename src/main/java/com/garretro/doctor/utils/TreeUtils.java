/*
 * Turns a flat list of BaseTree nodes linked by pid into nested children lists, setting them on
 * the given node objects.
 */
package com.garretro.doctor.utils;

import com.garretro.doctor.pojo.dto.BaseTree;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class TreeUtils {
    /**
     * 创建树
     * @param list
     * @param <T>
     * @return
     */
    public static <T extends BaseTree> List<T> createTree(List<T> list){
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        // Roots are the nodes with pid 0. peek sets each root's children as collect pulls it
        // through, and roots keep whatever leafFlag they already had.
        List<T> result = list.stream().filter(m -> m.getPid()==0).peek(m -> m.setChildren(getChildren(m,list))).collect(Collectors.toList());
        return result;
    }

    private static <T extends BaseTree> List<T> getChildren(T m, List<T> list) {
        // Each call scans the whole list for nodes whose pid equals this node's id, recurses into
        // each match and marks nodes without children as leaves. pid links must not form a cycle,
        // or the recursion never ends.
        return  list.stream().filter(m1->m.getId().equals(m1.getPid()))
                .peek(m1->{
                    List<T> children = getChildren(m1,list);
                    m1.setChildren(children);
                    m1.setLeafFlag(children.isEmpty());
                }).collect(Collectors.toList());
    }
}
