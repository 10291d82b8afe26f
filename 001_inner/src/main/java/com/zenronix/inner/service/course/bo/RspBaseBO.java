/*
 * Base response holding a result code and a matching description. Equality, hashing and toString
 * all derive from these two fields, and canEqual lets subclasses keep equality from crossing
 * types.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;

/**
 * 通用返回基类
 */
public class RspBaseBO implements Serializable {
    private static final long serialVersionUID = 9067430778759546689L;
    private String respCode; // 返回编码
    private String respDesc; // 对应的描述信息


    public String getRespCode() {
        return this.respCode;
    }

    public String getRespDesc() {
        return this.respDesc;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RspBaseBO)) return false;
        final RspBaseBO other = (RspBaseBO) o;
        // Asks the other object as well, so a base instance and a subclass that overrides canEqual
        // never compare equal in either direction.
        if (!other.canEqual(this)) return false;
        if (respCode == null ? other.respCode != null : !respCode.equals(other.respCode)) return false;
        if (respDesc == null ? other.respDesc != null : !respDesc.equals(other.respDesc)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RspBaseBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // A null field counts as 43, so with both fields null the result is (1*59+43)*59+43 =
        // 6061.
        result = result * PRIME + (respCode == null ? 43 : respCode.hashCode());
        result = result * PRIME + (respDesc == null ? 43 : respDesc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RspBaseBO(respCode=" + this.getRespCode() + ", respDesc=" + this.getRespDesc() + ")";
    }
}
