/*
 * Subclasses the support library FileProvider without changing it, so it behaves as FileProvider
 * does.
 */
package com.rennoVex.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
