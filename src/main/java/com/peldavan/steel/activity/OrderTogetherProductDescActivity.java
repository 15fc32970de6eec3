/*
 * Runs the same material lookup, but reads the parent id from "prodectofdesc", answers with result
 * code 4 and puts the id under "specificationid".
 */
package com.peldavan.steel.activity;

/**
 * 选择所选材质（prodectofdesc）下的规格，返回 ProductName 和 specificationid
 */
public class OrderTogetherProductDescActivity extends OrderTogetherMaterialActivity {

    @Override
    protected String getParentKey() {
        return "prodectofdesc";
    }

    @Override
    protected int getResultCode() {
        return 4;
    }

    @Override
    protected String getIdKey() {
        return "specificationid";
    }
}
