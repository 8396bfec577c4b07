/*
 * Holds five int codes, 1 through 5, each described by its own comment; TYPE_ALL uses 1.
 */
package com.zalderio.snowbeer.app.annotation;

public class CrmTypeConstant {
    public final static int TYPE_NOT_CHINESE = 2;//不包含中文
    public final static int TYPE_NOT_FUHAO = 3;//只有字母数字下划线和-
    public final static int TYPE_PASSWORD = 4;//字母数字下划线和-并且没汉字
    public final static int TYPE_CONTAINS_BRACKETS = 5;//把可以输入的(  )  给加进去
    public final static int TYPE_ALL = 1;//无限制
}
