/*
 * Declares an empty class with no fields or methods.
 */
package com.dortefen.bangjob.common.im;

public class Introduce {
}
