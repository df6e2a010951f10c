/*
 * Empty placeholder class with no fields or methods.
 */
package com.coding.qzy.baselibrary;

public class TestLib {
}
