/*
 * Declares no members, so implementing it requires no methods.
 */
package com.dalvito.youtamall.mvp.model.a.b;

public interface ApiMarker {
}
