/*
 * Declares a value type with no fields or methods.
 */
package com.dortefen.bangjob.ganji.login.vo;

public class TokenVO {
}
