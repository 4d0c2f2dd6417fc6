/*
 * Declares an empty interface that holds no constants or methods to inherit.
 */
package com.syvoria;

public interface ITables {
}
