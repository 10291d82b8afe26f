/*
 * Serializable persistence type with no fields of its own.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 转义码
 */
@Data
public class EscapeCodePO implements Serializable {
    private static final long serialVersionUID = 1L;
}
