/*
 * Declares an empty public class with no fields or methods.
 */
package com.lib;

public class yourLib {
    
}
