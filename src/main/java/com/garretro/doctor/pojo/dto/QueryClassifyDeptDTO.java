/*
 * Holds the filter values for a department query: an organization id, a first standard department
 * id, a department type and a classify code. equals and hashCode cover all four fields, so the
 * object can serve as a map key as long as no setter is called while it is stored. A null field
 * matches only another null in equals and adds the fixed value 43 to the hash.
 */
package com.garretro.doctor.pojo.dto;

public class QueryClassifyDeptDTO {
    private Long organId;
    private Long firstStdDeptId;
    private Integer deptType;
    private String classifyCode;

    public Long getOrganId() {
        return this.organId;
    }

    public Long getFirstStdDeptId() {
        return this.firstStdDeptId;
    }

    public Integer getDeptType() {
        return this.deptType;
    }

    public String getClassifyCode() {
        return this.classifyCode;
    }

    public void setOrganId(final Long organId) {
        this.organId = organId;
    }

    public void setFirstStdDeptId(final Long firstStdDeptId) {
        this.firstStdDeptId = firstStdDeptId;
    }

    public void setDeptType(final Integer deptType) {
        this.deptType = deptType;
    }

    public void setClassifyCode(final String classifyCode) {
        this.classifyCode = classifyCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryClassifyDeptDTO)) return false;
        final QueryClassifyDeptDTO other = (QueryClassifyDeptDTO) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a base instance, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$organId = this.getOrganId();
        final Object other$organId = other.getOrganId();
        // When both sides are null the check passes; null against non-null fails, and otherwise
        // the value's own equals decides.
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) return false;
        final Object this$firstStdDeptId = this.getFirstStdDeptId();
        final Object other$firstStdDeptId = other.getFirstStdDeptId();
        if (this$firstStdDeptId == null ? other$firstStdDeptId != null : !this$firstStdDeptId.equals(other$firstStdDeptId))
            return false;
        final Object this$deptType = this.getDeptType();
        final Object other$deptType = other.getDeptType();
        if (this$deptType == null ? other$deptType != null : !this$deptType.equals(other$deptType)) return false;
        final Object this$classifyCode = this.getClassifyCode();
        final Object other$classifyCode = other.getClassifyCode();
        if (this$classifyCode == null ? other$classifyCode != null : !this$classifyCode.equals(other$classifyCode))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, otherwise base
     * and subclass instances may compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QueryClassifyDeptDTO;
    }

    @Override
    public int hashCode() {
        // The hash folds each field in order as result * 59 + fieldHash. With all four fields
        // null: 1*59+43 = 102, 102*59+43 = 6061, 6061*59+43 = 357642, 357642*59+43 = 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $organId = this.getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        final Object $firstStdDeptId = this.getFirstStdDeptId();
        result = result * PRIME + ($firstStdDeptId == null ? 43 : $firstStdDeptId.hashCode());
        final Object $deptType = this.getDeptType();
        result = result * PRIME + ($deptType == null ? 43 : $deptType.hashCode());
        final Object $classifyCode = this.getClassifyCode();
        result = result * PRIME + ($classifyCode == null ? 43 : $classifyCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryClassifyDeptDTO(organId=" + this.getOrganId() + ", firstStdDeptId=" + this.getFirstStdDeptId() + ", deptType=" + this.getDeptType() + ", classifyCode=" + this.getClassifyCode() + ")";
    }
}
