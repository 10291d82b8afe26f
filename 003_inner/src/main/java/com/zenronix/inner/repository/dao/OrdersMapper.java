/*
 * MyBatis mapper for OrdersPO rows. Besides the usual per-table methods, it has queries that
 * return OrdersAndTranPO, paged and unpaged, and a count.
 */
package com.zenronix.inner.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.po.OrdersAndTranPO;
import com.zenronix.inner.repository.po.OrdersPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface OrdersMapper {

	int insert(OrdersPO o);

	int deleteBy(OrdersPO o);

	@Deprecated
	int updateById(OrdersPO o);

	int updateBy(@Param("set") OrdersPO set, @Param("where") OrdersPO where);

	int getCheckBy(OrdersPO o);

	OrdersPO getModelBy(OrdersPO o);

	List<OrdersPO> getList(OrdersPO o);

	List<OrdersPO> getListPage(OrdersPO o, Page<OrdersPO> page);

	/**
	 * This is paged like getListPage, but each row comes back as OrdersAndTranPO while the Page
	 * stays typed by OrdersPO.
	 */
	List<OrdersAndTranPO> getTranListPage(OrdersPO o, Page<OrdersPO> page);

	List<OrdersAndTranPO> getTranAndOtherList(OrdersPO o);

	int selectCount(OrdersPO o);

	void insertBatch(List<OrdersPO> list);

    List<OrdersAndTranPO> getTranList(OrdersPO os);
}
