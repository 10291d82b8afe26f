/*
 * Holds the stored codes and display labels for export task states, plus a lookup that turns an
 * order status code into its display text.
 */
package com.zenronix.inner.repository.constant;

public class CommonConstant {
    /**
     * These are the task state codes written by ExpTaskBusiServiceImpl. getExpTaskList pairs each
     * one with the TASK_STATE_STR label of the same name.
     */
    public static final class TASK_STATE  {
        public static final String DOING = "0";
        public static final String DONE = "1";
        public static final String FAIL = "2";
    }

    public static final class TASK_STATE_STR {
        public static final String DOING = "进行中";
        public static final String DONE = "已完成";
        public static final String FAIL = "导出失败";

    }


    /**
     * An unknown status gives the error text; a null status throws from the switch.
     */
    public static String orderTran(String orderStatus) {
        // Cases compare by exact string value, so only "0" through "4" match, and "00" or " 1"
        // fall through to the error text.
        switch (orderStatus) {
            case OrderTran.ZERO: return OrderTran.ZERO_DESC;
            case OrderTran.ONE: return OrderTran.ONE_DESC;
            case OrderTran.TWO: return OrderTran.TWO_DESC;
            case OrderTran.THREE: return OrderTran.THREE_DESC;
            case OrderTran.FOUR: return OrderTran.FOUR_DESC;
        }
        return "错误的状态";
    }

    /**
     * Each code constant is paired with the _DESC text that orderTran returns for it.
     */
    public static final class OrderTran {
        public static final String ZERO = "0";
        public static final String ZERO_DESC = "代付款";
        public static final String ONE = "1";
        public static final String ONE_DESC = "已付款";
        public static final String TWO = "2";
        public static final String TWO_DESC = "待发货";
        public static final String THREE = "3";
        public static final String THREE_DESC = "已发货";
        public static final String FOUR = "4";
        public static final String FOUR_DESC = "已完成";
    }


}
