/*
 * Declares no fields or methods; instances carry no state.
 */
package com.valrerel.app.data;

public class AppStateManager {
}
