/*
 * Declares an empty public class with no fields or methods.
 */
package com.daldemex.dearcoachbicycle.ui.activity;

public class Test {}
