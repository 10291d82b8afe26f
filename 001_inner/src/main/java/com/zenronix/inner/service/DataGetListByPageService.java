/*
 * Declares two paged list queries with identical signatures: each takes the same page request type
 * and returns the same page response type.
 */
package com.zenronix.inner.service;

import com.zenronix.inner.service.course.bo.DataGetListByPageReqBo;
import com.zenronix.inner.service.course.bo.DataGetListByPageRspBo;

public interface DataGetListByPageService {

    public DataGetListByPageRspBo getListByPage(DataGetListByPageReqBo dataGetListByPageReqBo);

    public DataGetListByPageRspBo getListTestByPage(DataGetListByPageReqBo dataGetListByPageReqBo);
}
