/*
 * An empty bean: it declares no fields, constructors or methods at all.
 */
package com.telririx.doclib.bean;

public class VipBean {
}
