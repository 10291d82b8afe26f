/*
 * Paged response for the list queries, built on RspPageBaseBO with DataGetListBo as its item type.
 * Its overrides look only at the runtime type, so two instances of this class are equal, hash to 1
 * and print identically.
 */
package com.zenronix.inner.service.course.bo;

public class DataGetListByPageRspBo extends RspPageBaseBO<DataGetListBo> {

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DataGetListByPageRspBo)) return false;
        final DataGetListByPageRspBo other = (DataGetListByPageRspBo) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DataGetListByPageRspBo;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "DataGetListByPageRspBo()";
    }
}
