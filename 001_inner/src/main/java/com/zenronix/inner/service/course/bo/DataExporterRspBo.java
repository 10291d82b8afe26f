/*
 * Response type for the export call that adds no fields to the base response. Its equality, hash
 * code and string form ignore the inherited code and description.
 */
package com.zenronix.inner.service.course.bo;

public class DataExporterRspBo extends RspBaseBO {

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DataExporterRspBo)) return false;
        final DataExporterRspBo other = (DataExporterRspBo) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DataExporterRspBo;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "DataExporterRspBo()";
    }
}
