/*
 * Declares no members, so implementing it adds only a type that can be tested for.
 */
package com.telvolin.promocode.util;

public interface MarkerInterface {
}
