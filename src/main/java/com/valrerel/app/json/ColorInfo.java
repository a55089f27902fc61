/*
 * Declares no fields, so it carries no data.
 */
package com.valrerel.app.json;

public class ColorInfo {
}
