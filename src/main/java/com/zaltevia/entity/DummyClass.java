/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zaltevia.entity;

public class DummyClass {
}
