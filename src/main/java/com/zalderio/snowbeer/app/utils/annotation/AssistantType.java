package com.zalderio.snowbeer.app.utils.annotation;

/**
 * TYPE_ALL is the value Assistant falls back to when no type is given.
 */
public enum AssistantType {
    TYPE_ALL,
    TYPE_SALE,//只有销售才有的权限
    TYPE_MANAGE,//只有哪一级的管理才用的权限（商业部等）
    TYPE_STEER,//只有地级市才用的权限
    TYPE_CXY//销代bd角色才用的权限
}
