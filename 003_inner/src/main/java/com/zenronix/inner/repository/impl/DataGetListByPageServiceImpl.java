/*
 * Serves paged order lists in two ways. getListByPage runs a paged query through the plugin Page
 * object, then fills in user names and product fields by matching each row against batch lookups.
 * getListTestByPage computes LIMIT values itself, maps rows from getTranAndOtherList directly, and
 * counts the total with a separate selectCount. Both first resolve an optional product name to a
 * product id and return an empty page when the name matches no product. Both convert order status
 * through CommonConstant.orderTran.
 */
package com.zenronix.inner.repository.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.constant.CommonConstant;
import com.zenronix.inner.repository.dao.OrdersMapper;
import com.zenronix.inner.repository.dao.ProductsMapper;
import com.zenronix.inner.repository.dao.UsersBaseMapper;
import com.zenronix.inner.repository.po.OrdersAndTranPO;
import com.zenronix.inner.repository.po.OrdersPO;
import com.zenronix.inner.repository.po.ProductsPO;
import com.zenronix.inner.repository.po.UsersBasePO;
import com.zenronix.inner.service.DataGetListByPageService;
import com.zenronix.inner.service.course.bo.DataGetListBo;
import com.zenronix.inner.service.course.bo.DataGetListByPageReqBo;
import com.zenronix.inner.service.course.bo.DataGetListByPageRspBo;
import com.zenronix.inner.service.course.constants.BaseRspConstant;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DataGetListByPageServiceImpl implements DataGetListByPageService {
    private final OrdersMapper ordersMapper;
    private final ProductsMapper productsMapper;
    private final UsersBaseMapper usersBaseMapper;

    /**
     * Spring injects the three mappers through this sole constructor even though it is private.
     */
    private DataGetListByPageServiceImpl(OrdersMapper ordersMapper, ProductsMapper productsMapper, UsersBaseMapper usersBaseMapper) {
        this.ordersMapper = ordersMapper;
        this.productsMapper = productsMapper;
        this.usersBaseMapper = usersBaseMapper;
    }

    @Override
    public DataGetListByPageRspBo getListByPage(DataGetListByPageReqBo dataGetListByPageReqBo) {
        // 根据产品名称查询产品,用于获取productId
        ProductsPO product = new ProductsPO();
        // Only null skips the lookup, so an empty name still queries products by name.
        if (null != dataGetListByPageReqBo.getProductName()) {
            ProductsPO productsPO = new ProductsPO();
            productsPO.setProductName(dataGetListByPageReqBo.getProductName());
            // If the name matches nothing, product becomes null and the list is empty.
            // If no name is given, the empty ProductsPO's productId, presumably null, is set
            // instead.
            product = productsMapper.getModelBy(productsPO);
        }
        // 获取一个返回对象
        DataGetListByPageRspBo rspBO = new DataGetListByPageRspBo();
        // 获取一个分页对象
        Page<OrdersPO> page = new Page<>(dataGetListByPageReqBo.getPageNo(), dataGetListByPageReqBo.getPageSize());

        // 获取订单查询对象
        OrdersPO ordersPO = new OrdersPO();
        // 将前端请求查询条件传入
        BeanUtils.copyProperties(dataGetListByPageReqBo, ordersPO);
        // 如果产品不为空，则将其id作为查询条件
        if (null != product) {
            // This runs after copyProperties, so the resolved product id replaces any productId
            // copied from the request.
            ordersPO.setProductId(product.getProductId());
        }
        // 查询对象，并进入判断
        List<OrdersAndTranPO> modelListByPage = null == product ? Collections.emptyList() : ordersMapper.getTranListPage(ordersPO,page);
        // An empty result sets only pageNo and the response codes; rows and totals stay unset.
        if (CollectionUtils.isEmpty(modelListByPage)){
            rspBO.setPageNo(dataGetListByPageReqBo.getPageNo());
            rspBO.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
            rspBO.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
            return rspBO;
        }
        // 获取一个用户的id集合
        List<Integer> userIds = modelListByPage.stream().map(OrdersAndTranPO::getUserId).collect(Collectors.toList());
        // 查询对应用户表数据
        List<UsersBasePO> usersList = usersBaseMapper.getUsersList(userIds);

        // 获取一个产品id集合
        List<Integer> productIds = modelListByPage.stream().map(OrdersAndTranPO::getProductId).collect(Collectors.toList());
        // 批量获取产品
        List<ProductsPO> productsList = productsMapper.getProductsList(productIds);

        // 构建返回对象
        List<DataGetListBo> rows = modelListByPage.stream()
                .map(po -> {
                    DataGetListBo listBo = new DataGetListBo();
                    BeanUtils.copyProperties(po,listBo);
                    // Each row scans the whole user list; if several users share the id, the last
                    // match wins. A row with a null userId throws NullPointerException here.
                    for (UsersBasePO usersBasePO : usersList) {
                        if (po.getUserId().equals(usersBasePO.getUserId())) {
                            listBo.setUserName(usersBasePO.getUsername());
                        }
                    }
                    for (ProductsPO productsPO : productsList) {
                        if (po.getProductId().equals(productsPO.getProductId())) {
                            listBo.setProductName(productsPO.getProductName());
                            // Prices pass through double, so precision beyond a double is lost.
                            // BigDecimal.valueOf uses the double's shortest decimal form, so 19.9
                            // stays 19.9 rather than its binary expansion.
                            listBo.setOriginalPrice(BigDecimal.valueOf(productsPO.getOriginalPrice().doubleValue()));
                            listBo.setPromotionPrice(BigDecimal.valueOf(productsPO.getPromotionPrice().doubleValue()));
                        }
                    }
                    // Replaces the raw status copied above with its translated form.
                    listBo.setOrderStatus(CommonConstant.orderTran(po.getOrderStatus()));
                    return listBo;
                }).collect(Collectors.toList());
        rspBO.setRows(rows);
        // The page number and totals are read back from page after getTranListPage has run with
        // it.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBO.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        return rspBO;
    }

    @Override
    public DataGetListByPageRspBo getListTestByPage(DataGetListByPageReqBo dataGetListByPageReqBo) {
        // 根据产品名称查询产品,用于获取productId
        ProductsPO product = new ProductsPO();
        if (null != dataGetListByPageReqBo.getProductName()) {
            ProductsPO productsPO = new ProductsPO();
            productsPO.setProductName(dataGetListByPageReqBo.getProductName());
            product = productsMapper.getModelBy(productsPO);
        }
        // 获取一个返回对象
        DataGetListByPageRspBo rspBO = new DataGetListByPageRspBo();
        // 获取一个分页对象
        Page<OrdersPO> page = new Page<>(dataGetListByPageReqBo.getPageNo(), dataGetListByPageReqBo.getPageSize());

        // 获取订单查询对象
        OrdersPO ordersPO = new OrdersPO();
        // 将前端请求查询条件传入
        BeanUtils.copyProperties(dataGetListByPageReqBo, ordersPO);
        // 如果产品不为空，则将其id作为查询条件
        if (null != product) {
            ordersPO.setProductId(product.getProductId());
        }

        // pageNo counts from 1. Example: pageNo 3 and pageSize 10 give limitStart 20 and limitEnd
        // 10.
        ordersPO.setLimitStart((dataGetListByPageReqBo.getPageNo()-1)*dataGetListByPageReqBo.getPageSize());
        ordersPO.setLimitEnd(dataGetListByPageReqBo.getPageSize());
        // 查询对象，并进入判断
        List<OrdersAndTranPO> modelListByPage = null == product ? Collections.emptyList() : ordersMapper.getTranAndOtherList(ordersPO);
        // Same early return as getListByPage: only pageNo and the response codes are set.
        if (CollectionUtils.isEmpty(modelListByPage)){
            rspBO.setPageNo(dataGetListByPageReqBo.getPageNo());
            rspBO.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
            rspBO.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
            return rspBO;
        }
        // 构建返回对象
        List<DataGetListBo> rows = modelListByPage.stream().map(po -> {
                    DataGetListBo listBo = new DataGetListBo();
                    BeanUtils.copyProperties(po,listBo);
                    listBo.setOrderStatus(CommonConstant.orderTran(po.getOrderStatus()));
                    return listBo;
                }).collect(Collectors.toList());
        // 获取总条数
        int count = ordersMapper.selectCount(ordersPO);
        rspBO.setRows(rows);
        // page is never passed to a query here, so this echoes the requested number. The page
        // count below rounds up: count 21 with pageSize 10 gives (21 + 9) / 10 = 3.
        rspBO.setPageNo(page.getPageNo());
        // 总页数向上取整
        rspBO.setTotal((count + dataGetListByPageReqBo.getPageSize() - 1)/dataGetListByPageReqBo.getPageSize());
        rspBO.setRecordsTotal(count);
        rspBO.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBO.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        return rspBO;
    }
}
