/* Stand-in for XXPermissions' AndroidManifestInfo (com.hjq.permissions, not served): a permission entry of the manifest, with the fields the app's permission checks read. */
package com.hjq.permissions;

public final class AndroidManifestInfo {

    /** One <uses-permission> entry. */
    public static final class PermissionInfo {
        public String name;
        public int maxSdkVersion = Integer.MAX_VALUE;
    }
}
