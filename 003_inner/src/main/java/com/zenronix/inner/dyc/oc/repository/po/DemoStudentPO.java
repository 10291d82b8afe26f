/*
 * Serializable persistence type declaring no fields, so its generated toString and equals cover
 * nothing.
 */
package com.zenronix.inner.dyc.oc.repository.po;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * 学生信息
 */
@Data
@ToString
public class DemoStudentPO implements Serializable {

    private static final long serialVersionUID = 1L;
}
