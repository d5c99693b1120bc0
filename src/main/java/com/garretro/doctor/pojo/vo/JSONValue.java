/*
 * Recursive tree node: each node holds a value, a label and a list of child nodes.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class JSONValue {
    /**
     * A leaf node may hold a null list or an empty one; readers should handle both.
     */
    private List<JSONValue> children;

    private String value;

    private String label;
}
