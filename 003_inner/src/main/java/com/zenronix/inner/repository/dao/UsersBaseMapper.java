/*
 * MyBatis mapper for UsersBasePO rows, with the shared table methods plus a lookup by a list of
 * user IDs.
 */
package com.zenronix.inner.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.po.UsersBasePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface UsersBaseMapper {

	int insert(UsersBasePO ub);

	int deleteBy(UsersBasePO ub);

	@Deprecated
	int updateById(UsersBasePO ub);

	int updateBy(@Param("set") UsersBasePO set, @Param("where") UsersBasePO where);

	int getCheckBy(UsersBasePO ub);

	UsersBasePO getModelBy(UsersBasePO ub);

	List<UsersBasePO> getList(UsersBasePO ub);

    /**
     * The ID list reaches the statement under the name userIds, just as updateBy names its
     * arguments set and where.
     */
    List<UsersBasePO> getUsersList(@Param("userIds") List<Integer> userIds);

	List<UsersBasePO> getListPage(UsersBasePO ub, Page<UsersBasePO> page);

	void insertBatch(List<UsersBasePO> list);

}
