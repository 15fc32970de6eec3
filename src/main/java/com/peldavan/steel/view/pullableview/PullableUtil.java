/*
 * Holds the enum that PullableLayout reads to decide which pull directions are allowed.
 */
package com.peldavan.steel.view.pullableview;

/**
 * 上下拉的模式
 */
public class PullableUtil {
    public enum DIRECTION {
        /** 不能拉动 */
        DISABLE,
        /** 只能下拉刷新 */
        HEAD_ONLY,
        /** 下拉刷新和上拉加载更多 */
        BOTH
    }
}
