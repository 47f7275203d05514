/*
 * Declares an empty public class with no fields or methods.
 */
package com.daldemex.dearcoachbicycle;

public class Test {}
