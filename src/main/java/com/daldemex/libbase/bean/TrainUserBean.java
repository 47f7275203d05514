package com.daldemex.libbase.bean;

/**
 * The rider and the figures of one training record, as the share image shows them.
 */
public class TrainUserBean {
}
