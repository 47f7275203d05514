/*
 * Adds nothing to the AndroidX FileProvider it extends; it only gives the provider its own class.
 */
package com.daldemex.libbase.provider;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
