package com.zalderio.snowbeer.app.utils.zxing;

/**
 * Selects which barcode formats a scan should accept.
 */
public enum BarcodeType {
    /** 扫所有条码 */
    ALL,
    /** 只扫一维条码 */
    ONE_DIMENSION,
    /** 只扫二维条码 */
    TWO_DIMENSION,
    /** 只扫二维码 */
    ONLY_QR_CODE,
    /** 只扫128码 */
    ONLY_CODE_128,
    /** 只扫13码 */
    ONLY_EAN_13,
    /** 高频 */
    HIGH_FREQUENCY,
    /** 自定义 */
    CUSTOM
}
