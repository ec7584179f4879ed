/*
 * Subclasses FileProvider without changes, giving its inherited behavior a class name of its own.
 */
package com.dortefen.jobb.audit.utils;

import androidx.core.content.FileProvider;

public class BinforFileProvider extends FileProvider {

}
