/*
 * Marker interface with no methods; implementing it adds a type and nothing else.
 */
package com.telvolin.promocode;

public interface Selectable {
}
