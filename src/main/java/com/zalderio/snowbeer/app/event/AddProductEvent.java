/*
 * Event object that carries a list of ProductEntity records, held by reference in a public field.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.db.entity.ProductEntity;

import java.util.List;

public class AddProductEvent {

    public List<ProductEntity> mProductEntities;

    public AddProductEvent(List<ProductEntity> productEntities) {
        mProductEntities = productEntities;
    }
}
