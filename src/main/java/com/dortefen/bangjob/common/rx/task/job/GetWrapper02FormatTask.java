/*
 * Declares an empty class with no fields or methods.
 */
package com.dortefen.bangjob.common.rx.task.job;

public class GetWrapper02FormatTask {
}
