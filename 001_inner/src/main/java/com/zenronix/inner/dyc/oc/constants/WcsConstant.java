/*
 * Serializable class that declares no fields besides serialVersionUID, and static fields get no
 * accessors from @Data.
 */
package com.zenronix.inner.dyc.oc.constants;

import java.io.Serializable;

import lombok.Data;

/**
  * @ClassName: WcsConstant
  * @Description: wcs常量
  */
@Data
public class WcsConstant implements Serializable {
    private static final long serialVersionUID = -8963339466728797709L;
}
