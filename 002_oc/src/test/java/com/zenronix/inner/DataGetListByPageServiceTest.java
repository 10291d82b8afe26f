/*
 * Tests the two order list queries, getListByPage and getListTestByPage, against six fixed orders.
 * They check the paging figures and that user and product details are filled into each row. They
 * also check that a product name narrows the rows and that each stored status code becomes its
 * display text: 0 代付款, 1 已付款, 2 待发货, 3 已发货, 4 已完成 and 9 错误的状态. A product name with no orders,
 * whether the product exists or not, yields null rows rather than an empty list.
 */
package com.zenronix.inner;

import static org.assertj.core.api.Assertions.assertThat;

import com.zenronix.inner.service.DataGetListByPageService;
import com.zenronix.inner.service.course.bo.DataGetListBo;
import com.zenronix.inner.service.course.bo.DataGetListByPageReqBo;
import com.zenronix.inner.service.course.bo.DataGetListByPageRspBo;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataGetListByPageServiceTest {

    @Autowired
    private DataGetListByPageService service;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Six orders, ids 1 to 6 in status 0, 1, 2, 3, 4 and 9; orders 5 and 6 are bob's bananas, the
     * others alice's apples. Pears have no order, and there are no peaches.
     */
    @BeforeEach
    void insertOrders() {
        jdbc.update("DELETE FROM orders");
        jdbc.update("DELETE FROM products");
        jdbc.update("DELETE FROM users_base");
        jdbc.update("INSERT INTO users_base (user_id, username) VALUES (1, 'alice'), (2, 'bob')");
        jdbc.update("INSERT INTO products (product_id, product_name, original_price, promotion_price) VALUES "
                + "(10, '苹果', 9.90, 8.80), (20, '香蕉', 5.00, 4.50), (30, '梨', 3.00, 2.00)");
        String[] states = {"0", "1", "2", "3", "4", "9"};
        for (int id = 1; id <= 6; id++) {
            // The amount is ten times the id, so order 1 costs 10. Ids below 5 go to user 1 and
            // product 10, the rest to user 2 and product 20.
            jdbc.update("INSERT INTO orders (order_id, order_time, order_status, order_amount, user_id, product_id) "
                    + "VALUES (?, NOW(), ?, ?, ?, ?)", id, states[id - 1], id * 10, id < 5 ? 1 : 2, id < 5 ? 10 : 20);
        }
    }

    /**
     * Builds a paging request; passing null for productName leaves the list unfiltered.
     */
    private static DataGetListByPageReqBo req(int pageNo, int pageSize, String productName) {
        DataGetListByPageReqBo reqBo = new DataGetListByPageReqBo();
        reqBo.setPageNo(pageNo);
        reqBo.setPageSize(pageSize);
        reqBo.setProductName(productName);
        return reqBo;
    }

    @Test
    void getListByPageFillsUsersProductsAndStatusTexts() {
        // Six orders at four per page give two pages, and page one holds ids 1 to 4 in id order.
        DataGetListByPageRspBo rsp = service.getListByPage(req(1, 4, null));

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getPageNo()).isEqualTo(1);
        assertThat(rsp.getTotal()).isEqualTo(2);
        assertThat(rsp.getRecordsTotal()).isEqualTo(6);
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderId).containsExactly(1L, 2L, 3L, 4L);
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderStatus)
                .containsExactly("代付款", "已付款", "待发货", "已发货");
        DataGetListBo first = rsp.getRows().get(0);
        assertThat(first.getUserName()).isEqualTo("alice");
        assertThat(first.getProductName()).isEqualTo("苹果");
        assertThat(first.getOriginalPrice()).isEqualByComparingTo("9.90");
        assertThat(first.getPromotionPrice()).isEqualByComparingTo("8.80");
        // Order 1's amount of 1 × 10 compares equal to BigDecimal.TEN by value, whatever scale the
        // column returns.
        assertThat(first.getOrderAmount()).isEqualByComparingTo(BigDecimal.TEN);
    }

    @Test
    void productNameNarrowsTheListToItsOrders() {
        // Only orders 5 and 6 are bananas, so recordsTotal drops to 2 and both rows belong to bob.
        DataGetListByPageRspBo rsp = service.getListByPage(req(1, 10, "香蕉"));

        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderId).containsExactly(5L, 6L);
        // Status 4 maps to 已完成 and the code 9 to 错误的状态.
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderStatus).containsExactly("已完成", "错误的状态");
        assertThat(rsp.getRows()).allSatisfy(row -> assertThat(row.getUserName()).isEqualTo("bob"));
    }

    @Test
    void aProductWithoutOrdersOrAnUnknownProductNameAnswersNoRows() {
        // Pears exist but have no orders, while peaches are absent altogether; both methods must
        // treat the two cases alike.
        DataGetListByPageRspBo byPage = service.getListByPage(req(1, 10, "梨"));
        DataGetListByPageRspBo joined = service.getListTestByPage(req(1, 10, "梨"));
        DataGetListByPageRspBo unknownByPage = service.getListByPage(req(1, 10, "桃"));
        DataGetListByPageRspBo unknownJoined = service.getListTestByPage(req(1, 10, "桃"));

        for (DataGetListByPageRspBo rsp : new DataGetListByPageRspBo[]{byPage, joined, unknownByPage, unknownJoined}) {
            assertThat(rsp.getRespCode()).isEqualTo("0000");
            assertThat(rsp.getPageNo()).isEqualTo(1);
            // Rows are null, not an empty list, when nothing matches, so code iterating rows needs
            // a null check.
            assertThat(rsp.getRows()).isNull();
        }
    }

    @Test
    void getListTestByPageServesTheSecondPageThroughTheJoin() {
        // Page 2 at size 4 starts after the fourth order, leaving orders 5 and 6, while total
        // stays 2 and recordsTotal 6.
        DataGetListByPageRspBo rsp = service.getListTestByPage(req(2, 4, null));

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getPageNo()).isEqualTo(2);
        assertThat(rsp.getTotal()).isEqualTo(2);
        assertThat(rsp.getRecordsTotal()).isEqualTo(6);
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderId).containsExactly(5L, 6L);
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderStatus).containsExactly("已完成", "错误的状态");
        DataGetListBo row = rsp.getRows().get(0);
        assertThat(row.getUserName()).isEqualTo("bob");
        // The joined query fills user, product name and both prices just as getListByPage does.
        assertThat(row.getProductName()).isEqualTo("香蕉");
        assertThat(row.getOriginalPrice()).isEqualByComparingTo("5.00");
        assertThat(row.getPromotionPrice()).isEqualByComparingTo("4.50");
    }

    @Test
    void getListTestByPageFiltersByProductName() {
        DataGetListByPageRspBo rsp = service.getListTestByPage(req(1, 10, "苹果"));

        // Four apple orders fit on one page of ten, so total is 1.
        assertThat(rsp.getRecordsTotal()).isEqualTo(4);
        assertThat(rsp.getTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).extracting(DataGetListBo::getOrderId).containsExactly(1L, 2L, 3L, 4L);
        assertThat(rsp.getRows().get(0).getOrderStatus()).isEqualTo("代付款");
    }
}
