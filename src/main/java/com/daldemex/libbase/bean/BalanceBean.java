package com.daldemex.libbase.bean;

/**
 * Left/right pedal balance of a record.
 */
public class BalanceBean {
}
