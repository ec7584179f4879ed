/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.dortefen.hrg.dialogctr.dynamic;

public interface DyDialogProxy {

}
