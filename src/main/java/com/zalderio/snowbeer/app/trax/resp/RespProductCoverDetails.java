package com.zalderio.snowbeer.app.trax.resp;

/**
 * Product coverage of a visit from the AI picture API, in the same shape as the circle one:
 * es_head with the coverage figures, et_list with each product and its cover type.
 */
public class RespProductCoverDetails extends RespCircleProductCoverDetails {
}
