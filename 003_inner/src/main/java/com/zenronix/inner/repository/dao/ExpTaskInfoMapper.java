/*
 * MyBatis mapper for ExpTaskInfoPO rows, used by ExpTaskBusiServiceImpl for insert, updateBy and
 * getListPage.
 */
package com.zenronix.inner.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.po.ExpTaskInfoPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface ExpTaskInfoMapper {

	int insert(ExpTaskInfoPO ei);

	int deleteBy(ExpTaskInfoPO ei);

	@Deprecated
	int updateById(ExpTaskInfoPO ei);

	/**
	 * updateExpTask passes the new state, finish time and file fields as set, and a PO holding
	 * only the task ID as where.
	 */
	int updateBy(@Param("set") ExpTaskInfoPO set, @Param("where") ExpTaskInfoPO where);

	int getCheckBy(ExpTaskInfoPO ei);

	ExpTaskInfoPO getModelBy(ExpTaskInfoPO ei);

	List<ExpTaskInfoPO> getList(ExpTaskInfoPO ei);

	List<ExpTaskInfoPO> getListPage(ExpTaskInfoPO ei, Page<ExpTaskInfoPO> page);

	void insertBatch(List<ExpTaskInfoPO> list);

}
