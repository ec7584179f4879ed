/*
 * Checked exception type that declares no fields or constructors of its own.
 */
package com.dortefen.zhuanzhuan.push;

public class PushException extends Exception {
}
