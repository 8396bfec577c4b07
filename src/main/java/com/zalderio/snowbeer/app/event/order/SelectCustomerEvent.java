/*
 * Carries a dealer entity, a terminal entity and a role type in public fields, which stay null or
 * 0 until they are set.
 */
package com.zalderio.snowbeer.app.event.order;

import com.zalderio.snowbeer.app.entity.order.OrderTerminalEntity;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;

public class SelectCustomerEvent {
    public TwoBatchDealerEntity mDealerEntity;
    public OrderTerminalEntity mTerminalEntity;
    public int mRoleType;
}
