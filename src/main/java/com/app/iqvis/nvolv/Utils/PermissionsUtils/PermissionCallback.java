/*
 * Receives a permission outcome, described by a single type string.
 */
package com.app.iqvis.nvolv.Utils.PermissionsUtils;

public interface PermissionCallback {
    void permissionStatus(String type);
}
