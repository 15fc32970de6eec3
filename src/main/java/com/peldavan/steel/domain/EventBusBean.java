/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.peldavan.steel.domain;

public class EventBusBean {
}
