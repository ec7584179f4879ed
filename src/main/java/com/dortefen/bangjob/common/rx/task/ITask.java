/*
 * A marker type: a task is a Runnable with no added methods.
 */
package com.dortefen.bangjob.common.rx.task;

public interface ITask extends Runnable{
}
