/*
 * Holds only a constructor that hands the context to BaseModel.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

public class CrmLifeModel extends BaseModel{
    public CrmLifeModel(Context activity) {
        super(activity);
    }
}
