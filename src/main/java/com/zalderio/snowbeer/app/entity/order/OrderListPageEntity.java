package com.zalderio.snowbeer.app.entity.order;

import com.zalderio.snowbeer.app.entity.PageEntity;

/**
 * 订单分页 (ywyPlaceOrderService.invSalesOrderPageList)
 */
public class OrderListPageEntity extends PageEntity<OrderListEntity> {
}
