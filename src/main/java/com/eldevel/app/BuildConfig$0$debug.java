/*
 * Empty companion class for BuildConfig that declares no members.
 */
package com.eldevel.app;

public class BuildConfig$0$debug {
}
