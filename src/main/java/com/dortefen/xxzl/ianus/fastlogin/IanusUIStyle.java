/*
 * Declares an empty class that has no fields or methods.
 */
package com.dortefen.xxzl.ianus.fastlogin;

public class IanusUIStyle {
}
