/*
 * Subclass of the support FileProvider that adds no behaviour of its own.
 */
package com.ralvatix.one.master.teacher;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider
{

}
